/*
 * Supplies an account picker with the user's own cards, current accounts and deposits, leaving out
 * the product whose id equals productId, and suggests a default entry. The products use case's
 * observed content passes through per-type filters and the mapper into one flat list of section
 * titles and items, which detectDefaultAccount then scans. Only productId and checkInstallment
 * survive parceling, and the dependencies are fetched from the injector on every access.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Set checkInstallment to true to also apply the installment condition to cards.
 */
class RefillOwnAccountsDbBehavior(
    var productId: Long = 0,
    private val checkInstallment: Boolean = false,
) : TransferOwnAccountDbPickerBehavior {

    /**
     * Each getter asks the injector again on every read, so no instance is kept in the object or
     * written to the parcel.
     */
    private val context: Context                          get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase   get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper       get() = Any().injector.provideAccountItemDvoMapper()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel.
        out.writeLong(productId)
        out.writeInt(if (checkInstallment) 1 else 0)
    }

    /**
     * Each emission of present content is rebuilt into a new list, so the picker follows every
     * update from the use case.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
        accountsUseCase.observe()
            .filterOutOptional()
            .map { content ->
                // "00" is the active card status
                val cards = content.cardEntities
                    .filter { card -> "00" == card.cardStatus && card.isFullAccess() && !card.isJunior && card.allowDb && (checkInstallment.thenTake { !card.hasInstallment } ?: true) }
                    .map {
                        // Each card is placed directly before its own linked accounts, which pass
                        // through filterAccounts, so a card's accounts stay together under the
                        // cards section.
                        listOf(accountMapper.mapCard(it)).plus(filterAccounts(it.multiaccs))
                    }
                    .flatten()
                    .filter { it.id.toLongOrNull() != productId }

                // Current accounts use the same filtering rules as a card's linked accounts.
                val accounts = filterAccounts(content.accountEntities)

                // access levels 2 and 1: show-and-process and show-only
                val deposits = content.depositEntities
                    .filter { (it.accessLevel == 2 || it.accessLevel == 1) && it.allowDb && it.id != productId }
                    .map(accountMapper::mapDeposit)

                // A section title is added only when its section has items, and sections always
                // come in the order cards, accounts, deposits. With cards and deposits but no
                // accounts, the list becomes cards title, cards, deposits title, deposits.
                mutableListOf<AccountsPickerAdapterItem>().apply {
                    if (cards.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_cards)))
                        addAll(cards)
                    }
                    if (accounts.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                        addAll(accounts)
                    }
                    if (deposits.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                        addAll(deposits)
                    }
                }
            }

    // Preference: direct credit account, debit card, credit card, then any account
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
        optional(
            (items.firstOrNull { it is AccountItemDvo && it.isDirectCredit }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType != "credit" }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType == "credit" }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull()) as AccountItemDvo
        )

    /**
     * There is nothing to refresh here, so this completes at once.
     */
    override fun requestUpdates(): Completable =
        Completable.complete()

    /**
     * An entry is kept only when it has full access, allows debit and is not productId.
     */
    private fun filterAccounts(list: List<AccountEntity>) =
        list
            .filter { it.isFullAccess() && it.id != productId && it.allowDb }
            .map { accountMapper.mapAccount(it) }

    /**
     * Rebuilds the behavior from the parcel, reading productId first and then the flag, where any
     * non-zero int means true.
     */
    companion object CREATOR : Parcelable.Creator<RefillOwnAccountsDbBehavior> {
        override fun createFromParcel(parcel: Parcel): RefillOwnAccountsDbBehavior {
            return RefillOwnAccountsDbBehavior(
                productId = parcel.readLong(),
                checkInstallment = parcel.readInt() != 0
            )
        }

        /**
         * Returns an empty array of the requested size for parceling arrays.
         */
        override fun newArray(size: Int): Array<RefillOwnAccountsDbBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
