/*
 * Decides which cards, accounts and deposits may be debited to repay a credit, optionally limited
 * to KZT. When parceled, it stores only the onlyKZT flag, since the filter holds no other state.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter

class CreditRepayAccountDbFilter(val onlyKZT: Boolean = false): TransferFilter {
    /**
     * A card passes only if its status string equals "00", it has full access, allowDb is set and
     * it is not junior. With onlyKZT true a non-KZT card is rejected, and with false any currency
     * passes.
     */
    override fun filterCards(it: CardEntity): Boolean = "00" == it.cardStatus && it.isFullAccess()
            && (if (onlyKZT) it.currency == "KZT" else true) && !it.isJunior && it.allowDb

    /**
     * Accounts and deposits skip the status and junior checks that cards must pass. Full access,
     * allowDb and the optional KZT rule still apply.
     */
    override fun filterAccounts(it: AccountEntity): Boolean = it.isFullAccess()
            && (if (onlyKZT) it.currency == "KZT" else true) && it.allowDb

    override fun filterDeposits(entity: DepositEntity): Boolean = entity.isFullAccess
            && (if (onlyKZT) entity.currency == "KZT" else true) && entity.allowDb

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as an Int, 1 or 0. createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (onlyKZT) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditRepayAccountDbFilter> {
            override fun createFromParcel(parcel: Parcel): CreditRepayAccountDbFilter {
                return CreditRepayAccountDbFilter(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreditRepayAccountDbFilter?> {
                return arrayOfNulls(size)
            }
        }
    }


}
