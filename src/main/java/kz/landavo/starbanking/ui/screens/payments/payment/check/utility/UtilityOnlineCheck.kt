/*
 * Holds a utility service's online-check response and connects it to the invoice flow: navigate()
 * opens the invoices screen for serviceId, and the selected invoice is later handed back through
 * applyInvoiceResultToPay. That call fills the shared state (the params map, amountToPay and the
 * invoice id) that getParamsForPay and both row streams then read. It must run before those
 * readers, or they see an empty map, an amount of 0.0 and an empty invoice number.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.utility

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineComplexResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices.UtilityInvoicesFragment
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices.UtilityInvoicesLauncher
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class UtilityOnlineCheck constructor(
    val serviceId: String,
    val response: CheckOnlineComplexResponse
) : OnlineCheck {

    /**
     * Looked up through the injector on every read rather than stored.
     */
    private val context: Context get() = getInjector().context()

    /**
     * Stays empty until applyInvoiceResultToPay runs.
     */
    private var resultInvoiceId: String = ""

    /**
     * Returned as-is by getParamsForPay, so a value emitted earlier is the same map that a later
     * applyInvoiceResultToPay clears and refills.
     */
    private val resultsValues = mutableMapOf<String, String>()
    override var amountToPay: Double = 0.0

    override fun navigate(): Single<VmAction> {
        return VmAction {
            it.nextFragment(UtilityInvoicesFragment.newInstance(UtilityInvoicesLauncher(serviceId)))
        }.toSingle()
    }

    /**
     * The list is built when this method is called, so it holds the invoice id as it is at that
     * moment. The row is the same one observeResultRows returns.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return listOf<PaymentConfirmationItemDvo>(
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_invoices_number), resultInvoiceId
            )
        ).toObservable()
    }

    override fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return listOf<PaymentConfirmationItemDvo>(
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_invoices_number), resultInvoiceId
            )
        ).toObservable()
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        return Single.just(resultsValues)
    }

    override fun setParamsValues(result: Map<String, String>): Completable {
        return Completable.fromAction {
        }
    }

    /**
     * Replaces the payment parameters with the chosen invoice's fields plus the check answer, and
     * records the amount and invoice id.
     */
    fun applyInvoiceResultToPay(
        invoiceId: String,
        totalAmount: Double,
        resultFields: Map<String, String>
    ) {
        // Clearing first keeps fields from an earlier invoice selection out of the new parameters.
        resultsValues.clear()
        resultsValues.putAll(resultFields)
        val answer = response.answer
        // Written after putAll, so an "ANSWER" key from resultFields is overwritten by the check
        // answer.
        resultsValues["ANSWER"] = answer
        // For example, answerName "acc" adds the key "ACC" holding the answer. A null or empty
        // name adds no key. The uppercasing uses the device's default locale.
        response.answerName?.takeIf { it.isNotEmpty() }?.uppercase(Locale.getDefault())?.let {
            resultsValues[it] = answer
        }

        amountToPay = totalAmount
        resultInvoiceId = invoiceId
    }
}
