/*
 * A form row where the user enters one payment-request field, as plain text, as a masked value or
 * as a currency amount, and every edit is reported back. show(dvo) sets the row up from an
 * EditablePaymentInvoiceRowDvo: card styling, hint, length limit, one of three text watchers, and
 * an optional static-value panel that hides the editor until tapped. The watchers route edits to
 * onTextChanged, which stores the unmasked result in the dvo, calls notifier, may move focus on
 * and clears the error. show must run before result, isValid or showError, since they read the
 * lateinit dvo.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import java.util.Locale
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.setMaxLength
import kz.landavo.starbanking.utils.extension.tryToGet
import kz.landavo.starbanking.utils.localizer.Localizer
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

open class EditablePaymentInvoiceRowView : LinearLayout, PaymentInvoiceRowDvoProvider {

    constructor(context: Context) : super(context) {
        // The constructors only add the layout; initRow runs later, from onFinishInflate for XML
        // views or from newInstance for views built in code.
        initInflate(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initInflate(attrs)
    }

    companion object {
        /**
         * initRow is called here because a view built in code never receives onFinishInflate.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null): EditablePaymentInvoiceRowView =
            EditablePaymentInvoiceRowView(context).also { it.initRow() }
    }

    /**
     * Set by show; isInitialized reports whether that has happened.
     */
    override lateinit var dvo: PaymentInvoiceRowDvo

    private val vHint
        get() = findViewById<TextView>(R.id.payments_request_invoice_item_hint)
    private val vActionIcon
        get() = findViewById<IconView>(R.id.payments_request_invoice_item_action)
    protected val vClear
        get() = findViewById<IconView>(R.id.payments_request_invoice_item_remove)
    private val vDivider
        get() = findViewById<DividerView>(R.id.payments_request_invoice_item_divider)
    protected val vValue
        get() = findViewById<AppCompatEditText>(R.id.payments_request_invoice_item_name)
    /**
     * Typed nullable and always used through ?., so a layout without the currency child still
     * works.
     */
    protected val vCurrency
        get() = findViewById<TextView?>(R.id.payments_request_invoice_item_currency)

    protected val vValueError
        get() = findViewById<ErrorTextView>(R.id.payments_request_invoice_item_name_error)

    protected val vCardValueError
        get() = findViewById<ErrorTextView>(R.id.payments_request_invoice_item_name_card_error)

    protected val vCard
        get() = findViewById<CardView>(R.id.payments_request_invoice_item_card)

    private val vValueContainer
        get() = findViewById<RelativeLayout>(R.id.payments_request_invoice_item_value_non_editable)

    private val vValueTitle
        get() = findViewById<TextView>(R.id.payments_request_invoice_item_value_title)

    private val vValueValue
        get() = findViewById<TextView>(R.id.payments_request_invoice_item_value_value)

    private val vValueIcon
        get() = findViewById<AppCompatImageView>(R.id.payments_request_invoice_item_value_value_icon)

    /**
     * Kept so a later show can detach the previous watcher first; otherwise each edit would reach
     * onTextChanged once per earlier show.
     */
    private var simpleTextWatcher: TextWatcher? = null

    open fun initInflate(attrs: AttributeSet?) {
        // Inflated with attachToRoot false and then added, so the layout root becomes the single
        // child of this LinearLayout.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.payments_request_invoice_item, this, false)
        addView(root)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initRow()
    }

    private fun initRow() {
        showDivider(false)
        showAction(null)

        // Tapping the static panel drops staticValue from the dvo and swaps the panel for the
        // editor; the keyboard opens only if the input type allows typing.
        vValueContainer.setOnClickListener {
            (dvo as? EditablePaymentInvoiceRowDvo)?.staticValue = null
            vValueContainer.visibility = View.GONE
            vValue.visibility = View.VISIBLE
            if(vValue.inputType != InputType.TYPE_NULL) {
                vValue.openKeyboard()
            }
        }
    }

    /**
     * May be called again for a new dvo; each watcher branch removes only the earlier watcher of
     * its own kind.
     */
    open fun show(dvo: EditablePaymentInvoiceRowDvo, requestFocus: Boolean = false) {
        this.dvo = dvo

        showAsCard(dvo.asCard)

        vHint.text = dvo.hintTitle.uppercase(Locale.getDefault())
        vValue.hint = dvo.hint

        dvo.textSizeDp?.also {
            vValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            vCurrency?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        // A formatted mask includes fixed characters, so the larger of mask length and maxLength
        // is the limit: "+7 (###) ### ## ##" has 18 characters, so with maxLength 10 the limit is
        // 18. A maxLength of zero or less sets no limit here.
        if (dvo.maxLength > 0) {
            vValue.setMaxLength(
                if (dvo.mask.length > 0 && dvo.mask.length > dvo.maxLength) dvo.mask.length else dvo.maxLength
            )
        }
        showCurrency(dvo.inputAmount)

        vValue.inputType = dvo.inputType

        // Amount mode needs both a currency and the phone input class. The first callback,
        // expected from the setText just below, is dropped so showing a value is not treated as an
        // edit.
        if (dvo.inputAmount != null && dvo.inputType == InputType.TYPE_CLASS_PHONE) {
            var skip = true
            vValue.removeTextChangedListener(amountWatcher)
            amountWatcher = AmountFormatter { amount ->
                if (skip) {
                    skip = false
                } else {
                    onTextChanged(amount.toString())
                }
            }
            vValue.addTextChangedListener(amountWatcher)
            vValue.setText(dvo.value)

        } else if (dvo.mask.isNotEmpty()) {
            // Slots come from dvo.mask, with the flag true for any input type but TYPE_CLASS_TEXT;
            // the terminated mask stops input at its last slot, and the fixed head stays visible.
            val mask =
                MaskImpl(MaskUtils.createSlotsFromMask(dvo.mask, dvo.inputType != InputType.TYPE_CLASS_TEXT), true)
            mask.setHideHardcodedHead(false)
            maskFormatWatcher?.removeFromTextView()
            maskFormatWatcher = MaskFormatWatcher(mask).also {
                it.installOn(vValue)

                // Same first-callback skip as in amount mode.
                var skip = true
                it.onTextFormatted { formattedText: String? ->
                    if (skip) {
                        skip = false
                    } else {
                        onTextChanged(formattedText ?: "")
                    }
                }
            }

            // The value goes in as the mask shows it: put in bare, a leading digit equal to the
            // mask's fixed head (the 7 of "+7 (") would be taken as that head and dropped.
            vValue.setText(MaskUtils.maskValue(dvo.mask, dvo.value))
        } else {
            // The value is set before the new watcher is attached, so it never reaches
            // onTextChanged and no skip flag is needed.
            vValue.removeTextChangedListener(simpleTextWatcher)
            vValue.setText(dvo.value)
            simpleTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.also(::onTextChanged)
                }
            }
            vValue.addTextChangedListener(simpleTextWatcher)
        }

        // For this id the text becomes one space after the watcher is attached, so the change
        // passes through that watcher.
        if (dvo.id == "NBSPK") {
            vValue.setText(" ")
        }

        // Clearing goes through the watcher like any edit, then focus returns to the field.
        vClear.setOnClickListener {
            vValue.setText("")
            vValue.requestFocus()
        }
        if (vValue.inputType != InputType.TYPE_NULL) {
            setOnClickListener {
                vValue.openKeyboard()
            }
        }

        // The panel title is dvo.value formatted as a phone number. The panel appears only for a
        // non-empty staticValue name, and then the editor is hidden; the icon needs a non-null
        // icon.
        vValueValue.text = dvo.staticValue?.name.orEmpty()
        vValueTitle.text =
            MaskUtils.maskValue("+7 (###) ### ## ##", dvo.value)
        dvo.staticValue?.icon?.also {
            vValueIcon.loadImage(it)
        }
        vValueIcon.visibility = if(dvo.staticValue?.icon != null) View.VISIBLE else View.GONE
        vValueContainer.visibility = if(dvo.staticValue?.name?.isNotEmpty() == true) View.VISIBLE else View.GONE
        vValue.visibility = if(vValueContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Posted so the cursor moves to the end after the new text is laid out.
        vValue.post {
            vValue.setSelection(vValue.text.toString().length)
        }

        if (requestFocus) {
            if(vValue.inputType != InputType.TYPE_NULL) {
                // Waits 300 ms before opening the keyboard.
                vValue.postDelayedSafe(300L) {
                    vValue.openKeyboard()
                }
            }
        }

        // A pending error is shown once after layout, then cleared in the dvo so the next show
        // does not repeat it.
        vValue.post {
            if (dvo.errorToShow.isNotEmpty()) {
                showError(dvo.errorToShow)
                dvo.errorToShow = ""
            }
        }

        notifyCurrencyColor()
    }

    /**
     * Card mode gives 8dp vertical margins, 16dp side padding, the cards_radius corners and 2dp
     * elevation; otherwise all are zero and the row lies flat.
     */
    private fun showAsCard(asCard: Boolean) {
        vCard.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).also {
            it.setMargins(0, if(asCard) 8.dp else 0, 0, if(asCard) 8.dp else 0)
        }
        vCard.setContentPadding(if(asCard) 16.dp else 0, 0, if(asCard) 16.dp else 0, 0)
        vCard.radius =
            if (asCard) context.resources.getDimension(R.dimen.cards_radius) else 0F
        vCard.cardElevation =
            if (asCard) 2f.dp else 0F
    }

    /**
     * The click listener is set even while the icon is hidden; extraPadding applies only when
     * positive.
     */
    fun showAction(action: PaymentInvoiceRowDvo.Action?, callback: () -> Unit = {}) {
        vActionIcon.visibility = if (action != null) View.VISIBLE else View.GONE
        if (action != null) {
            vActionIcon.setRoundedColoredBg(action.bgColor)
            action.icon?.also { icon ->
                vActionIcon.loadImage { icon.into(it) }
            }
            if (action.extraPadding > 0) vActionIcon.setIconPadding(action.extraPadding)
        }
        vActionIcon.setOnClickListener { callback() }
    }

    fun showDivider(show: Boolean) {
        vDivider.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * newText is ignored and result is reread from the field, so the dvo always holds the unmasked
     * form. If dvo is not an EditablePaymentInvoiceRowDvo, the method returns before focus, colour
     * and error updates.
     */
    protected open fun onTextChanged(newText: String) {
        val result = this.result.orEmpty()
        (dvo as? EditablePaymentInvoiceRowDvo)?.value = result
        notifier((dvo as? EditablePaymentInvoiceRowDvo) ?: return, result)

        nextFocus()
        notifyCurrencyColor()
        showError("")
    }

    /**
     * Moves on only when the value is valid and exactly maxLength long: with maxLength 10, ten
     * valid characters move focus, nine do not, and maxLength 0 never does.
     */
    open fun nextFocus() {
        val result = this.result.orEmpty()
        val maxLength = (dvo as? EditablePaymentInvoiceRowDvo)?.maxLength ?: 0
        if (isValid() && maxLength != 0 && maxLength == result.length) {
            doNextFocus()
        }
    }

    /**
     * Focus moves only if the view found below is a TextView.
     */
    protected open fun doNextFocus() {
        (
            vValue.focusSearch(FOCUS_DOWN) as? TextView
        )?.requestFocus()
    }

    val isInitialized: Boolean
        get() = ::dvo.isInitialized

    /**
     * No-op by default; the owner replaces it to receive the dvo and the unmasked value on each
     * change.
     */
    var notifier: (EditablePaymentInvoiceRowDvo, String) -> Unit =
        { _: EditablePaymentInvoiceRowDvo, _: String -> }

    /**
     * Unmasked text of the field; for IBAN_MASK its own first two characters are put in front. The
     * cast throws for any other dvo type.
     */
    override val result: String? get() =
        if ((dvo as EditablePaymentInvoiceRowDvo).mask == IBAN_MASK) {
            IBAN_MASK.take(2) + MaskUtils.unMaskValue((dvo as EditablePaymentInvoiceRowDvo).mask, vValue.text.toString())
        } else {
            MaskUtils.unMaskValue((dvo as EditablePaymentInvoiceRowDvo).mask, vValue.text.toString())
        }

    /**
     * Needs at least minLength characters, non-empty text and, if a regex is set, a whole-text
     * match. For this id the digits must form month and year: "03/2025" gives "032025", month 3,
     * year 2025, valid; "13/2025" fails, as does any count other than six digits or a null from
     * tryToGet.
     */
    override fun isValid(): Boolean {
        val text = result
        if (text == null) return false
        val dvo = dvo as EditablePaymentInvoiceRowDvo
        val regEx = dvo.validationRegEx
        val minLength = dvo.minLength
        val result = minLength <= text.length && (
            if (regEx.isNotEmpty()) text.isNotEmpty() && text.matches(regEx.toRegex())
            else text.isNotEmpty()
            )
        return result && if (dvo.id == "PERIO") tryToGet {
            text.filter { it.isDigit() }.let {
                if (it.length == 6) {
                    val month = it.substring(0..1).toInt()
                    val year = it.substring(2..5).toInt()
                    month in 1..12 && year in 2000..2100
                } else false
            }
        } ?: false else true
    }

    /**
     * With a currency the field wraps its content and keeps 18dp right padding so the symbol
     * follows the digits; without one it spans the full width.
     */
    private fun showCurrency(currency: Currency?) {
        vCurrency?.visibility = if (currency != null) View.VISIBLE else View.GONE
        vCurrency?.text = currency?.let { CurrencyUtils.getCurrencySymbol(it.shortName) } ?: ""
        if (currency == null) {
            vValue.layoutParams.width = LayoutParams.MATCH_PARENT
            vValue.setPadding(0, vValue.paddingTop, 0, vValue.paddingBottom)
        } else {
            vValue.setPadding(0, vValue.paddingTop, 18.dp, vValue.paddingBottom)
            vValue.layoutParams.width = LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The symbol turns black once there is a result and uses the secondary edit-text colour while
     * empty.
     */
    private fun notifyCurrencyColor() {
        vCurrency?.also {
            it.setTextColor(
                context.getColorCompat(
                    if (!result.isNullOrEmpty()) R.color.black else R.color.payments_colorSecondaryDarkEditText
                )
            )
        }
    }

    /**
     * All five flags switch together so the field cannot be focused, tapped or long-pressed while
     * locked.
     */
    fun canEditable(canEditable: Boolean) {
        vValue.isFocusableInTouchMode = canEditable
        vValue.isFocusable = canEditable
        vValue.isEnabled = canEditable
        vValue.isClickable = canEditable
        vValue.isLongClickable = canEditable
    }

    /**
     * The new text goes through the attached watcher like typed input.
     */
    fun setText(text: String) {
        vValue.setText(text)
    }

    /**
     * Returns "" when valid, clearing any shown error, or when result is null; otherwise the empty
     * or invalid message, drawn in the row only if showInside.
     */
    override fun validationError(showInside: Boolean): String {
        return if (isValid()) {
            showError("")
            ""
        } else {
            val result = this.result ?: return ""
            val message = if (result.isEmpty()) Localizer.getString(R.string.payments_validation_empty)
                else Localizer.getString(R.string.payments_validation_invalid)
            if (showInside) {
                showError(message)
            }
            message
        }
    }


    /**
     * Card mode uses the card's error view, falling back to the plain one if that view is absent;
     * empty text hides the error.
     */
    open fun showError(text: String) {
        ((if (dvo.asCard) vCardValueError else null) ?: vValueError).also {
            it.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            it.setError(text)
        }
    }

    /**
     * Kept across show calls so the amount and mask branches can detach their earlier watcher.
     */
    private var amountWatcher: AmountFormatter? = null
    private var maskFormatWatcher: MaskFormatWatcher? = null

}
