/*
 * Compound input for a money amount: it inflates include_amount_view into itself and attaches an
 * AmountFormatter to the edit field, alongside a hint, currency symbol, error, commission and
 * cashback rows. Each formatted change clears the error, recolors the currency symbol and forwards
 * the parsed number to the block given to setTextWatcher. setAmount and getAmount move an Amount
 * in and out of the field while keeping its currency. setCommission switches between progress,
 * value and failure texts by the commission state.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class AmountView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Each child getter runs findViewById on every access, so these return the views only after
     * init has inflated the layout.
     */
    private val vHint get() = findViewById<TextView>(R.id.include_amount_view_hint)
    private val vAmount get() = findViewById<AppCompatEditText>(R.id.include_amount_view_amount)
    private val vCommission get() = findViewById<LinearLayout>(R.id.include_amount_view_commission)
    private val vCommissionProgress get() = findViewById<ProgressView>(R.id.include_amount_view_commission_progress)
    private val vCommissionTitle get() = findViewById<AppCompatTextView>(R.id.include_amount_view_commission_title)
    private val vCommissionValue get() = findViewById<AppCompatTextView>(R.id.include_amount_view_commission_value)
    private val vCurrency get() = findViewById<TextView>(R.id.include_amount_view_currency)
    private val vError get() = findViewById<ErrorTextView>(R.id.include_amount_view_error)
    private val vCashback get() = findViewById<AppCompatTextView>(R.id.include_amount_view_cashback)

    private val primaryTextColor: Int get() = context.getColorCompat(R.color.payments_colorPrimaryDarkText)
    private val primaryTextEditSecondaryColor: Int get() = context.getColorCompat(R.color.payments_colorSecondaryDarkEditText)

    private var currency = "KZT"
    private var amountWatcher: (Double?) -> Unit = {}
    private var showCommissionTitleVisibilityInProgress = true

    /**
     * Called from every constructor; Kotlin runs the property initializers before a secondary
     * constructor body, so currency is already KZT and amountWatcher a no-op here.
     */
    fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.include_amount_view, this)

        vCommission.isVisible = false
        vCommissionProgress.isVisible = false
        vCommissionTitle.text = "${Localizer.getString(R.string.payments_commission)}:"

        // Stays 2 unless the avDecimalCount attribute sets it, and is passed to AmountFormatter as
        // decimalCount.
        var decimalCount = 2
        attrs.obtainStyledAttributes(context, R.styleable.AmountView) {
            vHint.text = it.getStringLocalized(R.styleable.AmountView_avHint)
            decimalCount = it.getInt(R.styleable.AmountView_avDecimalCount, 2)
        }

        vAmount.hint = "0"
        vCurrency.text = CurrencyUtils.getCurrencySymbol(currency)
        vAmount.addTextChangedListener(
            AmountFormatter(
                BigDecimal(999999999),
                decimalCount = decimalCount,
                textCallback = {
                    error = ""
                    vCurrency.setTextColor(
                        if ((it ?: 0.0) > 0.0) {
                            primaryTextColor
                        } else {
                            primaryTextEditSecondaryColor
                        }
                    )
                    amountWatcher.invoke(it)
                }
            )
        )

        // Taps anywhere on the view are routed to the field's openKeyboard.
        setOnClickListener {
            vAmount.openKeyboard()
        }
    }

    fun setTextWatcher(block: (Double?) -> Unit) {
        amountWatcher = block
    }

    fun openKeyboard() {
        vAmount.openKeyboard()
    }

    fun setHint(hint: String) {
        vHint.text = hint
    }

    var error: String
        get() = vError.error
        set(value) {
            vError.error = value
        }

    fun setCommission(value: CommissionAmount?) {
        // A null commission hides the block; with showCommissionTitleVisibilityInProgress true
        // (the default) the title stays visible in every state, otherwise it is hidden while the
        // state is IN_PROGRESS.
        vCommission.isVisible = value != null
        if (!showCommissionTitleVisibilityInProgress) {
            vCommissionTitle.isVisible = !(value?.state == CommissionAmount.IN_PROGRESS)
        } else {
            vCommissionTitle.isVisible = true
        }
        // The progress view shows only for IN_PROGRESS and the value text in every other state,
        // including null, so the two never show together.
        vCommissionProgress.isVisible = value?.state == CommissionAmount.IN_PROGRESS
        vCommissionValue.isVisible = !(value?.state == CommissionAmount.IN_PROGRESS)
        vCommissionValue.text = when (value?.state) {
            // A SUCCESS without an amount shows the auto-commission hint instead of a number; any
            // other state leaves the text empty.
            CommissionAmount.SUCCESS -> value.amount?.formattedAmountDot() ?: Localizer.getString(R.string.payments_commission_auto_hint)
            CommissionAmount.FAILED -> Localizer.getString(R.string.payments_commission_failed)
            CommissionAmount.IN_PROGRESS -> Localizer.getString(R.string.payments_commission_progress)
            else -> ""
        }
    }

    fun setCommissionTextVisibility(isVisible: Boolean) {
        vCommissionProgress.setTextVisibility(isVisible)
    }

    fun getAmount(): Amount {
        // Text for which toAmount returns null yields zero in the current currency.
        return Amount(vAmount.text.toString().toAmount()
                ?: BigDecimal.ZERO, currency)
    }

    fun setAmount(value: Amount) {
        currency = value.currency
        // Zero leaves the field empty so the hint "0" shows; setText passes through
        // AmountFormatter, so the watcher callback fires here as well.
        if (value.value.compareTo(BigDecimal.ZERO) == 0) {
            vAmount.setText("")
        } else {
            // isAmountDecimal is true for whole numbers, which are written without a fraction,
            // e.g. 1500.00 becomes "1500"; other values use BigDecimal.toString, e.g. "12.50".
            if (value.value.toDouble().isAmountDecimal()) {
                vAmount.setText("${value.value.toLong()}")
            } else {
                vAmount.setText("${value.value}")
            }
        }
        vCurrency.text = value.formattedCurrencySymbol()
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabling or disabling the view also toggles the edit field, which takes keystrokes on
        // its own.
        vAmount.isEnabled = enabled
        super.setEnabled(enabled)
    }

    val commission: CommissionAmount?
        get() = null

    var cashback: Amount?
        get() = null
        set(value) {
            // Null hides the row; otherwise it shows the capitalized cashback label, a colon and
            // the formatted amount.
            vCashback.isVisible = value != null
            vCashback.text = value?.formattedAmountDot()?.let { "${Localizer.getString(R.string.shared_cashback).capitalize()}: $it" }
        }

    /**
     * Takes effect on the next setCommission call; no views are updated here.
     */
    fun showCommissionTitleVisibilityInProgress(isVisible: Boolean) {
        showCommissionTitleVisibilityInProgress = isVisible
    }

    private fun Double.isAmountDecimal() = this % 1.0 == 0.0
}
