/*
 * Decides which of the user's cards, accounts and deposits may be offered as the debit side of a
 * transfer, and can be written to and restored from an Android Parcel. Each filter method is a
 * yes/no check on one entity. Deposits are never offered. The onlyKZT flag limits cards and
 * accounts to the KZT currency.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity

class TransferDefaultDbFilter (
        val onlyKZT: Boolean = false,
        private val isRegular: Boolean = false
) : TransferFilter {
    override fun filterCards(entity: CardEntity): Boolean {
        // "00" is the active card status
        return "00" == entity.cardStatus
                && entity.isFullAccess()
                && (if (onlyKZT) entity.currency == "KZT" else true)
                && !entity.isJunior
                && entity.allowDb
    }

    override fun filterAccounts(entity: AccountEntity): Boolean {
        return entity.isFullAccess()
                && (if (onlyKZT) entity.currency == "KZT" else true)
                && entity.allowDb
    }

    override fun filterDeposits(entity: DepositEntity): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same order. Adding or reordering a field means changing both sides together, or the
        // flags get swapped on restore.
        parcel.writeInt(if (onlyKZT) 1 else 0)
        parcel.writeInt(if (isRegular) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransferDefaultDbFilter> {
        override fun createFromParcel(parcel: Parcel): TransferDefaultDbFilter {
            return TransferDefaultDbFilter(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TransferDefaultDbFilter?> {
            return arrayOfNulls(size)
        }
    }
}
