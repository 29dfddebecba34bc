/*
 * Drives a deferred currency-exchange order form between two fixed currencies, where the order
 * type decides which one is sold. The three user inputs (sell amount, order amount, rate) are kept
 * in private fields; after each edit one side is recomputed from the rate and pushed to the
 * LiveData the screen observes. Market rates are fetched at construction, and the entry matching
 * the current currency pair is published as the reference rate. Submitting loads a commission,
 * opens a confirmation session and popup, and after confirmation performs the transfer and opens
 * the result screen.
 */
package kz.landavo.starbanking.ui.screens.deferred

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.models.round
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.deferred.accounts.DeferredOrderAccountCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class DeferredOrderViewModel constructor(
    private val initialSrcCurrency: String,
    private val initialDstCurrency: String
) : StrongViewModel() {

    /**
     * Resolved once when the view model is built, whereas makeTransferUseCase below is fetched
     * from the injector on every access.
     */
    private val exchangeUseCase: ExchangeUseCase = getInjector().exchangeUseCase
    private val makeTransferUseCase: MakeTransferUseCase
        get() = getInjector().makeTransferUseCase

    /**
     * sellAmount, orderAmount and rateAmount are written only by resetForm and calcForm, so the
     * screen always sees the values the arithmetic used.
     */
    val sellAmount = MutableLiveData<Amount>()

    val orderAmount = MutableLiveData<Amount>()

    val rateAmount = MutableLiveData<Amount>()

    /**
     * Stays empty until calcCurrentRate runs, and becomes empty again when no rate entry matches
     * the current pair.
     */
    val rate = MutableLiveData<Optional<CurrentRateState>>().def(Optional.empty())

    val hint = MutableLiveData<String>()

    val progress = MutableLiveData<Boolean>()

    val crPicker = MutableLiveData<AccountsPickerBehavior>()

    val dbPicker = MutableLiveData<AccountsPickerBehavior>()

    val commission = MutableLiveData<CommissionAmount?>(null)

    /**
     * Controls every currency choice: in SELL, srcCurrency and dstCurrency are the initial ones;
     * in any other type they are swapped.
     */
    private var type: DeferredOrderType = DeferredOrderType.SELL

    private var crAccount: AccountItemDvo? = null

    private var dbAccount: AccountItemDvo? = null

    /**
     * The currencies stored in these amounts are ignored; getFormData relabels each value with the
     * currencies of the current type.
     */
    private var sAmount: Amount = Amount.ZERO

    private var oAmount: Amount = Amount.ZERO

    private var rAmount: Amount = Amount.ZERO

    private val srcCurrency: String
        get() = if (type == DeferredOrderType.SELL) initialSrcCurrency else initialDstCurrency

    private val dstCurrency: String
        get() = if (type == DeferredOrderType.SELL) initialDstCurrency else initialSrcCurrency

    init {
        refreshAccountsPicker()
        exchangeUseCase.getThomsonReutersRates()
            .scheduleOnApi()
            .doOnComplete { calcCurrentRate() }
            .bindSubscribe()
    }

    /**
     * The rate ends up labelled with initialDstCurrency in both branches, because dstCurrency in
     * SELL and srcCurrency otherwise both resolve to it.
     */
    private fun getFormData(): DeferredOrderSettings {
        val sourceCurrency =
            if (type == DeferredOrderType.SELL) dstCurrency else srcCurrency
        val selectedRate = Amount(rAmount.value, sourceCurrency)
        val tempSellAmount = Amount(sAmount.value, srcCurrency)
        val tempOrderAmount = Amount(oAmount.value, dstCurrency)
        return DeferredOrderSettings(
            sellAmount = tempSellAmount,
            orderAmount = tempOrderAmount,
            selectedRate = selectedRate
        )
    }

    /**
     * resetForm republishes the stored values under the current currencies before both sides are
     * recomputed and the reference rate is looked up again.
     */
    fun onAccountCrSelected(account: AccountItemDvo?) {
        crAccount = account
        resetForm()
        calcForm(true, true)
        calcCurrentRate()
    }

    fun onAccountDbSelected(account: AccountItemDvo?) {
        dbAccount = account
        resetForm()
        calcCurrentRate()
        calcForm(true, true)
    }

    /**
     * The selected accounts are kept, but the currencies swap, so the values are relabelled, the
     * pickers are rebuilt for the new currencies and both amounts are recomputed.
     */
    fun onConvertTypeChanged(convertType: DeferredOrderType) {
        type = convertType
        resetForm()
        refreshAccountsPicker()
        calcForm(true, true)
    }

    /**
     * Editing the sell amount recomputes only the order amount, so the edited field is not
     * overwritten.
     */
    fun onAmountSellChanged(amount: Amount) {
        sAmount = amount
        calcForm(false, true)
    }

    fun onAmountOrderChanged(amount: Amount) {
        oAmount = amount
        calcForm(true, false)
    }

    /**
     * The order amount is computed from the sell amount first, and the sell amount is then
     * recomputed from that new order amount.
     */
    fun onRateChanged(amount: Amount) {
        rAmount = amount
        calcForm(calcSell = true, calcOrder = true)
    }

    private fun resetForm() {
        val lastEnteredForm = getFormData()
        sellAmount.value = lastEnteredForm.sellAmount
        orderAmount.value = lastEnteredForm.orderAmount
        rateAmount.value = lastEnteredForm.selectedRate
    }

    /**
     * In SELL, order = rate × sell and sell = order ÷ rate; otherwise order = sell ÷ rate and sell
     * = rate × order. For example, in SELL with rate 450 and sell 100, order becomes 45000.
     * Division runs to 8 decimals with HALF_UP rounding.
     */
    private fun calcForm(calcSell: Boolean, calcOrder: Boolean) {
        if (calcOrder) {
            val formData = getFormData()
            val order = if (type == DeferredOrderType.SELL) {
                formData.selectedRate.value * formData.sellAmount.value
            } else {
                val rate = formData.selectedRate.value
                // a zero rate is replaced by one to avoid division by zero
                formData.sellAmount.value.divide(
                    if (rate.signum() == 0) BigDecimal.ONE else rate,
                    8,
                    RoundingMode.HALF_UP
                )
            }
            oAmount = Amount(order, formData.orderAmount.currency)
            orderAmount.value = oAmount
        }
        if (calcSell) {
            // Read again because the block above may have just replaced oAmount.
            val formData = getFormData()
            val sell = if (type == DeferredOrderType.SELL) {
                val rate = formData.selectedRate.value
                formData.orderAmount.value.divide(
                    if (rate.signum() == 0) BigDecimal.ONE else rate,
                    8,
                    RoundingMode.HALF_UP
                )
            } else {
                val rate = formData.selectedRate.value
                rate * formData.orderAmount.value
            }
            // the sell amount is only updated when both the result and the rate are positive
            if (sell <= BigDecimal.ZERO || formData.selectedRate.value <= BigDecimal.ZERO) {
                // A non-positive result or rate leaves the sell amount as it was. The order branch
                // has no such check, so in SELL a zero rate yields an order of 0.
                return
            }
            sAmount = Amount(sell, formData.sellAmount.currency)
            sellAmount.value = sAmount
        }
    }

    /**
     * Does nothing unless both accounts are chosen. The parameters shadow the fields of the same
     * names, and these values are the ones passed on to showResult once the popup is confirmed.
     */
    fun onRequestOrder(sAmount: Amount, oAmount: Amount, rAmount: Amount, isConfirmOffer: Boolean) {
        dbAccount ?: return
        crAccount ?: return
        progress.value = true
        // Commission failures become a failed CommissionAmount, not an error, so the confirmation
        // session is still created and only its commission text changes.
        loadCommission()
            .flatMap { comType ->
                val behavior = DeferredOrderConfirmationBehavior(
                    type = type,
                    accountDb = dbAccount!!,
                    accountCr = crAccount!!,
                    amountToSell = sAmount,
                    amountToOrder = oAmount,
                    rate = rAmount,
                    commissionText = comType.getLocalizedText()
                )
                makeTransferUseCase.createConfirmationSession(behavior)
            }
            .scheduleOnApi()
            .doOnSuccess {
                withActivity {
                    TransferConfirmPopup.start(it) {
                        showResult(sAmount, oAmount, rAmount, isConfirmOffer)
                    }
                }
            }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    /**
     * Uses only the first non-empty rate list and matches an entry for the pair in either
     * direction. The reference is one unit of the entry's sell currency, priced at buyRate in SELL
     * and at sellRate otherwise.
     */
    private fun calcCurrentRate() {
        exchangeUseCase.observeRates()
            .filterOutOptional()
            .filter { it.isNotEmpty() }
            .take(1)
            .scheduleOnDb()
            .doOnNext {
                val formData = getFormData()
                rate.value = it.firstOrNull { rateEntry ->
                    (rateEntry.currencySell == formData.sellAmount.currency && rateEntry.currencyBuy == formData.orderAmount.currency) ||
                            (rateEntry.currencyBuy == formData.sellAmount.currency && rateEntry.currencySell == formData.orderAmount.currency)
                }?.let {
                    CurrentRateState(
                        src = Amount(1.0, it.currencySell!!),
                        dst = Amount(
                            if (type == DeferredOrderType.SELL) it.buyRate!! else it.sellRate!!,
                            it.currencyBuy!!
                        ),
                        progress = false
                    )
                }.optional()
            }
            .bindSubscribe(tag = "calcCurrentRate")
    }

    /**
     * AMOUNT is the sell amount in SELL and the order amount otherwise. The rate is sent rounded
     * to 6 places, and CONFIRM_OFFER is sent as "1" or "0". Both accounts are dereferenced with
     * !!, so they must already be set.
     */
    fun showResult(sAmount: Amount, oAmount: Amount, rAmount: Amount, isConfirmOffer: Boolean) {
        progress.value = true
        makeTransferUseCase.doTransfer(
            hashMapOf(
                "ACTION" to "DEFERRED_ORDER",
                "RATE" to rAmount.value.round(6).toString(),
                "AMOUNT" to (type == DeferredOrderType.SELL).thenTake { sAmount }
                    .orDef(oAmount).value.round().toString(),
                "ACCOUNT_DB" to dbAccount!!.id,
                "ACCOUNT_CR" to crAccount!!.id,
                "CONV_TYPE" to type.name.toUpperCase(Locale.ROOT),
                "CONFIRM_OFFER" to if (isConfirmOffer) "1" else "0"
            )
        )
            .scheduleOnApi()
            .doOnError { progress.value = false }
            .doOnSuccess {
                withActivity {
                    it.addFragment(TransferResultFragment(TransferResultLauncher())) {
                        addToBackStack(TransferResultFragment::class.java.canonicalName)
                        fadeAnimations()
                    }
                }
            }
            .bindSubscribe()
    }

    /**
     * The debit picker is given the currency being sold and the credit picker the currency
     * received. The KZT-specific hint is shown when either initial currency is KZT.
     */
    private fun refreshAccountsPicker() {
        if (type == DeferredOrderType.SELL) {
            dbPicker.value = DeferredOrderAccountCrBehavior(initialSrcCurrency, true)
            crPicker.value = DeferredOrderAccountCrBehavior(initialDstCurrency, false, true)
        } else {
            dbPicker.value = DeferredOrderAccountCrBehavior(initialDstCurrency, true)
            crPicker.value = DeferredOrderAccountCrBehavior(initialSrcCurrency, false, true)
        }
        hint.value = if (initialDstCurrency != Currency.KZT.shortName &&
            initialSrcCurrency != Currency.KZT.shortName
        ) {
            Localizer.getString(R.string.deferred_order_form_hint)
        } else {
            Localizer.getString(R.string.deferred_order_form_hint_kzt)
        }
    }

    private fun loadCommission(): io.reactivex.Single<CommissionAmount> {
        // A missing account or an id that is not an integer gives a failed commission at once,
        // without calling the service.
        val src = dbAccount?.id?.toIntOrNull() ?: return Single.just(CommissionAmount.inFailed())
        val dst = crAccount?.id?.toIntOrNull() ?: return Single.just(CommissionAmount.inFailed())
        // With the toggle on, the commission is requested for the current sell amount. With it
        // off, it is always reported as failed.
        return if (FeatureToggle.extConversion.isEnable()) {
            val summ = getFormData().sellAmount.value
            makeTransferUseCase.getCommission(
                "ACCOUNT",
                "INTERNAL",
                src,
                dst,
                summ.toDouble()
            )
                .map { CommissionAmount.inSuccess(it) }
                .onErrorReturnItem(CommissionAmount.inFailed())
        } else {
            Single.just(CommissionAmount.inFailed())
        }
    }

    /**
     * Passes the two currencies to the new view model and ignores the requested modelClass,
     * relying on an unchecked cast.
     */
    class Factory(
        val srcCurrency: String,
        val dstCurrency: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeferredOrderViewModel(
                initialSrcCurrency = srcCurrency,
                initialDstCurrency = dstCurrency
            ) as T
        }
    }
}
