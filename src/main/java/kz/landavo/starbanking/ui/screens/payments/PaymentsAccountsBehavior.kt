/*
 * Supplies the account picker with the KZT cards and current accounts the user may debit from,
 * grouped under localized headers. It also picks which entry starts out selected. Product data and
 * the item mapper come from the injector, and requestUpdates asks for a product reload that
 * observeAccounts then picks up from the use case stream.
 */
package kz.landavo.starbanking.ui.screens.payments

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
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class PaymentsAccountsBehavior(
    val productId: Long? = null,
    private val isRegular: Boolean = false,
    private val canClickable: Boolean = true,
) : AccountsPickerBehavior {

    /**
     * The custom getter goes back to the injector on every read, so nothing is cached in the
     * instance.
     */
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val accountItemDvoMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    /**
     * This emits the constructor flag once and then completes.
     */
    override fun observeClickable(): Observable<Boolean> {
        return Observable.just(canClickable)
    }

    /**
     * When productId is set, only the item with that id is chosen, and the result is empty if none
     * matches. Otherwise the order is: a direct-credit item first, then a non-credit card, then a
     * credit card, then the first account item of any kind. For example, for [title, account,
     * credit card] the credit card is chosen. Title headers are never picked, because
     * filterIsInstance and the as? cast skip them.
     */
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        return if (productId != null) {
            items.filterIsInstance<AccountItemDvo>()
                .firstOrNull { item -> item.id.toLong() == productId }
                .optional()
        } else {
            ((items.firstOrNull { (it as? AccountItemDvo)?.isDirectCredit == true }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType != "credit" }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull { it.type == "card" && it.subType == "credit" }
                ?: items.filterIsInstance<AccountItemDvo>().firstOrNull()) as AccountItemDvo?).optional()
        }
    }

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        // Only cards that have full access, status "00", KZT currency and allowDb are kept, and
        // only if they are not with a deposit and not junior. Accounts need full access, KZT and
        // allowDb. Missing content becomes empty lists through orEmpty.
        return accountsUseCase.observe().map {
            // "00" is the active card status
            val cards = it.getIfNull()?.cardEntities
                ?.filter { card -> card.isFullAccess() && "00" == card.cardStatus && !card.isWithDeposit && card.currency == "KZT" && !card.isJunior && card.allowDb }
                ?.map { account -> accountItemDvoMapper.mapCard(account) }
                .orEmpty()
            val accounts = it.getIfNull()?.accountEntities
                ?.filter { account -> account.isFullAccess() && account.currency == "KZT" && account.allowDb }
                ?.map { account -> accountItemDvoMapper.mapAccount(account) }
                .orEmpty()
            // A header is added only before a non-empty group, and cards come before accounts. For
            // example, two cards and no accounts give [cards title, card, card], and no matches at
            // all gives an empty list.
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
    }

    /**
     * The reloaded products value is dropped, and only completion or an error reaches the caller.
     */
    override fun requestUpdates(): Completable {
        return accountsUseCase.requestProducts()
            .ignoreElement()
    }
}
