/*
 * Turns a transfer navigation behavior into a deferred screen action wrapped in a Single. Plain
 * and regular transfer behaviors open the transfer flow, express behaviors open the express
 * transfer screen, and any other behavior yields an action that does nothing. The host is passed
 * to the action only when it runs, so whether a fragment is swapped or a new activity is started
 * is decided at run time, not when goTo is called.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressDvoLauncher
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferActivity
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.ui.screens.transfers.express.behavior.ExpressTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class TransferNavigationFactory : TransferNavigation {

    /**
     * Branch order matters: a behavior matching both TransferBehavior and ExpressTransferBehavior
     * takes the first branch.
     */
    override fun goTo(behavior: TransferNavigationBehavior): Single<VmAction> {
        return when (behavior) {
            is TransferBehavior -> {
                VmAction {
                    // isRegular is true only when the behavior is also a RegularTransferBehavior,
                    // so one launcher type serves both one-off and regular transfers.
                    val launcher = TransferLauncher(
                        behavior = behavior,
                        isRegular = behavior is RegularTransferBehavior
                    )

                    // Already inside the transfer flow: swap the fragment instead of opening a new screen
                    when (it) {
                        is TransferActivity -> it.replaceFragment(
                            TransferFragment(launcher)
                        )
                        else -> it.startNewActivity(
                            TransferActivity::class,
                            TransferActivity.args(launcher)
                        )
                    }
                }.toSingle()
            }
            is ExpressTransferBehavior -> {
                // behavior.retry must hold an ExpressTransferDvo; the cast throws a
                // ClassCastException for any other value, including null.
                VmAction {
                    it.startNewActivity(
                        ExpressTransferActivity::class,
                        ExpressTransferActivity.newInstance(ExpressDvoLauncher(behavior.retry as ExpressTransferDvo))
                    )
                }.toSingle()
            }
            else -> VmAction {}.toSingle()
        }
    }
}
