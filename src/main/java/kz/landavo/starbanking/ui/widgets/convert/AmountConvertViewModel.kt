/*
 * Keeps an entered amount and its converted counterpart in sync. A behavior pushes currencies and
 * rates in as streams, an AmountConverter does the arithmetic, and results leave through LiveData.
 * Each non-silent currency change re-checks convertibility and may fetch a rate.
 */
package kz.landavo.starbanking.ui.widgets.convert

import androidx.lifecycle.MutableLiveData

import java.math.BigDecimal

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.TransferAmountConvertBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.def

class AmountConvertViewModel: StrongViewModel() {

    /**
     * Assigning a behavior immediately subscribes to its debit currency, credit currency and rate
     * streams; a null behavior subscribes to none.
     */
    private var behavior: AmountConvertBehavior? = null
        set(value) {
            field = value
            observeCurrencyDb()
            observeCurrencyCr()
            observeRate()
        }

    /**
     * Rates arriving while this is null are dropped, and both conversions then yield zero.
     */
    private var converter: AmountConverter? = null

    val isConvertible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().def(false)
    val convertAmountLive = MutableLiveData<Amount>()
    val amountLive = MutableLiveData<Optional<Amount>>()
    val rateLive = MutableLiveData<Pair<CharSequence, Double?>>()

    val currencyDbLive = MutableLiveData<String>()
    val currencyCrLive = MutableLiveData<String>()

    /**
     * Before any value is set, the debit side defaults to KZT and the credit side to empty, which
     * computeConvertible rejects.
     */
    private val currencyDb: String get() = currencyDbLive.value ?: "KZT"
    private val currencyCr: String get() = currencyCrLive.value ?: ""

    private var amount = BigDecimal.ZERO
    private var convertAmount = BigDecimal.ZERO

    private val rateFormatter = RateFormatter()

    fun setConverter(converter: AmountConverter) {
        this.converter = converter
    }

    fun setCurrencyDb(currency: String, silent: Boolean = false) {
        currencyDbLive.value = currency
        if (!silent) {
            isConvertible.value = computeConvertible()
            fetchRate()
        }
    }

    /**
     * Outside domestic mode the value goes to the debit currency, leaving the credit currency
     * untouched.
     */
    fun setCurrencyCr(currency: String, silent: Boolean = false) {
        when {
            isDomestic -> currencyCrLive.value = currency
            else -> currencyDbLive.value = currency
        }
        if (!silent) {
            isConvertible.value = computeConvertible()
            fetchRate()
        }
    }

    /**
     * Turning this off silently copies the credit currency into the debit one, so no rate is
     * fetched.
     */
    var isDomestic: Boolean = true
        set(value) {
            field = value
            if (!value) setCurrencyDb(currencyCr, true)
        }


    fun setCurrencyConvertBehavior(behavior: AmountConvertBehavior) {
        this.behavior = behavior
    }

    private fun observeRate() {
        behavior?.observeConvertRate()?.scheduleOnDb()?.doOnNext { rate ->
            converter?.rate = BigDecimal.valueOf(rate)
            amountEntered(amount)
        }?.bindSubscribe(tag = "observeConvertRate")
    }

    private fun observeCurrencyDb() {
        behavior?.observeCurrencyDb()?.scheduleOnDb()?.filterOutOptional()?.doOnNext {
            setCurrencyDb(it)
        }?.bindSubscribe(tag = "observeCurrencyDb")
    }

    private fun observeCurrencyCr() {
        behavior?.observeCurrencyCr()?.scheduleOnDb()?.filterOutOptional()?.doOnNext {
            setCurrencyCr(it)
        }?.bindSubscribe(tag = "observeCurrencyCr")
    }

    fun amountEntered(value: BigDecimal) {
        amount = value
        // A zero rate would make division throw, so it yields zero instead; a null converter
        // passes this check, and its null result also becomes zero.
        if (converter?.rate?.signum() != 0) {
            convertAmount = converter?.convertAmount(value, currencyDb, currencyCr) ?: BigDecimal.ZERO
        } else {
            convertAmount = BigDecimal.ZERO
        }

        convertAmountLive.value = Amount(convertAmount, currencyCr)
    }

    fun onConvertEntered(value: BigDecimal) {
        convertAmount = value
        if (converter?.rate?.signum() != 0) {
            // Swapping the currency arguments makes the converter pick the reverse operation with
            // the same rate.
            amount = converter?.convertAmount(value, currencyCr, currencyDb) ?: BigDecimal.ZERO
        } else {
            amount = BigDecimal.ZERO
        }

        amountLive.value = Amount(amount, currencyDb).optional()
    }

    private fun fetchRate() {
        val behavior = behavior ?: return
        // Only TransferAmountConvertBehavior can fetch a rate on demand; any other behavior, or a
        // pair that can't be converted, clears the rate text and posts a null rate.
        if (!computeConvertible() || behavior !is TransferAmountConvertBehavior) {
            rateLive.value = "" to null
            return
        }

        // An empty Optional result is filtered out and changes nothing.
        behavior.getConvertRate(currencyDb, currencyCr)?.scheduleOnApi()?.filterOutOptional()?.doOnSuccess { rate ->
            converter?.rate = BigDecimal.valueOf(rate)
            rateLive.value = rateFormatter.getRateText(currencyDb, currencyCr, rate) to rate
            amountEntered(amount)
        }?.bindSubscribe(tag = "getConvertRate")
    }

    private fun computeConvertible(): Boolean {
        return when {
            // Otherwise both currencies must be set and must differ, so KZT to KZT gives false.
            !isDomestic -> false
            else -> currencyDb.isNotEmpty() && currencyCr.isNotEmpty() && currencyDb != currencyCr
        }
    }

}
