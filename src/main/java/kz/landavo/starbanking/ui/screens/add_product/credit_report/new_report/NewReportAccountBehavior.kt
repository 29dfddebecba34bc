/*
 * Supplies an account picker with the user's cards, current accounts and, optionally, deposits in
 * one currency, with default arguments of "KZT" and no deposits. observeAccounts turns each
 * emission of the products use case into a flat list: a localized TitleDvo header, then the
 * AccountItemDvo rows for that group. detectDefaultAccount picks a preselected row from such a
 * list. requestUpdates asks the use case to request products. Dependencies are fetched through the
 * injector on each property access rather than stored.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report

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
import kz.landavo.starbanking.utils.localizer.Localizer

class NewReportAccountBehavior(
    private val currency: String = "KZT",
    private val showDeposits: Boolean = false
) : AccountsPickerBehavior {

    /**
     * Every read goes through the injector again, so the class keeps no reference of its own.
     */
    val context: Context
        get() = Any().injector.context()

    val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    val accountItemDvoMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    // Preference: direct credit item, then richest debit card, then richest credit card, then any account
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val directCreditItem = it.find {
            it is AccountItemDvo && it.isDirectCredit
        }

        // A missing amount sorts as 0.0, so a debit card with 500.0 beats one with no amount. Ties
        // keep their input order because the sort is stable.
        val defaultItemInDebitCards = it.mapNotNull { it as? AccountItemDvo }
            .filter { it.type == "card" && it.subType != "credit" }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()

        val defaultItemInCreditCards = it.mapNotNull { it as? AccountItemDvo }
            .filter { it.type == "card" && it.subType == "credit" }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()

        // With no AccountItemDvo present, an empty Optional is returned.
        // TitleDvo headers are never chosen because every branch filters by type.
        return ((directCreditItem ?: defaultItemInDebitCards ?: defaultItemInCreditCards
        ?: it.filterIsInstance(AccountItemDvo::class.java)
            .firstOrNull()) as AccountItemDvo?)
            .optional()
    }

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe()
            .map {
                // When getIfNull() yields null, or the list is absent, the group is empty.
                // Otherwise a card is kept only if it has full access, status "00", the picker's
                // currency and is not junior. Nullable amounts sort after non-null ones in this
                // descending order.
                val cards = it.getIfNull()
                    ?.cardEntities
                    ?.filter { it.isFullAccess() && "00" == it.cardStatus && it.currency == currency && !it.isJunior }
                    ?.map { accountItemDvoMapper.mapCard(it) }
                    ?.sortedByDescending { it.amount?.value }
                    ?: emptyList()
                // Accounts must allow debit and have either full access or access level 1.
                val accounts = it.getIfNull()
                    ?.accountEntities
                    ?.filter { it.allowDb && (it.isFullAccess() || it.accessLevel == 1) && it.currency == currency }
                    ?.map { accountItemDvoMapper.mapAccount(it) }
                    ?.sortedByDescending { it.amount?.value }
                    ?: emptyList()
                // Deposits are read only when showDeposits is true. Otherwise the group is always
                // empty and gets no header.
                val deposits = if (!showDeposits) emptyList() else {
                    it.getIfNull()
                        ?.depositEntities
                        ?.filter { it.isFullAccess && it.allowDb && it.currency == currency }
                        ?.map { accountItemDvoMapper.mapDeposit(it) }
                        ?.sortedByDescending { it.amount?.value }
                        ?: emptyList()
                }

                // A group with no rows adds no header. If all three are empty, the list is empty
                // and detectDefaultAccount returns an empty Optional.
                return@map mutableListOf<AccountsPickerAdapterItem>().apply {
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
     * ignoreElement drops the emitted value, so callers see only completion or an error.
     */
    override fun requestUpdates(): Completable {
        return accountsUseCase.requestProducts().ignoreElement()
    }
}
