/*
 * Contract for a payment's online check step, with one implementation per check type chosen by
 * OnlineCheckFactory. Each one supplies navigation, confirmation and result rows, and the
 * parameter map sent with the payment.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo

interface OnlineCheck {
    /**
     * Null by default, while ShymbulakOnlineCheck returns the amount from its check response.
     */
    val amountToPay: Double? get() = null

    fun navigate(): Single<VmAction>

    fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>>
    fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>>
    fun useOnlyConfirmationRowsFromOnlineCheck(): Boolean = false
    fun resetConfirmationRows() {}
    fun getParamsForPay(): Single<Map<String, String>>
    fun setParamsValues(result: Map<String, String>): Completable
}
