/*
 * Builds the source list for a P2P refill, used to pick the product money is taken from. The list
 * holds cards that are not junior, with their multi-accounts, then accounts, deposits and other
 * cards that are not targetOnly. Any card or multi-account whose id equals productId is left out.
 * An added account from the base class, or an add-account item, leads the list.
 * detectDefaultAccount then picks the first direct-credit item, else a non-credit card, else a
 * credit card, else the first account item.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountPickerType
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AddAccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.localizer.Localizer

class RefillP2pAccountsDbBehavior(private val productId: Long = -1L) : BaseP2pAccountBehavior(), Parcelable {

    override fun mapAccounts(it: ProductsEntity): List<AccountsPickerAdapterItem> {
        // An id that does not parse as a Long gives null and is kept. The productId check applies
        // only to cards and their multi-accounts.
        val cards =
            it.cardEntities.filter { it.cardStatus == "00" && it.isFullAccess() && !it.isJunior && it.allowDb }
                .flatMap {
                    (listOf(accountMapper.mapCard(it)) + filterAccounts(it.multiaccs))
                        .filter { it.id.toLongOrNull() != productId }
                }
        // Plain current accounts are not checked against productId.
        val accounts = filterAccounts(it.accountEntities)
        val deposits = it.depositEntities
            .filter { (it.accessLevel == 2 || it.accessLevel == 1) && it.allowDb }
            .map { accountMapper.mapDeposit(it) }

        // targetOnly is read from the mapped item, so filtering happens after mapping.
        val otherCards = it.otherCardEntities.map { accountMapper.mapOtherCard(it) }.filter { !it.targetOnly }
        // Matches addedAccount only against cards and multi-accounts already in the cards list.
        val lastAddedCard = cards.firstOrNull { it.id == addedAccount?.id }
        // The previously added account goes first; without one, an "add account" item is shown instead
        val topCard = when {
            lastAddedCard != null -> {
                // Copies the request onto an item that is also spread into the cards group, so the
                // same instance appears at the top and among the cards.
                lastAddedCard.request = addedAccount?.request
                lastAddedCard
            }
            // A non-null addedAccount with no match among the cards is shown as the top item
            // unchanged.
            addedAccount == null -> AddAccountItemDvo()
            else -> addedAccount
        }
        return listOfNotNull(
            topCard,
            if (cards.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_cards)) else null,
            *cards.toTypedArray(),
            if (accounts.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_current_accounts)) else null,
            *accounts.toTypedArray(),
            if (deposits.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_deposits)) else null,
            *deposits.toTypedArray(),
            if (otherCards.isNotEmpty()) TitleDvo(Localizer.getString(R.string.products_other_cards)) else null,
            *otherCards.toTypedArray()
        )
    }

    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        // Searches the whole list, including titles and the top item, so the result is typed as
        // AccountsPickerAdapterItem.
        val directCreditAccount = it.firstOrNull { it is AccountItemDvo && it.isDirectCredit }
        val debitCard = it.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType != "credit" }
        val creditCard = it.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType == "credit" }
        // The fallback order gives direct credit priority over any card.
        val topAccount = directCreditAccount ?: debitCard ?: creditCard ?: it.filterIsInstance<AccountItemDvo>().firstOrNull()
        // The cast is needed because directCreditAccount comes from an untyped search.
        return (topAccount as AccountItemDvo?).optional()
    }

    private fun filterAccounts(list: List<AccountEntity>) =
        list.filter { it.isFullAccess() && it.allowDb }.map { accountMapper.mapAccount(it) }

    override fun accountType(): Int = AccountPickerType.ACCOUNT_DB

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only productId survives parceling. addedAccount is not written here.
        out.writeLong(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefillP2pAccountsDbBehavior> = object : Parcelable.Creator<RefillP2pAccountsDbBehavior> {

            override fun createFromParcel(parcel: Parcel) = RefillP2pAccountsDbBehavior(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<RefillP2pAccountsDbBehavior>(size)
        }
    }
}
