/*
 * Turns rate and filter DTOs from the rates API into display objects for the exchange screens.
 * Missing text becomes an empty string and missing rates become 0.0. Flag images are requested
 * through an injected image loader, using paths made by appending each DTO's picture to
 * IMAGE_PATH. For deferred orders, each rate pair searches the same list for the rate that sells
 * its bought currency, to choose a second flag.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.api.rates.RateDto
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.deferred.currencies.DeferredOrderCurrencyDvo
import kz.landavo.starbanking.ui.screens.exchange.filter.ExchangeFilterDvo
import kz.landavo.starbanking.utils.extension.thenTake

class CurrencyItemDvoMapper {

    /**
     * Fetched once per mapper instance through the injector extension called on a fresh object.
     */
    private val imageLoader = Any().injector.instalmentsHelpHintImageLoader

    /**
     * Both rates are denominated in currencyBuy, falling back to "KZT"; for example, sellRate
     * 470.5 with a null currencyBuy becomes Amount(470.5, "KZT").
     */
    fun mapCurrencyDtoToDvo(dto: RateDto): CurrencyItemDvo {
        return CurrencyItemDvo(
            currencySell = dto.currencySell ?: "",
            currencyBuy = dto.currencyBuy ?: "",
            currencyName = dto.currencyName ?: "",
            colorFrom = dto.colorFrom ?: "",
            colorTo = dto.colorTo ?: "",
            icon = imageLoader.image("$IMAGE_PATH${dto.picture}"),
            sellRate = Amount(dto.sellRate ?: 0.0, dto.currencyBuy ?: "KZT"),
            buyRate = Amount(dto.buyRate ?: 0.0, dto.currencyBuy ?: "KZT")
        )
    }

    /**
     * Every filter entry gets the type BY_CURRENCY and false as its last argument, whatever the
     * DTO holds.
     */
    fun mapFilterDtoToDvo(dto: RateFilterCurrencyDto): ExchangeFilterDvo {
        return ExchangeFilterDvo(
            ExchangeFilterDvo.BY_CURRENCY,
            dto.currency ?: "",
            dto.currencyName ?: "",
            false
        )
    }

    fun mapToDeferredOrderCurrencyDvo(dto: List<RateDto>): List<DeferredOrderCurrencyDvo> {
        return dto.map { currency ->
            // flag of the currency being bought, taken from the rate where it is the sold currency
            val reverse = dto.firstOrNull { it.currencySell == currency.currencyBuy }
            val subIcon =
                reverse?.let { imageLoader.image("$IMAGE_PATH${reverse.picture}") }
                    ?: (currency.currencyBuy == Currency.KZT.shortName).thenTake { R.drawable.ic_flag_kzt.toImageRequestBuilder() }
            val mainIcon = imageLoader.image("$IMAGE_PATH${currency.picture}")
            DeferredOrderCurrencyDvo(
                src = mainIcon,
                dst = subIcon
                    ?: R.drawable.ic_transfer_exchange.toImageRequestBuilder(),
                title = "${currency.currencySell} - ${currency.currencyBuy}".toUpperCase(),
                srcCurrency = currency.currencySell ?: "",
                dstCurrency = currency.currencyBuy ?: ""
            )
        }
    }

    companion object {
        /**
         * A relative path that the picture name is appended to, e.g. "usd.png" gives
         * "resources/v2/flags/usd.png".
         */
        private const val IMAGE_PATH = "resources/v2/flags/"
    }
}
