/*
 * Runs the confirmation step of a card-to-card transfer: it builds the rows the confirmation
 * screen shows, and when the confirm button is pressed it opens an SMS verification screen with
 * itself wrapped in an SmsLauncher. As an SmsVerifierBehavior it supplies sendSms and
 * confirm(code), and both send the same account, amount and KNP fields built by prepareParams.
 * confirm records the server response in the inherited transferResponse, turns a failure into an
 * error, and on success stores the transactionId and hands off to the base class's result flow.
 * Parcelable support lets the whole behavior travel as saved state, so writeToParcel and CREATOR
 * must keep one field order.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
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
 * The accountDb* values fill the "from" row and the accountCr* values fill the "where to" row;
 * accountDbIdn and accountCrIdn are the identifiers sent to the server, while the names, masks and
 * icons are only displayed.
 */
class TransferCardConfirmBehavior(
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
    var accountCr: AccountItemDvo? = null
) : BaseTransferConfirmationBehavior("CARD_TRANSFER"), SmsVerifierBehavior {

    override fun observeTitle(): Observable<String> =
        Observable.just(
            Localizer
                .getString(R.string.shared_confirmation)
        )

    /**
     * Rows are added in a fixed order: from, divider, to, divider, then an optional amount and
     * commission pair, and last the total.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val items = mutableListOf<PaymentConfirmationItemDvo>()
        items.add(
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_from),
                accountDbName,
                accountDbMask,
                accountDbPaySysIcon
            )
        )
        items.add(PaymentConfirmationDivider())
        items.add(
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.shared_where_to),
                accountCrName,
                accountCrMask,
                accountCrPaySysIcon
            )
        )
        items.add(PaymentConfirmationDivider())
        // The separate amount and commission rows appear only when a commission exists; otherwise
        // the screen shows just the total, which then equals the amount.
        if (commission != null) {
            items.add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_amount),
                    amount.formattedAmount()
                )
            )
            items.add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_commission),
                    commission.formattedAmount()
                )
            )
        }
        // Example: an amount of 1000 with a commission of 50 gives a total of 1050; the total is
        // shown in the amount's currency.
        val totalAmount = if (commission != null) {
            amount.value.add(commission.value)
        } else {
            amount.value
        }
        // The total is wrapped in a 1.3x relative size span and a bold span, and each pushSpan is
        // closed by its own popSpan.
        items.add(
            PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_total_amount),
                Truss()
                    .pushSpan(RelativeSizeSpan(1.3f))
                    .pushSpan(StyleSpan(Typeface.BOLD))
                    .append(Amount(totalAmount, amount.currency).formattedAmount())
                    .popSpan()
                    .popSpan()
                    .build()
            )
        )
        return items.toObservable()
    }

    /**
     * The SMS request uses the same fields as the final transfer, apart from ACTION and
     * VERIFY_CODE, so the code is requested for the same accounts and amount.
     */
    override fun sendSms(): Completable {
        val params = hashMapOf<String, String>()
        prepareParams(params)
        return makeTransferUseCase.sendSms(params)
    }

    override fun confirm(code: String): Single<VmAction> {
        val fields = hashMapOf<String, String>()
        fields["ACTION"] = "CARD_TRANSFER"
        // prepareParams does not touch ACTION or VERIFY_CODE, so both values set here survive.
        prepareParams(fields)
        fields["VERIFY_CODE"] = code

        return makeTransferUseCase
            .doTransfer(fields)
            .onErrorResumeNext {
                // Any error from doTransfer becomes a failed response built from the error's
                // message, so network errors and server refusals both reach the same check in map.
                transferResponse = TransferResultResponse(false, it.message, -1)
                transferResponse!!.toSingle()
            }.map {
                // Every response is stored, failed or not, before the success check, so the base
                // class can still read a failed result.
                transferResponse = it
                if (!it.isSuccess) {
                    // A failure is raised again as RestApiException, with an empty message when
                    // reason is not a String.
                    throw RestApiException((it.reason as? String) ?: "")
                } else {
                    transactionId = it.transactionId.toString()
                }
            }
            .flatMap {
                // refresh products in the background after a short delay
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map {
                        accountsUseCase.requestProducts()
                    }.subscribe()
                // This calls the base implementation, not this class's override: the override
                // below opens the SMS screen, so calling it here would loop back into verification
                // instead of showing the result.
                super.onTransferClicked(TransferResultLauncher())
            }
    }

    /**
     * Writes only the four transfer keys, replacing any earlier values under the same keys; the
     * commission is never sent.
     */
    private fun prepareParams(fields: HashMap<String, String>) {
        fields["ACCOUNT_DB"] = accountDbIdn
        fields["ACCOUNT_CR"] = accountCrIdn
        fields["AMOUNT"] = amount.value.toString()
        fields["KNP"] = knp
    }

    /**
     * Confirming does not transfer directly. It pushes SmsVerifierFragment with this behavior and
     * adds it to the back stack under the fragment's class name, so Back returns to this screen.
     * The launcher argument is not used here.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> =
        VmAction {
            it.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
                addToBackStack(SmsVerifierFragment::class.java.canonicalName)
            }
        }.toSingle()

    override fun describeContents(): Int = 0

    /**
     * Fields must be written in exactly the order createFromParcel reads them, or every later
     * field would be read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountDbId)
        parcel.writeString(accountDbIdn)
        parcel.writeString(accountDbName)
        parcel.writeString(accountDbMask)
        parcel.writeParcelable(accountDbPaySysIcon, flags)
        parcel.writeString(accountCrIdn)
        parcel.writeString(accountCrName)
        parcel.writeString(accountCrMask)
        parcel.writeParcelable(accountCrPaySysIcon, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(knp)
        parcel.writeParcelable(commission, flags)
        parcel.writeString(direction)
        parcel.writeString(transactionId)
        // A nullable AccountItemDvo is written as a 0 or 1 marker followed by its own fields only
        // when the marker is 1.
        if (accountDb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountDb?.writeToParcel(parcel, flags)
        }
        if (accountCr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountCr?.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferCardConfirmBehavior> {
            // The !! reads match values that were non-null when written; the icons, commission and
            // transactionId may be null and are read without !!.
            override fun createFromParcel(parcel: Parcel): TransferCardConfirmBehavior =
                TransferCardConfirmBehavior(
                    accountDbId = parcel.readLong(),
                    accountDbIdn = parcel.readString()!!,
                    accountDbName = parcel.readString()!!,
                    accountDbMask = parcel.readString()!!,
                    accountDbPaySysIcon = parcel.readParcelable(
                        TransferCardConfirmBehavior::class.java.classLoader
                    ),
                    accountCrIdn = parcel.readString()!!,
                    accountCrName = parcel.readString()!!,
                    accountCrMask = parcel.readString()!!,
                    accountCrPaySysIcon = parcel.readParcelable(
                        TransferCardConfirmBehavior::class.java.classLoader
                    ),
                    amount = parcel.readParcelable(TransferCardConfirmBehavior::class.java.classLoader)!!,
                    knp = parcel.readString()!!,
                    commission = parcel.readParcelable(TransferCardConfirmBehavior::class.java.classLoader),
                    direction = parcel.readString()!!,
                    transactionId = parcel.readString()
                ).apply {
                    // The two account markers are read in apply, after all the constructor
                    // arguments, because writeToParcel writes them last.
                    if (parcel.readInt() == 0) {
                        accountDb = null
                    } else {
                        accountDb = AccountItemDvo.CREATOR.createFromParcel(parcel)
                    }
                    if (parcel.readInt() == 0) {
                        accountCr = null
                    } else {
                        accountCr = AccountItemDvo.CREATOR.createFromParcel(parcel)
                    }
                }

            override fun newArray(size: Int): Array<TransferCardConfirmBehavior?> = arrayOfNulls(size)
        }
    }
}
