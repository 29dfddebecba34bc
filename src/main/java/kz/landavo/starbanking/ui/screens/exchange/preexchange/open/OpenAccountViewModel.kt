/*
 * Backs the open-account prompt. The title starts as the state's message, and a click launches the
 * add-account screen for the state's currency.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.open

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountActivity
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountFragment
import kz.landavo.starbanking.ui.screens.add_product.add_account.CloseActivityNavigation
import kz.landavo.starbanking.ui.screens.add_product.add_account.behavior.StandardAddAccountBehavior
import kz.landavo.starbanking.ui.screens.exchange.preexchange.StateDvo
import kz.landavo.starbanking.utils.extension.startNewActivity

class OpenAccountViewModel(val state: StateDvo): StrongViewModel() {

    val title = MutableLiveData<String>()

    init {
        title.value = state.message
    }

    fun onOpenAccountClick() {
        withActivity {
            // Builds a launcher from the state's currency and a standard behavior using
            // CloseActivityNavigation, then starts AddAccountActivity with it stored under the
            // LAUNCHER extra.
            val launcher = AddAccountFragment.AddAccountLauncher(
                    state.currency,
                    StandardAddAccountBehavior(CloseActivityNavigation())
            )

            it.startNewActivity(AddAccountActivity::class) {
                putExtra("LAUNCHER", launcher)
            }
        }
    }

}
