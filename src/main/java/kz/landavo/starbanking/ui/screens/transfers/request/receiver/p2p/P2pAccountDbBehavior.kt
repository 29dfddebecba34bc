/*
 * Builds the picker rows for choosing a debit source. Only own cards and accounts allowed for
 * debit appear, plus other cards that are not target-only. The first row is the added account or
 * an add placeholder. detectDefaultAccount picks a preselection by matching historyAccount, and
 * the parcel code saves only historyAccount.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountPickerType
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AddAccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

@Suppress("LeakingThis")
class P2pAccountDbBehavior(
    private val historyAccount: AccountItemDvo? = null
) : BaseP2pAccountBehavior(), Parcelable {

    override fun accountType(): Int = AccountPickerType.ACCOUNT_DB

    override fun mapAccounts(it: ProductsEntity): List<AccountsPickerAdapterItem> {
        // A card qualifies only with status "00", full access, not junior and allowDb. Each card
        // is followed by its filtered multi-accounts.
        val cards = it.cardEntities.filter {
            "00" == it.cardStatus && it.isFullAccess() && !it.isJunior && it.allowDb
        }.flatMap { listOf(accountMapper.mapCard(it)) + filterAccounts(it.multiaccs, it.idn) }

        val otherCards = it.otherCardEntities
            .map { accountMapper.mapOtherCard(it) }
            .filter { !it.targetOnly }

        val result = mutableListOf<AccountsPickerAdapterItem>()

        // Looks for the added account among own cards and accounts, so the matching row can stand
        // in for it.
        val card = cards.firstOrNull { it.id == addedAccount?.id }
        when {
            // Example: with no added account, two cards each with one allowed account and no other
            // cards, the list is [Add, Title, card1, acc1, card2, acc2].
            addedAccount == null -> result.add(AddAccountItemDvo())
            card != null -> {
                // The same instance also appears in the cards section below, so the copied request
                // shows in both places.
                card.request = addedAccount?.request
                result.add(card)
            }
            else -> result.add(addedAccount!!)
        }

        // A section title is added only when its section has rows.
        if (cards.isNotEmpty()) {
            result.add(TitleDvo(Localizer.getString(R.string.products_cards)))
            result.addAll(cards)
        }
        if (otherCards.isNotEmpty()) {
            result.add(TitleDvo(Localizer.getString(R.string.products_other_cards)))
            result.addAll(otherCards)
        }

        return result
    }

    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val items = it.filterIsInstance<AccountItemDvo>()
        // The match order is id, then idn, then token. A field is used only if historyAccount has
        // it non-empty, and the first item that matches wins.
        val byId = items.firstOrNull {
            historyAccount != null && it.id == historyAccount.id && historyAccount.id.isNotEmpty()
        }
        val byIdn = items.firstOrNull {
            historyAccount != null && it.idn == historyAccount.idn && historyAccount.idn.isNotEmpty()
        }
        val byToken = items.firstOrNull {
            historyAccount != null && it.token == historyAccount.token && historyAccount.token.isNotEmpty()
        }

        // If nothing matches, historyAccount itself is returned through optional().
        return byId?.optional() ?: byIdn?.optional() ?: byToken?.optional() ?: historyAccount.optional()
    }

    private fun filterAccounts(list: List<AccountEntity>, cardIdn: String): List<AccountItemDvo> = list
        .filter { (it.isFullAccess() || it.accessLevel == 1) && it.allowDb }
        .map { accountMapper.mapAccount(it, cardIdn) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 0/1 marker so createFromParcel knows whether account data follows. Only
        // historyAccount is saved; addedAccount and the subjects start fresh after restore.
        if (historyAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            historyAccount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<P2pAccountDbBehavior> {
        /**
         * Reads in the same order writeToParcel wrote, and dependencies come again from the
         * injector defaults.
         */
        override fun createFromParcel(parcel: Parcel): P2pAccountDbBehavior = P2pAccountDbBehavior(
            if (parcel.readInt() == 0) null else AccountItemDvo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<P2pAccountDbBehavior?> = arrayOfNulls(size)
    }

}
