/*
 * Amount input widget that inflates an edit field with a currency symbol, hint, error text,
 * commission row and a collapsible description area. Typed text goes through an AmountFormatter
 * listener, which clears the error, recolours the currency symbol and passes the parsed value to
 * the callback set by setTextWatcher. setAmount and getAmount convert between the field text and
 * an Amount in the stored currency. setCommission drives the commission row, and the arrow image
 * toggles the description area.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AmountViewDropdown : FrameLayout {

    /**
     * Each child view is looked up by id on every access, so these getters only work after init
     * has inflated the layout into this frame.
     */
    private val vHint: TextView get() = findViewById(R.id.include_amount_view_hint)
    val vAmount: AppCompatEditText get() = findViewById(R.id.include_amount_view_amount)
    private val vCommission: LinearLayout get() = findViewById(R.id.include_amount_view_commission)
    private val vCommissionProgress: ProgressView get() = findViewById(R.id.include_amount_view_commission_progress)
    private val vCommissionTitle: AppCompatTextView get() = findViewById(R.id.include_amount_view_commission_title)
    private val vCommissionValue: AppCompatTextView get() = findViewById(R.id.include_amount_view_commission_value)
    private val vCurrency: TextView get() = findViewById(R.id.include_amount_view_currency)
    private val vError: ErrorTextView get() = findViewById(R.id.include_amount_view_error)
    private val vDescriptionContainer: LinearLayout get() = findViewById(R.id.include_amount_view_description_container)
    private val vDropdownImage: ImageView get() = findViewById(R.id.include_amount_view_dropdown)

    private val primaryTextColor: Int get() = context.getColorCompat(R.color.payments_colorPrimaryDarkText)
    private val primaryTextEditSecondaryColor: Int get() = context.getColorCompat(R.color.payments_colorSecondaryDarkEditText)

    /**
     * This is not the current expanded state: processExpand reads it to choose visibility and then
     * flips it.
     */
    private var isExpandable = false

    /**
     * Sets the symbol shown in init and the currency used by getAmount until setAmount replaces
     * it.
     */
    private var currency: String = "KZT"
    private var amountWatcher: (value: Double?) -> Unit = {}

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

    fun init(attrs: AttributeSet?) {
        // Inflation must come first because every view getter below depends on it.
        View.inflate(context, R.layout.include_amount_dropdown_view, this)

        vCommission.visible(false, View.GONE)
        vCommissionTitle.text = "${Localizer.getString(R.string.payments_commission)}:"

        attrs.obtainStyledAttributes(context, R.styleable.AmountView) {
            vHint.text = it.getStringLocalized(R.styleable.AmountView_avHint)
        }

        vAmount.hint = "0"
        vCurrency.text = CurrencyUtils.getCurrencySymbol(currency)

        vAmount.addTextChangedListener(
            AmountFormatter(BigDecimal(999999999)) { value ->
                error = ""
                // The symbol gets the primary colour only for a positive value; null, zero or
                // negative values get the secondary edit colour.
                vCurrency.setTextColor(if (value != null && value > 0.0) primaryTextColor else primaryTextEditSecondaryColor)
                amountWatcher.invoke(value)
            }
        )

        // A tap anywhere on the frame focuses the amount field and opens the keyboard.
        setOnClickListener { vAmount.openKeyboard() }

        vDropdownImage.setOnClickListener { processExpand() }
    }

    fun setExpand(flag: Boolean) {
        isExpandable = flag
        processExpand()
    }

    /**
     * Shows the description container when the flag is false and hides it when true, then inverts
     * the flag and turns the arrow by another 180 degrees. For example, setExpand(true) hides the
     * container and leaves the flag false, so the next arrow tap shows it again.
     */
    private fun processExpand() {
        vDescriptionContainer.visibility = if (isExpandable) View.GONE else View.VISIBLE
        vDropdownImage.rotation = vDropdownImage.rotation + 180
        isExpandable = !isExpandable
    }

    fun addDescription(view: View) {
        vDescriptionContainer.addView(view)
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
        // A null value hides the whole row. The spinner shows only while the state is IN_PROGRESS,
        // and the text value is hidden in exactly that case.
        vCommission.visible(value != null, View.GONE)
        vCommissionProgress.visible(value != null && value.state == CommissionAmount.IN_PROGRESS)
        vCommissionValue.visible(!(value != null && value.state == CommissionAmount.IN_PROGRESS), View.GONE)

        // Commission state: 0 - ready, -1 - failed, -2 - in progress
        vCommissionValue.text = when (value?.state) {
            CommissionAmount.FAILED -> Localizer.getString(R.string.payments_commission_failed)
            // A successful state with no amount shows the auto hint instead of a number.
            CommissionAmount.SUCCESS -> value?.amount?.formattedAmountDot() ?: Localizer.getString(R.string.payments_commission_auto_hint)
            CommissionAmount.IN_PROGRESS -> Localizer.getString(R.string.payments_commission_progress)
            else -> ""
        }
    }

    /**
     * Empty or unparseable text yields zero, paired with the current currency.
     */
    fun getAmount(): Amount = Amount(vAmount.text.toString().toAmount() ?: BigDecimal.ZERO, currency)

    fun setAmount(value: Amount) {
        // The currency is stored first so that later getAmount calls report the same currency.
        currency = value.currency
        // Zero gives empty text so the "0" hint shows. 1500.00 becomes "1500" through the
        // whole-number check, while 12.50 keeps its BigDecimal text "12.50".
        vAmount.setText(
            if (value.value.compareTo(BigDecimal.ZERO) == 0) ""
            else if (isAmountDecimal(value.value.toDouble())) value.value.toLong().toString()
            else value.value.toString()
        )
        vCurrency.text = value.formattedCurrencySymbol()
    }

    override fun setEnabled(enabled: Boolean) {
        // FrameLayout does not pass its enabled state to its children, so the edit field is set
        // explicitly.
        vAmount.isEnabled = enabled
        super.setEnabled(enabled)
    }

    // True when the amount has no fractional part
    private fun isAmountDecimal(amount: Double): Boolean = amount % 1.0 == 0.0

    val commission: CommissionAmount?
        get() = null
}
