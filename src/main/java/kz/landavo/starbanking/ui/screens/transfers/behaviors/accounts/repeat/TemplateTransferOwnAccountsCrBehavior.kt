/*
 * Builds the grouped list of products shown in a transfer account picker, picks which entry to
 * preselect, and can be written to and rebuilt from a Parcel. observeAccounts reads product
 * content from a use case and passes cards, account entities and deposits through the given
 * TransferFilter. It maps each kept item to a picker item and puts a title before each non-empty
 * group. detectDefaultAccount then searches that emitted list for the item whose id equals
 * productId. Only the three constructor values are parcelled, because the context, use case and
 * mapper are fetched from the injector on every access.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnCrFilter
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountActionDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class TemplateTransferOwnAccountsCrBehavior(
    var productId: Long = 0,
    val transferFilter: TransferFilter = TransferOwnCrFilter(),
    val canClickable: Boolean = true
) : AccountsPickerBehavior, AccountsCrBehavior, Parcelable {

    /**
     * Emits canClickable once; the value cannot change afterwards because it is a val.
     */
    override fun observeClickable(): Observable<Boolean> = Observable.just(canClickable)

    /**
     * These are getters, not fields, so each read goes to the injector and nothing here needs to
     * be parcelled.
     */
    private val context: Context
        get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map {
                // Each passing card is followed directly by its own multiaccs that pass
                // filterAccounts. For example, a card with two passing multiaccs yields three
                // items in a row, and flatten joins the per-card lists in card order.
                val cards = it.cardEntities
                    .filter { card -> transferFilter.filterCards(card) }
                    .map { card ->
                        listOf(accountMapper.mapCard(card))
                            .plus(filterAccounts(card.multiaccs))
                    }
                    .flatten()


                // Standalone accounts use the same filter and mapping as card multiaccs.
                val accounts = filterAccounts(it.accountEntities)

                val deposits = it.depositEntities
                    .filter { deposit -> transferFilter.filterDeposits(deposit) }
                    .map { deposit -> accountMapper.mapDeposit(deposit) }

                // Groups appear in the order cards, current accounts, deposits. An empty group
                // gets no title, so when all three are empty the emitted list is empty.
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
     * Titles are skipped by filterIsInstance. Each remaining item id is converted to Long and
     * compared with productId, and the first match is returned. With the default productId of 0,
     * only an item with id 0 can match; when nothing matches, null is passed to optional.
     */
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val account = items
            .filterIsInstance(AccountItemDvo::class.java)
            .find { it.id.toLong() == productId }

        return optional(account)
    }

    /**
     * No refresh is started; the Completable finishes at once.
     */
    override fun requestUpdates(): Completable = Completable.complete()


    private fun filterAccounts(list: List<AccountEntity>): List<AccountItemDvo> {
        return list
            .filter { transferFilter.filterAccounts(it) }
            .map { accountMapper.mapAccount(it) }
    }


    override fun describeContents() = 0

    /**
     * The write order (long, filter, int flag) must match the read order in createFromParcel, or
     * the fields are restored wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(productId)
        writeParcelable(transferFilter, flags)
        writeInt(if (canClickable) 1 else 0)
    }



    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateTransferOwnAccountsCrBehavior> {
            // The fields are read back in the order they were written. Any nonzero int restores
            // canClickable as true.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                TemplateTransferOwnAccountsCrBehavior(
                    productId = readLong(),
                    transferFilter = readParcelable(TemplateTransferOwnAccountsCrBehavior::class.java.classLoader)!!,
                    canClickable = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TemplateTransferOwnAccountsCrBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
