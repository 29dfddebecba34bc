/*
 * Supplies the account picker for a cash order with the user's deposits and current accounts that
 * can be debited and hold at least the per-currency limit. Product data arrives as a stream from
 * the use case; each emission is filtered, mapped to picker items and grouped under titles. The
 * product id passed in picks the default item.
 */
package kz.landavo.starbanking.ui.screens.cash_order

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

class CashOrderAccountPickerBehavior(
    private val productId: Long?,
    private val limits: List<CashOrderLimit>
) : AccountsPickerBehavior {
    /**
     * These are getters, so each use fetches the dependency from the injector again instead of
     * holding one.
     */
    private val context: Context get() = Any().injector.context()
    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
    private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map {
                // A deposit stays when its balance reaches the first limit with its currency,
                // debits are allowed and its access level is 1 or 2. With a limit of 1000 and a
                // balance of "500.00" it is dropped; an unparsable balance counts as 0.0, and a
                // currency with no limit uses 0.
                val deposits = it.depositEntities
                    .filter { deposit ->
                        val limit = limits
                            .find {
                                deposit.currency == it.currency
                            }
                            ?.limit ?: 0
                        // access levels: 2 = show and process, 1 = only show
                        (deposit.balance.toDoubleOrNull() ?: 0.0) >= limit &&
                        deposit.allowDb &&
                        (deposit.accessLevel == 2 ||
                                deposit.accessLevel == 1)
                    }
                    .map { deposit -> accountMapper.mapDeposit(deposit) }
                // Accounts use the same rules, with the debit check applied as its own filter
                // first.
                val accounts = it.accountEntities
                    .filter { account -> account.allowDb }
                    .filter { account ->
                        val limit = limits
                            .find {
                                account.currency == it.currency
                            }
                            ?.limit ?: 0
                        (account.balance.toDoubleOrNull() ?: 0.0) >= limit &&
                        (account.accessLevel == 2 ||
                                account.accessLevel == 1)
                    }
                    .map { account -> accountMapper.mapAccount(account) }
                // Each group gets a title only when it has items, deposits first; with none of
                // either the list is empty.
                mutableListOf<AccountsPickerAdapterItem>().apply {
                    if (deposits.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                        addAll(deposits)
                    }
                    if (accounts.isNotEmpty()) {
                        add(TitleDvo(Localizer.getString(R.string.products_current_account)))
                        addAll(accounts)
                    }
                }
            }
    }

    /**
     * Nothing to refresh here, so it completes at once.
     */
    override fun requestUpdates(): Completable {
        return Completable.complete()
    }

    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
        optional(
            it
                .filterIsInstance<AccountItemDvo>()
                .firstOrNull { accountItem ->
                    accountItem.id == productId?.toString()
                }
        )
}
