/*
 * Builds the list of accounts the picker offers for this side of the exchange from each emission
 * of the products use case. Cards, current accounts and deposits are each filtered by access
 * rights, allowCr or card rules, and the currency filter, then mapped to picker rows. The rows are
 * grouped under localized titles. The default choice is the row whose id equals accountId.
 * Dependencies come from the injector on every property read, so nothing is cached between
 * emissions, and requestUpdates completes at once.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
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
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.localizer.Localizer

class PrefAccountCrBehavior(
    val currency: String?,
    val accountId: String,
    val excludeDeposits: Boolean = false
) : AccountsPickerBehavior {

    /**
     * Each of these getters asks the injector again on every access.
     */
    private val context: Context
        get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>>
        = accountsUseCase.observe()
        .filterOutOptional()
        .map {
            // A card is kept only with status "00", full access, a matching currency and no
            // isCredit flag, plus isExtConversion while the extConversion toggle is on. Every
            // card's multiaccs are filtered separately and appended, even when the card itself was
            // dropped.
            val cards = it.cardEntities
                .filter { it.cardStatus == "00" && it.isFullAccess() && currencyFilter(it.currency) && (if (FeatureToggle.extConversion.isEnable) it.isExtConversion else true) && !it.isCredit }
                .map(accountMapper::mapCard)
                .plus(it.cardEntities.map { filterAccounts(it.multiaccs) }.flatten())

            val accounts = it.accountEntities
                .let { filterAccounts(it) }

            // If thenTake yields the empty list, deposits are skipped. Otherwise the elvis branch
            // keeps deposits with full access or access level 1, allowCr set and a matching
            // currency.
            val deposits = excludeDeposits.thenTake { listOf<AccountItemDvo>() }
                ?: it.depositEntities
                        .filter { (it.isFullAccess || it.accessLevel == 1) && it.allowCr && currencyFilter(it.currency) }
                        .map(accountMapper::mapDeposit)

            // Groups keep the order cards, accounts, deposits, and a title is added only before a
            // non-empty group.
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

    // No currency set: any currency passes; empty currency: anything but KZT passes
    private fun currencyFilter(currency: String?): Boolean {
        // For example, filter "USD" passes only "USD", while filter "" rejects "KZT" and passes
        // "EUR".
        val filter = this.currency ?: return true
        return if (filter.isEmpty()) currency != "KZT" else currency == filter
    }

    /**
     * TitleDvo rows are skipped; if filtering removed the account with accountId, the Optional is
     * empty.
     */
    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo>
        = items.filterIsInstance<AccountItemDvo>().find { it.id == accountId }.optional()

    /**
     * Fresh data arrives only through the use case stream.
     */
    override fun requestUpdates(): Completable = Completable.complete()

    /**
     * Shared by current accounts and card multiaccs, which need full access, a currency match and
     * allowCr.
     */
    private fun filterAccounts(accounts: List<AccountEntity>): List<AccountItemDvo> = accounts
        .filter {
            it.isFullAccess() && currencyFilter(it.currency) && it.allowCr
        }
        .map(accountMapper::mapAccount)
}
