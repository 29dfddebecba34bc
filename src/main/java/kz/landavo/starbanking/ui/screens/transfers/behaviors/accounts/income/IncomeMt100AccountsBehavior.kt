/*
 * Supplies an accounts picker that shows only the card or current account whose id equals
 * productId, grouped under localized titles, and that cannot be clicked. Product data flows from
 * ProductsContentUseCase through filtering and AccountItemDvoMapper into a flat list of headers
 * and items. detectDefaultAccount then picks the first real item from that list. This behavior
 * never triggers a refresh.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.income

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomeMt100AccountsBehavior(
        val productId: Long = -1
) : AccountsPickerBehavior {

    /**
     * Each getter resolves its dependency from the injector on every access instead of caching it.
     */
    private val context: Context
        get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeClickable(): Observable<Boolean> {
        // Emits a single false and completes, so the picker stays non-interactive.
        return Observable.just(false)
    }

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase
                .observe()
                .filterOutOptional()
                .map { entity ->
                    // "00" is the active card status, access level 2 allows showing and processing
                    val cards = entity.cardEntities
                            .filter { "00" == it.cardStatus && it.accessLevel == 2 && it.id == productId }
                            .map { accountMapper.mapCard(it) }

                    val accounts = entity.accountEntities
                            .filter { it.accessLevel == 2 && it.id == productId }
                            .map { accountMapper.mapAccount(it) }

                    val result = mutableListOf<AccountsPickerAdapterItem>()

                    // A title is added only when its group is non-empty. For example, one matching
                    // card and no matching account gives [cards title, card], and no match at all
                    // gives an empty list.
                    if (cards.isNotEmpty()) {
                        result.add(TitleDvo(Localizer.getString(R.string.products_cards)))
                        result.addAll(cards)
                    }

                    if (accounts.isNotEmpty()) {
                        result.add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                        result.addAll(accounts)
                    }

                    result
                }
    }

    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        // Skips TitleDvo headers and returns the first card or account item, or an empty Optional
        // when the list has none.
        return it.filterIsInstance<AccountItemDvo>().firstOrNull().optional()
    }

    override fun requestUpdates(): Completable {
        return Completable.complete()
    }
}
