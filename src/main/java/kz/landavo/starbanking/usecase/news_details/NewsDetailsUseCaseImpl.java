/*
 * Implements NewsDetailsUseCase by passing the id unchanged to the repository's getNewsDetail. The
 * Single subscribes and emits on RxJava's io scheduler, so callers that update UI must switch
 * threads themselves.
 */
package kz.landavo.starbanking.usecase.news_details;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class NewsDetailsUseCaseImpl extends BaseUseCaseImpl implements NewsDetailsUseCase {

    @Inject
    public NewsDetailsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetNewsDetailResponse> getNewsDetails(int id) {
        return mDataRepository.getNewsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
