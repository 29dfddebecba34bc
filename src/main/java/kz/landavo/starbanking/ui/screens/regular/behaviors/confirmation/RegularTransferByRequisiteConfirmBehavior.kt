/*
 * Drives the confirmation step for creating or editing a recurring account transfer to a bank
 * requisite: it builds the confirmation rows, prepares request parameters, and converts the server
 * result into screen actions. observeConfirmationRows rebuilds the row list from the accounts
 * stream and from the shared transferResponse, which confirm overwrites. onTransferClicked pushes
 * an SMS verifier fragment that receives this object. sendSms and confirm both build their
 * parameters through prepareParams. writeToParcel and CREATOR must read and write the fields in
 * the same order.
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
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

import java.util.concurrent.TimeUnit

/**
 * A null regularId means a new regular transfer is being added, and a non-null one means an
 * existing transfer is being edited. A resident value of -1 (the default) is never sent to the
 * server. The base class always receives the fixed transfer type "ACCOUNT_TRANSFER".
 */
class RegularTransferByRequisiteConfirmBehavior(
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
    val narrative: String,
    override var direction: String,
    val isFromHistory: Boolean = false,
    val transferStatus: Int = 0,
    val isAddedToFavourite: Boolean = false,
    private val transferTitle: String,
    private val regularTemplateName: String,
    private val period: String,
    private val weekday: DropdownItemDvo,
    private val periodDate: DropdownItemDvo,
    private val periodEndDate: String,
    override var transactionId: String? = null,
    override var templateId: Long = 0,
    private val regularId: Long? = null
) : BaseRegularTransferConfirmationBehaviorImpl("ACCOUNT_TRANSFER", isFromHistory, transferStatus, isAddedToFavourite, transferTitle, period, weekday, periodDate),
    SmsVerifierBehavior {

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Each emission from the accounts stream produces a new list. The sender row and its divider
     * are added only when a payment method matching accountDbType and accountDb is found; the
     * recipient and total rows are always added.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { it.getPaymentMethod(accountDbType, accountDb).optional() }
            .map {
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    if (it.isPresent()) {
                        it.get().let { sender ->
                            add(
                                PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.payments_from),
                                    sender.paymentMethodName,
                                    sender.paymentMethodNumber.mask(),
                                    sender.paymentMethodIcon
                                )
                            )
                            add(PaymentConfirmationDivider())
                        }
                    }

                    add(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.shared_where_to),
                            name,
                            accountCr,
                            bankIcon
                        )
                    )

                    add(PaymentConfirmationDivider())

                    // When there is no response yet, or the response has no immediate flag, the
                    // transfer is treated as immediate. The comment row therefore appears only
                    // after a response explicitly reports that the transfer is not immediate.
                    val immediate: Boolean = if (transferResponse?.immediate == null) {
                        true
                    } else {
                        transferResponse?.immediate as Boolean
                    }
                    if (!immediate) {
                        add(
                            PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.common_comment),
                                transferResponse?.reason as? String ?: ""
                            )
                        )

                        add(PaymentConfirmationDivider())
                    }

                    // The separate amount and commission rows appear only when a commission
                    // exists. Without a commission, the total row alone shows the amount.
                    if (commission != null) {
                        add(
                            PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.payments_amount),
                                amount.formattedAmount()
                            )
                        )

                        add(
                            PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.payments_commission),
                                commission.formattedAmount()
                            )
                        )
                    }

                    // For example, an amount of 10000 with a commission of 200 gives a total of
                    // 10200. The total is formatted in the amount's currency, and the commission's
                    // currency is not consulted.
                    val totalAmount =
                        if (commission != null) amount.value + commission.value else amount.value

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

    override fun sendSms(): Completable {
        val params: HashMap<String, String> = HashMap()
        // The SMS request carries the same transfer parameters as confirm, but without ACTION or
        // VERIFY_CODE.
        prepareParams(params)


        return makeTransferUseCase.sendSms(params)
    }

    override fun confirm(code: String): Single<VmAction> {
        val params: HashMap<String, String> = HashMap()
        // The ACTION value switches between adding and editing, based only on whether regularId is
        // set.
        if (regularId == null) {
            params["ACTION"] = "ADD_REGULAR"
        } else {
            params["ACTION"] = "EDIT_REGULAR"
        }
        params["VERIFY_CODE"] = code

        prepareParams(params)

        return makeTransferUseCase.doTransfer(params)
            .onErrorResumeNext {
                transferResponse = TransferResultResponse(false, it.message, -1)
                transferResponse!!.toSingle()
            }
            .map {
                transferResponse = it
                // A failed response becomes a RestApiException. Its message is the reason when
                // that reason is a String, and an empty string otherwise.
                if (!it.isSuccess) {
                    throw RestApiException(
                        if (it.reason != null && it.reason is String)
                            it.reason as? String ?: ""
                        else ""
                    )
                } else {
                    // The transaction id from the successful response is kept as text, so it is
                    // saved with writeToParcel.
                    transactionId = it.transactionId.toString()
                    return@map
                }
            }
            .flatMap {
                // Refresh the products a little later, without waiting for it
                Single.just(true).delay(3, TimeUnit.SECONDS)
                    .map {
                        accountsUseCase.requestProducts()
                    }
                    .subscribe()

                // This calls the base implementation on purpose. The override in this class would
                // open the SMS verifier again instead of moving on to the result screen.
                return@flatMap super.onTransferClicked(TransferResultLauncher())
            }
    }

    /**
     * Optional fields (IIN_CR, KNP, KBE, NARRATIVE) are added only when they are non-empty.
     * RESIDENT_CR is sent only for 0 or 1, so the default of -1 leaves it out. REGULAR_ID is added
     * only when editing.
     */
    private fun prepareParams(params: HashMap<String, String>) {
        regularId?.let {
            params["REGULAR_ID"] = it.toString()
        }

        params["TRANSFER_TYPE"] = "ACCOUNT_TRANSFER"
        params["BANK"] = bankBic
        params["ACCOUNT_DB"] = accountDb
        params["ACCOUNT_CR"] = accountCr
        if (iinCr.isNotEmpty()) {
            params["IIN_CR"] = iinCr
        }
        params["AMOUNT"] = this.amount.value.toString()
        params["URGENCY"] = "NORMAL"
        if (knp.isNotEmpty()) {
            params["KNP"] = knp
        }
        if (kbe.isNotEmpty()) {
            params["KBE"] = kbe
        }
        if (narrative.isNotEmpty()) {
            params["NARRATIVE"] = narrative
        }
        if (resident.let { 0 <= it && it <= 1 }) {
            params["RESIDENT_CR"] = resident.toString()
        }
        params["NAME"] = regularTemplateName
        params["PERIOD"] = period
        params["END_DATE"] = periodEndDate
        // A weekly period, "W", sends the chosen weekday. Every other period instead sends a
        // START_DATE taken from periodDate.
        if (period == "W") {
            params["WEEKDAY"] = weekday.value
        } else {
            params["START_DATE"] = periodDate.value
        }
    }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // Passes this behavior to the verifier through SmsLauncher. The fragment is added to the
        // back stack under its class name, so back navigation returns to the confirmation screen.
        return VmAction {
            it.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
                addToBackStack(SmsVerifierFragment::class.java.canonicalName)
            }
        }.toSingle()
    }

    override fun onCloseClicked(): Single<VmAction> {
        // A confirmation session is requested with null before the screen closes. The navigation
        // runs only if that call succeeds.
        return makeTransferUseCase.createConfirmationSession(null)
            .map {
                VmAction {
                    // A new transfer closes the whole activity. When the screen was opened from
                    // history, only the top fragment is popped.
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
     * The write order must match the argument order read in createFromParcel. Adding, removing or
     * reordering a field on only one side shifts every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankBic)
        parcel.writeString(accountDb)
        parcel.writeString(accountDbType)
        parcel.writeString(accountCr)
        parcel.writeString(iinCr)
        parcel.writeString(name)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(knp)
        parcel.writeString(kbe)
        parcel.writeInt(resident)
        parcel.writeParcelable(commission, flags)
        parcel.writeString(narrative)
        parcel.writeString(direction)
        parcel.writeInt(if (isFromHistory) 1 else 0)
        parcel.writeInt(transferStatus)
        parcel.writeInt(if (isAddedToFavourite) 1 else 0)
        parcel.writeString(transferTitle)
        parcel.writeString(regularTemplateName)
        parcel.writeString(period)
        // The two dropdown items are written through their own writeToParcel without a null
        // marker, so both must be non-null.
        weekday.writeToParcel(parcel, flags)
        periodDate.writeToParcel(parcel, flags)
        parcel.writeString(periodEndDate)
        parcel.writeString(transactionId)
        parcel.writeLong(templateId)
        // regularId is written with a presence flag. For example, 42 is written as the int 1
        // followed by the long 42, while null is written as the int 0 alone.
        if (regularId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(regularId)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegularTransferByRequisiteConfirmBehavior> =
            object : Parcelable.Creator<RegularTransferByRequisiteConfirmBehavior> {
                override fun createFromParcel(source: Parcel): RegularTransferByRequisiteConfirmBehavior {
                    // Strings that must be present are cast with "as String", which throws if a
                    // null was read. Only commission and transactionId may come back as null.
                    return RegularTransferByRequisiteConfirmBehavior(
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        source.readParcelable<Amount>(RegularTransferByRequisiteConfirmBehavior::class.java.classLoader) as Amount,
                        source.readString() as String,
                        source.readString() as String,
                        source.readInt(),
                        source.readParcelable<Amount>(RegularTransferByRequisiteConfirmBehavior::class.java.classLoader),
                        source.readString() as String,
                        source.readString() as String,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt() != 0,
                        source.readString() as String,
                        source.readString() as String,
                        source.readString() as String,
                        DropdownItemDvo.CREATOR.createFromParcel(source),
                        DropdownItemDvo.CREATOR.createFromParcel(source),
                        source.readString() as String,
                        source.readString(),
                        source.readLong(),
                        if (source.readInt() == 0) null else source.readLong()
                    )
                }

                // Creates an array of the requested size with every slot null, as
                // Parcelable.Creator requires.
                override fun newArray(size: Int): Array<RegularTransferByRequisiteConfirmBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
