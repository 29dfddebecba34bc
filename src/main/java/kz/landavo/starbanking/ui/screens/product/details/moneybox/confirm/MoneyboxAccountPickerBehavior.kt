/*
 * Builds the list of cards the account picker offers for funding a moneybox. It listens to the
 * products content stream, skips empty optionals, keeps only eligible cards, maps them to picker
 * items and puts a section title in front of them. Since requestUpdates does nothing, the list
 * changes only when the use case emits again.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxAccountPickerBehavior : AccountsPickerBehavior {

    /**
     * These getters go through the injector on every access rather than holding an instance.
     */
    private val context: Context get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()


    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { content ->
                val withBalanceAccounts: MutableList<AccountsPickerAdapterItem> = mutableListOf()

                /* cards */
                val cards = content.cardEntities?.filter { it.accessLevel == 2 }
                    ?.filter { it.cardStatus == "00" }
                    ?.filter { it.currency == "KZT" }
                    ?.filter { !it.hasInstallment }
                    ?.filter { it.isCredit != true }
                    ?.filter { it.isJunior != true }
                    ?.let { cardEntities -> cardEntities.map { accountMapper.mapCard(it) } }
                    ?.sortedByDescending { it.amount?.value }
                    .orEmpty()
                // The title is added only when at least one card qualifies, so no eligible cards
                // yields an empty list rather than a lone header.
                if (cards.any()) {
                    withBalanceAccounts.add(TitleDvo(Localizer.getString(R.string.products_cards)))
                    withBalanceAccounts.addAll(elements = cards)
                }

                withBalanceAccounts
            }
    }

    override fun requestUpdates(): Completable {
        // It completes immediately and triggers no refresh.
        return Completable.complete()
    }
}
