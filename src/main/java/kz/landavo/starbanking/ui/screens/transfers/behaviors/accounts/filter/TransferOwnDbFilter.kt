/*
 * Decides which of the user's own cards, accounts and deposits may be debited. Each must carry
 * allowDb, and cards must also be active, fully accessible and not junior. The isRegular flag is
 * the only state kept through a Parcel.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity

open class TransferOwnDbFilter(
        private val isRegular: Boolean = false
) : TransferFilter {

    override fun filterCards(entity: CardEntity): Boolean {
        // "00" is the active card status
        return "00" == entity.cardStatus
                && entity.isFullAccess()
                && !entity.isJunior
                && entity.allowDb
    }

    override fun filterAccounts(entity: AccountEntity): Boolean {
        return entity.isFullAccess()
                && entity.allowDb
    }

    override fun filterDeposits(entity: DepositEntity): Boolean {
        // Deposits are checked on accessLevel directly rather than isFullAccess: levels 1 and 2
        // pass, and any other value such as 0 or 3 is rejected.
        return (entity.accessLevel == 2 || entity.accessLevel == 1)
                && entity.allowDb
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Single int, read back by createFromParcel.
        parcel.writeInt(if (isRegular) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransferOwnDbFilter> {
        override fun createFromParcel(parcel: Parcel): TransferOwnDbFilter {
            return TransferOwnDbFilter(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TransferOwnDbFilter?> {
            return arrayOfNulls(size)
        }
    }
}
