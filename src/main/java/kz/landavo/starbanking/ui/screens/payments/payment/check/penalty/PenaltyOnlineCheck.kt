/*
 * Wraps a penalty check response together with the fee values the caller picks for payment.
 * navigate opens the penalties list for the service, where outToPay is meant to be filled.
 * Confirmation and result rows come from the fee whose out values all appear in outToPay, and pay
 * parameters are outToPay plus the answer. So outToPay has to be set before rows or parameters are
 * read, or they fall back to empty rows and a lone ANSWER.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.penalty

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.penalties.PddPenaltiesFragment
import kz.landavo.starbanking.ui.screens.payments.payment.penalties.PddPenaltiesLauncher
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class PenaltyOnlineCheck(val serviceId: String, val response: CheckFeeOnlineContractResponse) : OnlineCheck {
    var amount: Double = 0.0
    /**
     * Set from outside. While it is empty, only a fee with no out entries can match, because all()
     * on an empty map is true.
     */
    var outToPay: Map<String, String> = mapOf()

    private val context: Context
        get() = getInjector().context()

    /**
     * Only builds the action that opens the penalties list for this service. The screen changes
     * when the action is run.
     */
    override fun navigate(): Single<VmAction> = VmAction { it.nextFragment(PddPenaltiesFragment.newInstance(PddPenaltiesLauncher(serviceId))) }.toSingle()

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val out = mutableListOf<PaymentConfirmationItemDvo>()
        // The fee whose out values all match the ones selected for payment
        val selectedFee = response.fees.firstOrNull { it.out.all { outToPay.containsKey(it.key) && outToPay[it.key] == it.value } }

        selectedFee?.also {
            // The protocol row is added only when the matched fee has one.
            it.protocol?.also {
                out.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.payments_penalties_protocol), it))
            }
            // The name row is added when either field is set. abonent wins when both are present.
            if (it.abonent != null || it.abonebt != null) {
                out.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.payments_penalties_fio), it.abonent ?: it.abonebt))
            }
        }
        return Observable.just(out)
    }

    override fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Reuses the confirmation rows, so the result depends on outToPay at the moment of this
        // call.
        return observeConfirmationRows()
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        // Copying keeps outToPay unchanged. ANSWER is written last, so it overrides any ANSWER key
        // already in outToPay.
        val out = outToPay.toMutableMap()
        out["ANSWER"] = response.answer
        return Single.just(out)
    }

    /**
     * Returned values are ignored here and the call completes at once.
     */
    override fun setParamsValues(result: Map<String, String>): Completable = Completable.complete()
}
