/*
 * Chooses the pre-exchange state for a currency pair from the user's cards, the cards'
 * multi-accounts, accounts and, when withDeposit is true, deposits. getState checks in order. If
 * both currencies have a full-access product, the state is STATE_EXCHANGE. If a currency without
 * one has a product that lacks full access, the state is STATE_CHANGE_ACCOUNT_VISIBILITY.
 * Otherwise the state asks the user to open an account in the missing currency, with a chip title
 * translated through LocalRepository.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeLauncher
import kz.landavo.starbanking.ui.screens.exchange.preexchange.StateDvo

class ExchangeStateFactory(
    val withDeposit: Boolean = true
) {

    /**
     * Resolved through the injector on every access; only createOpenAccountState reads it.
     */
    private val localRepository: LocalRepository
        get() = Any().injector.provideLocalRepository()

    fun getState(entity: ProductsEntity, currencyBuy: String, currencySell: String): StateDvo {
        return when {
            hasFullAccessAccountDbAndCr(entity, currencyBuy, currencySell) ->
                StateDvo(PreExchangeLauncher.STATE_EXCHANGE)
            isAccountDbOrCrHidden(entity, currencyBuy, currencySell) ->
                StateDvo(PreExchangeLauncher.STATE_CHANGE_ACCOUNT_VISIBILITY)
            isAnyFullAccessProduct(entity, currencyBuy) && isAnyFullAccessProduct(entity, currencySell) ->
                createOpenAccountState(entity, currencyBuy, currencySell)
            else ->
                createOpenAccountState(entity, currencyBuy, currencySell)
        }
    }

    private fun createOpenAccountState(productEntity: ProductsEntity, buyCurrency: String, sellCurrency: String): StateDvo {
        // If buy is USD with full access and sell is EUR without, needCurrency is EUR and the key
        // is "CONVERSION_OPEN_ACCOUNT_EUR"; if neither currency has full access, the buy currency
        // is chosen.
        val needCurrency = if (isAnyFullAccessProduct(productEntity, buyCurrency)) sellCurrency else buyCurrency
        val chipTitle = localRepository.getTranslationTextString("CONVERSION_OPEN_ACCOUNT_$needCurrency")

        return StateDvo(
            PreExchangeLauncher.STATE_OPEN_ACCOUNT,
            needCurrency,
            chipTitle
        )
    }

    /**
     * Reached from getState only when not both currencies have full access, so a full-access side
     * means only the other side is checked for products that lack full access.
     */
    private fun isAccountDbOrCrHidden(
        productEntity: ProductsEntity,
        buyCurrency: String,
        sellCurrency: String
    ): Boolean {
        return when {
            isAnyFullAccessProduct(productEntity, buyCurrency) ->
                isAnyNonFullAccessProduct(productEntity, sellCurrency)
            isAnyFullAccessProduct(productEntity, sellCurrency) ->
                isAnyNonFullAccessProduct(productEntity, buyCurrency)
            else ->
                isAnyNonFullAccessProduct(productEntity, buyCurrency)
                        || isAnyNonFullAccessProduct(productEntity, sellCurrency)
        }
    }

    /**
     * Deposits count only when withDeposit is true. A currency may have both full and non-full
     * products, so this and isAnyFullAccessProduct can both be true.
     */
    private fun isAnyNonFullAccessProduct(productEntity: ProductsEntity, currency: String): Boolean {
        return productEntity.cardEntities.any {
            it.currency == currency && !it.isFullAccess()
        } || productEntity.cardEntities.flatMap { it.multiaccs }.any {
            it.currency == currency && !it.isFullAccess()
        } || productEntity.accountEntities.any {
            it.currency == currency && !it.isFullAccess()
        } || productEntity.depositEntities.any {
            it.currency == currency && !it.isFullAccess && withDeposit
        }
    }

    private fun hasFullAccessAccountDbAndCr(
        productEntity: ProductsEntity,
        buyCurrency: String,
        sellCurrency: String
    ): Boolean {
        // True only when each of the two currencies has at least one full-access product.
        return isAnyFullAccessProduct(productEntity, buyCurrency) && isAnyFullAccessProduct(productEntity, sellCurrency)
    }

    /**
     * Mirrors isAnyNonFullAccessProduct with the access test inverted; cards, accounts and
     * multi-accounts call isFullAccess(), while deposits read it as a property.
     */
    private fun isAnyFullAccessProduct(productEntity: ProductsEntity, currency: String): Boolean {
        return productEntity.cardEntities.any {
            it.currency == currency && it.isFullAccess()
        } || productEntity.cardEntities.flatMap { it.multiaccs }.any {
            it.currency == currency && it.isFullAccess()
        } || productEntity.accountEntities.any {
            it.currency == currency && it.isFullAccess()
        } || productEntity.depositEntities.any {
            it.currency == currency && it.isFullAccess && withDeposit
        }
    }
}
