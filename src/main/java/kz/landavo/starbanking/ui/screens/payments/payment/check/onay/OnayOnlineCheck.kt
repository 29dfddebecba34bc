/*
 * Shows an online check account as confirmation rows (an optional address row, then a balance row)
 * and sends only the answer when paying. The first subscription builds the rows, stores them in
 * the private rows subject, and every subscriber is then served from it.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.onay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class OnayOnlineCheck(
    serviceId: String,
    val response: CheckOnlineOnayResponse
) : NoOnlineCheck(serviceId), OnlineCheck {

    private val rows = BehaviorSubject.createDefault(Optional.empty<List<PaymentConfirmationItemDvo>>())

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // The inner stream drops its own emission, so the list reaches subscribers once, when the
        // subject re-emits it and the present branch is taken.
        return rows.flatMap {
            if (it.isPresent) {
                it.get().toObservable()
            } else {
                val result = mutableListOf<PaymentConfirmationItemDvo>()
                // When isServiceUseName(serviceId) is true and there is no balance, the account
                // name fills the balance row; otherwise a null balance shows as "" and 250.5 as
                // "250.5".
                val balance = if (PaymentServiceModel.isServiceUseName(serviceId) && response.account.balance == null)
                    response.account.name else response.account.balance?.toString().orEmpty()
                // A missing or blank address adds no row, leaving only the balance row.
                if (response.account.address.isNotNullOrEmptyOrBlank()) {
                    result.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.payments_invoice_address), response.account.address))
                }
                result.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_balance), balance))
                // Built rows are cached in the subject, which then emits them
                result.toObservable()
                    .doOnNext { rows.onNext(result.optional()) }
                    .filter { false }
            }
        }
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        return mapOf("ANSWER" to response.answer).toSingle()
    }
}
