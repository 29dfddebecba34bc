/*
 * Implements MoreUseCase by forwarding the rates, news and offer-list requests to the injected
 * DataRepository. Each returned Single subscribes on RxJava's io scheduler and also emits there,
 * so observers that update UI must move to their own thread.
 */
package kz.landavo.starbanking.usecase.more;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class MoreUseCaseImpl extends BaseUseCaseImpl implements MoreUseCase {

    /**
     * Passes the repository to the base class; the three methods read the inherited
     * mDataRepository.
     */
    @Inject
    public MoreUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<RateEoResponse> getRates() {
        return mDataRepository.getRates()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetNewsResponse> getNews() {
        return mDataRepository.getNews()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetOfferListResponse> getOfferList() {
        return mDataRepository.getOfferList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
