/*
 * Decides which of the user's own cards, accounts and deposits may receive money, requiring
 * allowCr on each. The single isRegular flag is the only state kept through a Parcel round trip.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity

open class TransferOwnCrFilter(
        private val isRegular: Boolean = false
) : TransferFilter {

    override fun filterCards(entity: CardEntity): Boolean {
        // "00" is the active card status
        return "00" == entity.cardStatus
                && entity.isFullAccess()
                && entity.allowCr
    }

    override fun filterAccounts(entity: AccountEntity): Boolean {
        return entity.isFullAccess()
                && entity.allowCr
    }

    override fun filterDeposits(entity: DepositEntity): Boolean {
        // A deposit qualifies with full access or with accessLevel 1. For example, accessLevel 1
        // with allowCr true passes even when isFullAccess is false.
        return (entity.isFullAccess || entity.accessLevel == 1)
                && entity.allowCr
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only one int is written, matching the single readInt in createFromParcel.
        parcel.writeInt(if (isRegular) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransferOwnCrFilter> {
        override fun createFromParcel(parcel: Parcel): TransferOwnCrFilter {
            return TransferOwnCrFilter(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TransferOwnCrFilter?> {
            return arrayOfNulls(size)
        }
    }
}
