/*
 * Supplies a picker with the user's cashback entries. observeAccounts turns each products emission
 * into one list: a localized cashback title followed by the mapped cashback items.
 * detectDefaultAccount then picks the first account item from that list. The picker always reports
 * itself as not clickable, and requestUpdates finishes at once without a refresh.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

@Parcelize
class CashbackAccountDbBehavior : TransferOwnAccountDbPickerBehavior {

    /**
     * Each dependency is a getter, so every access asks the injector again and the instance stores
     * none of them.
     */
    private val context: Context
        get() = Any().injector.context()

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val accountMapper: AccountItemDvoMapper
        get() = Any().injector.provideAccountItemDvoMapper()

    override fun observeClickable(): Observable<Boolean> =
            Observable.just(false)

    /**
     * filterOutOptional drops empty Optionals, so nothing is emitted until products exist; each
     * later emission rebuilds the whole list.
     */
    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
            accountsUseCase.observe()
                    .filterOutOptional()
                    .map { productsEntity ->
                        val cashbacks = productsEntity.cashbackEntities
                                .map { accountMapper.mapCashback(it) }

                        // The title is added even with no cashback entries, so zero cashbacks
                        // yield a one-item list holding just the title.
                        mutableListOf<AccountsPickerAdapterItem>().apply {
                            add(TitleDvo(Localizer.getString(R.string.shared_cashback)))
                            addAll(cashbacks)
                        }
                    }

    /**
     * Skips the title row by type; when only the title is present the result is an empty Optional.
     */
    override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
            it.filterIsInstance<AccountItemDvo>()
                    .firstOrNull().optional()

    /**
     * Completes immediately; this behavior triggers no reload of products.
     */
    override fun requestUpdates(): Completable = Completable.complete()
}
