/*
 * Loads the first payment session for this service, reads its online check as a penalty check and
 * turns its fees into two LiveData lists: header rows and one item per fee. When an item is
 * tapped, onPayClicked finds the matching fee by its derived id. It writes that fee's out map and
 * amount onto the same check object, then opens the confirmation screen for the same serviceId.
 * Taps do nothing until the session has arrived, because onlineCheck stays null until then.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.penalties

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.check.penalty.PenaltyOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class PddPenaltiesViewModel(
    val serviceId: String,
    val makePaymentUseCase: MakePaymentUseCase
) : StrongViewModel() {

    val rows = MutableLiveData<List<PenaltyTitleDvo>>()
    val penalties = MutableLiveData<List<PenaltyItemDvo>>()
    /**
     * Set when the session arrives; onPayClicked writes the chosen fee into this object before
     * navigating.
     */
    private var onlineCheck: PenaltyOnlineCheck? = null

    init {
        bindSubscribe(
            makePaymentUseCase
                .observePaymentSession(serviceId)
                .filterOutOptional()
                .take(1L)
                .scheduleOnDb()
                .doOnNext { confirmation ->
                    onlineCheck = confirmation.onlineCheck as PenaltyOnlineCheck
                    // Null fees leave both lists empty: no header rows and no items.
                    val fees = onlineCheck!!.response.fees ?: emptyList()

                    // Each header row comes from the first fee that has that field, so there are
                    // at most two rows, IIN before name; a field missing from every fee drops its
                    // row.
                    rows.value = mutableListOf<PenaltyTitleDvo>().apply {
                        fees
                            .firstOrNull { it.iin != null }
                            ?.let {
                                add(PenaltyTitleDvo(Localizer.getString(R.string.payments_penalties_iin), it.iin))
                            }
                        fees
                            .firstOrNull { it.abonent != null || it.abonebt != null }
                            ?.let {
                                // abonent wins; abonebt is used only when abonent is null.
                                add(PenaltyTitleDvo(Localizer.getString(R.string.payments_penalties_fio), it.abonent ?: it.abonebt))
                            }
                    }

                    // Every item starts unpaid; the title falls back from reason to org to an
                    // empty string.
                    penalties.value = fees.map { fee ->
                        PenaltyItemDvo(
                            id = fee.id(),
                            penalty = fee.reason ?: fee.org ?: "",
                            isPayed = false,
                            date = fee.penDate ?: "",
                            amount = Amount(fee.amount)
                        )
                    }
                }
        )
    }

    fun onPayClicked(dvo: PenaltyItemDvo) {
        // Returns silently if no session has loaded or no fee matches; if two fees share an id,
        // the first wins. For example, out values "1" and "2" give the id "1, 2".
        val fee = onlineCheck?.response?.fees
            ?.firstOrNull { it.id() == dvo.id }
            ?: return
        onlineCheck?.outToPay = fee.out
        onlineCheck?.amount = fee.amount
        withActivity { activity ->
            activity.nextFragment(
                PaymentConfirmationFragment(
                    PaymentConfirmationLauncher(
                        serviceId
                    )
                )
            ) {
                fadeAnimations()
            }
        }
    }

    // A fee is identified by the joined values of its out map
    private fun CheckFeeOnlineContractResponse.Fee.id(): String =
        (out ?: emptyMap()).values.joinToString { it }
}
