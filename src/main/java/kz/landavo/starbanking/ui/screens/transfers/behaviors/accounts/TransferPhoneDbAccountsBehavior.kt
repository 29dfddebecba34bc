/*
 * Supplies the account picker for phone transfers from the user's own products. observeAccounts
 * turns each products value from accountsUseCase into one flat list: cards, then current accounts,
 * then deposits, each group kept only for items transferFilter accepts and headed by a title row.
 * detectDefaultAccount then picks the preselected entry from that list. The behavior is
 * Parcelable, so writeToParcel and CREATOR must handle productId, transferFilter and canClickable
 * in the same order.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Behavior for transfers from its accounts
 *
 * [transferFilter] the filter for accounts to display
 */
class TransferPhoneDbAccountsBehavior(
        val productId: Long = -1,
        val transferFilter: TransferFilter = TransferDefaultDbFilter(true),
        val canClickable: Boolean = true
) : BaseP2pAccountBehavior(), TransferOwnAccountDbPickerBehavior {

    /**
     * Emits canClickable once; the value is fixed for the life of this instance.
     */
    override fun observeClickable(): Observable<Boolean> =
            Observable.just(canClickable)

    override fun mapAccounts(products: ProductsEntity): List<AccountsPickerAdapterItem> {
        val cardItems = products.cardEntities
                .filter { transferFilter.filterCards(it) }
                .map { accountMapper.mapCard(it) }
        val accountsItems = products.accountEntities
                .filterAccounts()
        val depositsItems = products.depositEntities
                .filter { transferFilter.filterDeposits(it) }
                .map { accountMapper.mapDeposit(it) }
        // A title is added only when its group has items, so an empty group shows no header; two
        // cards and no accounts or deposits give three rows: one title and two cards.
        return mutableListOf<AccountsPickerAdapterItem>().apply {
            if (cardItems.isNotEmpty()) {
                add(TitleDvo(Localizer.getString(R.string.products_cards)))
                addAll(cardItems)
            }
            if (accountsItems.isNotEmpty()) {
                add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                addAll(accountsItems)
            }
            if (depositsItems.isNotEmpty()) {
                add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                addAll(depositsItems)
            }
        }
    }

    /**
     * Every products value the use case emits is rebuilt into a full picker list, so the list
     * follows later changes.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
            accountsUseCase.observe()
                    .filterOutOptional()
                    .map { mapAccounts(it) }

    // Picks the preset product if given, otherwise the direct-credit account with the largest balance
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        // Title rows are dropped here; only AccountItemDvo entries can be chosen.
        val accountDvoItems = items.filterIsInstance<AccountItemDvo>()

        // Without a preset, the largest-balance direct-credit item wins, and a missing amount
        // counts as 0; with no direct-credit items, maxBy yields null.
        return when {
            // productId defaults to -1, so 0 or less means no preset; a preset id that matches no
            // item gives null here and does not fall back to the balance rule.
            productId > 0 -> optional(accountDvoItems.firstOrNull { it.id.toLong() == productId })
            else -> optional(accountDvoItems.filter { it.isDirectCredit }.maxBy { it.amount?.value?.toDouble() ?: 0.toDouble() })
        }
    }

    /**
     * This behavior has nothing to refresh, so it completes at once.
     */
    override fun requestUpdates(): Completable =
            Completable.complete()

    /**
     * Applies the same filter-then-map pattern used for cards and deposits, for current accounts.
     */
    private fun List<AccountEntity>.filterAccounts(): List<AccountItemDvo> =
            filter { transferFilter.filterAccounts(it) }
                    .map { accountMapper.mapAccount(it) }

    override fun describeContents() =
            0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(productId)
            writeParcelable(transferFilter, flags)
            // The flag is stored as 1 or 0 because createFromParcel reads it back as != 0.
            writeInt(if (canClickable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferPhoneDbAccountsBehavior> = object : Parcelable.Creator<TransferPhoneDbAccountsBehavior> {
            // Reads fields in the order writeToParcel wrote them; this class's loader is passed so
            // the filter's concrete Parcelable type can be rebuilt.
            override fun createFromParcel(source: Parcel) =
                    TransferPhoneDbAccountsBehavior(
                            productId = source.readLong(),
                            transferFilter = source.readParcelable(TransferPhoneDbAccountsBehavior::class.java.classLoader),
                            canClickable = source.readInt() != 0
                    )

            // Parcelable.Creator needs a typed array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<TransferPhoneDbAccountsBehavior?> =
                    arrayOfNulls(size)
        }
    }
}
