/*
 * Builds the transfer account picker list from observed products and picks which entry starts
 * selected. Cards, current accounts and deposits each pass through the TransferFilter, are mapped
 * to picker rows and get a localized title row. detectDefaultAccount then searches that list,
 * preferring the productId given at construction. Only productId, the filter and the clickable
 * flag go into a Parcel.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * A productId of zero or below means nothing is preselected; see detectDefaultAccount.
 */
class TransferDefaultDbAccountsBehavior(
        val productId: Long = -1L,
        val transferFilter: TransferFilter = TransferDefaultDbFilter(),
        val canClickable: Boolean = true
) : TransferOwnAccountDbPickerBehavior {

    /**
     * These getters run the injector lookup on every read and store nothing, so they stay out of
     * the parcelled state.
     */
    private val context get() = Any().injector.context()
    private val accountsUseCase get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper get() = Any().injector.provideAccountItemDvoMapper()

    /**
     * Emits the constructor flag once and completes.
     */
    override fun observeClickable(): Observable<Boolean> = Observable.just(canClickable)

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        // Every products emission is rebuilt into a whole list. Each passing card is followed at
        // once by its multiaccs that pass the account filter, so a card with two such multiaccs
        // yields three rows.
        return accountsUseCase.observe()
                .filterOutOptional()
                .map { products ->
                    val cards = products.cardEntities
                            .filter(transferFilter::filterCards)
                            .map { card ->
                                listOf(accountMapper.mapCard(card)) + card.multiaccs.filterAccounts()
                            }
                            .flatten()

                    val accounts = products.accountEntities.filterAccounts()

                    val deposits = products.depositEntities
                            .filter { deposit -> transferFilter.filterDeposits(deposit) }
                            .map(accountMapper::mapDeposit)

                    // Sections come in the fixed order cards, current accounts, deposits, and a
                    // title is added only for a non-empty section.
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
    }

    /**
     * Title rows are skipped by filterIsInstance. In the fallback a missing amount counts as 0.0,
     * and among equal balances the first in list order wins.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        return if (productId > 0L) {
            // With productId 42 the first AccountItemDvo whose id converts to 42 is chosen; no
            // match gives an Optional made from null.
            it.filterIsInstance<AccountItemDvo>().find { account -> account.id.toLong() == productId }.optional()
        } else {
            // Otherwise pick the direct-credit account with the largest balance
            it.filterIsInstance<AccountItemDvo>()
                    .filter { account -> account.isDirectCredit }
                    .maxByOrNull { account -> account.amount?.value?.toDouble() ?: 0.0 }
                    .optional()
        }
    }

    /**
     * There is nothing to refresh, so the returned Completable finishes at once.
     */
    override fun requestUpdates(): Completable = Completable.complete()

    /**
     * Standalone accounts and card multiaccs share this so both get the same filter and mapping.
     */
    private fun List<AccountEntity>.filterAccounts() = filter(transferFilter::filterAccounts)
            .map(accountMapper::mapAccount)

    /**
     * The form the screens call by name: the filter first, then the preselected product and the
     * clickable flag.
     */
    constructor(filter: TransferFilter, selectedId: Long = -1L, enabled: Boolean = true) : this(selectedId, filter, enabled)

    //region Parcelable implementation

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readParcelable<TransferFilter>(TransferDefaultDbAccountsBehavior::class.java.classLoader)!!,
            parcel.readInt() != 0)

    /**
     * The write order long, parcelable, int must match the reads in the Parcel constructor; the
     * flag is stored as 1 or 0 and read back as non-zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeParcelable(transferFilter, flags)
        parcel.writeInt(if (canClickable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this CREATOR field to rebuild the behavior from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransferDefaultDbAccountsBehavior> {
        override fun createFromParcel(parcel: Parcel): TransferDefaultDbAccountsBehavior {
            return TransferDefaultDbAccountsBehavior(parcel)
        }

        override fun newArray(size: Int): Array<TransferDefaultDbAccountsBehavior?> = arrayOfNulls(size)
    }

    //endregion
}
