/*
 * Describes what a payment request screen is launched with: its behaviors, two flags and a
 * continue-button label. It is Parcelable, so it can travel in activity arguments.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Context
import android.os.Parcelable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.localizer.Localizer

interface PaymentRequestInvoiceLauncher: Parcelable {
    val behavior: PaymentRequestBehavior
    val accountsDbBehavior: AccountsPickerBehavior
    /**
     * Both flags stay false unless an implementation overrides them.
     */
    val isRegular: Boolean
        get() = false
    val accountsPicker: Boolean
        get() = false
    fun continueBtnName(context: Context): String = Localizer.getString(R.string.payments_check)
}
