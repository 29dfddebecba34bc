/*
 * Turns the products stream into the picker list for transfers between the user's own accounts.
 * Each emission is split into cards, current accounts and deposits. Each group keeps only items
 * that pass transferFilter, is mapped to display items and is placed under its own title.
 * Dependencies come from the injector each time they are read, so nothing is cached between calls.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnCrFilter
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class TransferOwnAccountsCrBehavior(val transferFilter: TransferFilter = TransferOwnCrFilter()) : AccountsPickerBehavior,
    AccountsCrBehavior {

    private val context: Context get() = Any().injector.context()

    /**
     * Resolved from the injector on every access rather than stored.
     */
    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
        accountsUseCase.observe()
            .filterOutOptional()
            .map {

                // A card that passes is followed directly by its own multiaccs that pass the
                // filter. For example, a card with two multiaccs where one passes gives [card,
                // multiacc]. Multiaccs of a card that is filtered out are dropped with it.
                val cards = it.cardEntities
                    .filter { transferFilter.filterCards(it) }
                    .map { card ->
                        listOf(accountMapper.mapCard(card)) + filterAccounts(card.multiaccs)
                    }
                    .flatten()

                val accounts = filterAccounts(it.accountEntities)

                val deposits = it.depositEntities
                    .filter { transferFilter.filterDeposits(it) }
                    .map {
                        accountMapper.mapDeposit(it)
                    }

                // A title is added only when its group is non-empty. Sections always come in the
                // order cards, accounts, deposits, and an empty snapshot yields an empty list.
                ArrayList<AccountsPickerAdapterItem>().apply {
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

    /**
     * Completes at once without starting a refresh, so new data arrives only through the use case
     * stream.
     */
    override fun requestUpdates(): Completable = Completable.complete()

    /**
     * Used for both top-level accounts and card multiaccs, so both get the same filter.
     */
    private fun filterAccounts(list: List<AccountEntity>) = list
        .filter { transferFilter.filterAccounts(it) }
        .map { accountMapper.mapAccount(it) }
}
