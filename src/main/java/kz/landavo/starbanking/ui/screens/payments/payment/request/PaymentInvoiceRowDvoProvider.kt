/*
 * Contract for a view that holds a row model and reports its entered result and whether it is
 * valid.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

interface PaymentInvoiceRowDvoProvider {

    val disableBtnIfNotValid: Boolean get() = false

    val result: String?
    var dvo: PaymentInvoiceRowDvo

    fun isValid(): Boolean
    fun validationError(showInside: Boolean = true): String = ""
}
