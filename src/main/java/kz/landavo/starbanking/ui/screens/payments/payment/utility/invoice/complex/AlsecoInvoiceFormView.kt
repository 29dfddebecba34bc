/*
 * Binds one utility service of a complex invoice to a collapsible card, with an enable checkbox,
 * meter readings, a tariff row, a debt or overpay switch and an amount-to-pay field. `show` must
 * run first because it sets the lateinit `item` and `dvo`, fills the widgets, installs listeners
 * and ends with one recalculation. After that, every user edit goes through
 * `reCalculateFormAndNotify`. That method takes a snapshot of the widgets with `getChanges`,
 * writes the derived amounts back and posts `notifyChanges` to the owner. Text watchers are
 * detached whenever code writes into a field, so those writes don't start a recalculation again.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex

import android.content.Context
import android.os.Build
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import java.util.Locale

import kotlin.math.abs

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.regionalMonthName
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.toAmountDouble
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AlsecoInvoiceFormView constructor(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    companion object {
        /**
         * Inflates the layout and casts its root to this class, so the layout root must be this
         * view. It is not attached to `parent`. Both callbacks are set before the caller invokes
         * `show`.
         */
        fun newInstance(
            parent: ViewGroup,
            notifier: () -> Unit,
            onInfoRatesClicked: (changes: UtilityComplexServiceChanges) -> Unit = {}
        ): AlsecoInvoiceFormView {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.utility_item_alseco_form_row_view, parent, false) as AlsecoInvoiceFormView
            view.notifyChanges = notifier
            view.onInfoRatesClicked = onInfoRatesClicked
            return view
        }
    }

    /**
     * Read by `getChanges` and by recalculation, so any call that reaches them before `show`
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var item: UtilityComplexServiceItemDvo
    private lateinit var dvo: PaymentServiceEntity

    /**
     * Runs as a posted task after every recalculation, including the one at the end of `show`.
     */
    var notifyChanges: () -> Unit = {}

    var onInfoRatesClicked: (changes: UtilityComplexServiceChanges) -> Unit = {}

    /**
     * Each view getter runs `findViewById` on every access. Nothing is cached.
     */
    val vHeader: RelativeLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_header)

    val vCheckbox: AppCompatCheckBox
        get() = findViewById(R.id.utility_item_alseco_form_row_view_enable)

    val vTitle: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_title)

    val vSubTitle: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_subtitle)

    val vExpandIcon: AppCompatImageView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_expand)

    val vBody: LinearLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_body)

    val vValueCurrent: AppCompatEditText
        get() = findViewById(R.id.utility_item_alseco_form_row_view_current_value)

    val vValuePrev: AppCompatEditText
        get() = findViewById(R.id.utility_item_alseco_form_row_view_current_prev)

    val vValuesContainer: LinearLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_counter)

    val vValuesDiffTitle: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_month)

    val vValuesDiffValue: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_count)

    val vValuesTariff: RelativeLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_amount)

    val vValuesTariffTitle: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_amount_title)

    val vValuesTariffIcon: AppCompatImageView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_amount_icon)

    val vValuesTariffAmount: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_diff_amount_value)

    val vDebtContainer: LinearLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_debt)

    val vDebtCheckbox: Switch
        get() = findViewById(R.id.utility_item_alseco_form_row_view_debt_value)

    val vFineContainer: LinearLayout
        get() = findViewById(R.id.utility_item_alseco_form_row_view_fine)

    val vFineCheckbox: Switch
        get() = findViewById(R.id.utility_item_alseco_form_row_view_fine_enable)

    val vCalculatedAmount: TextView
        get() = findViewById(R.id.utility_item_alseco_form_row_view_amount_value)

    val vWantToPay: AppCompatEditText
        get() = findViewById(R.id.utility_item_alseco_form_row_view_want_to_pay_value)

    /**
     * Recalculates without writing the computed total back into the field, so the amount the user
     * is typing is not replaced under the cursor.
     */
    private val wantAmountUserInputTextWatcher = AmountFormatter(
        textCallback = { reCalculateFormAndNotify(changeTotalInput = false) },
    )

    /**
     * An edited reading recalculates with the default `changeTotalInput`, so the amount-to-pay
     * field is overwritten with the new total.
     */
    private val currentValueTextWatcher = AmountFormatter(textCallback = {
        reCalculateFormAndNotify()
    })

    private val prevValueTextWatcher = AmountFormatter(textCallback = {
        reCalculateFormAndNotify()
    })

    fun show(item: UtilityComplexServiceItemDvo) {
        this.item = item
        this.dvo = item.model
        // The old listener is cleared before the forced check so that binding does not run the
        // toggle handler. Every bound row therefore starts enabled and expanded.
        vCheckbox.setOnCheckedChangeListener(null)
        vCheckbox.isChecked = true

        vExpandIcon.rotation = 180f
        vSubTitle.visible(false, View.GONE)
        vCheckbox.setOnCheckedChangeListener { _, enabled ->
            reCalculateFormAndNotify(enabled)
            // This needs at least two ancestors that are Views. The transition is started on the
            // grandparent's own parent, so the neighbouring rows animate as the body opens or
            // closes.
            val form = parent.parent as View
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && form.parent is ViewGroup) {
                val transition = AutoTransition().apply { duration = 200 }
                TransitionManager.beginDelayedTransition(form.parent as ViewGroup, transition)
            }
            vBody.visible(enabled, View.GONE)
            rotateArrowIcon(willOpen = enabled)
            vWantToPay.isEnabled = enabled
            vSubTitle.visible(!enabled, View.GONE)
        }

        // A tap on the header flips the checkbox, and that runs the listener above.
        vHeader.setOnClickListener {
            vCheckbox.isChecked = !vCheckbox.isChecked
        }

        vTitle.text = dvo.name

        // Only rows with `isCalc` equal to 1 show the reading fields, format a reading difference
        // and colour the readings.
        val shouldShowValues = dvo.isCalc == 1
        vValuesContainer.visible(shouldShowValues, View.GONE)
        if (shouldShowValues) {
            // The watcher is removed before the write and added after it. This stops binding from
            // recalculating once per field, and it keeps a view bound a second time from holding
            // the same watcher twice.
            vValueCurrent.removeTextChangedListener(currentValueTextWatcher)
            setValues(vValueCurrent, dvo.lastCount)
            vValueCurrent.addTextChangedListener(currentValueTextWatcher)
            vValuePrev.removeTextChangedListener(prevValueTextWatcher)
            setValues(vValuePrev, dvo.prevCount)
            vValuePrev.addTextChangedListener(prevValueTextWatcher)

            // When `serviceMonth` is null the label falls back to the total-amount string.
            val diffTitle = item.serviceMonth?.let {
                val prefix = Localizer.getString(R.string.payments_invoice_for)
                val monthName = DateUtils.createFrom(it).regionalMonthName(context)
                "$prefix ${monthName.lowercase(Locale.getDefault())}"
            }
            vValuesDiffTitle.text = diffTitle ?: Localizer.getString(R.string.payments_total_amount)
        }

        // A null tariff counts as no tariff, so the row is hidden.
        val shouldShowTarrif = dvo.tariff?.isSomething() ?: false
        vValuesTariff.visible(shouldShowTarrif, View.GONE)
        if (shouldShowTarrif) {
            // With readings, the tariff row opens the rates callback with a fresh snapshot, and
            // its amount is filled in by recalculation. Without readings, it shows the static
            // `minValue` and the measure, or an empty unit when `measure` is null.
            if (dvo.isCalc == 1 && shouldShowValues) {
                vValuesTariff.setOnClickListener { onInfoRatesClicked(getChanges()) }
                vValuesTariffTitle.text = Localizer.getString(R.string.payments_invoices_value_amount)
                vValuesTariffIcon.visible(true)
            } else {
                vValuesTariffTitle.text = Localizer.getString(R.string.payments_invoices_value_tarrif)
                vValuesTariffIcon.visible(false, View.GONE)
                vValuesTariff.setOnClickListener(null)
                vValuesTariffAmount.text = dvo.tariff!!.minValue.toString() + " " + (dvo.measure ?: "")
            }
        }

        // A positive value means overpay and a negative one means debt. For example, overpay 0 and
        // debt 1500 give -1500, which selects the debt label and shows 1500. Zero hides the
        // switch.
        val debt = dvo.overpay - dvo.debt
        vDebtContainer.visible(debt != 0.0, View.GONE)
        vDebtCheckbox.isChecked = true
        val debtText = Localizer.getString(if (debt > 0) R.string.payments_invoice_overpay_enable
        else R.string.payments_invoice_debt_enable)
        vDebtCheckbox.text = debtText + " " + Amount(abs(debt), dvo.currency).formattedAmountDot()
        vDebtCheckbox.setOnCheckedChangeListener { _, _ -> reCalculateFormAndNotify() }

        // Because this container is hidden, the `fine` flag in `getChanges` can only be true if
        // the container is made visible somewhere else.
        vFineContainer.visible(false, View.GONE)

        reCalculateFormAndNotify()
    }

    /**
     * Rotates about the icon's centre over 250 ms. `fillAfter` keeps the final frame after the
     * animation ends.
     */
    private fun rotateArrowIcon(willOpen: Boolean) {
        val from = if (willOpen) 180f else 0f
        val to = if (willOpen) 0f else 180f
        val rotate = RotateAnimation(
            from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 250
        rotate.fillAfter = true
        vExpandIcon.startAnimation(rotate)
    }

    /**
     * An empty or unparsable reading becomes null. For example, "12.5" gives 12.5 and "" gives
     * null. The debt flag needs both a visible container and the switch on. `wantToPay` is 0 when
     * the row is disabled or the field does not parse.
     */
    fun getChanges() : UtilityComplexServiceChanges {
        return UtilityComplexServiceChanges(
            dvo = item,
            isEnable = vCheckbox.isChecked,
            currentValue = if (dvo.isCalc == 1) vValueCurrent.text.toString().toDoubleOrNull() else null,
            prevValue = if (dvo.isCalc == 1) vValuePrev.text.toString().toDoubleOrNull() else null,
            debt = vDebtContainer.visible() && vDebtCheckbox.isChecked,
            fine = vFineContainer.visible() && vFineCheckbox.isChecked,
            wantToPay = if (vCheckbox.isChecked) vWantToPay.text.toString().toDoubleOrNull() ?: 0.0 else 0.0,
        )
    }

    /**
     * The subtitle and the calculated-amount label are refreshed in every case. Only the editable
     * total depends on `changeTotalInput`.
     */
    private fun reCalculateFormAndNotify(changeTotalInput: Boolean = true) {
        val changes = getChanges()
        val totalAmount = changes.calculateTotalAmount()

        if (changeTotalInput) {
            vWantToPay.removeTextChangedListener(wantAmountUserInputTextWatcher)
            // A total of exactly 0 leaves the field empty instead of showing "0.0".
            setValues(vWantToPay, totalAmount.takeIf { it != 0.0 })
            vWantToPay.addTextChangedListener(wantAmountUserInputTextWatcher)
        }

        vSubTitle.text = Localizer.getString(R.string.payments_invoices_want_to_pay) + " " + Amount(totalAmount, dvo.currency).formattedAmountDot()
        vCalculatedAmount.text = Amount(totalAmount, dvo.currency).formattedAmountDot()

        if(dvo.isCalc == 1) {
            if (dvo.tariff != null) {
                if (dvo.isCalc == 1) {
                    val amount = changes.calculateValuesAmount().toAmountDouble()
                    vValuesTariffAmount.text = "= " + Amount(amount, dvo.currency).formattedAmountDot()
                }
            }
            // The reading difference is shown after "= ". Its formatting comes from
            // `toAmountDouble`.
            vValuesDiffValue.text = "= " + changes.calculateDifference().toAmountDouble()
            // The readings are shown in the error colour when either one is missing or unparsable,
            // or when the current reading is below the previous one. For example, previous 120 and
            // current 100 give the error colour.
            val textColor = context.getColorCompat(when {
                changes.currentValue == null || changes.prevValue == null -> R.color.colorError
                changes.currentValue!! < changes.prevValue!! -> R.color.colorError
                else -> R.color.black
            })
            vValueCurrent.setTextColor(textColor)
            vValuePrev.setTextColor(textColor)
        }

        // The callback is posted rather than called directly, so the owner runs after this bind or
        // text change has finished updating every widget.
        post { notifyChanges() }
    }

    /**
     * `Double.toString` is used, so 1500 appears as "1500.0". Callers detach the field's watcher
     * before calling this, so the write does not start a recalculation.
     */
    private fun setValues(editText: EditText, value: Double?) {
        // Null shows as an empty field. An empty field reads back as null, so a missing
        // reading is coloured as missing.
        editText.setText(if(value == null) "" else value.toString())
    }
}
