/*
 * Builds the list of the user's own products for a transfer account picker from the products
 * content stream. The use case's emissions drop empty optionals. Each remaining emission is
 * filtered through transferFilter and mapped into one flat list of cards, then current accounts,
 * then deposits. Each card is followed by its own multiaccs. The default choice is the account
 * item matching productId. Being Parcelable, the behavior writes and reads back its three
 * constructor values in one fixed order.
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
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnDbFilter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferOwnAccountsDbBehavior(
    var productId: Long = 0L,
    val transferFilter: TransferFilter = TransferOwnDbFilter(),
    val canClickable: Boolean = true
) : TransferOwnAccountDbPickerBehavior {
    /**
     * These dependencies are looked up through the injector on each access rather than held in
     * fields, so only the constructor values go into the parcel.
     */
    private val context: Context get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeClickable(): Observable<Boolean> = Observable.just(canClickable)

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { data ->
                val cards = data.cardEntities
                    .filter { transferFilter.filterCards(it) }
                    .map { card -> listOf(accountMapper.mapCard(card)) + card.multiaccs.filterAccounts() }
                    .flatten()

                val accounts = data.accountEntities.filterAccounts()
                val deposits = data.depositEntities
                    .filter { transferFilter.filterDeposits(it) }
                    .map { accountMapper.mapDeposit(it) }

                // Sections come in the order cards, current accounts, deposits. A group with no
                // items gets no title, so if all three groups are empty the list is empty.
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
     * Title rows are skipped by filterIsInstance. Returns the first account item whose id,
     * converted to Long, equals productId; if none matches, the Optional is empty.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        return it.filterIsInstance<AccountItemDvo>()
            .firstOrNull { dvo ->
                dvo.id.toLong() == productId
            }.optional()
    }

    /**
     * Nothing is refreshed here; the Completable finishes at once, and data arrives only through
     * observeAccounts.
     */
    override fun requestUpdates(): Completable = Completable.complete()

    private fun List<AccountEntity>.filterAccounts(): List<AccountItemDvo> {
        return filter { transferFilter.filterAccounts(it) }
            .map { accountMapper.mapAccount(it) }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (long, filter, int) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(productId)
            writeParcelable(transferFilter, flags)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (canClickable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOwnAccountsDbBehavior> = object : Parcelable.Creator<TransferOwnAccountsDbBehavior> {
            override fun createFromParcel(parcel: Parcel): TransferOwnAccountsDbBehavior {
                return TransferOwnAccountsDbBehavior(
                    parcel.readLong(),
                    parcel.readParcelable(TransferOwnAccountsDbBehavior::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TransferOwnAccountsDbBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
