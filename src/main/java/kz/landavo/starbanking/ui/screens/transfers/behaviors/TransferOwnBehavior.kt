/*
 * Runs a transfer between the user's own accounts. It supplies the screen title, checks that an
 * amount and both accounts are chosen, and requests the commission. On confirm it checks that the
 * sender balance covers the amount plus the commission, opens a confirmation session, and then
 * hands off to the base behavior. The two account pickers, the entered amount and the title are
 * written to a Parcel and read back in the same order, so the behavior can be passed as a
 * Parcelable.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferOwnBehavior(
    private val accountCrBehavior: AccountsCrBehavior,
    private val accountDbBehavior : TransferOwnAccountDbPickerBehavior = TransferOwnAccountsDbBehavior(),
    private val amount: Double = 0.toDouble(),
    private val title: String = Localizer.getString(R.string.transfers_own_title)
) : BaseTransferBehavior(amount, accountCrBehavior, accountDbBehavior) {

    /**
     * Supplies the email that is put into the confirmation session.
     */
    private val localRepository = Any().getInjector().provideLocalRepository()

    override fun observeTitle(): Observable<String> = Observable.just(title)

    /**
     * The sender is the debit account and the receiver is the credit account; both are
     * force-unwrapped, so calling this while either is unset or not an AccountItemDvo throws.
     */
    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        val senderAccount = accountDb()!!
        val receiverAccount = accountCr()!!

        // This local value shadows the constructor amount and holds the sender balance, or 0 when
        // it is unknown.
        val amount = senderAccount.amount?.value?.toDouble() ?: 0.toDouble()

        // Example: with a balance of 100, lastAmount 95 and a commission of 10, 100 < 105, so the
        // funds popup is returned and no session is created.
        if (amount < lastAmount + lastCommission.value.toDouble()) {
            return VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        }


        // The base click handling with onConfirmed runs only after the session Single succeeds,
        // through flatMap.
        return makeTransferUseCase.createConfirmationSession(
            TransferOwnConfirmationBehavior(
                senderAccount.id,
                senderAccount.name,
                senderAccount.mask,
                senderAccount.paySys,
                receiverAccount.id,
                receiverAccount.name,
                receiverAccount.mask,
                receiverAccount.paySys,
                amount = Amount(lastAmount, accountDb()?.amount?.currency ?: ""),
                commission = lastCommission,
                email = localRepository.getEmail(),
                accountDbType = "",
                sendReceipt = false,
                direction = "INTERNAL",
                accountCrCurrency = receiverAccount.amount?.currency,
                rate = lastRate
            )
        ).flatMap { super.onActionClicked(onConfirmed) }
    }

    /**
     * Wraps base validation and an ACCOUNT/INTERNAL commission request in one VmAction; missing or
     * non-numeric account ids are sent as 0.
     */
    override fun doValidation(): Single<VmAction> {
        return VmAction {
            super.doValidation()
            getCommission(
                "ACCOUNT",
                "INTERNAL",
                accountDb()?.id?.toIntOrNull() ?: 0, accountCr()?.id?.toIntOrNull() ?: 0
            )
        }.toSingle()
    }

    /**
     * Requires a positive entered amount and both accounts to be AccountItemDvo, since the safe
     * casts below yield null for any other picker item.
     */
    override fun isValid(): Boolean = lastAmount > 0
            && accountDb() != null
            && accountCr() != null


    private fun accountDb() = accountDb as? AccountItemDvo
    private fun accountCr() = accountCr as? AccountItemDvo

    override fun describeContents(): Int = 0

    /**
     * The write order here (credit behavior, debit behavior, amount, title) must match the read
     * order in createFromParcel; each behavior is cast to Parcelable, so an implementation that is
     * not Parcelable throws ClassCastException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(accountCrBehavior as Parcelable, flags)
            writeParcelable(accountDbBehavior as Parcelable, flags)
            writeDouble(amount)
            writeString(title)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TransferOwnBehavior> = object : Parcelable.Creator<TransferOwnBehavior> {
            override fun createFromParcel(parcel: Parcel): TransferOwnBehavior = with(parcel) {
                TransferOwnBehavior(
                    readParcelable<Parcelable>(TransferOwnBehavior::class.java.classLoader) as AccountsCrBehavior,
                    readParcelable<Parcelable>(TransferOwnBehavior::class.java.classLoader) as TransferOwnAccountDbPickerBehavior,
                    readDouble(),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransferOwnBehavior?> = arrayOfNulls(size)
        }
    }
}
