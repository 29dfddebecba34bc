/*
 * Shows one credit product by watching the products content for the credit whose id matches the
 * launcher's productId, and handles the user's choice about a minimum sum. On next, it clears the
 * notification on the server with a type code and, once that completes, refreshes notification
 * data in the background. It then either opens early repayment with the chosen amount or shows an
 * alert that ends the screen. The close LiveData is set true whenever the screen should finish.
 * Factory supplies the launcher, since the model has no empty constructor.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.minSum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.injector.injector as domainInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment.EarlyRepaymentLauncher
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class CreditMinSumViewModel(private val launcher: CreditMinSumLauncher) :
    StrongViewModel() {

    val product = MutableLiveData<CreditEntity>()

    private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase()

    private val creditUseCase: CreditUseCase = Any().injector.creditUseCase

    val close = MutableLiveData<Boolean>()

    private val notifyUseCase = Any().domainInjector.domainComponent.notifyUseCase

    private val prefExchangeUseCase: PrefExchangeUseCase = injector.prefExchangeUseCase

    init {
        observeProduct()
    }

    /**
     * Empty optionals are dropped twice, first for the content itself and then when no credit
     * matches productId, so product keeps its last value instead of being cleared.
     */
    private fun observeProduct() {
        accountsUseCase.observe()
            .scheduleOnDb()
            .filterOutOptional()
            .map { it.creditEntities.find { creditEntity -> creditEntity.id == launcher.productId }.optional() }
            .filterOutOptional()
            .doOnNext { product.value = it }
            .bindSubscribe(tag = "getProduct")
    }

    /**
     * A non-null amount is forwarded to early repayment, while null leads to the alert.
     */
    fun onNextClicked(amount: Amount?) {
        val isMinSum = amount != null
        // 0 when a minimum sum was chosen, 1 otherwise
        val type = if (isMinSum) 0 else 1
        creditUseCase
            .creditClearNotify(launcher.notificationId, type)
            .scheduleOnApi()
            .doOnComplete {
                // These steps run only when the clear call completes; if it fails, doOnComplete is
                // skipped, so neither branch runs and close stays unset.
                fetchPrefRequestNotify()
                if (isMinSum) {
                    close.safeValue = true
                    router.navigateTo(Screens.CreditEarlyRepayment(
                        EarlyRepaymentLauncher(
                            productId = launcher.productId,
                            iban = launcher.iban,
                            amount = amount
                        )
                    ))
                } else {
                    // The alert is not cancelable, so close is set only through its positive
                    // button.
                    withActivity { activity ->
                        activity.showAlert(
                            message = Localizer.getString(R.string.cr_repayment_schedule_error),
                            title = Localizer.getString(R.string.disput_customer),
                            cancelable = false,
                            positiveCallback = {
                                close.safeValue = true
                            }
                        )
                    }
                }
            }
            .bindSubscribe(tag = "creditClearNotify")
    }

    class Factory(private val launcher: CreditMinSumLauncher) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new model for the same launcher, whatever modelClass is
            // requested.
            return CreditMinSumViewModel(launcher) as T
        }
    }

    private fun fetchPrefRequestNotify() {
        // Both requests ignore their results and errors, and they are subscribed directly rather
        // than through bindSubscribe.
        prefExchangeUseCase.getPrefRequestNotify().scheduleOnApi().subscribe({}, {})
        rxSingle { notifyUseCase.fetchNotify() }.scheduleOnApi().subscribe({}, {})
    }
}
