/*
 * Builds a read-only detail view for one installment statement entry by acting as a
 * PaymentResultBehavior. observeResult puts the rows from rows into a single PaymentResultDvo that
 * has no status, no checks and no actions. rows reads the StatementItemDvo and its optional
 * installment data. It appends titles, label/value rows and dividers in a fixed order, leaving out
 * sections whose data is null or not positive. Action clicks map to an empty VmAction, and
 * cancelling calls onBackPressed.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.InstallmentDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationTitle
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class StatementInstallmentDetailsBehavior(
    val productId: Long,
    val productCurrency: String,
    val statementDvo: StatementItemDvo
) : PaymentResultBehavior {

    /**
     * This is a getter, not a stored field, so it is resolved through the injector on each access
     * and is not part of the parcelled constructor state; it is read only for the blocked-amount
     * colour.
     */
    private val context: Context
        get() = getInjector().context()

    /**
     * The screen content is derived from statementDvo alone, so it is rebuilt through rows
     * whenever this is called.
     */
    override fun observeResult(): Observable<PaymentResultDvo> {
        return PaymentResultDvo(
            status = null,
            rows = rows(dvo = statementDvo),
            checks = emptyList(),
            actions = emptyList()
        ).toObservable()
    }

    /**
     * The result carries an empty actions list, so nothing here offers an action, and any click
     * resolves to a VmAction with an empty body.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onCancelShowingPaymentResult(): Single<VmAction> {
        return VmAction { it.onBackPressed() }.toSingle()
    }

    private fun rows(dvo: StatementItemDvo): List<PaymentConfirmationItemDvo> {
        val amount = dvo.amount
        val currency = dvo.amount.currency
        // Joins the date and time with a single space, so the value shown is, for example, the
        // date followed by the time.
        val dateTime = "${dvo.operationDate} ${dvo.operationTime}"
        val installment: InstallmentDvo? = dvo.instalement
        val totalAmount: Amount? = installment?.totalAmount
        val payCommission: Double? = installment?.payCommission
        val leftAmount: Amount? = installment?.leftAmount
        val payAmount: Amount? = installment?.payAmount
        // Missing parts count as zero. For example, a pay amount of 5000 and a commission of 250
        // give 5250.0. With no installment the total is 0.0, and the minimum-payment section below
        // is skipped.
        val paymentTotal = (payAmount?.value?.toDouble() ?: 0.0) + (payCommission ?: 0.0)

        val items = mutableListOf<PaymentConfirmationItemDvo>()

        // Information section
        items += PaymentConfirmationTitle(Localizer.getString(R.string.shared_information))
        items += PaymentConfirmationDivider()

        // Description
        items += PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_description), dvo.title)
        items += PaymentConfirmationDivider()

        // Operation date
        if (dateTime.isNotEmpty()) {
            items += PaymentConfirmationRowDvo(Localizer.getString(R.string.statement_operation_date_hint), dateTime)
            items += PaymentConfirmationDivider()
        }

        // Cashback/Bonus: shown when either of them is positive, cashback taking precedence
        if (dvo.cashback != null || dvo.bonus != null) {
            if ((dvo.cashback?.value?.toDouble() ?: 0.0) > 0.0 || (dvo.bonus?.value?.toDouble() ?: 0.0) > 0.0) {
                // Cashback is used only when positive; otherwise the check above guarantees a
                // positive, non-null bonus.
                val source = if ((dvo.cashback?.value?.toDouble() ?: 0.0) > 0.0) dvo.cashback!! else dvo.bonus!!
                val formatted = source.formattedAmount()
                // With the selection above, source is always positive here, so the row always
                // shows the value with a leading plus.
                val valueStr = if (source.value.toDouble() > 0.0) "+$formatted" else formatted
                items += PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_cashback), valueStr)
                items += PaymentConfirmationDivider()
            }
        }

        // Purchase amount
        items += PaymentConfirmationRowDvo(Localizer.getString(R.string.purchase_amount), amount.formattedAmount())

        // Purchases only
        if (totalAmount != null) {
            items += PaymentConfirmationDivider()
            items += PaymentConfirmationRowDvo(
                Localizer.getString(R.string.kartakarta_payment_purchases_only),
                totalAmount.formattedAmount()
            )
        }

        // Left
        if (leftAmount != null) {
            items += PaymentConfirmationDivider()
            items += PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_left), leftAmount.formattedAmountDot())
        }

        // Minimum payment added
        if (paymentTotal > 0.0) {
            // The title appears when the combined total is positive. Each of the two rows below
            // needs its own value to be non-null, so the section may hold only the installment row
            // or only the commission row.
            items += PaymentConfirmationTitle(Localizer.getString(R.string.kartakarta_payment_added_into_min_pay))
            items += PaymentConfirmationDivider()
            if (payAmount != null) {
                items += PaymentConfirmationRowDvo(Localizer.getString(R.string.kartakarta_payment_installment), payAmount.formattedAmountDot())
            }
            if (payCommission != null) {
                // The commission is a bare Double, so it is wrapped in an Amount with the purchase
                // currency so that it is formatted like the other amounts.
                items += PaymentConfirmationRowDvo(Localizer.getString(R.string.payments_commission), Amount(payCommission, currency).formattedAmountDot())
            }

            // The combined total, such as 5250.0 from the example above, is drawn at
            // FONT_SIZE_RATIO size in bold. Its colour is the blocked-amount colour when the entry
            // is blocked and black otherwise.
            val loanText = Truss()
                .pushSpan(RelativeSizeSpan(FONT_SIZE_RATIO))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .pushSpan(ForegroundColorSpan(if (dvo.isBlocked) context.getColorCompat(R.color.cardStatementBlockedAmount) else Color.BLACK))
                .append(Amount(paymentTotal, currency).formattedAmountDot())
                .popSpan()
                .popSpan()
                .build()
            // Centres the title of the closing total row, setting it apart from the ordinary rows
            // above.
            items += PaymentConfirmationRowDvo(
                Localizer.getString(R.string.products_loan_to_pay),
                loanText,
                titleGravity = Gravity.CENTER
            )
        }

        return items
    }

    companion object {
        /**
         * Relative size multiplier for the total-to-pay text: 1.3 times the surrounding text size.
         */
        private const val FONT_SIZE_RATIO = 1.3f
    }
}
