/*
 * Drives a pre-exchange screen for one currency pair: it keeps the pair's rate current from the
 * rate stream, gives the view the chosen direction and an amount-conversion behavior, and on
 * confirmation fixes the rate on the server and opens the conversion screen. observeRates runs
 * from init, so updates flow from construction on. A behavior exists only after
 * onConvertTypeSelected, and rate updates reach it only if it is a FixRate.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.convert.ConvertActivity
import kz.landavo.starbanking.ui.screens.exchange.convert.ConvertLauncher
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvo
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvoMapper
import kz.landavo.starbanking.ui.screens.exchange.currencies.rate
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.FixRate
import kz.landavo.starbanking.ui.widgets.convert.behaviors.PreExchangeAmountConvertBehavior
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.optional

/**
 * rateDvo is replaced by each matching update from the rate stream, so later reads see the latest
 * rate.
 */
class FixRateViewModel(
    var rateDvo: CurrencyItemDvo,
    private val exchangeUseCase: ExchangeUseCase = Any().injector.exchangeUseCase,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
    private val mapper: CurrencyItemDvoMapper = CurrencyItemDvoMapper()
) : StrongViewModel() {
    val operation = MutableLiveData<String>()
    val rateDvoLive = MutableLiveData<CurrencyItemDvo>()

    /**
     * Read with !! in updateAmountBehaviorRate and onFixRateClick, so it must hold a value before
     * either runs.
     */
    val convertType = MutableLiveData<String>().def("BUY")

    val amountBehavior = MutableLiveData<AmountConvertBehavior>()

    init {
        observeRates()
    }

    private fun observeRates() {
        exchangeUseCase.observeRates()
            .filterOutOptional()
            .map { list ->
                list.firstOrNull {
                    // Matches on both currencies; if none matches, the empty optional is filtered
                    // out and that emission changes nothing.
                    it.currencySell == rateDvo.currencySell && it.currencyBuy == rateDvo.currencyBuy
                }.optional()
            }
            .filterOutOptional()
            .map { mapper.mapCurrencyDtoToDvo(it) }
            .scheduleOnDb()
            .doOnNext {
                // rateDvo is assigned before updateAmountBehaviorRate because that method reads
                // the rate from rateDvo.
                rateDvo = it
                rateDvoLive.value = it
                updateAmountBehaviorRate()
            }
            .bindSubscribe(tag = "observeRates")
    }

    /**
     * Does nothing when the behavior is null or not a FixRate; otherwise it pushes the current
     * direction's rate into it.
     */
    private fun updateAmountBehaviorRate() {
        (amountBehavior.value as? FixRate?)?.also { fixRate ->
            val rateDouble = rateDvo.rate(convertType.value!!).value.toDouble()

            fixRate.setRate(rateDouble)
        }
    }

    fun onConvertTypeSelected(type: String) {
        convertType.value = type
        setAmountBehavior(type)
        // The key joins the direction and the sell currency, e.g. type SELL with currencySell USD
        // gives CONVERSION_SELL_USD.
        operation.value = localRepository.getTranslationTextString("CONVERSION_${type}_${rateDvo.currencySell}")
    }

    private fun setAmountBehavior(type: String) {
        val rate = rateDvo.rate(type).value
        val behavior = PreExchangeAmountConvertBehavior(rate.toDouble(), rateDvo.currencySell, rateDvo.currencyBuy)

        amountBehavior.value = behavior
    }

    fun onFixRateClick(amount: Double, convertAmount: Double) {
        val type = convertType.value!!
        // For BUY the money goes from currencyBuy to currencySell; any other type reverses the
        // pair.
        val currencyFrom = if (type == "BUY") rateDvo.currencyBuy else rateDvo.currencySell
        val currencyTo = if (type == "BUY") rateDvo.currencySell else rateDvo.currencyBuy
        val rate = rateDvo.rate(type).value.toDouble()

        // Sends the rate held in rateDvo at click time; the transaction id from a success is
        // passed on to openRequestRate.
        exchangeUseCase.fixRate(currencyFrom, currencyTo, type, rate, amount)
            .scheduleOnApi()
            .doOnSuccess { transId ->
                openRequestRate(amount, convertAmount, rate, type, transId)
            }
            .bindSubscribe (
                onError = {
                    handleError(RestApiException(it.message ?: ""))
                },
                tag = "fixRate"
            )
    }

    private fun openRequestRate(amount: Double, convertAmount: Double, rate: Double, convertType: String, transId: Long) {
        withActivity {
            // BUY passes convertAmount, any other type passes amount. The launcher always gets
            // currencyBuy first, then currencySell, whatever the direction.
            val amountLocal = if (convertType == "BUY") convertAmount else amount
            val launcher = ConvertLauncher(rateDvo.currencyBuy, rateDvo.currencySell, amountLocal, rate, convertType, transId)

            it.startNewActivity(ConvertActivity::class, ConvertActivity.args(launcher))
        }
    }
}
