/*
 * Runs a best-effort data refresh. generalData updates translations and then requests currency
 * rates in sequence, and onErrorComplete on each step lets the chain finish even if a step fails.
 * userData runs that refresh through thenTake on the HYBRID_APP build flag and completes at once
 * when thenTake yields null.
 */
package kz.landavo.starbanking.usecases

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.BuildConfig
import kz.landavo.starbanking.common.exts.thenTake
import kz.landavo.starbanking.domain.useCase.CurrencyRateUseCase
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.usecase.splash.SplashUseCase

class SyncUseCase(
        val splashUseCase: SplashUseCase,
) {

    /**
     * This is a getter, so the use case is looked up from the injector on each access and not
     * stored.
     */
    private val ratesUseCase: CurrencyRateUseCase
        get() = injector.domainComponent.currencyRateUseCase

    fun generalData(): Completable = splashUseCase
            .updateTranslations()
            .ignoreElement()
            .onErrorComplete()
            .andThen(
                    rxSingle { ratesUseCase.requestCurrencies().orEmpty() }
                            .ignoreElement()
                            .onErrorComplete()
            )

    fun userData(): Completable = BuildConfig.HYBRID_APP
            .thenTake { generalData().onErrorComplete() }
            ?: Completable.complete()

}
