/*
 * Builds the debit-side account list for repeating a transfer between the client's own accounts,
 * and picks the account to preselect. observeAccounts turns each products-content emission that
 * passes filterOutOptional into a sectioned picker list: cards with their sub-accounts, then
 * current accounts, deposits and cashback entries. detectDefaultAccount then searches that list
 * for the item whose id matches productId. Dependencies are resolved from the injector on each
 * read, so Parcelize stores only productId.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class RepeatTransferOwnAccountsDbBehavior(
    var productId: Long = 0L
) : TransferOwnAccountDbPickerBehavior {

    private val context: Context
        get() = Any().injector.context()

    /**
     * A getter with no backing field, so a fresh lookup runs on every access.
     */
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    /**
     * The group order is fixed: cards, current accounts, deposits, cashback.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe()
                .filterOutOptional()
                .map { productContent ->
                    val cardsDebit = productContent.cardEntities
                            .filter {
                                // "00" is the active card status
                                "00" == it.cardStatus
                                        && it.isFullAccess()
                                        && !it.isJunior
                                        && it.allowDb
                            }
                            .map { listOf(accountMapper.mapCard(it)) + it.multiaccs.filterAccounts() }
                            .flatten()

                    val accountsDebit = productContent.accountEntities.filterAccounts()

                    // Deposits use a looser access rule than accounts, but allowDb is still
                    // required.
                    val depositsDebit = productContent.depositEntities
                            .filter {
                                // access level 1 means view-only access
                                (it.isFullAccess || it.accessLevel == 1) && it.allowDb
                            }
                            .map { accountMapper.mapDeposit(it) }

                    // Cashback entries are mapped without any filter.
                    val cashbackCard = productContent.cashbackEntities.map { accountMapper.mapCashback(it) }

                    // A title is added only before a non-empty group, so if all four groups are
                    // empty the emitted list is empty.
                    mutableListOf<AccountsPickerAdapterItem>().apply {
                        if (cardsDebit.isNotEmpty()) {
                            add(TitleDvo(Localizer.getString(R.string.products_cards)))
                            addAll(cardsDebit)
                        }
                        if (accountsDebit.isNotEmpty()) {
                            add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
                            addAll(accountsDebit)
                        }
                        if (depositsDebit.isNotEmpty()) {
                            add(TitleDvo(Localizer.getString(R.string.products_deposits)))
                            addAll(depositsDebit)
                        }
                        if (cashbackCard.isNotEmpty()) {
                            add(TitleDvo(Localizer.getString(R.string.shared_cashback)))
                            addAll(cashbackCard)
                        }
                    }
                }
    }

    /**
     * TitleDvo rows are skipped, and the first item whose id converted to Long equals productId
     * wins. With the default productId of 0, an item is found only if one has id 0.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
            optional(it.filterIsInstance<AccountItemDvo>().find { it.id.toLong() == productId })

    /**
     * No refresh is triggered; the returned Completable finishes immediately.
     */
    override fun requestUpdates(): Completable =
            Completable.complete()

    /**
     * Shared by current accounts and card multiaccs, so both follow the same full-access and
     * allowDb rule.
     */
    private fun List<AccountEntity>.filterAccounts(): List<AccountItemDvo> =
            filter { it.isFullAccess() && it.allowDb }
                    .map { accountMapper.mapAccount(it) }
}
