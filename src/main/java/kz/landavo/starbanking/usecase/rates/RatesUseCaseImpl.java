/*
 * Passes both rate queries to the injected repository without changing their values and only sets
 * the threads they use. Subscription work and delivered results both run on RxJava's io scheduler.
 */
package kz.landavo.starbanking.usecase.rates;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.info.GetExchangeRateResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class RatesUseCaseImpl extends BaseUseCaseImpl implements RatesUseCase {

    @Inject
    public RatesUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetExchangeRateResponse> getExchangeRate(String currencyDebit, String currencyCredit) {
        // Because of observeOn(io), the result also arrives on an io thread, so a caller that
        // touches views must switch threads itself.
        return mDataRepository
                .getExchangeRate(currencyDebit, currencyCredit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<RateEoResponse> getRates() {
        // Uses the same threading as getExchangeRate, and the value passes through without
        // mapping.
        return mDataRepository
                .getRates()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
