/*
 * Filters cards, accounts and deposits against a list of allowed currency codes and some flags on
 * each entity. Deposits never pass. The currency list is the only state. It is also the only thing
 * written to the Parcel, so CREATOR can rebuild an equal filter from a Bundle.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.behavior

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter

class ExpressTransferDbFilter(val allowedCurrency: List<String>) : TransferFilter {

    /**
     * A card passes only when every check holds: status "00", full access, an allowed currency,
     * allowDb set, and not junior, credit, isCardCard or either of the two listed product codes.
     * For example, an allowed-currency card with status "01" fails.
     */
    override fun filterCards(entity: CardEntity): Boolean =
        entity.cardStatus == "00" &&
                entity.isFullAccess() &&
                allowedCurrency.contains(entity.currency) &&
                entity.isJunior.not() &&
                entity.isCredit.not() &&
                entity.allowDb &&
                !entity.isCardCard() &&
                entity.productCode != "0.300.1500.19" &&
                entity.productCode != "0.300.1500.20"

    /**
     * Accounts have fewer checks than cards: only full access, an allowed currency and allowDb.
     */
    override fun filterAccounts(entity: AccountEntity): Boolean =
        entity.isFullAccess() && allowedCurrency.contains(entity.currency) && entity.allowDb

    override fun filterDeposits(entity: DepositEntity): Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list is still written, so the !! in createFromParcel holds for parcels made
        // here.
        parcel.writeStringList(allowedCurrency)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpressTransferDbFilter> =
            object : Parcelable.Creator<ExpressTransferDbFilter> {
                override fun createFromParcel(parcel: Parcel) =
                    ExpressTransferDbFilter(parcel.createStringArrayList()!!)

                override fun newArray(size: Int): Array<ExpressTransferDbFilter?> =
                    arrayOfNulls(size)
            }
    }
}
