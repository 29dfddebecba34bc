/*
 * A two-segment SELL/BUY toggle that holds the choice as a string in convertType. Tapping the
 * unselected half switches it, notifies onConvertTypeSelected and then repaints both halves so the
 * selected one is green with white text. The layout is inflated and painted in init, while click
 * listeners and elevation are set in onFinishInflate.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.px

class ConvertTypePicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var convertType = "SELL"
    var onConvertTypeSelected: (String) -> Unit = {}

    init {
        inflate(context, R.layout.convert_type_picker, this)
        invalidateState()
        onConvertTypeSelected.invoke(convertType)
    }

    /**
     * These getters have no backing fields and look the view up on each access, so init can use
     * them after inflating even though they are declared below it.
     */
    private val vSell: AppCompatTextView
        get() = findViewById(R.id.convert_type_picker_sell)
    private val vBuy: AppCompatTextView
        get() = findViewById(R.id.convert_type_picker_buy)


    override fun onFinishInflate() {
        super.onFinishInflate()

        vSell.setOnClickListener {
            // Tapping the half that is already selected does nothing, so the callback fires only
            // on a real change.
            if (convertType == "SELL") return@setOnClickListener
            convertType = "SELL"
            onConvertTypeSelected.invoke(convertType)
            invalidateState()
        }

        vBuy.setOnClickListener {
            if (convertType == "BUY") return@setOnClickListener
            convertType = "BUY"
            onConvertTypeSelected.invoke(convertType)
            invalidateState()
        }

        // Both halves get the same Z translation, computed from 1f through the px extension.
        ViewCompat.setTranslationZ(vSell, 1f.px(context))
        ViewCompat.setTranslationZ(vBuy, 1f.px(context))
    }

    private fun invalidateState() {
        updateSellView()
        updateBuyView()
    }

    private fun updateBuyView() {
        vBuy.run {
            // For example, with BUY selected this half gets the green right shape and white text;
            // with SELL it gets the white shape and the secondary text color.
            background = context.getDrawableCompat(
                    if (convertType == "SELL") R.drawable.convert_picker_right_white_shape
                    else R.drawable.convert_picker_right_green_shape
            )
            setTextColor(
                    context.getColorCompat(if (convertType == "SELL") R.color.colorEditTextSecondary else R.color.white)
            )
        }
    }

    private fun updateSellView() {
        vSell.run {
            background = context.getDrawableCompat(
                    if (convertType == "BUY") R.drawable.convert_picker_left_white_shape
                    else R.drawable.convert_picker_left_green_shape
            )
            setTextColor(
                    context.getColorCompat(if (convertType == "BUY") R.color.colorEditTextSecondary else R.color.white)
            )
        }
    }

}
