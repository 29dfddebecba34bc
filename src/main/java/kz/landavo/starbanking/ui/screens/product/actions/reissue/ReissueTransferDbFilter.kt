/*
 * Limits the own-source picker to cards and accounts whose currency is in the given list, after
 * the base TransferOwnDbFilter checks, and rejects every deposit. Only the currency list is
 * parcelled, so it is the only state rebuilt by CREATOR.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnDbFilter

class ReissueTransferDbFilter(private val currency: List<String>) : TransferOwnDbFilter() {

    override fun filterCards(entity: CardEntity): Boolean {
        // The base check runs first, and an empty currency list rejects every card.
        return super.filterCards(entity) && currency.contains(entity.currency)
    }

    override fun filterAccounts(entity: AccountEntity): Boolean {
        return super.filterAccounts(entity) && currency.contains(entity.currency)
    }

    override fun filterDeposits(entity: DepositEntity): Boolean {
        // Deposits are excluded whatever their currency.
        return false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Read back by createStringArrayList in CREATOR, so both sides use the same list format.
        out.writeStringList(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReissueTransferDbFilter> = object : Parcelable.Creator<ReissueTransferDbFilter> {
            override fun createFromParcel(parcel: Parcel): ReissueTransferDbFilter {
                return ReissueTransferDbFilter(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ReissueTransferDbFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
