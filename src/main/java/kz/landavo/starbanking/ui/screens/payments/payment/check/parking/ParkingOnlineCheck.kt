/*
 * Turns a parking check response into the outstanding debt shown on the confirmation screen and
 * into the parameters sent with the payment. It takes its other behaviour from NoOnlineCheck, and
 * amountToPay reads straight from the response, so the confirmation row and any caller of
 * amountToPay see the same value.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.parking

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class ParkingOnlineCheck(
        serviceId: String,
        val response: CheckOnlineResponse
) : NoOnlineCheck(serviceId), OnlineCheck {
    private val context: Context
        get() = getInjector().context()

    override val amountToPay: Double? get() = response.amount

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Builds a single row. A null amount is shown as a zero debt rather than leaving the row
        // out.
        return listOf(PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_outstanding_debt),
                Amount(amountToPay ?: 0.0).formattedAmountDot()
        )).toObservable()
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        val out = mutableMapOf(
                "ANSWER" to response.answer)
        val answerName = response.answerName
        // When the response names its answer field, the same answer is also sent under that name
        // in upper case. For example, answerName "plate" gives keys ANSWER and PLATE with equal
        // values; a null or empty name adds nothing.
        if (!answerName.isNullOrEmpty()) out[answerName.toUpperCase()] = response.answer
        return out.toSingle()
    }
}
