/*
 * A panel for fixing an exchange rate that first shows a buy/sell chooser, then fades it out and
 * reveals the amount-entry container once an option is picked. bind connects a FixRateViewModel
 * supplier's LiveData to the rate text, amount hints, conversion behavior and operation hint,
 * scoped to a bottom sheet's lifecycle. bind must run before any click or onStop, because those
 * handlers read the lateinit vm. The fix button is enabled only for a positive entered amount, and
 * tapping it sends both the entered and converted amounts to the view model.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvo
import kz.landavo.starbanking.ui.screens.exchange.currencies.rate
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView
import kz.landavo.starbanking.ui.widgets.convert.ExchangeAmountConverter
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class FixRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val vIndicator: AppCompatTextView
        get() = findViewById(R.id.fix_currency_indicator)
    private val vChooseOperation: ChooseOperationView
        get() = findViewById(R.id.choose_operation_view)
    private val vFixCurrency: RelativeLayout
        get() = findViewById(R.id.fix_currency_container)
    private val vHint: AppCompatTextView
        get() = findViewById(R.id.currency_operation_hint)
    private val vRate: AppCompatTextView
        get() = findViewById(R.id.fix_rate)
    private val vAmount: AmountConvertView
        get() = findViewById(R.id.fix_currency_exchange_view)
    private val vFixRateBtn: AppCompatButton
        get() = findViewById(R.id.fix_currency_button)

    fun bind(
        provider: () -> FixRateViewModel,
        target: StrongBottomSheetDialogFragment
    ) {
        // The supplier is stored, not its result, so every vm() call invokes provider again.
        vm = provider
        with(provider()) {
            // Each observer uses the fragment as lifecycle owner and ignores null values.
            rateDvoLive.observe(target, Observer {
                it ?: return@Observer
                showRate(it)
            })
            convertType.observe(target, Observer {
                it ?: return@Observer
                vAmount.apply {
                    setHint(getAmountHint(it))
                    setExchangeHint(getAmountExchangeHint(it))
                    invalidate()
                }
            })
            amountBehavior.observe(target, Observer {
                it ?: return@Observer
                vAmount.setCurrencyConvertBehavior(it)
            })
            operation.observe(target, Observer {
                it ?: return@Observer
                vHint.text = it
            })
        }
        // The chooser label comes from rateDvo's sell currency, read once here rather than
        // observed.
        vChooseOperation.bind(vm().rateDvo.currencySell)
    }

    private lateinit var vm: () -> FixRateViewModel

    /**
     * Any value other than "BUY", including an unexpected string, selects the credit-account hint.
     */
    private fun getAmountExchangeHint(convertType: String): String {
        return if (convertType == "BUY") Localizer.getString(R.string.convert_debit_account) else Localizer.getString(R.string.convert_credit_account)
    }

    private fun getAmountHint(convertType: String): String {
        return if (convertType == "BUY") Localizer.getString(R.string.convert_buy_amount_hint) else Localizer.getString(R.string.convert_sell_amount_hint)
    }

    fun onStop() {
        // Resets the entered amount to zero in the sell currency.
        val currencySell = vm().rateDvo.currencySell
        vAmount.setAmount(Amount(0.0, currencySell))
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        vChooseOperation.onOperationChosen {
            // The "BUY" or "SELL" tag from the chooser becomes the view model's convert type,
            // which later picks the hints and rate.
            vm().onConvertTypeSelected(it)
            showFixRateView()
        }
        vFixRateBtn.setOnClickListener {
            vm().onFixRateClick(vAmount.getAmount().value.toDouble(), vAmount.getConvertAmount().value.toDouble())
        }
        vAmount.setConverter(ExchangeAmountConverter())
        vAmount.setTextWatcher {
            // A null amount counts as 0.0, so empty input keeps the button disabled.
            vFixRateBtn.isEnabled = (it ?: 0.0) > 0.0
        }
    }

    private fun showRate(rateDvo: CurrencyItemDvo) {
        val currencySell = CurrencyUtils.getCurrencySymbol(rateDvo.currencySell)
        // Before a convert type is set, an empty string is passed to rate.
        val rate = rateDvo.rate(vm().convertType.value ?: "")
        // "${1}" renders as the literal 1, giving text of the form "1 <symbol> = <rate>".
        vRate.text = "${1} $currencySell = ${rate.formattedDynamicAmount()}"
    }

    private fun showFixRateView() {
        // The chooser fades out over 300 ms, becomes GONE, and then the container is shown at
        // alpha 0 and fades in over another 300 ms.
        vChooseOperation.animate().setDuration(300).alpha(0F)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction { vChooseOperation.visibility = View.GONE; with(vFixCurrency) { visibility = View.VISIBLE; alpha = 0f; animate().setDuration(300).alpha(1F).setInterpolator(AccelerateInterpolator()).start()
                }
            }
            .start()
        // The indicator turns green immediately, without waiting for the animation.
        vIndicator.setBackgroundColor(context.getColorCompat(R.color.green))
    }

}
