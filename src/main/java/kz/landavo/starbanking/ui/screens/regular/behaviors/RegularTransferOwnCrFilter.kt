/*
 * Narrows the credit-side picker for recurring own transfers to cards, accounts and deposits that
 * pass the rules of TransferOwnCrFilter(true) and are also in KZT. It carries no state:
 * writeToParcel stores only a marker int, and createFromParcel discards it and builds a fresh
 * instance.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnCrFilter

class RegularTransferOwnCrFilter : TransferOwnCrFilter(true) {

    override fun filterCards(entity: CardEntity): Boolean {
        // The currency check is an exact, case-sensitive match on "KZT", and it runs only when the
        // parent filter accepts the item.
        return super.filterCards(entity) && entity.currency == "KZT"
    }

    override fun filterAccounts(entity: AccountEntity): Boolean {
        return super.filterAccounts(entity) && entity.currency == "KZT"
    }

    override fun filterDeposits(entity: DepositEntity): Boolean {
        return super.filterDeposits(entity) && entity.currency == "KZT"
    }

    companion object CREATOR : Parcelable.Creator<RegularTransferOwnCrFilter> {
        override fun createFromParcel(parcel: Parcel): RegularTransferOwnCrFilter {
            parcel.readInt()
            return RegularTransferOwnCrFilter()
        }

        override fun newArray(size: Int): Array<RegularTransferOwnCrFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
