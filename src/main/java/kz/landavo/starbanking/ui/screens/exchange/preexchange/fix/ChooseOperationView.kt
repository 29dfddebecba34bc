/*
 * Shows a two-option buy/sell chooser whose labels are translated strings keyed by currency, and
 * reports the tapped option through a replaceable callback. Callers set the labels with bind and
 * register the handler with onOperationChosen; taps before a handler is registered go to a no-op
 * lambda.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository

class ChooseOperationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Resolved through the injector on every access rather than held in a field.
     */
    private val localRepository: LocalRepository
        get() = Any().injector.provideLocalRepository()

    /**
     * Each access runs findViewById, so these work only after the layout is inflated in init.
     */
    private val vBuy: AppCompatTextView
        get() = findViewById(R.id.choose_operation_buy)
    private val vSell: AppCompatTextView
        get() = findViewById(R.id.choose_operation_sell)

    private var onOperationClick: (String) -> Unit = {}

    init {
        View.inflate(context, R.layout.choose_operation_view, this)
    }

    /**
     * Listeners are attached here, so they depend on this view itself being inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        vBuy.setOnClickListener { onOperationClick("BUY") }
        vSell.setOnClickListener { onOperationClick("SELL") }
    }

    fun bind(currency: String) {
        // Currency "USD" produces the keys "CONVERSION_BUY_USD" and "CONVERSION_SELL_USD".
        vBuy.setText(localRepository.getTranslationTextString("CONVERSION_BUY_$currency"))
        vSell.setText(localRepository.getTranslationTextString("CONVERSION_SELL_$currency"))
    }

    fun onOperationChosen(onClick: (String) -> Unit) {
        onOperationClick = onClick
    }


}
