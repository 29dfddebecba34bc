/*
 * Parcelable contract for a payment result screen: implementations supply the result stream and
 * the cancel and action-click handling, while onExit builds the closing action they share.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import android.content.Intent
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.utils.extension.startNewActivity

interface PaymentResultBehavior : Parcelable {

    fun observeResult(): Observable<PaymentResultDvo>

    fun onCancelShowingPaymentResult(): Single<VmAction>

    fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction>

    /**
     * A non-null tab id wins and restarts MainActivity on that tab in a fresh task that clears the
     * old one; otherwise the activity finishes only when finishActivityOnClose is set, and with
     * neither the action does nothing.
     */
    fun onExit(successMainTabIdNavigation: Int?, finishActivityOnClose: Boolean): VmAction = VmAction {
        if (successMainTabIdNavigation != null) {
            it.startNewActivity(MainActivity::class) {
                MainActivity.withNavigationArgs(successMainTabIdNavigation)(this)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (finishActivityOnClose) {
            it.finish()
        }
    }
}
