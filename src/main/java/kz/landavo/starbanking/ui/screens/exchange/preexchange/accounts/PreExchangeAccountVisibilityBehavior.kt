/*
 * Selects products for the pre-exchange screen and decides whether the exchange can go ahead.
 * Cards, accounts and deposits are kept only when their currency is the buy or sell currency, and
 * each non-empty group gets a header. Validation checks whether ExchangeStateFactory gives the
 * STATE_EXCHANGE state for the entity and the currency pair. The two currencies are the only state
 * written to a Parcel, while dependencies are fetched again from the injector.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo
import kz.landavo.starbanking.ui.screens.exchange.currencies.ExchangeStateFactory
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeLauncher
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class PreExchangeAccountVisibilityBehavior(
        val currencyBuy: String,
        val currencySell: String
) : AccountVisibilityBehavior {

    /**
     * These getters have no backing field, so Parcelize skips them and each access fetches a fresh
     * instance from the injector.
     */
    private val context: Context get() = injector.context()
    private val accountsUseCase: ProductsContentUseCase get() = injector.provideProductsContentUseCase()
    /**
     * Left out of the Parcel, so a restored behavior builds a new factory through this
     * initializer.
     */
    @IgnoredOnParcel
    private val stateFactory = ExchangeStateFactory()
    private val productDvoMapper: ProductDvoMapper get() = injector.provideHomeDvoMapper()

    /**
     * The state is computed when getValidation is called, because Single.just takes an already
     * computed value.
     */
    override fun getValidation(entity: ProductsEntity): Single<Boolean> {
        // state id 3 means the exchange between the chosen currencies is possible
        return Single.just(
                stateFactory.getState(entity, currencyBuy, currencySell).id == PreExchangeLauncher.STATE_EXCHANGE)
    }

    override fun observeProducts(): Observable<List<ProductsAdapterItem>> {
        return accountsUseCase.observe()
                .filterOutOptional()
                .map {
                    getValidation(it)
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, {})
                    mapToProducts(it)
                }
    }

    /**
     * Groups are always in this order: cards, then current accounts, then deposits. For a USD/KZT
     * pair and a user whose cards are all in EUR, the cards filter is empty, so no cards header is
     * added.
     */
    private fun mapToProducts(it: ProductsEntity): List<ProductsAdapterItem> {
        val homeItemDvoList: MutableList<ProductsAdapterItem> = mutableListOf()

        if (it.cardEntities.isNotEmpty()) {
            val cards = it.cardEntities.map { card -> productDvoMapper.mapToCardDvo(card, null, true) }
                    .filter { card -> card.amount.currency == currencySell || card.amount.currency == currencyBuy }
            // A header is added only when the filtered group is non-empty, and adding an empty
            // list changes nothing.
            if (cards.isNotEmpty()) homeItemDvoList.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_cards)))
            homeItemDvoList.addAll(cards)

        }
        if (it.accountEntities.isNotEmpty()) {
            val accounts = productDvoMapper.mapToAccountDvo(it.accountEntities)
                    .filter { account -> account.amount.currency == currencySell || account.amount.currency == currencyBuy }
            if (accounts.isNotEmpty()) homeItemDvoList.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_current_accounts)))
            homeItemDvoList.addAll(accounts)

        }
        if (it.depositEntities.isNotEmpty()) {
            val deposits = productDvoMapper.mapToDepositDvo(it.depositEntities)
                    .filter { deposit -> deposit.amount.currency == currencySell || deposit.amount.currency == currencyBuy }

            // A deposit is kept only if its currency equals the sell or the buy currency.
            if (deposits.isNotEmpty()) homeItemDvoList.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_deposits)))
            homeItemDvoList.addAll(deposits)
        }
        return homeItemDvoList
    }
}
