/*
 * Builds the account picker for credit repayment, showing only products whose full account equals
 * accountValue. observeAccounts filters cards, credits and accounts from each products emission
 * and maps them to picker items. It then groups each non-empty kind under its own localized title,
 * in the order cards, loans, current accounts. detectDefaultAccount picks the first item matching
 * accountValue, and requestUpdates completes without a refresh. accountValue is a mutable property
 * read inside each mapping pass, so a new value only affects lists built after it is set.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

@Parcelize
class CreditRepayAccountPickerBehavior(
        var accountValue: String = ""
) : AccountsPickerBehavior, AccountsCrBehavior {

    private val context: Context
        get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
            accountsUseCase.observe()
                    .filterOutOptional()
                    .map { products ->
                        // only active, fully accessible, non-junior cards
                        val cards = products.cardEntities.filter {
                            "00" == it.cardStatus
                                    && it.accessLevel == 2
                                    && !it.isJunior
                        }.map { accountMapper.mapCard(it) }
                                .filter { it.fullAccount == accountValue }

                        // Credits get no status filter; only the account-number match applies.
                        val credits = products.creditEntities.map { accountMapper.mapCredit(it) }
                                .filter { it.fullAccount == accountValue }

                        // Only accounts flagged allowCr are mapped, then narrowed to the matching
                        // number.
                        val accounts =
                                products.accountEntities
                                        .filter { it.allowCr }
                                        .map { accountMapper.mapAccount(it) }
                                        .filter { it.fullAccount == accountValue }

                        // A kind with no matches gets no title. One matching credit alone gives
                        // [loan title, credit], and no matches at all give an empty list.
                        mutableListOf<AccountsPickerAdapterItem>().apply {
                            if (cards.isNotEmpty()) {
                                add(TitleDvo(Localizer.getString(R.string.products_card)))
                                addAll(cards)
                            }
                            if (credits.isNotEmpty()) {
                                add(TitleDvo(Localizer.getString(R.string.products_loan)))
                                addAll(credits)
                            }
                            if (accounts.isNotEmpty()) {
                                add(TitleDvo(Localizer.getString(R.string.products_current_account)))
                                addAll(accounts)
                            }
                        }
                    }

    /**
     * Title rows are skipped and the number is matched again. If accountValue changed after the
     * list was built, this can return an empty Optional.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
            it.filterIsInstance<AccountItemDvo>()
                    .firstOrNull { it.fullAccount == accountValue }
                    .optional()

    /**
     * Completes immediately without asking the use case to reload.
     */
    override fun requestUpdates(): Completable = Completable.complete()
}
