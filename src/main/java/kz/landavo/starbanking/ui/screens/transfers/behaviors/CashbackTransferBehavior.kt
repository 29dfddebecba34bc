/*
 * Drives a cashback-to-account transfer on top of BaseTransferBehavior, with cashback-specific
 * credit and debit account behaviors. A click first checks the debit balance against amount plus
 * commission, then opens a confirmation session for both account items, and only after that defers
 * to the base click handling. Validation ends by pushing an empty commission. The form counts as
 * valid once an amount and both account items are present.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CashbackAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class CashbackTransferBehavior(
    private val accountCrBehavior: CashbackAccountCrBehavior,
    private val accountDbBehavior: CashbackAccountDbBehavior,
    private val amount: Double = 0.0
) : BaseTransferBehavior(
    amount = amount,
    accountCrBehavior,
    accountDbBehavior
) {

    /**
     * Obtained from the injector at construction; only its email is read, for the confirmation
     * session.
     */
    private val localRepository = Any().getInjector().provideLocalRepository()

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.cashback_transfer_title))
    }

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // Both assertions throw unless each selection is an AccountItemDvo, which is the same
        // condition isValid checks.
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!
        // A missing balance counts as 0.0. Example: with balance 100, lastAmount 90 and commission
        // 15, the total is 105, which is more than 100, so the funds popup is returned and no
        // session is created.
        if ((accountDb.amount?.value?.toDouble() ?: 0.0) < (lastAmount + lastCommission.value.toDouble())) {
            return VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        }
        return makeTransferUseCase.createConfirmationSession(
            TransferOwnConfirmationBehavior(
                accountDb.id,
                accountDb.name,
                accountDb.mask,
                accountDb.paySys,

                accountCr.id,
                accountCr.name,
                accountCr.mask,
                accountCr.paySys,

                Amount(lastAmount, accountDb()?.amount?.currency ?: ""),
                lastCommission,
                localRepository.email,
                "bonus",
                false,
                "INTERNAL"
            )
        ).flatMap {
            // The base click handling runs only after the confirmation session Single succeeds,
            // and onConfirmed is passed through to it; an error in the session skips it.
            super.onActionClicked { onConfirmed.invoke() }
        }
    }

    override fun doValidation(): Single<VmAction> {
        // The base validation runs first inside the action. After it, the commission stream gets
        // an empty CommissionAmount, so cashback transfers carry no commission value.
        return VmAction {
            super.doValidation()
            commission.setNext(CommissionAmount(null).optional())
        }.toSingle()
    }

    override fun isValid(): Boolean {
        // Both account checks go through the AccountItemDvo casts, so a selection of any other
        // type makes the form invalid.
        return lastAmount > 0.0 && accountDb() != null && accountCr() != null
    }

    private fun accountDb(): AccountItemDvo? {
        return accountDb as? AccountItemDvo
    }

    private fun accountCr(): AccountItemDvo? {
        return accountCr as? AccountItemDvo
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: credit behavior, then debit behavior, then
     * amount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        accountCrBehavior.writeToParcel(out, flags)
        accountDbBehavior.writeToParcel(out, flags)
        // This writes the constructor amount, not lastAmount, so a restored instance starts from
        // the initial amount.
        out.writeDouble(amount)
    }

    companion object CREATOR : Parcelable.Creator<CashbackTransferBehavior> {
        override fun createFromParcel(parcel: Parcel): CashbackTransferBehavior {
            return CashbackTransferBehavior(
                accountCrBehavior = CashbackAccountCrBehavior.CREATOR.createFromParcel(parcel),
                // The @Parcelize db behavior has no properties, so it writes nothing and is rebuilt as is.
                accountDbBehavior = CashbackAccountDbBehavior(),
                amount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CashbackTransferBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
