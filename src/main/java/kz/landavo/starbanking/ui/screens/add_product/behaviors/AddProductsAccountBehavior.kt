/*
 * Supplies an account picker with the user's cards, current accounts and, optionally, deposits in
 * one currency, grouped under localized section titles. The use case's product stream is filtered
 * and mapped into picker items on every emission. A default selection is chosen from those items,
 * and a refresh can be triggered through the same use case. Dependencies are looked up from the
 * injector rather than passed in.
 */
package kz.landavo.starbanking.ui.screens.add_product.behaviors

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
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * The currency defaults to "KZT" and filters all three groups; deposits are left out unless
 * showDeposits is true.
 */
class AddProductsAccountBehavior(
    private val currency: String = "KZT",
    private val showDeposits: Boolean = false
) : AccountsPickerBehavior {

    /**
     * These getters call the injector on every access, so nothing is cached in the instance.
     */
    val context: Context
        get() = Any().injector.context()
    val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    val accountItemDvoMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()


    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
        val directCredit = it.find { it is AccountItemDvo && it.isDirectCredit }
        // A missing amount ranks as 0.0, so cards without a balance sort below any positive
        // balance.
        val debitCard = it
            .filter { it is AccountItemDvo && it.type == "card" && it.subType != "credit" }
            .map { it as AccountItemDvo }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()
        val creditCard = it
            .filter { it is AccountItemDvo && it.type == "card" && it.subType == "credit" }
            .map { it as AccountItemDvo }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()
        // Priority: direct credit, richest debit card, richest credit card, then any account
        val defaultAccount = directCredit
            ?: debitCard
            ?: creditCard
            ?: it.filterIsInstance<AccountItemDvo>().firstOrNull()
        // The cast widens the result to a nullable AccountItemDvo, so the Optional is empty only
        // when the list holds no AccountItemDvo at all.
        return (defaultAccount as AccountItemDvo?).optional()

    }


    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =

        accountsUseCase.observe().map {

            // If getIfNull() yields null, each group falls back to an empty list and the emitted
            // list is empty.
            val cards = it.getIfNull()?.cardEntities
                ?.filter {
                    it.accessLevel == 2 &&
                            "00" == it.cardStatus
                            && it.currency == currency
                            && !it.hasInstallment
                            && !it.isCredit
                            && !it.isJunior
                }
                ?.map { accountItemDvoMapper.mapCard(it) }
                ?.sortedByDescending {
                    it.amount?.value
                }
                ?: emptyList()

            val accounts = it.getIfNull()?.accountEntities
                ?.filter {
                    // Accounts accept access level 1 as well as 2, while cards and deposits
                    // require level 2.
                    it.allowDb && (it.accessLevel == 2 || it.accessLevel == 1)
                }
                ?.filter { it.currency == currency }
                ?.map { accountItemDvoMapper.mapAccount(it) }
                ?.sortedByDescending {
                    it.amount?.value
                }
                ?: emptyList()

            val deposits = if (showDeposits) {
                it.getIfNull()?.depositEntities
                    ?.filter {
                        it.accessLevel == 2
                                && it.allowDb
                                && it.currency == currency
                    }
                    ?.map { accountItemDvoMapper.mapDeposit(it) }
                    ?.sortedByDescending { it.amount?.value }
                    ?: emptyList()
            } else {
                emptyList()
            }

            // Each non-empty group gets a TitleDvo header, in the order cards, accounts, deposits;
            // empty groups get no header. For example, no cards and two accounts gives
            // [Title(current accounts), a1, a2].
            mutableListOf<AccountsPickerAdapterItem>().apply {
                if (cards.isNotEmpty()) {
                    add(
                        TitleDvo(
                            Localizer.getString(R.string.products_cards)
                        )
                    )
                    addAll(cards)
                }

                if (accounts.isNotEmpty()) {
                    add(
                        TitleDvo(
                            Localizer.getString(R.string.products_current_accounts)
                        )
                    )
                    addAll(accounts)
                }

                if (deposits.isNotEmpty()) {
                    add(
                        TitleDvo(
                            Localizer.getString(R.string.products_deposits)
                        )
                    )
                    addAll(deposits)
                }
            }

        }

    /**
     * The element emitted by requestProducts is discarded, so callers learn only whether the
     * request completed or failed.
     */
    override fun requestUpdates(): Completable = accountsUseCase.requestProducts().ignoreElement()

}
