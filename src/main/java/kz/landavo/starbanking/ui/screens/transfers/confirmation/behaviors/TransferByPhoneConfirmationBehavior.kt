/*
 * Drives the confirmation screen for a transfer to a phone number. It builds the rows the user
 * sees from the sender's payment method, the recipient, the bank and the amounts, and then runs an
 * SMS-verified transfer. onTransferClicked either hands off to the parent flow or opens an SMS
 * verifier fragment that is given this behavior. sendSms and confirm both fill their request
 * fields through prepareParams, so the same account, phone, bank, amount and KNP code go out in
 * both steps. The whole state is written to a Parcel field by field, and CREATOR reads it back in
 * the same order.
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
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongActivity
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
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The parent gets empty names and masks and null payment systems, because the sender row is looked
 * up from accountsUseCase at display time. It is also fixed to isPhone = true and the
 * "PHONE_TRANSFER" type.
 */
@Suppress("NestedBlockDepth")
class TransferByPhoneConfirmationBehavior(
    val bankBic: String,
    private val bankName: String,
    val accountDbId: String,
    private val senderAccountType: String,
    val phone: String,
    private val name: String,
    private val narrative: String,
    override val amount: Amount,
    private val sendReceipt: String,
    private val msg: String,
    private val commission: Amount?,
    override var direction: String,
    override val isFromHistory: Boolean = false,
    override val transferStatus: Int = 0,
    var isAddedToFavourite: Boolean = false,
    override var transactionId: String? = null,
    override val request: P2pCreateRequest,
    private val isAlias: Boolean = false
) : TransferP2pConfirmBehavior(
    accountDbName = "",
    accountDbMask = "",
    accountDbPaySys = null,
    accountCrName = "",
    accountCrMask = "",
    accountCrPaySys = null,
    amount = amount,
    commission = commission,
    isAddedToFavourite = isAddedToFavourite,
    request = request,
    transactionId = transactionId,
    direction = direction,
    isPhone = true,
    transferType = "PHONE_TRANSFER",
    isFromHistory = isFromHistory,
    transferStatus = transferStatus
), SmsVerifierBehavior {

    override fun observeTitle(): Observable<String> =
        Observable.just(
            Localizer.getString(R.string.shared_confirmation)
        )

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Rebuilds the whole row list each time the accounts source emits a value that passes
        // filterOutOptional. The sender's method is matched by senderAccountType and accountDbId.
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { it.getPaymentMethod(senderAccountType, accountDbId).optional() }
            .map { paymentOptional ->
                val list = mutableListOf<PaymentConfirmationItemDvo>()
                // When no payment method matches, the "from" row and its divider are skipped, and
                // the list starts with the recipient.
                if (paymentOptional.isPresent()) {
                    paymentOptional.get().let {
                        list.add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.payments_from),
                                value = it.paymentMethodName,
                                subValue = it.paymentMethodNumber.mask(),
                                icon = it.paymentMethodIcon
                            )
                        )
                        list.add(PaymentConfirmationDivider())
                    }
                }
                // The mask is chosen by digit count only, but it is applied to the raw phone. "+7
                // 701 123 45 67" has 11 digits and gets the "+7 (###)" mask; 12 or more digits use
                // the generic mask.
                val numbers = phone.filter { it.isDigit() }
                val length = numbers.length
                list.add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.shared_where_to),
                        name,
                        subValue = if (length > 11)
                            MaskUtils.maskValue("+### #########", phone)
                        else
                            MaskUtils.maskValue("+7 (###) ### ## ##", phone),
                        icon = bankIcon
                    )
                )
                list.add(PaymentConfirmationDivider())
                // The bank name row appears only for "EXTERNAL". "INTERNAL" and any other
                // direction show no bank row.
                if (direction == "EXTERNAL") {
                    list.add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.transfers_bank_name),
                            bankName
                        )
                    )
                    list.add(PaymentConfirmationDivider())
                }
                // Separate amount and commission rows appear only when a commission object exists.
                // Otherwise the total row is the only place the amount is shown.
                commission?.let {
                    list.add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.payments_amount),
                            amount.formattedAmount()
                        )
                    )
                    list.add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.payments_commission),
                            it.formattedAmount()
                        )
                    )
                }
                // With amount 5000 and commission 100 the total is 5100. A null commission, or a
                // null commission value, leaves it at 5000. The total is labelled with the
                // amount's currency.
                val totalAmount: BigDecimal =
                    commission?.value?.let { amount.value.add(it) } ?: amount.value
                // The total is drawn 1.2 times larger and bold. Each pushSpan is closed by a
                // popSpan before build.
                list.add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_total_amount),
                        Truss()
                            .pushSpan(RelativeSizeSpan(1.2f))
                            .pushSpan(StyleSpan(Typeface.BOLD))
                            .append(
                                Amount(totalAmount, amount.currency).formattedAmount()
                            )
                            .popSpan()
                            .popSpan()
                            .build()
                    )
                )

                list
            }
    }

    /**
     * Sends the same fields as confirm, without ACTION and VERIFY_CODE.
     */
    override fun sendSms(): Completable {
        val hashMap: HashMap<String, String> = HashMap()
        prepareParams(hashMap)

        return makeTransferUseCase.sendSms(hashMap)
    }

    /**
     * An error from doTransfer is turned into a failed TransferResultResponse with code -1 and its
     * message as the reason. The map below then throws it as a RestApiException. Either way,
     * transferResponse is set before the caller sees a success or an error.
     */
    override fun confirm(code: String): Single<VmAction> {
        val hashMap: HashMap<String, String> = HashMap()
        with(hashMap) {
            this["ACTION"] = "PHONE_TRANSFER"
            this["VERIFY_CODE"] = code
        }
        // The fields filled here use other keys than ACTION and VERIFY_CODE, so calling it after
        // those two overwrites neither.
        prepareParams(hashMap)
        return makeTransferUseCase.doTransfer(hashMap)
            .onErrorResumeNext {
                transferResponse = TransferResultResponse(false, it.message, -1)
                transferResponse!!.toSingle()
            }
            .map {
                transferResponse = it
                if (!it.isSuccess) {
                    // A reason that is not a String, or is null, gives an exception with an empty
                    // message.
                    throw RestApiException((it.reason as? String) ?: "")
                }
                this.transactionId = it.transactionId.toString()
            }.flatMap {
                // Refresh products a few seconds after the transfer
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map {
                        // The product refresh runs on its own subscription. The action returned
                        // below does not wait for the 3-second delay, and a failure in the refresh
                        // does not reach it.
                        accountsUseCase.requestProducts()
                    }
                    .subscribe()
                // Hands the activity to getTransferStatus, which receives the Unit that the map
                // above produces.
                VmAction {
                    getTransferStatus(it)
                }.toSingle()
            }
    }

    private fun prepareParams(fields: HashMap<String, String>) {
        // Maps direction to the KNP field: "INTERNAL" sends "119", "EXTERNAL" sends "191", and any
        // other value sends an empty string.
        val trType =
            when (direction) {
                "INTERNAL" -> {
                    "119"
                }
                "EXTERNAL" -> {
                    "191"
                }
                else -> ""
            }
        with(fields) {
            this["ACCOUNT_DB"] = accountDbId
            this["PHONE_CR"] = phone
            this["BANK"] = bankBic
            this["MSG"] = msg
            // The amount goes through Double, so 5000 is sent as "5000.0". A scale the double
            // cannot hold is rounded.
            this["AMOUNT"] = amount.value.toDouble().toString()
            this["NARRATIVE"] = narrative
            this["KNP"] = trType
        }
    }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // Only external transfers to an alias use the parent's flow. Every other case opens the
        // SMS verifier here.
        return if (direction == "EXTERNAL" && isAlias) {
            super.onTransferClicked(launcher)
        } else {
            VmAction { activity: StrongActivity ->
                val smsFragment =
                    SmsVerifierFragment.newInstance(SmsLauncher(this@TransferByPhoneConfirmationBehavior))

                // The fragment is added to the back stack under its canonical class name, so back
                // returns to this confirmation screen.
                activity.addFragment(smsFragment) {
                    addToBackStack(SmsVerifierFragment::class.java.canonicalName)
                }
            }.toSingle()
        }
    }

    override fun onCloseClicked(): Single<VmAction> {
        // The close action runs only after createConfirmationSession(null) succeeds. If that call
        // fails, the screen stays open.
        return makeTransferUseCase.createConfirmationSession(null).map {
            VmAction {
                // A screen opened from history pops its own fragment at once. Otherwise the whole
                // activity is finished.
                if (!isFromHistory) {
                    it.finish()
                } else {
                    it.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }

    /**
     * The write order must match createFromParcel's read order exactly. Adding or reordering a
     * field means changing both places. Booleans are stored as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankBic)
        parcel.writeString(bankName)
        parcel.writeString(accountDbId)
        parcel.writeString(senderAccountType)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(narrative)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(sendReceipt)
        parcel.writeString(msg)
        // commission may be null here; createFromParcel reads it back as nullable.
        parcel.writeParcelable(commission, flags)
        parcel.writeString(direction)
        parcel.writeInt(if (isFromHistory) 1 else 0)
        parcel.writeInt(transferStatus)
        parcel.writeInt(if (isAddedToFavourite) 1 else 0)
        parcel.writeString(transactionId)
        // request is written inline rather than with writeParcelable. It must therefore be read
        // with P2pCreateRequest.CREATOR at the same position, with no class name before it.
        request.writeToParcel(parcel, flags)
        parcel.writeInt(if (isAlias) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransferByPhoneConfirmationBehavior> {
        override fun createFromParcel(parcel: Parcel): TransferByPhoneConfirmationBehavior {
            // Every string read with !! throws if it was written as null. transactionId is the
            // only string read back as nullable.
            val bankBic = parcel.readString()!!
            val bankName = parcel.readString()!!
            val accountDbId = parcel.readString()!!
            val senderAccountType = parcel.readString()!!
            val phone = parcel.readString()!!
            val name = parcel.readString()!!
            val narrative = parcel.readString()!!
            val amount = parcel.readParcelable<Amount>(TransferByPhoneConfirmationBehavior::class.java.classLoader)!!
            val sendReceipt = parcel.readString()!!
            val msg = parcel.readString()!!
            // Both readParcelable calls use this class's class loader to create the Amount
            // instances.
            val commission = parcel.readParcelable<Amount?>(TransferByPhoneConfirmationBehavior::class.java.classLoader)
            val direction = parcel.readString()!!
            val isFromHistory = parcel.readInt() != 0
            val transStatus = parcel.readInt()
            val isAddedToFavourite = parcel.readInt() != 0
            val transactionId = parcel.readString()
            // Consumes exactly the bytes request.writeToParcel wrote, so the isAlias int that
            // follows is read from the correct position.
            val request = P2pCreateRequest.CREATOR.createFromParcel(parcel)
            val isAlias = parcel.readInt() != 0

            // The arguments are positional and follow the constructor order, which matches the
            // read order above.
            return TransferByPhoneConfirmationBehavior(
                bankBic, bankName, accountDbId, senderAccountType,
                phone, name, narrative, amount, sendReceipt, msg,
                commission, direction, isFromHistory, transStatus,
                isAddedToFavourite, transactionId, request, isAlias
            )
        }

        /**
         * Gives the Parcelable framework an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<TransferByPhoneConfirmationBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
