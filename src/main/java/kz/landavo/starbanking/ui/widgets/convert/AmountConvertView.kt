/*
 * Renders a two-field currency converter card. The user types a sender amount and, when currencies
 * differ, a receiver amount. An AmountFormatter parses each edit and pushes it to
 * AmountConvertViewModel, to plain callbacks and to Rx subjects. The view model answers through
 * LiveData observed while the view is attached, writing converted amounts, currency symbols, rate
 * text and the convertible flag back into the fields. Programmatic writes go through setAmount and
 * setConvertAmount, which detach the field's formatter while setting text so the write does not
 * echo back to the view model.
 */
package kz.landavo.starbanking.ui.widgets.convert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.updateTextSize
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AmountConvertView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<AmountConvertViewModel> {

    // Each callback gets the parsed value of every edit, or null when the field does not parse.
    // They default to no-ops so the formatters can call them before any caller sets them.
    private var amountWatcher: (Double?) -> Unit = {}
    private var convertWatcher: (Double?) -> Unit = {}
    // Receives the numeric half of each pair emitted by rateLive.
    var rateWatcher: (Double?) -> Unit = {}

    // These emit Optional so an empty field can still be reported, and observeText and
    // observeConvert turn absence into 0.0. As PublishSubjects they give subscribers only the
    // edits made after they subscribe.
    private val amountSubject = PublishSubject.create<Optional<Double>>()
    private val convertSubject = PublishSubject.create<Optional<Double>>()

    // Becomes true when the user types into the receiver field and false again in
    // setConvertAmount(Amount). setConvertAmount(BigDecimal) reads it to decide whether to move
    // the cursor.
    private var isExchangeInputted = false

    // This block runs before the property initializers below it. That way the layout is inflated
    // before hint and exchangeHint read the hint views.
    init {
        init(attrs)
    }

    // A null parse counts as zero for the view model and the colour, while the watcher and subject
    // still get null or absent. For example, clearing the field sends BigDecimal 0 and greys the
    // currency symbol.
    private val amountFormatter = AmountFormatter(textCallback = { amount ->
        amountWatcher.invoke(amount)
        val amountNonNull = BigDecimal.valueOf(amount ?: 0.0)
        vm?.amountEntered(amountNonNull)
        setAmountCurrencyColor(amountNonNull)
        amountSubject.onNext(amount.optional())
    })

    // The receiver field is marked as user-edited first, so a converted amount written back during
    // this edit keeps the user's cursor.
    private val convertFormatter = AmountFormatter(textCallback = { amount ->
        isExchangeInputted = true
        convertWatcher.invoke(amount)
        val amountNonNull = BigDecimal.valueOf(amount ?: 0.0)
        vm?.onConvertEntered(amountNonNull)
        setConvertCurrencyColor(amountNonNull)
        convertSubject.onNext(amount.optional())
    })

    // These keep the hint text applied from XML, falling back to localized sender and receiver
    // defaults when the attribute left it empty. updateView shows them only when currencies
    // differ.
    private var hint = vHint.text.toString().ifEmpty { Localizer.getString(R.string.payments_sender_amount) }
    private var exchangeHint = vExchangeHint.text.toString().ifEmpty { Localizer.getString(R.string.payments_receiver_amount) }

    override val viewModelProvider get() = vmCreator(AmountConvertViewModel::class)

    // Each view getter calls findViewById on every access instead of caching the view.
    private val vHint: AppCompatTextView
            get() = findViewById(R.id.exchange_view_view_hint)

    private val vDivider: View
            get() = findViewById(R.id.exchange_view_view_divider)

    private val vAmount: AppCompatEditText
            get() = findViewById(R.id.exchange_view_amount)

    private val vCurrency: TextView
            get() = findViewById(R.id.exchange_view_view_currency)

    private val vExchangeHint: TextView
            get() = findViewById(R.id.exchange_view_exchange_hint)

    private val vConvertAmount: AppCompatEditText
            get() = findViewById(R.id.exchange_view_exchange_amount)

    private val vExchangeCurrency: TextView
            get() = findViewById(R.id.exchange_view_exchange_currency)

    private val vExchangeContainer: RelativeLayout
            get() = findViewById(R.id.exchange_view_exchange_container)

    private val vRates: TextView
            get() = findViewById(R.id.text_rates)

    private val vCommission: LinearLayout
        get() = findViewById(R.id.include_amount_view_commission)

    private val vError: ErrorTextView
        get() = findViewById(R.id.include_amount_view_error)

    private val vCommissionProgress: ProgressView
        get() = findViewById(R.id.include_amount_view_commission_progress)

    private val vCommissionValue: AppCompatTextView
        get() = findViewById(R.id.include_amount_view_commission_value)

    private val vAmountCard: CardView
        get() = findViewById(R.id.amount_card_view)

    private val primaryTextColor
        get() = context.getColorCompat(R.color.payments_colorPrimaryDarkText)

    private val primaryTextEditSecondaryColor
        get() = context.getColorCompat(R.color.payments_colorSecondaryDarkEditText)


    // Inflates the layout into this FrameLayout and applies the hint and corner-radius attributes.
    // The radius defaults to cards_radius, while the elevation is always cards_elevation.
    fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.amount_exchange_view, this)
        attrs.obtainStyledAttributes(context, R.styleable.AmountConvertView) {
            vHint.text = it.getStringLocalized(R.styleable.AmountConvertView_evHint)
            vExchangeHint.text = it.getStringLocalized(R.styleable.AmountConvertView_evExchangeHint)
            vAmountCard.radius = it.getDimension(R.styleable.AmountConvertView_evCornerRadius, context.resources.getDimension(R.dimen.cards_radius))
            vAmountCard.cardElevation = context.resources.getDimension(R.dimen.cards_elevation)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()

        // This hint shows whenever setAmount clears the field for a zero amount.
        vAmount.hint = "0"
        vAmount.addTextChangedListener(amountFormatter)

        // Any edit hides the error, so a showError message lasts only until the next keystroke.
        vAmount.addTextWatcher { vError.visibility(false) }
        setOnClickListener { vAmount.openKeyboard() }

        (activity)?.apply {
            // LiveData is observed with the activity as lifecycle owner. With no activity or no
            // view model, nothing is observed.
            val vm = vm ?: return@apply

            vm.isConvertible.observe(this) { converting ->
                if (converting != null) updateView(converting)
            }

            vm.convertAmountLive.observe(this) { amount ->
                if (amount != null) setConvertAmount(amount)
            }

            // setAmount detaches the formatter, so amountWatcher is called here by hand with the
            // value read back from the field.
            vm.amountLive.observe(this) {
                if (it != null) {
                    if (it.isPresent) {

                        vCurrency.text = it.get().formattedCurrencySymbol()
                        setAmount(it.get().value)
                        amountWatcher.invoke(getAmount().value.toDouble())
                    }
                }
            }

            // rate.first is display text, hidden when empty, and rate.second goes to rateWatcher.
            vm.rateLive.observe(this) { rate ->
                if (rate != null) {
                    vRates.text = rate.first
                    vRates.visible(rate.first.isNotEmpty(), View.GONE)
                    rateWatcher.invoke(rate.second)
                }
            }

            vm.currencyDbLive.observe(this) { currency ->
                if (currency != null) {
                    vCurrency.text = CurrencyUtils.getCurrencySymbol(currency)
                }
            }

            vm.currencyCrLive.observe(this) { currency ->
                if (currency != null) {
                    vExchangeCurrency.text = CurrencyUtils.getCurrencySymbol(currency)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Every observer registered with the activity is removed, so a later attach to the same
        // still-living activity does not stack duplicate observers.
        vm?.disposeAll()
        (activity)?.apply {
            val vm = vm ?: return@apply
            vm.activityActionBehavior.removeObservers(this)
            vm.isConvertible.removeObservers(this)
            vm.convertAmountLive.removeObservers(this)
            vm.amountLive.removeObservers(this)
            vm.rateLive.removeObservers(this)
            vm.currencyDbLive.removeObservers(this)
            vm.currencyCrLive.removeObservers(this)
        }
        // Both formatters are detached so a detached view no longer reacts to text changes.
        vAmount.removeTextChangedListener(amountFormatter)
        vConvertAmount.removeTextChangedListener(convertFormatter)
        super.onDetachedFromWindow()
    }

    // Resizes each field's text through updateTextSize and gives the returned size to the matching
    // currency label.
    private fun updateTextSize() {
        vCurrency.setTextSize(vAmount.updateTextSize())
        vExchangeCurrency.setTextSize(vConvertAmount.updateTextSize())
    }

    // Zero shows the symbol in the secondary edit colour; any other value, negative included, uses
    // the primary text colour.
    private fun setAmountCurrencyColor(amount: BigDecimal) {
        vCurrency.setTextColor(if (amount.signum() == 0) primaryTextEditSecondaryColor else primaryTextColor)
    }

    private fun setConvertCurrencyColor(exchangeAmount: BigDecimal) {
        vExchangeCurrency.setTextColor(if (exchangeAmount.signum() == 0) primaryTextEditSecondaryColor else primaryTextColor)
    }


    fun setConverter(converter: AmountConverter) {
        vm?.setConverter(converter)
    }

    fun setTextWatcher(block: (Double?) -> Unit) {
        amountWatcher = block
    }

    fun setConvertWatcher(block: (Double?) -> Unit) {
        convertWatcher = block
    }

    fun showError(error: String) {
        vError.text = error
        vError.visibility(error.isNotEmpty())
    }

    fun observeText(): Observable<Double> {
        return amountSubject.map { if (it.isPresent) it.get() else 0.0 }
    }

    fun observeConvert(): Observable<Double> {
        return convertSubject.map { if (it.isPresent) it.get() else 0.0 }
    }

    fun openKeyboard() {
        vAmount.openKeyboard()
    }

    fun setCurrencyConvertBehavior(behavior: AmountConvertBehavior) {
        vm?.setCurrencyConvertBehavior(behavior)
    }

    fun setDomestic(isDomestic: Boolean) {
        vm?.isDomestic = isDomestic
    }

    // Unlike setAmount(Amount), this also passes the currency to the view model's setCurrencyDb
    // with true.
    fun updateAmount(amount: Amount) {
        vm?.amountEntered(amount.value)
        vm?.setCurrencyDb(amount.currency, true)
        vCurrency.text = amount.formattedCurrencySymbol()
        setAmount(amount.value)
    }

    // The receiver-side twin of updateAmount, using setCurrencyCr and the receiver field.
    fun updateAmountConvert(amount: Amount) {
        vm?.onConvertEntered(amount.value)
        vm?.setCurrencyCr(amount.currency, true)
        vExchangeCurrency.text = amount.formattedCurrencySymbol()
        setConvertAmount(amount.value)
    }

    // Null hides the whole commission row. IN_PROGRESS shows the progress view and hides the
    // value; any other state shows the value only when an amount exists.
    fun setCommission(commissionAmount: CommissionAmount?) {
        vCommission.visible(commissionAmount != null, View.GONE)
        vCommissionProgress.visible(commissionAmount != null && commissionAmount.state == CommissionAmount.IN_PROGRESS)

        vCommissionValue.visible(commissionAmount?.amount != null && commissionAmount.state != CommissionAmount.IN_PROGRESS, View.GONE)
        // State 0 is a computed commission, -1 a failed request, -2 a request in progress
        vCommissionValue.text = when(commissionAmount?.state) {
            CommissionAmount.SUCCESS -> "${Localizer.getString(R.string.payments_commission)}: ${commissionAmount?.amount?.formattedAmountDot()}"
            CommissionAmount.IN_PROGRESS -> Localizer.getString(R.string.payments_commission_progress)
            CommissionAmount.FAILED -> Localizer.getString(R.string.payments_commission_failed)
            else -> ""
        }
    }

    val commission: CommissionAmount?
        get() = null

    // Spaces are removed before parsing a Double, so "1 250.50" gives 1250.5 and text that does
    // not parse gives 0.0. The currency is the view model's debit currency, or "KZT" when none is
    // set.
    fun getAmount(): Amount {
        val amountAsString = vAmount.text.toString().replace(" ", "")
        val amount = amountAsString.toDoubleOrNull() ?: 0.0
        return Amount(amount, vm?.currencyDbLive?.value ?: "KZT")
    }

    // Writes the symbol and text, then reports the value to the view model itself, because the
    // formatter is detached during the write.
    fun setAmount(value: Amount) {
        vCurrency.text = value.formattedCurrencySymbol()
        setAmount(value.value)
        vm?.amountEntered(value.value)
    }

    // Same parsing as getAmount but into BigDecimal, so "1 250.50" keeps its scale as 1250.50. The
    // currency comes from currencyCrLive.
    fun getConvertAmount(): Amount {
        val amount = vConvertAmount.text.toString().replace(" ", "").toBigDecimalOrNull() ?: BigDecimal.ZERO
        return Amount(amount, vm?.currencyCrLive?.value ?: "KZT")
    }

    // The user-edit flag is reset, so this write moves the cursor to the end of the new text.
    fun setConvertAmount(value: Amount) {
        isExchangeInputted = false
        vExchangeCurrency.text = value.formattedCurrencySymbol()
        setConvertAmount(value.value)
    }

    fun getHint(): String {
        return hint
    }

    fun setHint(hint: String) {
        this.hint = hint
    }

    fun getExchangeHint(): String {
        return exchangeHint
    }

    fun setExchangeHint(exchangeHint: String) {
        this.exchangeHint = exchangeHint
    }

    // The formatter is detached while writing so the change does not call back into the view
    // model. Zero clears the field so the "0" hint shows; otherwise the formatted text is set with
    // the cursor at its end.
    fun setAmount(amount: BigDecimal) {
        vAmount.removeTextChangedListener(amountFormatter)
        setAmountCurrencyColor(amount)
        updateTextSize()
        val str = amount.toString()
        if (amount.signum() == 0) {
            vAmount.setText("")
        } else {
            val text = amountFormatter.formatter.formatText(str)
            vAmount.setText(text)
            vAmount.setSelection(text.length)
        }
        vAmount.addTextChangedListener(amountFormatter)
    }

    // convertFormatter is attached to the receiver field here, because onAttachedToWindow attaches
    // only amountFormatter. The text is formatted with amountFormatter's formatter.
    fun setConvertAmount(amount: BigDecimal) {
        vConvertAmount.removeTextChangedListener(convertFormatter)
        setConvertCurrencyColor(amount)
        val str = amount.toString()
        if (amount.signum() == 0) {
            vConvertAmount.setText("")
        } else {
            val text = amountFormatter.formatter.formatText(str)
            vConvertAmount.setText(text)
            // Leave the cursor alone while the user is typing into this field
            if (!isExchangeInputted)
                vConvertAmount.setSelection(text.length)
        }
        // Text size is recalculated after the new text is set, so both labels match the current
        // contents.
        updateTextSize()
        vConvertAmount.addTextChangedListener(convertFormatter)
    }

    // With equal currencies, the receiver field and divider are hidden and the sender hint falls
    // back to the generic payments_amount text.
    private fun updateView(isDifferentCurrencies: Boolean) {
        vExchangeContainer.visible(isDifferentCurrencies, View.GONE)
        vDivider.visible(isDifferentCurrencies, View.GONE)
        val defAmountHint = Localizer.getString(R.string.payments_amount)
        vHint.text = if (isDifferentCurrencies) hint else defAmountHint
        vExchangeHint.text = exchangeHint
    }

    // Turns both input fields on or off along with the container itself.
    override fun setEnabled(enabled: Boolean) {
        vAmount.isEnabled = enabled
        vConvertAmount.isEnabled = enabled
        super.setEnabled(enabled)
    }

}
