/*
 * Declares the exchange-rate operations behind a use case, each returning a single-value RxJava
 * Single.
 */
package kz.landavo.starbanking.usecase.rates;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.info.GetExchangeRateResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface RatesUseCase extends BaseUseCase {

    /**
     * Takes the debit-side and credit-side currency as plain strings.
     */
    Single<GetExchangeRateResponse> getExchangeRate(String currencyDebit, String currencyCredit);

    Single<RateEoResponse> getRates();
}
