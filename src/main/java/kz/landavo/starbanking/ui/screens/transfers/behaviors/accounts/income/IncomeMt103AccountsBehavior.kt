/*
 * Supplies an account picker with the user's cards and current accounts whose currency matches the
 * requested one or KZT, each non-empty group under a localized title. Product data comes from the
 * products use case and is turned into picker items by the item mapper. When a positive productId
 * is given, the matching item is preselected. The picker reports itself as never clickable, and
 * update requests complete at once.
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

class IncomeMt103AccountsBehavior(
    val productId: Long = -1,
    val currency: String
) : AccountsPickerBehavior {

    /**
     * These getters call the injector on every read rather than holding a reference.
     */
    private val context: Context
        get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeClickable(): Observable<Boolean> = Observable.just(false)

    /**
     * Each emission from the use case rebuilds the whole list.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> = accountsUseCase
        .observe()
        .filterOutOptional()
        .map { products ->
            val cards = products.cardEntities
                .filter {
                    // With currency "USD", cards in USD and in KZT pass, provided the status and
                    // access level also match.
                    it.cardStatus == "00" && it.accessLevel == 2 && (it.currency == currency || it.currency == "KZT")
                }
                .map { accountMapper.mapCard(it) }

            val accounts = products.accountEntities
                .filter { it.accessLevel == 2 && (it.currency == currency || it.currency == "KZT") }
                .map { accountMapper.mapAccount(it) }

            // Titles are added only for non-empty groups, so with no matching cards the list
            // starts at the accounts title, and with nothing matching it is empty.
            mutableListOf<AccountsPickerAdapterItem>().apply {
                if (cards.isNotEmpty()) {
                    add(TitleDvo(Localizer.getString(R.string.products_cards)))
                    addAll(cards)
                }

                if (accounts.isNotEmpty()) {
                    add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                    addAll(accounts)
                }
            }
        }

    /**
     * Title rows are skipped by filterIsInstance. The default -1 or any non-positive id gives
     * empty. Otherwise the first item whose id as a Long equals productId is chosen, or empty if
     * none does.
     */
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
        if (productId > 0) {
            optional(items.filterIsInstance<AccountItemDvo>().firstOrNull { it.id.toLong() == productId })
        } else {
            Optional.empty()
        }

    override fun requestUpdates(): Completable = Completable.complete()
}
