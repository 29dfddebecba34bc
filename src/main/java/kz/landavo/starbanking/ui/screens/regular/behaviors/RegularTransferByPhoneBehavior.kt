/*
 * Drives the screen for a recurring transfer to a phone number. It pairs a debit-account picker
 * with a phone-receiver behavior, and the base class holds the entered amount, commission and
 * schedule fields. On the action click it validates, builds a confirmation session from those last
 * values, and then hands control to the base click handling. The behavior crosses process
 * boundaries as a Parcelable, so writeToParcel and CREATOR must stay in step.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferByPhoneConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class RegularTransferByPhoneBehavior(
    private val accountDbBehavior: TransferOwnAccountDbPickerBehavior,
    private val accountCrBehavior: TransferPhoneAccountCrBehavior,
    private val amount: Double = 0.0,
    private val regularId: Long? = null
) : BaseRegularTransferBehavior(
    accountDbBehavior,
    accountCrBehavior,
    amount,
    regularId
) {

    private val title = Localizer.getString(R.string.transfers_by_phone_title)

    override fun observeTitle(): Observable<String> = Observable.just(title)

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        accountDb()?.amount?.value?.toDouble()

        return createConfirmationBehavior(onConfirmed)
    }

    private fun createConfirmationBehavior(
        onConfirmed: () -> Unit
    ): Single<VmAction> {
        // Both pickers must already hold values of the expected types here; otherwise the !!
        // throws before any session is created.
        val dvo = accountCr()!!
        val accountDbDvo = accountDb()!!
        // The receiver name falls back from holder to bank name to an empty string. The currency
        // falls back to "KZT" when the sender account has none. The base onActionClicked runs only
        // after the confirmation session succeeds.
        return makeTransferUseCase.createConfirmationSession(
            RegularTransferByPhoneConfirmationBehavior(
                bankBic = dvo.bankBic,
                bankName = dvo.bankName,
                accountDb = accountDbDvo.id,
                senderAccountType = accountDbDvo.type,
                phone = dvo.phone,
                name = dvo.holder ?: dvo.bankName ?: "",
                narrative = "",
                amount = Amount(lastAmount, accountDbDvo.amount?.currency ?: "KZT"),
                sendReceipt = "off",
                msg = "",
                commission = lastCommission,
                direction = dvo.direction,
                transferTitle = title,
                //regular
                regularTemplateName = lastRegularName,
                period = lastPeriod,
                weekday = lastWeekday,
                periodDate = lastDate,
                periodEndDate = lastEndDate,
                transactionId = "",
                regularId = regularId

            )
        ).flatMap { super.onActionClicked { onConfirmed() } }
    }

    override fun doValidation(): Single<VmAction> =
        VmAction {
            super.doValidation()
            val dir = accountCr()?.direction ?: ""
            // Requests the commission for the "PHONE" type. The direction is empty when no
            // receiver is set. The account id becomes 0 when it is missing or not numeric, so
            // "12a" gives 0.
            getCommission("PHONE", dir, accountDb()?.id?.toIntOrNull() ?: 0)
        }.toSingle()

    /**
     * Requires a positive amount, a valid receiver phone, a chosen debit account and valid
     * schedule fields from the base class.
     */
    override fun isValid(): Boolean = lastAmount > 0.0
            && accountCr()?.isPhoneValid() == true
            && accountDb() != null && isRegularValid()

    /**
     * Safe cast, so this yields null when the base field holds some other type rather than
     * throwing.
     */
    private fun accountDb() = accountDb as? AccountItemDvo

    private fun accountCr() = accountCr as? TransferByPhoneDvo
    private fun isInternal() = accountCr()?.direction == "INTERNAL"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegularTransferByPhoneBehavior> {
            // Reads fields in exactly the order writeToParcel writes them: the debit behavior as a
            // Parcelable, the receiver behavior's fields inline, the amount, then a presence flag.
            override fun createFromParcel(parcel: Parcel) = RegularTransferByPhoneBehavior(
                (parcel.readParcelable<TransferOwnAccountDbPickerBehavior>(RegularTransferByPhoneBehavior::class.java.classLoader) as TransferOwnAccountDbPickerBehavior),
                (TransferPhoneAccountCrBehavior.CREATOR.createFromParcel(parcel)),
                parcel.readDouble(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<RegularTransferByPhoneBehavior?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(accountDbBehavior, flags)
        accountCrBehavior.writeToParcel(out, flags)
        out.writeDouble(amount)

        // A flag marks whether a regularId follows. A regularId of 42 writes 1 then 42, while null
        // writes only 0, so the reader knows whether to read a long.
        out.writeInt(if (regularId == null) 0 else 1)
        regularId?.let {
            out.writeLong(it)
        }
    }
}
