/*
 * Feeds the account picker for deferred orders with a sectioned list rebuilt on each products
 * emission. Cards, their multiaccs, current accounts and optional deposits are filtered by
 * direction, access and currency, mapped to picker items, and grouped under headings.
 * Collaborators come from the injector on each access.
 */
package kz.landavo.starbanking.ui.screens.deferred.accounts

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.data.model.entity.AccountEntity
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

/**
 * A null currency means no currency restriction; isDb switches to debit-side checks (allowDb, no
 * credit cards), and showDeposits adds a deposit section.
 */
class DeferredOrderAccountCrBehavior(val currency: String?,
                                     val isDb: Boolean,
                                     private val showDeposits: Boolean = false) : AccountsPickerBehavior {
    /**
     * Each read goes through the injector again, and the behavior caches nothing.
     */
    private val context: Context
        get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe().filterOutOptional().map { products ->
            val cards = products.cardEntities.filter {
                // A card qualifies only with status "00" and full access. On the debit side it
                // must not be credit. It must pass the conversion rule: isExtConversion when the
                // toggle is on, otherwise non-credit. It must also pass the currency filter and
                // not be social.
                it.cardStatus == "00" && it.isFullAccess() && !(isDb && it.isCredit) &&
                        (if (FeatureToggle.extConversion.isEnable) it.isExtConversion else !it.isCredit) && currencyFilter(it.currency) && !it.isSocial
            }.map { accountMapper.mapCard(it) }.let {
                // Multiaccs of every card are appended, including cards rejected above, after
                // passing the same account-level filter.
                it + products.cardEntities.map {
                    filterAccounts(it.multiaccs)
                }.flatten()
            }

            val accounts = filterAccounts(products.accountEntities)

            // Deposits follow the same direction, access and currency rules as accounts, but read
            // isFullAccess as a property.
            val deposits = if (!showDeposits) emptyList() else
                products.depositEntities.filter { acc -> (isDb.thenTake { acc.allowDb } ?: acc.allowCr) && acc.isFullAccess && currencyFilter(acc.currency) }
                        .map { accountMapper.mapDeposit(it) }

            // A heading is added only before a non-empty group, so empty groups vanish and the
            // order stays cards, current accounts, deposits.
            ArrayList<AccountsPickerAdapterItem>().apply {
                if (cards.isNotEmpty()) {
                    add(TitleDvo(context.getString(R.string.products_cards)))
                    addAll(cards)
                }

                if (accounts.isNotEmpty()) {
                    add(TitleDvo(context.getString(R.string.products_current_accounts)))
                    addAll(accounts)
                }

                if (deposits.isNotEmpty()) {
                    add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                    addAll(deposits)
                }
            }
        }
    }

    // No currency set: accept all; empty currency: accept anything but KZT
    private fun currencyFilter(accountCurrency: String?): Boolean {
        currency ?: return true
        // Example: currency "USD" keeps only "USD" accounts; a null accountCurrency fails this
        // equality but passes the KZT exclusion branch.
        return if (currency.isEmpty()) accountCurrency != "KZT" else accountCurrency == currency
    }

    /**
     * Shared by current accounts and card multiaccs; the elvis falls back to allowCr whenever
     * thenTake yields null.
     */
    private fun filterAccounts(list: List<AccountEntity>): List<AccountItemDvo> =
            list.filter { acc -> (isDb.thenTake { acc.allowDb } ?: acc.allowCr) && acc.isFullAccess() && currencyFilter(acc.currency) }.map { accountMapper.mapAccount(it) }

    override fun detectDefaultAccount(items: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
            items.filterIsInstance<AccountItemDvo>().firstOrNull {
                it.id == ""
            }.optional()

    /**
     * No refresh is triggered; the returned Completable finishes immediately.
     */
    override fun requestUpdates(): Completable = Completable.complete()
}
