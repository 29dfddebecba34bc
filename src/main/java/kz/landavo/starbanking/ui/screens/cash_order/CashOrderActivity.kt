/*
 * Hosts the cash order screen. Callers prepare the launching Intent with args, which stores a
 * CashOrderLauncher extra, and onCreate reads that extra back to build CashOrderFragment.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class CashOrderActivity : StrongActivity() {

    companion object {
        fun args(launcher: CashOrderLauncher): (Intent) -> Unit = {
            it.putExtra(CashOrderLauncher.LAUNCHER, launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            val cashOrderLauncher: CashOrderLauncher =
                intent.getParcelableExtra(CashOrderLauncher.LAUNCHER)!!
            replaceFragment(CashOrderFragment.newInstance(cashOrderLauncher))
        }
    }
}
