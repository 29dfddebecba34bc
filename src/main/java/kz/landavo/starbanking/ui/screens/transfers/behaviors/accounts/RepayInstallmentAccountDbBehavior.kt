/*
 * Builds the list of debit sources offered when repaying an installment, and picks which one is
 * preselected. mapAccounts filters the user's cards, current accounts and deposits and groups them
 * under localized titles, with addedAccount placed first. detectDefaultAccount then chooses a
 * default from that list by product type. Parceling carries no state: only a fixed int is written
 * and then read back.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountPickerType
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.localizer.Localizer

class RepayInstallmentAccountDbBehavior : BaseP2pAccountBehavior() {

    /**
     * createFromParcel reads and discards the single int that writeToParcel writes, so the two
     * must stay paired if fields are ever added.
     */
    companion object CREATOR : Parcelable.Creator<RepayInstallmentAccountDbBehavior> {
        override fun createFromParcel(parcel: Parcel): RepayInstallmentAccountDbBehavior {
            parcel.readInt()
            return RepayInstallmentAccountDbBehavior()
        }

        override fun newArray(size: Int): Array<RepayInstallmentAccountDbBehavior?> {
            return arrayOfNulls(size)
        }
    }

    override fun mapAccounts(products: ProductsEntity): List<AccountsPickerAdapterItem> {
        // A card is kept only if its status equals "00", it has no installment, the user has full
        // access, and allowDb is set.
        val cards: List<AccountItemDvo> =
            products.cardEntities.filter { it.cardStatus == "00" && !it.hasInstallment && it.isFullAccess() && it.allowDb }
                .map { accountMapper.mapCard(it) }

        val accounts: List<AccountsPickerAdapterItem> =
            products.accountEntities.filter { it.isFullAccess() && it.allowDb }
                .map { accountMapper.mapAccount(it) }

        val deposits: List<AccountsPickerAdapterItem> =
            products.depositEntities.filter { it.isFullAccess && it.allowDb }
                .map { accountMapper.mapDeposit(it) }

        val result = mutableListOf<AccountsPickerAdapterItem>()

        // The newly added account goes first, reusing the matching card item when there is one
        val newCardItem = cards.firstOrNull { it.id == addedAccount?.id }
        addedAccount?.let { newItem ->
            if (newCardItem == null) {
                result.add(newItem)
            } else {
                newCardItem.request = addedAccount?.request
                result.add(newCardItem)
            }
        }

        // Each group gets a title only when it is non-empty, so an empty group leaves no header.
        // Groups always follow the order cards, accounts, deposits.
        if (cards.isNotEmpty()) {
            result.add(TitleDvo(Localizer.getString(R.string.products_cards)))
            result.addAll(cards)
        }

        if (accounts.isNotEmpty()) {
            result.add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
            result.addAll(accounts)
        }

        if (deposits.isNotEmpty()) {
            result.add(TitleDvo(Localizer.getString(R.string.products_deposits)))
            result.addAll(deposits)
        }
        return result
    }

    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val debitCardItem =
            items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType != "credit" }
        val creditCardItem =
            items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType == "credit" }
        // The choice goes in this order: the first direct-credit item, then the first non-credit
        // card, then the first credit card, then any account item. For example, a list holding
        // only a credit card and a deposit selects the credit card. A list with no AccountItemDvo
        // passes null to optional().
        val result = items.firstOrNull { it is AccountItemDvo && it.isDirectCredit }
            ?: debitCardItem ?: creditCardItem
        ?: items.filterIsInstance<AccountItemDvo>().firstOrNull()
        return (result as AccountItemDvo?).optional()
    }

    override fun accountType(): Int = AccountPickerType.ACCOUNT_DB

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
