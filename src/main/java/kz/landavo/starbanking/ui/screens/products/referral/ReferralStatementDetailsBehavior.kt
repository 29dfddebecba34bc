/*
 * Shows a referral statement as a read-only result screen by turning the held item into status,
 * date and bonus rows wrapped as the screen's result. Its action does nothing, and cancelling goes
 * back. Only the item is parceled, and the context is fetched from the injector whenever rows are
 * built.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.content.Context
import android.text.style.ForegroundColorSpan

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.products.referral.ReferralStatementAdapterItem.Status.ACCEPTED
import kz.landavo.starbanking.ui.screens.products.referral.ReferralStatementAdapterItem.Status.PENDING
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class ReferralStatementDetailsBehavior(val referralStatementAdapterItem: ReferralStatementAdapterItem) : PaymentResultBehavior {

    /**
     * This is a getter, not a stored field, so the context is looked up on each access and is not
     * part of the parceled state.
     */
    val context: Context get() = injector.context()

    /**
     * Rows are rebuilt on each call; the first argument is null and both lists are empty.
     */
    override fun observeResult(): Observable<PaymentResultDvo> =
        PaymentResultDvo(null, rows(referralStatementAdapterItem), emptyList(), emptyList()).toObservable()

    /**
     * Clicking any action yields an empty VmAction, so nothing happens.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> =
        VmAction {}.toSingle()

    override fun onCancelShowingPaymentResult(): Single<VmAction> =
        VmAction { it.onBackPressed() }.toSingle()

    private fun rows(item: ReferralStatementAdapterItem) =
        mutableListOf<PaymentConfirmationItemDvo>().apply {

            val status = Truss().apply {
                // The else branch covers REJECTED, the only remaining status. Each branch wraps
                // its label in a ForegroundColorSpan of its color; for example, PENDING gives the
                // pending text in textColorYellow.
                when (item.status) {
                    ACCEPTED -> context.getColorCompat(R.color._colorAccent)
                            .let { pushSpan(ForegroundColorSpan(it)); append(Localizer.getString(R.string.referral_status_success)); popSpan() }

                    PENDING -> context.getColorCompat(R.color.textColorYellow)
                            .let { pushSpan(ForegroundColorSpan(it)); append(Localizer.getString(R.string.referral_status_pending)); popSpan() }

                    else -> context.getColorCompat(R.color.colorError)
                            .let { pushSpan(ForegroundColorSpan(it)); append(Localizer.getString(R.string.referral_status_rejected)); popSpan() }
                }
            }.build()

            // A null error gives an empty sub-value under the status.
            add(PaymentConfirmationRowDvo(
                    title = Localizer.getString(R.string.shared_status),
                    value = status,
                    subValue = item.error?.let { it.isNotEmpty().thenTake { item.error } } ?: ""))
            add(PaymentConfirmationDivider())
            add(PaymentConfirmationRowDvo(title = Localizer.getString(R.string.referral_statement_create_date),
                    value = item.createDate))

            // The bonus row needs both a non-null amount and ACCEPTED status, so a PENDING item
            // with an amount shows no bonus. The success date row appears only inside this branch,
            // and only when that date is non-null.
            if (item.amount != null && item.status == ACCEPTED) {
                add(PaymentConfirmationRowDvo(title = Localizer.getString(R.string.referral_statement_bonus),
                        value = item.amount.formattedAmount()))
                item.successDate?.let {
                    add(PaymentConfirmationRowDvo(title = Localizer.getString(R.string.referral_statement_date),
                            value = it))
                }
            }

            // Rows end with a divider, so the order is status, divider, creation date, optional
            // bonus and date, then divider.
            add(PaymentConfirmationDivider())
        }
}
