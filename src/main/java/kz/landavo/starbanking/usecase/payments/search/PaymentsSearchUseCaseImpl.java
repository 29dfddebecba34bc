/*
 * Implements payment search by passing the keyword straight to the repository's search call. It
 * adds no trimming, empty check or scheduler, so those are left to the caller.
 */
package kz.landavo.starbanking.usecase.payments.search;

import io.reactivex.Single;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class PaymentsSearchUseCaseImpl extends BaseUseCaseImpl implements PaymentsSearchUseCase {

    @Inject
    public PaymentsSearchUseCaseImpl(DataRepository mDataRepository) {
        super(mDataRepository);
    }

    @Override
    public Single<PaymentSearchResponse> searchPayments(String keyword){
        // Returns the repository's Single unchanged.
        return mDataRepository.searchPayments(keyword);
    }
}
