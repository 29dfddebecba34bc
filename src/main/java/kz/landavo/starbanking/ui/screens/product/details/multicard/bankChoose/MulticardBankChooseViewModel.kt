/*
 * Loads correspondent bank accounts for the launcher's currency into list, tracks one selection
 * and shares the selected account as plain text. Loading starts in init, each tap rebuilds the
 * list with new flags, and sharing reads the flag back, so nothing is shared before a tap.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.domain.useCase.MulticardUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardBankChooseViewModel(
    private val launcher: MulticardBankChooseLauncher,
    private val multicardUseCase: MulticardUseCase
) : BaseViewModel() {


    val list = MutableLiveData<List<MulticardBankChooseDvo>>()


    init {
        // A null name or account becomes an empty string, and every item starts unselected.
        launch(true) {
            list setSafeValue multicardUseCase.getCorrBankAcc(launcher.currency)
                .map {
                    MulticardBankChooseDvo(
                        name = it.name.orEmpty(),
                        account = it.account.orEmpty(),
                        isSelected = false
                    )
                }
        }
    }


    fun onItemClicked(dvo: MulticardBankChooseDvo) {
        // Selection is matched by account: with accounts A, B and C and a tap on B, only B gets
        // isSelected true, and items that share an account are selected together.
        list setSafeValue list.safeValue.orEmpty().map { it.copy(isSelected = it.account == dvo.account) }
    }


    fun onShareClicked() {
        // With no list or no selected item nothing is shared; if several items are selected, the
        // first one wins.
        val bankCorResp = list.safeValue?.firstOrNull { it.isSelected } ?: return

        withActivity { activity ->
            val text = StringBuilder().apply {
                append(launcher.text)
                append(Localizer.getString(R.string.bank_correspondent))
                append(": ")
                append(bankCorResp.name)
                append("\n")
                append(Localizer.getString(R.string.correspondent_acc))
                append(": ")
                append(bankCorResp.account)
            }.toString()
            val sendIntent = Intent()
            sendIntent.apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            activity.startActivity(sendIntent)
        }
    }


    class Factory(private val launcher: MulticardBankChooseLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested modelClass gets this view model, and the use case comes from the
            // injector's domain component.
            return MulticardBankChooseViewModel(
                launcher = launcher,
                multicardUseCase = this.getInjector().domainComponent.multicardUseCase
            ) as T
        }
    }

}
