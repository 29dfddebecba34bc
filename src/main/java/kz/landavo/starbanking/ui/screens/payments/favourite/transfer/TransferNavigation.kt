/*
 * Declares how a screen opens a prepared transfer flow: goTo returns a Single of the view-model
 * action to run.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferNavigationBehavior

interface TransferNavigation {
    fun goTo(behavior: TransferNavigationBehavior): Single<VmAction>
}
