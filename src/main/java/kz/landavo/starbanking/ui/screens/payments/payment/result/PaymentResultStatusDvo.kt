/*
 * Carries a payment status and its message for display, with visibility off unless set.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import kz.landavo.starbanking.R

data class PaymentResultStatusDvo(
        val status: String,
        val statusMessage: String,
        val visible: Boolean = false
) {

    companion object {
        const val SUCCESS = "SUCCESS"
        const val FAILED = "FAILED"
    }

    /**
     * Any status other than SUCCESS, including FAILED or an unknown string, gets the error icon.
     */
    val icon: Int
        get() = if (status == SUCCESS) R.drawable.ic_check_accent else R.drawable.ic_close_error
}
