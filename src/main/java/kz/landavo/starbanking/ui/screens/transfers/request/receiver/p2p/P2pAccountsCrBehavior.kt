/*
 * Builds the receiver account list for a credit-side P2P picker and chooses its default entry from
 * a remembered history account. mapAccounts puts one leading item first: an add prompt, the added
 * card, or the added account. It then adds titled sections of eligible own cards, each followed by
 * its linked accounts, and then other cards. detectDefaultAccount searches that list for
 * historyAccount. Only historyAccount is written to the parcel, as a presence int followed by the
 * account.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountPickerType
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AddAccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class P2pAccountsCrBehavior(private val historyAccount: AccountItemDvo? = null) : BaseP2pAccountBehavior(), AccountsCrBehavior {

    override fun mapAccounts(it: ProductsEntity): List<AccountsPickerAdapterItem> {

        // Keeps cards whose cardStatus is "00" with full access and allowCr set. Each kept card is
        // followed directly by its eligible multi-accounts, so a card with two eligible accounts
        // contributes three items in a row.
        val cards = it.cardEntities
                .filter { "00" == it.cardStatus && it.isFullAccess() && it.allowCr }
                .flatMap { listOf(accountMapper.mapCard(it)) + filterAccounts(it.multiaccs, it.idn) }


        val otherCard = it.otherCardEntities.map { accountMapper.mapOtherCard(it) }

        val list = mutableListOf<AccountsPickerAdapterItem>()

        // This local copy lets the when branches below treat addedAccount as non-null.
        val addedAccount = this.addedAccount
        // If the added account matches one of the user's own cards by id, the freshly mapped card
        // item is shown in the leading slot.
        val addedCard = cards.firstOrNull { item -> item.id == this.addedAccount?.id }
        when {
            addedAccount == null -> list.add(AddAccountItemDvo())
            addedCard != null -> {
                // The request from addedAccount is copied onto the card item. That item is also an
                // element of cards, so it appears again in the cards section carrying the same
                // request.
                addedCard.request = this.addedAccount?.request

                list.add(addedCard)
            }
            else -> list.add(addedAccount)
        }

        // A section title is added only when its group is non-empty, so with no cards at all the
        // list holds just the leading item.
        if (cards.isNotEmpty()) {
            list.add(TitleDvo(Localizer.getString(R.string.products_cards)))
            list.addAll(cards)
        }
        if (otherCard.isNotEmpty()) {
            list.add(TitleDvo(Localizer.getString(R.string.products_other_cards)))
            list.addAll(otherCard)
        }
        return list
    }

    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val accounts = it.filterIsInstance<AccountItemDvo>()
        // Each lookup requires the history field to be non-empty, so a blank id never matches an
        // item that also has a blank id.
        val byId = accounts.firstOrNull { item ->  historyAccount != null && item.id == historyAccount.id && historyAccount.id.isNotEmpty() }
        val byIdn = accounts.firstOrNull { item ->  historyAccount != null && item.idn == historyAccount.idn && historyAccount.idn.isNotEmpty() }
        val byToken = accounts.firstOrNull { item -> historyAccount != null && item.token == historyAccount.token && historyAccount.token.isNotEmpty() }
        // Matches are tried by id, then idn, then token. If none matches, historyAccount itself is
        // wrapped and returned.
        return byId?.let { optional(it) }
                ?: byIdn?.let { optional(it) }
                ?: byToken?.let { optional(it) }
                ?: optional(historyAccount)
    }

    /**
     * Unlike cards, linked accounts with accessLevel 1 are also accepted. The parent card's idn is
     * passed to the mapper along with each account.
     */
    private fun filterAccounts(list: List<AccountEntity>, cardIdn: String): List<AccountItemDvo> =
            list
                    .filter { (it.isFullAccess() || it.accessLevel == 1) && it.allowCr }
                    .map { accountMapper.mapAccount(it, cardIdn) }

    override fun accountType(): Int = AccountPickerType.ACCOUNT_CR

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag followed by the account itself
        if (historyAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            historyAccount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2pAccountsCrBehavior> = object : Parcelable.Creator<P2pAccountsCrBehavior> {
            override fun createFromParcel(parcel: Parcel): P2pAccountsCrBehavior {
                // Reads the presence int first, then the account, in the same order writeToParcel
                // writes them.
                return P2pAccountsCrBehavior(if (parcel.readInt() == 0) null else AccountItemDvo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<P2pAccountsCrBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }


}
