/*
 * Fallback check with no online step: it accepts any parameter values and contributes no
 * confirmation rows and no pay parameters. Its only real work is navigating to the payment
 * confirmation screen for its service. It is open so that ShymbulakOnlineCheck can reuse navigate
 * while replacing the rows and pay parameters.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toSingle

open class NoOnlineCheck(val serviceId: String) : OnlineCheck {
    override fun setParamsValues(result: Map<String, String>): Completable {
        return Completable.complete()
    }

    override fun navigate(): Single<VmAction> {
        // Emits one action that opens the confirmation fragment for serviceId, and delay holds
        // that emission for one second after subscription.
        return VmAction {
            it.nextFragment(
                PaymentConfirmationFragment(
                    PaymentConfirmationLauncher(serviceId = serviceId)
                )
            )
        }.toSingle()
            .delay(1, TimeUnit.SECONDS)
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return Observable.just(emptyList())
    }
    /**
     * Goes through the overridable method, so a subclass that overrides observeConfirmationRows
     * gets the same list for its result rows.
     */
    override fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>> = observeConfirmationRows()

    override fun getParamsForPay(): Single<Map<String, String>> {
        return emptyMap<String, String>().toSingle()
    }
}
