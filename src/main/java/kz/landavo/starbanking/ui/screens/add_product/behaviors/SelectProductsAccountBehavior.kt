/*
 * Supplies an account picker with the user's eligible cards in one currency and chooses which of
 * them starts selected. observeAccounts turns each emission of the products use case into
 * filtered, mapped card rows under a single title. detectDefaultAccount picks from such a list,
 * and requestUpdates asks the use case to reload products.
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
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Only cards whose currency equals this value pass the filter in observeAccounts; it defaults to
 * KZT.
 */
class SelectProductsAccountBehavior(private val currency: String = "KZT") : AccountsPickerBehavior {
    /**
     * These are get() properties, so each access resolves the dependency from the injector again
     * instead of caching it.
     */
    val context: Context get() = Any().injector.context()
    val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
    val accountItemDvoMapper: AccountItemDvoMapper get() =
        Any().injector.provideAccountItemDvoMapper()

    // Preference: direct-credit account, then richest debit card, then richest credit card, then first account
    override fun detectDefaultAccount(
        it: List<AccountsPickerAdapterItem>
    ): Optional<AccountItemDvo> {
        val directCredit = it.find { it is AccountItemDvo && it.isDirectCredit }
        val defaultDebit = it
            .filterIsInstance<AccountItemDvo>()
            .filter { it.type == "card" && it.subType != "credit" }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()
        val defaultCredit = it
            .filterIsInstance<AccountItemDvo>()
            .filter { it.type == "card" && it.subType == "credit" }
            .sortedByDescending { it.amount?.value?.toDouble() ?: 0.0 }
            .firstOrNull()
        // The cast is needed because find returns the broader item type; it holds because find
        // only matches AccountItemDvo. A list with no AccountItemDvo leaves null here.
        return ((directCredit ?: defaultDebit ?: defaultCredit ?: it.filterIsInstance<AccountItemDvo>().firstOrNull()) as AccountItemDvo?).optional()
    }

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe().map {

            // When the use case holds nothing, the safe-call chain short-circuits and orEmpty
            // gives an empty card list.
            val cards = it.getIfNull()?.cardEntities
                ?.filter {
                    it.isFullAccess()
                        && "00" == it.cardStatus
                        && it.currency == currency
                        && !it.hasInstallment
                        && !it.isCredit
                        && it.allowCr

                }
                ?.map { accountItemDvoMapper.mapCard(it) }
                ?.sortedByDescending { it.amount?.value }
                .orEmpty()

            val items = mutableListOf<AccountsPickerAdapterItem>()
            // The title is added only when cards exist, so no eligible cards emits an empty list.
            if (cards.isNotEmpty()) {
                items += TitleDvo(Localizer.getString(R.string.products_cards))
                items += cards
            }
            return@map items
        }
    }

    override fun requestUpdates(): Completable {
        // Completes when the products request succeeds and discards its result; an error is passed
        // on.
        return accountsUseCase.requestProducts().ignoreElement()
    }
}
