/*
 * Drives the confirmation step of a transfer to an account given by bank requisites. It builds the
 * confirmation rows from the sender's products and the constructor data, and opens the SMS
 * verification screen with this object. It also sends the SMS request and submits the transfer
 * with the entered code. `transferResponse` and `transactionId` are written by `confirm` and read
 * later, for example by the comment row in `observeConfirmationRows`. The object is rebuilt from a
 * `Parcel`, so `writeToParcel` and `CREATOR` must read and write fields in the same order.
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
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import java.util.concurrent.TimeUnit

/**
 * `resident` defaults to -1, which keeps `RESIDENT_CR` out of the request. `commission` is
 * nullable, and when it is null the amount and commission rows are not shown.
 */
class TransferByRequisiteConfirmBehavior(
    val bankBic: String,
    val accountDb: String,
    val accountDbType: String,
    val accountCr: String,
    val iinCr: String,
    val name: String,
    val amount: Amount,
    val knp: String,
    val kbe: String,
    val resident: Int = -1,
    private val commission: Amount?,
    val narrative : String,
    override var direction: String,
    val isFromHistory: Boolean = false,
    val transferStatus: Int = 0,
    val isAddedToFavourite: Boolean = false,
    override var transactionId: String? = null,
    override var templateId: Long = 0L
) :
    BaseTransferConfirmationBehavior("ACCOUNT_TRANSFER", isFromHistory, transferStatus, isAddedToFavourite),
    SmsVerifierBehavior {

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Re-emits the rows each time the accounts use case emits non-empty products. The sender row
     * and its divider appear only when a payment method matches both `accountDbType` and
     * `accountDb`. The recipient and total rows are always added.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { products -> products.getPaymentMethod(accountDbType, accountDb).optional() }
            .map { paymentOptional ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    if (paymentOptional.isPresent()) {
                        val sender = paymentOptional.get()
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.payments_from),
                                value = sender.paymentMethodName,
                                subValue = sender.paymentMethodNumber.mask(),
                                icon = sender.paymentMethodIcon
                            )
                        )
                        add(PaymentConfirmationDivider())
                    }
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_where_to),
                            value = name,
                            subValue = accountCr,
                            icon = bankIcon
                        )
                    )
                    add(PaymentConfirmationDivider())

                    // With no stored response the elvis yields true, so the comment row is hidden
                    // until a response marks the transfer as not immediate.
                    val immediate = transferResponse?.immediate ?: true
                    if (!immediate){
                        // Shows the response reason only when it is a `String`; any other type
                        // shows an empty value.
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.common_comment),
                                value = transferResponse?.reason as? String ?: ""
                            )
                        )
                        add(PaymentConfirmationDivider())
                    }


                    if (commission != null) {
                        add(
                            PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.payments_amount), amount.formattedAmount()
                            )
                        )

                        add(
                            PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.payments_commission),
                                commission.formattedAmount()
                            )
                        )
                    }
                    // For an amount of 1000 and a commission of 150, the total is 1150; with no
                    // commission it is 1000. The currency is always taken from `amount`.
                    val totalAmount = commission?.let { amount.value + it.value } ?: amount.value
                    // The two pushed spans are popped in reverse order, so only the total figure
                    // is drawn bold at 1.3 times the size.
                    add(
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

                }
            }
    }

    /**
     * Uses the same transfer parameters as `confirm` but without `ACTION` and `VERIFY_CODE`.
     */
    override fun sendSms(): Completable {
        val fields = HashMap<String, String>()
        prepareParams(fields)

        return makeTransferUseCase.sendSms(fields)
    }

    /**
     * Any error from `doTransfer` is turned into a failed `TransferResultResponse` whose reason is
     * the error message. The `map` below then throws a `RestApiException`, so network errors and
     * server-rejected transfers both reach the subscriber as the same exception type.
     */
    override fun confirm(code: String): Single<VmAction> {
        val fields = HashMap<String, String>()
        fields["ACTION"] = "ACCOUNT_TRANSFER"
        fields["VERIFY_CODE"] = code
        prepareParams(fields)

        return makeTransferUseCase.doTransfer(fields)
            .onErrorResumeNext { t ->
                transferResponse = TransferResultResponse(false, t.message, -1)
                transferResponse!!.toSingle()
            }
            .map {
                // The response is stored before the success check, so a failed attempt still
                // leaves its reason readable.
                transferResponse = it
                if (!it.isSuccess) {
                    // A missing or non-`String` reason gives an empty message.
                    val errorText = if (it.reason != null && it.reason is String) it.reason as String else ""
                    throw RestApiException(errorText)
                } else {
                    transactionId = it.transactionId.toString()
                }
            }
            .flatMap {
                // Refresh the products a few seconds after the transfer
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map { accountsUseCase.requestProducts() }
                    .subscribe()
                // Calls the base implementation deliberately, because this class's own override
                // would reopen the SMS screen instead of moving on to the result. It runs right
                // away; the product refresh above fires on its own three seconds later and is not
                // awaited.
                super.onTransferClicked(TransferResultLauncher())
            }
    }

    /**
     * Fills the request fields shared by `sendSms` and `confirm`. `BANK`, `ACCOUNT_DB`,
     * `ACCOUNT_CR`, `AMOUNT` and `URGENCY` (always `NORMAL`) are always set. `IIN_CR`, `KNP`,
     * `KBE` and `NARRATIVE` are set only when non-empty.
     */
    private fun prepareParams(fields: HashMap<String, String>) {
        fields["BANK"] = bankBic
        fields["ACCOUNT_DB"] = accountDb
        fields["ACCOUNT_CR"] = accountCr
        if (iinCr.isNotEmpty()) {
            fields["IIN_CR"] = iinCr
        }
        fields["AMOUNT"] = amount.value.toString()
        fields["URGENCY"] = "NORMAL"
        if (knp.isNotEmpty()) {
            fields["KNP"] = knp
        }
        if (kbe.isNotEmpty()) {
            fields["KBE"] = kbe
        }
        if (narrative.isNotEmpty()){
            fields["NARRATIVE"] = narrative
        }
        // Residency is sent only when it is set to 0 or 1
        if (resident in 0..1) {
            // The default of -1, or any other value outside 0..1, leaves the key absent.
            fields["RESIDENT_CR"] = resident.toString()
        }
    }


    /**
     * Ignores `launcher` and pushes the SMS verifier onto the back stack, passing this behavior so
     * the verifier can call `sendSms` and `confirm`.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction {
            it.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
                addToBackStack(SmsVerifierFragment::class.java.canonicalName)
            }
        }.toSingle()
    }

    /**
     * Calls `createConfirmationSession(null)` before closing. If that call fails, the returned
     * `Single` fails and the close action is never produced. A screen opened from history pops one
     * back-stack entry instead of finishing the activity.
     */
    override fun onCloseClicked(): Single<VmAction> {
        return makeTransferUseCase.createConfirmationSession(null).map {
            VmAction {
                if (!isFromHistory) {
                    it.finish()
                } else {
                    it.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1/0 ints. `commission` and `transactionId` may be null here, and the
     * reader accepts null for exactly these two.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(bankBic)
            writeString(accountDb)
            writeString(accountDbType)
            writeString(accountCr)
            writeString(iinCr)
            writeString(name)
            writeParcelable(amount, flags)
            writeString(knp)
            writeString(kbe)
            writeInt(resident)
            writeParcelable(commission, flags)
            writeString(narrative)
            writeString(direction)
            writeInt(if (isFromHistory) 1 else 0)
            writeInt(transferStatus)
            writeInt(if (isAddedToFavourite) 1 else 0)
            writeString(transactionId)
            writeLong(templateId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferByRequisiteConfirmBehavior> = object : Parcelable.Creator<TransferByRequisiteConfirmBehavior> {
            // Reads in the order `writeToParcel` writes. Every string except `transactionId` and
            // the `amount` parcelable are asserted non-null. Nonzero ints become true.
            override fun createFromParcel(parcel: Parcel): TransferByRequisiteConfirmBehavior = TransferByRequisiteConfirmBehavior(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Amount>(TransferByRequisiteConfirmBehavior::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable(TransferByRequisiteConfirmBehavior::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong()
            )

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<TransferByRequisiteConfirmBehavior?> = arrayOfNulls(size)
        }
    }

}
