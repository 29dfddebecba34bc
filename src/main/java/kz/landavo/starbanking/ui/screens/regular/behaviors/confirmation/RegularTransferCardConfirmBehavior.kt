/*
 * Confirms a recurring card-to-card transfer: it builds the rows of the confirmation screen and,
 * on transfer, opens an SMS verifier screen with itself passed in through SmsLauncher. @Parcelize
 * makes the object Parcelable. sendSms and confirm are its SmsVerifierBehavior hooks. Both send
 * the same account and amount fields from prepareParams, and confirm also sends the schedule
 * fields and the code. confirm stores transferResponse and transactionId, so these hold values
 * only after it has run.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The accountDb* values fill the "from" row and the accountCr* values fill the "where to" row.
 * Only the two Idn values reach the request fields.
 */
@Parcelize
class RegularTransferCardConfirmBehavior(
    val accountDbId: Long,
    val accountDbIdn: String,
    private val accountDbName: String,
    private val accountDbMask: String,
    private val accountDbPaySysIcon: ImageLoader.RequestBuilder?,
    val accountCrIdn: String,
    val accountCrName: String,
    private val accountCrMask: String,
    private val accountCrPaySysIcon: ImageLoader.RequestBuilder?,
    val amount: Amount,
    private val knp: String,
    private val commission: Amount?,
    override var direction: String,
    override var transactionId: String? = null,

    var accountDb: AccountItemDvo? = null,
    var accountCr: AccountItemDvo? = null,

    private val transferTitle: String,

    private val regularTemplateName: String,
    private val period: String,
    private val weekday: DropdownItemDvo,
    private val periodDate: DropdownItemDvo,
    private val periodEndDate: String

) : BaseRegularTransferConfirmationBehaviorImpl(
    type = "CARD_TRANSFER",
    transferTitle = transferTitle,
    period = period,
    weekday = weekday,
    periodDate = periodDate
),
    SmsVerifierBehavior{

    /**
     * Writes into the caller's map, replacing any earlier values under these four keys, so the SMS
     * request and the final transfer carry identical account and amount values.
     */
    private fun prepareParams(fields: HashMap<String, String>) {
        fields["ACCOUNT_DB"] = accountDbIdn
        fields["ACCOUNT_CR"] = accountCrIdn
        fields["AMOUNT"] = amount.value.toString()
        fields["KNP"] = knp
    }

    override fun observeTitle(): Observable<String> = Observable.just(Localizer.getString(R.string.shared_confirmation))

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows = mutableListOf<PaymentConfirmationItemDvo>()
        rows.add(PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_from),
            value = accountDbName,
            subValue = accountDbMask,
            icon = accountDbPaySysIcon))
        rows.add(PaymentConfirmationDivider())
        rows.add(PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.shared_where_to),
            value = accountCrName,
            subValue = accountCrMask,
            icon = accountCrPaySysIcon))
        rows.add(PaymentConfirmationDivider())

        // The separate amount and commission rows appear only when a commission exists. Without
        // one, the total row alone shows the amount.
        if (this.commission != null) {
            rows.add(PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_amount),
                value = amount.formattedAmount()))
            rows.add(
                PaymentConfirmationRowDvo(
                    title = Localizer.getString(R.string.payments_commission),
                    value = commission.formattedAmount()))

        }
        // The total is amount plus commission, for example 1000 + 150 = 1150, and it is formatted
        // in the amount's currency. The commission's own currency is not compared.
        val value = commission?.let { amount.value.add(it.value) } ?: amount.value

        // Two spans are pushed, 1.3x size and bold, and both are popped, so only the formatted
        // total is styled.
        rows.add(PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_total_amount),
            value = Truss()
                .pushSpan(RelativeSizeSpan(1.3F))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .append(Amount(value, amount.currency).formattedAmount())
                .popSpan()
                .popSpan()
                .build()))

        return rows.toObservable()
    }

    override fun sendSms(): Completable {
        val fields = HashMap<String, String>()
        prepareParams(fields)
        return makeTransferUseCase.sendSms(fields)
    }

    override fun confirm(code: String): Single<VmAction> {
        val fields = HashMap<String, String>()

        fields["ACTION"] = "ADD_REGULAR"
        fields["TRANSFER_TYPE"] = "CARD_TRANSFER"
        fields["NAME"] = regularTemplateName
        fields["PERIOD"] = period
        fields["END_DATE"] = periodEndDate

        // Weekly schedules are keyed by weekday, all others by start date
        when {
            // Only the "W" period sends WEEKDAY. Every other period sends START_DATE from
            // periodDate, and the unused dropdown value is not sent.
            period == "W" -> fields["WEEKDAY"] = weekday.value
            else -> fields["START_DATE"] = periodDate.value
        }

        // This runs after the schedule keys are set, but none of them clash with the four keys it
        // writes.
        prepareParams(fields)

        fields["VERIFY_CODE"] = code

        return makeTransferUseCase.doTransfer(fields)
            .onErrorResumeNext {
                transferResponse = TransferResultResponse(false, it.message, -1)
                transferResponse!!.toSingle()
            }.map {
                transferResponse = it

                if (!it.isSuccess) {
                    // A null or non-String reason, including a null error message from above,
                    // becomes an empty message.
                    val message = if (it.reason != null && it.reason is String) it.reason as String else ""
                    throw RestApiException(message = message)
                }
                // transactionId is assigned only on success, after transferResponse has already
                // been stored.
                transactionId = it.transactionId.toString()
            }.flatMap {
                // Refresh the product list a little later, once the transfer has been processed
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map { accountsUseCase.requestProducts() }
                    .subscribe()

                // The product refresh above runs 3 seconds later on its own subscription. Its
                // Disposable is not kept, and the returned Single does not wait for it. The next
                // action comes from the base onTransferClicked with a new TransferResultLauncher.
                super.onTransferClicked(TransferResultLauncher())
            }
    }

    /**
     * This override opens the SMS verifier instead of the base result flow, which confirm reaches
     * only through super. The back stack entry is named after the fragment's canonical class name.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> = VmAction {
        it.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
            addToBackStack(SmsVerifierFragment::class.java.canonicalName)
        }
    }.toSingle()
}
