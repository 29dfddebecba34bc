/*
 * Shows the details of one statement entry on a shared payment-result screen and handles that
 * screen's buttons. observeResult loads the statement by its id. When a transaction id is present,
 * it also checks the dispute state for that transaction. It then builds a PaymentResultDvo from
 * the rows produced by rows() plus at most one dispute action. onActionClicked maps the action id
 * to a VmAction that opens the dispute dialog or shows an alert. The object writes itself to a
 * Parcel, and CREATOR reads it back field by field in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationTitle
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.ui.screens.payments.payment.disput.DisputFragment
import kz.landavo.starbanking.ui.screens.payments.payment.disput.DisputLauncher

/**
 * statementId is a string and is parsed to a number only when loading. The optional transaction
 * arguments are used only to build and launch the dispute action.
 */
class StatementDetailsBehavior(
    private val statementId: kotlin.String,
    private val productCurrency: kotlin.String,
    private val accountDb: kotlin.String?,
    private val rrn: kotlin.String? = null,
    private val transactionId: kotlin.Int? = null,
    private val eci: kotlin.String? = null,
    private val operDate: kotlin.String? = null,
    private val operTime: kotlin.String? = null,
    private val amount: Amount? = null,
    private val showDisput: kotlin.Boolean = false
) : PaymentResultBehavior {

    /**
     * The loader is not stored. The getter asks the injector for it on every read, and so do the
     * two getters below.
     */
    private val imageLoader: ImageLoader
        get() = Any().injector.provideImageLoader()
    private val statementsUseCase: StatementsUseCase
        get() = injector.statementsUseCase
    private val context
        get() = injector.context()

    /**
     * A statementId that does not parse as a number requests id 0. Each statement is paired with a
     * dispute flag before mapping. The pair is destructured below as (disputSupportTaken,
     * statement).
     */
    override fun observeResult(): Observable<PaymentResultDvo> =
        statementsUseCase
            .getStatementDetails(statementId.toLongOrNull() ?: 0)
            .toObservable()
            .filterOutOptional()
            .flatMap { info ->
                if (transactionId != null) {
                    // Asks for the dispute state of this transaction. Without a transaction id,
                    // the flag is simply false.
                    statementsUseCase
                        .checkDisput(transactionId)
                        .toObservable()
                        .map { it to info }
                } else {
                    (false to info).toObservable()
                }
            }
            .map { (disputSupportTaken, statement) ->
                PaymentResultDvo(
                    status = null,
                    rows = rows(statement),
                    checks = emptyList(),
                    actions = mutableListOf<PaymentResultActionItemDvo>().apply {
                        // The action is added only when all four values are present, because
                        // onActionClicked uses them with !! when the dialog opens.
                        if (showDisput && transactionId != null && accountDb != null && rrn != null) {
                            add(
                                PaymentResultActionItemDvo(
                                    id = if (disputSupportTaken) ACTION_SUPPORT_ACTIVE else ACTION_SUPPORT_INACTIVE,
                                    name = Localizer.getString(R.string.disput_request),
                                    icon = injector
                                        .provideImageLoader()
                                        .load(
                                            if (disputSupportTaken) {
                                                // The icon follows the same flag as the action id,
                                                // so a true flag gives ACTION_SUPPORT_ACTIVE with
                                                // the green icon.
                                                R.drawable.ic_icons8_online_support_green
                                            } else {
                                                // A false flag gives ACTION_SUPPORT_INACTIVE with
                                                // the gray icon.
                                                R.drawable.ic_icons8_online_support_gray
                                            }
                                        )
                                )
                            )
                        }
                    }
                )
            }

    /**
     * The lambda receives the host as it. Any id other than the two constants does nothing.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> = VmAction {
        when (dvo.id) {
            // The !! calls rely on the check done when the action was built. The missing optional
            // values become empty strings, and a missing amount becomes Amount.ZERO.
            ACTION_SUPPORT_ACTIVE -> DisputFragment(
                DisputLauncher(transactionId!!, accountDb!!, rrn!!, eci.orEmpty(), operDate.orEmpty(), operTime.orEmpty(), amount ?: Amount.ZERO)
            ).show(it.supportFragmentManager, "DisputFragment")
            // The inactive action opens no dialog and only shows an alert.
            ACTION_SUPPORT_INACTIVE -> it.showAlert(Localizer.getString(R.string.disput_has_previously))
        }
    }.toSingle()

    /**
     * Cancelling the result screen is handled as a back press on the host.
     */
    override fun onCancelShowingPaymentResult(): Single<VmAction> = VmAction {
        it.onBackPressed()
    }.toSingle()

    /**
     * Builds the rows in a fixed order: section title, destination, optional transaction date,
     * optional operation date, optional account, optional cashback, amount, and optional
     * commission with total. A divider closes the list.
     */
    private fun rows(transaction: StatementModel): List<PaymentConfirmationItemDvo> {
        // An empty description falls back to the title.
        val destination =
            if (transaction.description.isNotEmpty()) transaction.description else transaction.title
        val cms: kotlin.Double? = transaction.cms
        val amount: kotlin.Double = transaction.amount
        val currency: kotlin.String = transaction.currency
        // Cashback comes in as a string. A value that does not parse becomes null and is treated
        // like a missing value.
        val cashback: kotlin.Double? = transaction.cashback?.toDoubleOrNull()
        val bonus: kotlin.Double? = transaction.bonus
        val operationDateTime: kotlin.String =
            "${DateUtils.dateStatementUiFormat.format(transaction.operationDate)} ${transaction.operationTime}"
        // This stays null when the statement has no transaction date, and then the row below is
        // skipped.
        val transactionDateTime: kotlin.String? =
            transaction.transactionDate?.let { DateUtils.dateStatementUiFormat.format(it) + " " + transaction.transactionTime }

        return mutableListOf<PaymentConfirmationItemDvo>().apply {

            add(PaymentConfirmationTitle(Localizer.getString(R.string.shared_information)))
            add(PaymentConfirmationDivider())
            add(
                PaymentConfirmationRowDvo(
                    title = Localizer.getString(R.string.statement_destination_hint),
                    value = destination
                )
            )
            add(PaymentConfirmationDivider())

            // This row is shown under the operation-date hint even though it holds the transaction
            // date.
            if (!transactionDateTime.isNullOrEmpty()) {
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.statement_operation_date_hint),
                        value = transactionDateTime
                    )
                )
                add(PaymentConfirmationDivider())
            }

            // Cashback transfers, meaning entries with negative cashback, get no date row here.
            // Entries that carry card data use the transaction-date hint instead.
            if (operationDateTime.isNotEmpty() && !isCashbackTransfer(transaction)) {
                val hint = if (isCashback(transaction)) {
                    Localizer.getString(R.string.statement_transaction_date_hint)
                } else {
                    Localizer.getString(R.string.statement_operation_date_hint)
                }
                add(
                    PaymentConfirmationRowDvo(
                        title = hint,
                        value = operationDateTime
                    )
                )
                add(PaymentConfirmationDivider())
            }

            // Adds the card account row with the masked number and the payment-system icon. No
            // divider follows this row.
            if (isCashback(transaction) && !isCashbackTransfer(transaction)) {
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.shared_account),
                        value = transaction.accountName,
                        subValue = transaction.mask,
                        icon = imageLoader.load(transaction.pSysDrawableId())
                    )
                )
            }

            if (cashback != null || bonus != null) {
                // The row appears only if one of the values is positive. A positive cashback takes
                // priority over bonus for the shown amount, so cashback null or 0 with bonus 3.5
                // gives "+3.5".
                if ((cashback ?: 0.0) > 0.0 || (bonus ?: 0.0) > 0.0) {
                    val cashbackAmount = Amount(cashback?.takeIf { it > 0.0 } ?: bonus ?: 0.0, currency)
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_cashback),
                            value = Truss()
                                .append(
                                    when {
                                        // An expired status forces a minus sign whatever the
                                        // amount. For example, cashback "12.5" with status
                                        // "expired" shows "-" followed by the formatted 12.5.
                                        // Otherwise the amount here is positive and gets "+".
                                        transaction.status == "expired" -> "-"
                                        cashbackAmount.value.toDouble() > 0.0 -> "+"
                                        else -> ""
                                    }
                                )
                                .append(cashbackAmount.formattedAmount())
                                .build()
                        )
                    )
                    // Added only together with the cashback row, so no divider is left without a
                    // row.
                    add(PaymentConfirmationDivider())
                }
            }

            // The amount always appears and is formatted in the statement's own currency.
            add(
                PaymentConfirmationRowDvo(
                    title = Localizer.getString(R.string.payments_amount),
                    value = Amount(amount, currency).formattedAmountDot()
                )
            )

            // The commission and total rows exist only when cms is non-null. The commission is
            // formatted in productCurrency. The total adds cms to amount in the statement
            // currency: amount 1000 and cms 5 give 1005.
            cms?.let {
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.payments_commission),
                        value = Amount(it, productCurrency).formattedAmountDot()
                    )
                )
                // The total is enlarged to 1.3 times, bolded and colored. The blocked-amount color
                // is used when isBlocked converts to true, and black is used otherwise.
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.payments_total_amount),
                        value = Truss()
                            .pushSpan(RelativeSizeSpan(1.3f))
                            .pushSpan(StyleSpan(Typeface.BOLD))
                            .pushSpan(
                                ForegroundColorSpan(
                                    if (transaction.isBlocked.toBoolean()) {
                                        context.getColorCompat(R.color.cardStatementBlockedAmount)
                                    } else {
                                        Color.BLACK
                                    }
                                )
                            )
                            .append(
                                Amount(amount + cms, currency).formattedAmountDot()
                            )
                            .popSpan()
                            .popSpan()
                            .build(),
                        titleGravity = Gravity.CENTER
                    )
                )
            }
            // Closes the list with a divider after the amount or the total.
            add(PaymentConfirmationDivider())
        }
    }

    /**
     * Only a negative cashback counts as a transfer. Null or non-numeric values count as 0 and
     * return false.
     */
    private fun isCashbackTransfer(data: StatementModel): kotlin.Boolean =
        (data.cashback?.toDoubleOrNull() ?: 0.0) < 0.0

    /**
     * All three card fields must be non-empty. An entry that has the mask but no account name is
     * not treated as cashback.
     */
    private fun isCashback(transaction: StatementModel): kotlin.Boolean =
        transaction.mask.isNotEmpty() &&
                transaction.psys.isNotEmpty() &&
                transaction.accountName.isNotEmpty()

    /**
     * Returns 0, so the object reports no file descriptors to the Parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly, or every later field
     * is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statementId)
        out.writeString(productCurrency)
        out.writeString(accountDb)
        out.writeString(rrn)
        // A Parcel has no nullable int, so a 0 or 1 presence flag is written first and the value
        // follows only when it exists.
        if (transactionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transactionId)
        }
        out.writeString(eci)
        out.writeString(operDate)
        out.writeString(operTime)
        // Amount is written as a nested Parcelable and read back with this class's loader.
        out.writeParcelable(amount, flags)
        // The Boolean is stored as 1 or 0 and read back as non-zero.
        out.writeInt(if (showDisput) 1 else 0)
    }

    companion object {

        /**
         * These ids link the action built in observeResult to its branch in onActionClicked.
         */
        private const val ACTION_SUPPORT_ACTIVE: kotlin.String = "ACTION_SUPPORT_ACTIVE"
        private const val ACTION_SUPPORT_INACTIVE: kotlin.String = "ACTION_SUPPORT_INACTIVE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<StatementDetailsBehavior> {

            // The first two strings are always written non-null, which is why they are read with
            // !!. Arguments are evaluated in order, so the transaction id reads its flag first and
            // then its value only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel): StatementDetailsBehavior {
                return StatementDetailsBehavior(
                    statementId = parcel.readString()!!,
                    productCurrency = parcel.readString()!!,
                    accountDb = parcel.readString(),
                    rrn = parcel.readString(),
                    transactionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    eci = parcel.readString(),
                    operDate = parcel.readString(),
                    operTime = parcel.readString(),
                    amount = parcel.readParcelable(StatementDetailsBehavior::class.java.classLoader),
                    showDisput = parcel.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<StatementDetailsBehavior?> = arrayOfNulls(size)
        }
    }
}
