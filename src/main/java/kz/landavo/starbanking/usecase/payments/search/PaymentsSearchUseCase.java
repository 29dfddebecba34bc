/*
 * Declares a single search operation that turns a keyword into a payment search result delivered
 * as one Single.
 */
package kz.landavo.starbanking.usecase.payments.search;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface PaymentsSearchUseCase extends BaseUseCase {
    Single<PaymentSearchResponse> searchPayments(String keyword);

}
