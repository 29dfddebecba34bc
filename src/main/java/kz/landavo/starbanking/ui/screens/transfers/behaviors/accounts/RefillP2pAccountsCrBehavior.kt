/*
 * Builds the list of products that can receive money in a P2P refill, for the account picker, and
 * picks which one is preselected. The list holds qualifying cards, each followed by its
 * multi-accounts, then current accounts, then deposits. Each group is shown only if non-empty and
 * gets a localized title. The preselected item is the one whose id matches productId. Only
 * productId goes through the Parcel, so a restored instance rebuilds the list from fresh
 * ProductsEntity data.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountPickerType
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.localizer.Localizer

class RefillP2pAccountsCrBehavior(var productId: Long = -1L) : BaseP2pAccountBehavior(), AccountsCrBehavior {

    override fun mapAccounts(it: ProductsEntity): List<AccountsPickerAdapterItem> {

        // flatMap keeps each card's own item directly in front of its multi-accounts that pass
        // filterAccounts.
        val cards = it.cardEntities
            .filter { it.cardStatus == "00" && it.isFullAccess() && it.allowCr }
            .flatMap { listOf(accountMapper.mapCard(it)) + filterAccounts(it.multiaccs) }

        val accounts = filterAccounts(it.accountEntities)
        // Deposits are checked by accessLevel 1 or 2, not by isFullAccess as cards and accounts
        // are.
        val deposits = it.depositEntities.filter { (it.accessLevel == 2 || it.accessLevel == 1) && it.allowCr }
            .map { accountMapper.mapDeposit(it) }

        // Group titles are null when their group is empty, and listOfNotNull drops them. For
        // example, with no deposits there is no deposits title.
        return listOfNotNull(
            if (cards.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_cards)) else null,
            *cards.toTypedArray(),
            if (accounts.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_current_accounts)) else null,
            *accounts.toTypedArray(),
            if (deposits.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_deposits)) else null,
            *deposits.toTypedArray()
        )
    }

    /**
     * Compares the item's string id with productId as text. For example, productId 42 matches id
     * "42". With no match the Optional is empty.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
        it.filterIsInstance<AccountItemDvo>().find { it.id == productId.toString() }.optional()

    /**
     * Emits false once and completes.
     */
    override fun observeClickable(): Observable<Boolean> = Observable.just(false)

    private fun filterAccounts(list: List<AccountEntity>) =
        list.filter { it.isFullAccess() && it.allowCr }.map { accountMapper.mapAccount(it) }

    override fun accountType(): Int = AccountPickerType.ACCOUNT_CR

    override fun describeContents(): Int = 0

    /**
     * Writes a single long, which createFromParcel reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefillP2pAccountsCrBehavior> = object : Parcelable.Creator<RefillP2pAccountsCrBehavior> {

            override fun createFromParcel(parcel: Parcel) = RefillP2pAccountsCrBehavior(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<RefillP2pAccountsCrBehavior>(size)
        }
    }
}
