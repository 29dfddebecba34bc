/*
 * Lists offers and records that an offer was viewed, passing both calls to the repository
 * inherited from the base class.
 */
package kz.landavo.starbanking.usecase.offers;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class OffersUseCaseImpl extends BaseUseCaseImpl implements OffersUseCase {

    @Inject
    public OffersUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetOfferListResponse> getOfferList() {
        // Both subscribeOn and observeOn use the IO scheduler, so the result also arrives on a
        // background thread, and UI callers must switch threads themselves.
        return mDataRepository.getOfferList().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> viewOffer(int offerId) {
        // Unlike getOfferList, this sets no schedulers.
        return mDataRepository.viewOffer(offerId);
    }
}
