/*
 * Holds the instalment on/off state for one product and sends changes to the server. The state
 * comes from a continuous account-info stream started in init. A switch change calls
 * setInstallmentStatus, and the current state is re-emitted only when that call fails.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.division.DivisionActivity
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.CardCardUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.optional

class InstallmentsViewModel(val launcher: InstalmentsLauncher,
                            private val cardCardUseCase: CardCardUseCase = Any().injector.cardCardUseCase,
                            private val infoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase) : StrongViewModel() {

    val installmentEnabled = MutableLiveData<Boolean>()

    init {
        // Watches a one-element id list; the first result, if any, supplies the flag, and
        // emissions with no account are dropped.
        infoUseCase.observeAccountsInfo(listOf(launcher.productId))
                .map { it.firstOrNull().optional() }
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { installmentEnabled.value = it.installmentEnabled }
                .bindSubscribe(tag = "observeAccountsInfo")
    }

    fun onInstalmentsSwitchChanged(enable: Boolean) {
        cardCardUseCase.setInstallmentStatus(launcher.productId, enable)
                .scheduleOnApi()
                .doOnError { installmentEnabled.value = installmentEnabled.value; handleError(it) }
                .subscribe({}, {})
    }

    fun onToolbarActionClick() {
        withActivity { it.startNewActivity(DivisionActivity::class)  }
    }

    class Factory(private val launcher: InstalmentsLauncher) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds InstallmentsViewModel, so it must only be used for
         * that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return InstallmentsViewModel(launcher) as T
        }
    }

}
