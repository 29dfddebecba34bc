/*
 * Implements NewsUseCase by fetching news from the injected DataRepository. The returned Single
 * subscribes on RxJava's io scheduler and emits there as well, so UI code must switch threads
 * before using the result.
 */
package kz.landavo.starbanking.usecase.news;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class NewsUseCaseImpl extends BaseUseCaseImpl implements NewsUseCase {

    @Inject
    public NewsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetNewsResponse> getNews() {
        return mDataRepository.getNews()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
