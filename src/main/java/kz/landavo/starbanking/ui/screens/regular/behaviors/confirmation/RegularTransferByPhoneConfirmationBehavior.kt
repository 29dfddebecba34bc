/*
 * Drives the confirmation step for creating or editing a recurring transfer to a phone number.
 * observeConfirmationRows builds the rows the user checks from the sender's account data and the
 * constructor values. onTransferClicked hands this object to the SMS verifier screen through an
 * SmsLauncher. sendSms and confirm both build their request maps with prepareParams, and confirm
 * adds the code and the action. The object is Parcelable, so writeToParcel and CREATOR must keep
 * the same field order.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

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
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * A null regularId means a new recurring transfer and a set one means editing an existing one;
 * this choice drives both the ACTION value and whether REGULAR_ID is sent.
 */
class RegularTransferByPhoneConfirmationBehavior(
    val bankBic: String,
    private val bankName: String,
    val accountDb: String,
    private val senderAccountType: String,
    val phone: String,
    private val name: String,
    private val narrative: String,
    val amount: Amount,
    private val sendReceipt: String,
    private val msg: String,
    private val commission: Amount?,
    override var direction: String,
    val isFromHistory: Boolean = false,
    val transferStatus: Int = 0,
    var isAddedToFavourite: Boolean = false,
    private val transferTitle: String,
    private val regularTemplateName: String,
    private val period: String,
    private val weekday: DropdownItemDvo,
    private val periodDate: DropdownItemDvo,
    private val periodEndDate: String,
    override var transactionId: String? = null,
    private val regularId: Long? = null
) : BaseRegularTransferConfirmationBehaviorImpl("PHONE_TRANSFER", isFromHistory,
    transferStatus, isAddedToFavourite, transferTitle, period, weekday, periodDate), SmsVerifierBehavior {

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Emits a fresh row list each time the accounts use case emits a present value; empty
     * emissions are filtered out before any row is built.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map { it.getPaymentMethod(senderAccountType, accountDb).optional() }
            .map {
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    // The sender row and its divider appear only when a payment method matches
                    // senderAccountType and accountDb; otherwise the list starts with the
                    // recipient row.
                    if (it.isPresent()) {
                        val paymentMethod = it.get()
                        add(PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_from),
                            value = paymentMethod.paymentMethodName,
                            subValue = paymentMethod.paymentMethodNumber.mask(),
                            icon = paymentMethod.paymentMethodIcon
                        ))
                        add(PaymentConfirmationDivider())
                    }
                    // Only digits are counted, so spaces or a leading plus don't change the
                    // choice: "+7 701 123 45 67" has 11 digits and gets the international mask,
                    // while "7011234567" has 10 and gets the local one.
                    val phoneDigitLen = phone.filter { it.isDigit() }.length
                    add(PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.shared_where_to),
                        value = name,
                        subValue = if (phoneDigitLen > 10){
                            MaskUtils.maskValue(MaskUtils.PHONE_INTERNATIONAL_MASK, phone)
                        } else {
                            MaskUtils.maskValue(MaskUtils.PHONE_MASK, phone)
                        },
                        icon = bankIcon
                    ))
                    add(PaymentConfirmationDivider())

                    // The bank name row is shown only for EXTERNAL transfers.
                    if (direction == "EXTERNAL") {
                        add(PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.transfers_bank_name),
                            value = bankName
                        ))
                        add(PaymentConfirmationDivider())
                    }

                    // Separate amount and commission rows appear only when a commission exists;
                    // without one the user sees just the total.
                    if (commission != null) {
                        add(PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.payments_amount),
                            amount.formattedAmount()))
                        add(PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.payments_commission),
                            commission.formattedAmount()))
                    }
                    // For example, an amount of 1000 with a commission of 150 gives a total of
                    // 1150, formatted in the transfer amount's currency.
                    val totalAmount = if (commission != null) (amount.value + commission.value)
                        else amount.value
                    // The total is drawn 1.2 times larger and bold; each pushSpan is closed by a
                    // matching popSpan before build.
                    add(PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_total_amount),
                        Truss()
                            .pushSpan(RelativeSizeSpan(1.2f))
                            .pushSpan(StyleSpan(Typeface.BOLD))
                            .append(Amount(totalAmount, amount.currency).formattedAmount())
                            .popSpan()
                            .popSpan()
                            .build()))
                }
            }
    }

    /**
     * Sends the same transfer fields as confirm, but without ACTION or VERIFY_CODE.
     */
    override fun sendSms(): Completable {
        val params = HashMap<String, String>()

        prepareParams(params)

        return makeTransferUseCase.sendSms(params)
    }

    /**
     * Fills the fields shared by sendSms and confirm. KNP is picked by direction: INTERNAL and
     * EXTERNAL each have their own code, and any other direction keeps the initial value.
     */
    private fun prepareParams(fields: HashMap<String, String>){
        var knp = ""
        if (direction == "INTERNAL"){
            knp = "119"
        } else if (direction == "EXTERNAL") {
            knp = "191"
        }

        // REGULAR_ID is sent only when editing an existing recurring transfer.
        if (regularId != null){
            fields["REGULAR_ID"] = regularId.toString()
        }
        fields["TRANSFER_TYPE"] =
            "PHONE_TRANSFER"
        fields["ACCOUNT_DB"] = accountDb
        fields["BANK"] = bankBic
        fields["PHONE_CR"] = phone
        fields["AMOUNT"] = amount.value.toString()
        fields["NARRATIVE"] = narrative
        fields["MSG"] = msg
        fields["KNP"] = knp
        fields["NAME"] = regularTemplateName
        fields["PERIOD"] = period
        fields["END_DATE"] = periodEndDate
        // A weekly period ("W") sends WEEKDAY, and every other period sends START_DATE instead, so
        // a request never carries both.
        if (period == "W"){
            fields["WEEKDAY"] = weekday.value
        } else {
            fields["START_DATE"] = periodDate.value
        }
    }

    /**
     * Submits the transfer with the verification code. ACTION is ADD_REGULAR when regularId is
     * null and EDIT_REGULAR otherwise.
     */
    override fun confirm(code: String): Single<VmAction> {
        val params = HashMap<String, String>()
        if(regularId == null){
            params["ACTION"] = "ADD_REGULAR"
        } else {
            params["ACTION"] = "EDIT_REGULAR"
        }
        params["VERIFY_CODE"] = code

        // prepareParams writes neither ACTION nor VERIFY_CODE, so calling it after setting them
        // leaves both intact.
        prepareParams(params)

        return makeTransferUseCase.doTransfer(params)
            .onErrorResumeNext {
                transferResponse =
                    TransferResultResponse(false, it.message, -1)
                transferResponse!!.toSingle()

            }
            .map {
                transferResponse = it
                // Throwing here stops the chain before the flatMap, so the product refresh and the
                // result screen happen only on success.
                if (!it.isSuccess) {
                    throw RestApiException(it.reason as? String ?: "")
                } else {
                    transactionId = it.transactionId.toString()
                }
            }
            .flatMap {
                // Refresh products a bit later without holding up the result
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map { accountsUseCase.requestProducts() }
                    .subscribe()
                // The delayed refresh runs on its own subscription, which the returned Single
                // neither waits for nor cancels. The action comes from the base onTransferClicked
                // with a new result launcher.
                super.onTransferClicked(TransferResultLauncher())
            }
    }

    /**
     * Opens the SMS verifier on the back stack instead of the result screen; the base behaviour is
     * reached only through super in confirm.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { it.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this)))
        { addToBackStack(SmsVerifierFragment::class.java.canonicalName) } }
            .toSingle()
    }

    /**
     * Creates a confirmation session with null before leaving. A transfer opened from history pops
     * the fragment back stack, and any other closes the whole activity.
     */
    override fun onCloseClicked(): Single<VmAction> {
        return makeTransferUseCase
            .createConfirmationSession(null)
            .map {
                VmAction {
                    if (!isFromHistory) {
                        it.finish()
                    } else {
                        it.supportFragmentManager.popBackStackImmediate()
                    }
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly, or the
     * fields will be read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankBic)
        out.writeString(bankName)
        out.writeString(accountDb)
        out.writeString(senderAccountType)
        out.writeString(phone)
        out.writeString(name)
        out.writeString(narrative)
        out.writeParcelable(amount, flags)
        out.writeString(sendReceipt)
        out.writeString(msg)
        out.writeParcelable(commission, flags)
        out.writeString(direction)
        out.writeInt(if(isFromHistory) 1 else 0)
        out.writeInt(transferStatus)
        out.writeInt(if(isAddedToFavourite) 1 else 0)
        out.writeString(transferTitle)
        out.writeString(regularTemplateName)
        out.writeString(period)
        // Both dropdown items are written inline with their own writeToParcel, with no class
        // header, and are read back directly through DropdownItemDvo.CREATOR.
        weekday.writeToParcel(out, flags)
        periodDate.writeToParcel(out, flags)
        out.writeString(periodEndDate)
        out.writeString(transactionId)
        // A presence flag comes before regularId so that null survives the round trip;
        // createFromParcel reads the flag and then the long only when the flag is non-zero.
        if(regularId == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(regularId)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegularTransferByPhoneConfirmationBehavior> {
        /**
         * Each string read with !! must have been written as non-null, or restoring throws. Only
         * commission and transactionId are read as nullable.
         */
        override fun createFromParcel(parcel: Parcel): RegularTransferByPhoneConfirmationBehavior {
            return RegularTransferByPhoneConfirmationBehavior(
                bankBic = parcel.readString()!!,
                bankName = parcel.readString()!!,
                accountDb = parcel.readString()!!,
                senderAccountType = parcel.readString()!!,
                phone = parcel.readString()!!,
                name = parcel.readString()!!,
                narrative = parcel.readString()!!,
                amount = parcel.readParcelable(RegularTransferByPhoneConfirmationBehavior::class.java.classLoader)!!,
                sendReceipt = parcel.readString()!!,
                msg = parcel.readString()!!,
                commission = parcel.readParcelable(RegularTransferByPhoneConfirmationBehavior::class.java.classLoader),
                direction = parcel.readString()!!,
                isFromHistory = parcel.readInt() != 0,
                transferStatus = parcel.readInt(),
                isAddedToFavourite = parcel.readInt() != 0,
                transferTitle = parcel.readString()!!,
                regularTemplateName = parcel.readString()!!,
                period = parcel.readString()!!,
                weekday = DropdownItemDvo.CREATOR.createFromParcel(parcel),
                periodDate = DropdownItemDvo.CREATOR.createFromParcel(parcel),
                periodEndDate = parcel.readString()!!,
                transactionId = parcel.readString(),
                regularId = if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RegularTransferByPhoneConfirmationBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
