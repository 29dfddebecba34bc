/*
 * Picks the receiver-account view for a transfer screen by the type of the given behavior, and can
 * be written into a Parcel and restored from one. Its only state is the position, which defaults
 * to Bottom. writeToParcel stores the position's enum name as a string, and CREATOR reads that
 * string back into the enum, so the two must stay in step. createView keeps nothing between calls
 * and builds a new view each time.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish.InvestAccountReplanishBehavior
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish.InvestAccountTransferBehavior
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors.RequestRateBehavior
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentBehavior
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentView
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationBehavior
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationView
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.CashbackTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.TransferOwnAccountCrView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.TransferP2pView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.requisite.TransferByRequisiteView

/**
 * Формирует UI с авто возможностью выбора счета получателя
 */
class AccountCrViewFactory(
    override val position: ViewFactory.Position = ViewFactory.Position.Bottom
) : ViewFactory, Parcelable {

    /**
     * Rebuilds the factory from what writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<AccountCrViewFactory> {
        /**
         * valueOf needs the exact constant name. A Bottom factory writes "Bottom" and reads back
         * ViewFactory.Position.Bottom, while a string that names no Position constant throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            AccountCrViewFactory(ViewFactory.Position.valueOf(parcel.readString()))

        override fun newArray(size: Int) = arrayOfNulls<AccountCrViewFactory>(size)
    }

    /**
     * The checks run top to bottom and the first matching type wins, so a behavior that matches
     * several listed types gets the view of the earliest branch. TransferOwnBehavior,
     * RequestRateBehavior, the cashback behavior and both invest behaviors share
     * TransferOwnAccountCrView, and each Regular behavior gets the same view as its one-off
     * counterpart.
     */
    override fun createView(context: Context, transferBehavior: TransferBehavior): AccountCrUi {
        // Any behavior not listed makes this throw, so a new behavior type needs its own branch
        // before it can use this factory.
        return when(transferBehavior) {
            is TransferOwnBehavior, is RegularTransferOwnBehavior, is RequestRateBehavior -> TransferOwnAccountCrView(context)
            is TransferByPhoneBehavior, is RegularTransferByPhoneBehavior -> TransferByPhoneView(context)
            is TransferByRequisiteBehavior, is RegularTransferByRequisiteBehavior -> TransferByRequisiteView(context)
            is TransferP2pBehavior, is RegularTransferP2pBehavior -> TransferP2pView(context)
            is SafeProlongationBehavior -> SafeProlongationView(context)
            is CashbackTransferBehavior -> TransferOwnAccountCrView(context)
            is RepayInstallmentBehavior -> RepayInstallmentView(context)
            is InvestAccountTransferBehavior -> TransferOwnAccountCrView(context)
            is InvestAccountReplanishBehavior -> TransferOwnAccountCrView(context)
            else -> throw IllegalArgumentException("Unknown transfer behavior= $transferBehavior")
        }
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the position name is written, and flags are ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(position.name)
    }
}
