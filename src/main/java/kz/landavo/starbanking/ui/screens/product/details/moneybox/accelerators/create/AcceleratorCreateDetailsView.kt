/*
 * A collapsible form for setting up one kind of money-box accelerator, where a string XML
 * attribute chooses the title, icon and which input sections appear. After the layout is inflated,
 * initView fills the header and shows the sections for that kind. It then wires the account
 * picker, text fields, chips and spinners so each edit calls validate. validate sends the combined
 * validity to the validate listener, but only while the form is expanded; that state changes
 * through setExpanded, on a header tap or from outside. getData reads the widgets' current state
 * into AcceleratorCreateData and expects an account to be selected, which validate requires before
 * it reports true.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.utils.DateUtils
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorDropdownTypeDvo
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized

class AcceleratorCreateDetailsView : FrameLayout {

    /**
     * Set only in initView, which runs only when the type attribute is present, so getData needs
     * that attribute in XML. It holds the raw kind string, such as "INCOME" or "WEEK".
     */
    private lateinit var type: String

    /**
     * Changed only by setExpanded; while false, validate reports nothing.
     */
    private var expanded = false

    private var expandListener: ((Boolean) -> Unit)? = null

    private var validListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Each of these getters calls findViewById on every access, so each read searches the inflated
     * hierarchy again; none of them caches a view.
     */
    private val vHeader get() = findViewById<ConstraintLayout>(R.id.accelerator_details_header)
    private val vTitle get() = findViewById<TextView>(R.id.accelerator_title)
    private val vDescription get() = findViewById<TextView>(R.id.accelerator_description)
    private val vIcon get() = findViewById<AppCompatImageView>(R.id.accelerator_icon)

    private val vDetailsContainer get() = findViewById<LinearLayout>(R.id.accelerator_details_container)
    private val vAccountPicker get() = findViewById<AccountsPickerView>(R.id.accelerator_details_account_picker)

    private val vIncomeOptions get() = findViewById<LinearLayout>(R.id.accelerator_details_income_options)
    private val vIncomeFixSum get() = findViewById<LinearLayout>(R.id.accelerator_details_income_fix_sum)
    private val vIncomeFixSumTitle get() = findViewById<TextView>(R.id.accelerator_details_income_fix_title)
    private val vIncomePercent get() = findViewById<LinearLayout>(R.id.accelerator_details_income_percent)
    private val vIncomePercentTitle get() = findViewById<TextView>(R.id.accelerator_details_income_percent_title)

    private val vAmountContainer get() = findViewById<LinearLayout>(R.id.accelerator_details_amount_container)
    private val vAmount get() = findViewById<AppCompatEditText>(R.id.accelerator_details_amount)
    private val vPercentContainer get() = findViewById<LinearLayout>(R.id.accelerator_details_percent_container)
    private val vPercent get() = findViewById<AppCompatEditText>(R.id.accelerator_details_percent)
    private val vPercentChipGroup get() = findViewById<ChipGroup>(R.id.accelerator_details_percent_chip)
    private val vPercentChip5 get() = findViewById<Chip>(R.id.percent_5)
    private val vPercentChip10 get() = findViewById<Chip>(R.id.percent_10)
    private val vPercentChip15 get() = findViewById<Chip>(R.id.percent_15)
    private val vPercentChip20 get() = findViewById<Chip>(R.id.percent_20)
    private val vPercentDescription get() = findViewById<LinearLayout>(R.id.accelerator_details_percent_description)

    private val vRoundContainer get() = findViewById<LinearLayout>(R.id.accelerator_details_round_container)
    private val vRoundSpinner get() = findViewById<Spinner>(R.id.accelerator_details_round_spinner)

    private val vMonthContainer get() = findViewById<LinearLayout>(R.id.accelerator_details_month_container)
    private val vMonthDaySpinner get() = findViewById<Spinner>(R.id.accelerator_details_month_day)
    private val vRegularSpinner get() = findViewById<Spinner>(R.id.accelerator_details_month)
    private val vMonthDescription get() = findViewById<LinearLayout>(R.id.accelerator_details_month_description)

    private fun init(attrs: AttributeSet?) {

        LayoutInflater.from(context).inflate(
                R.layout.moneybox_accelerator_create_details_view,
                this,
                true
        )

        // A null type string skips initView through ?.let, which leaves type unset and wires no
        // listeners, not even the header toggle.
        attrs.obtainStyledAttributes(context, R.styleable.AcceleratorCreateDetailsView) {
            it.getString(R.styleable.AcceleratorCreateDetailsView_type)?.let(::initView)
        }
    }

    private fun initView(type: String) {
        this.type = type

        // "REGULAR" and "WEEK" build the same view, and getData later picks between them from the
        // schedule spinner. An unknown string gets no kind-specific setup, but the header,
        // account, amount and percent inputs below are still wired.
        when (type) {
            "INCOME" -> initIncomeView()
            "EXPENSE" -> initExpenseView()
            "ROUND" -> initRoundView()
            "REGULAR" -> initRegularView()
            "WEEK" -> initRegularView()
        }

        vHeader.setOnClickListener {
            setExpanded(!expanded)
        }

        initAccount()
        initAmount()
        initPercent()
    }

    private fun initIncomeView() {

        vTitle.text = context.getStringLocalized(R.string.moneybox_accelerator_income_title)
        vDescription.text = context.getStringLocalized(R.string.moneybox_accelerator_income_description)
        vIcon.setImageResource(R.drawable.ic_accelerator_income)

        initIncomeOptions()
    }

    private fun initExpenseView() {

        vTitle.text = context.getStringLocalized(R.string.moneybox_accelerator_expense_title)
        vDescription.text = context.getStringLocalized(R.string.moneybox_accelerator_expense_description)
        vIcon.setImageResource(R.drawable.ic_accelerator_expense)

        // Only the label of the percent option differs from the income kind; the click behaviour
        // comes from the shared initIncomeOptions.
        vIncomePercentTitle.text = context.getStringLocalized(R.string.moneybox_accelerator_expense_options_percent)

        initIncomeOptions()
    }

    /**
     * The amount container is shown at first, and the two click listeners act as a pair of radio
     * choices. Picking the fixed sum shows the amount field and hides the percent field; picking
     * percent does the opposite. The highlight colour and check icon follow the choice.
     * amountValid and percentValid depend on these visibility flags, so each toggle changes what
     * counts as valid.
     */
    private fun initIncomeOptions() {
        vIncomeOptions.isVisible = true
        vAmountContainer.isVisible = true

        vIncomeFixSum.setOnClickListener {
            vIncomeFixSumTitle.setTextColor(context.getColorCompat(R.color.colorPrimary))
            vIncomeFixSumTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    context.getDrawableCompat(R.drawable.ic_check_accent),
                    null
            )

            vAmountContainer.isVisible = true

            vIncomePercentTitle.setTextColor(context.getColorCompat(R.color.textColor))
            vIncomePercentTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            vPercentContainer.isGone = true
        }
        vIncomePercent.setOnClickListener {
            vIncomeFixSumTitle.setTextColor(context.getColorCompat(R.color.textColor))
            vIncomeFixSumTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            vAmountContainer.isGone = true

            vIncomePercentTitle.setTextColor(context.getColorCompat(R.color.colorPrimary))
            vIncomePercentTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    context.getDrawableCompat(R.drawable.ic_check_accent),
                    null
            )
            vPercentContainer.isVisible = true
        }
    }

    private fun initRoundView() {

        vTitle.text = context.getStringLocalized(R.string.moneybox_accelerator_round_title)
        vDescription.text = context.getStringLocalized(R.string.moneybox_accelerator_round_description)
        vIcon.setImageResource(R.drawable.ic_accelerator_round)

        vRoundContainer.isVisible = true
        // The spinner items are the localized labels from ROUND_VALUES; getData later pulls the
        // number out of the chosen label's digits.
        vRoundSpinner.adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                ROUND_VALUES
        )
        // Both callbacks revalidate, so roundValid sees the current selectedItem whether an item
        // is picked or the selection is cleared.
        vRoundSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                validate()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                validate()
            }
        }
    }

    private fun initRegularView() {

        vTitle.text = context.getStringLocalized(R.string.moneybox_accelerator_regular_title)
        vDescription.text = context.getStringLocalized(R.string.moneybox_accelerator_regular_description)
        vIcon.setImageResource(R.drawable.ic_accelerator_regular)

        vAmountContainer.isVisible = true

        vMonthContainer.isVisible = true
        vMonthDescription.isVisible = true

        // Two schedule types are offered. The "REGULAR" entry holds days 1 to 31, with id and
        // label both the day number, so day 5 has id "5". The "WEEK" entry holds the seven
        // localized weekday names, with ids from their positions: Monday is "0" and Sunday is "6".
        val values = listOf(
                AcceleratorDropdownTypeDvo.Dropdown(
                        id = "REGULAR",
                        name = Localizer.getString(R.string.moneybox_month_day),
                        values = (1..31).map { AcceleratorDropdownTypeDvo.DropdownValue(it.toString(), it.toString()) }
                ),
                AcceleratorDropdownTypeDvo.Dropdown(
                        id = "WEEK",
                        name = Localizer.getString(R.string.moneybox_week_day),
                        values = listOf(
                                R.string.mbox_monday, R.string.mbox_tuesday, R.string.mbox_wednesday, R.string.mbox_thursday,
                                R.string.mbox_friday, R.string.mbox_saturday, R.string.mbox_sunday
                        ).map { Localizer.getString(it) }.mapIndexed { index, weekDay ->
                            AcceleratorDropdownTypeDvo.DropdownValue(index.toString(), weekDay)
                        }
                )
        )

        // It starts as the "REGULAR" entry, matching setSelection(0) on the schedule spinner, and
        // is captured by the closures below. Assigning selected?.value changes the Dropdown object
        // held in values itself.
        var selected: AcceleratorDropdownTypeDvo.Dropdown? = values.firstOrNull()

        // Refills the day spinner with the values of the currently selected schedule type
        val onSelectedValues: () -> Spinner = {
            vMonthDaySpinner.apply {

                // A fresh adapter is built from the values of whichever Dropdown is selected at
                // call time. The views read from selected?.values rather than from the adapter's
                // own list, which stays consistent because selected is changed before this closure
                // is called again.
                adapter = object : ArrayAdapter<AcceleratorDropdownTypeDvo.DropdownValue>(
                        context,
                        0,
                        selected?.values.orEmpty()
                ) {

                    // convertView is ignored, so a new row is inflated for each call; the cast
                    // only sets text when the platform layout's root is a CheckedTextView.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return LayoutInflater.from(context)
                                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
                                .apply {
                                    (this as? CheckedTextView)?.text = selected?.values?.get(position)?.value
                                }
                    }

                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        return LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
                                .apply {
                                    (this as? CheckedTextView)?.text = selected?.values?.get(position)?.value
                                }
                    }
                }
                // Each refill jumps back to the first day, so switching between month and week
                // schedules resets the day choice.
                setSelection(0)
                // The listener is attached in a posted task, on a later main-thread pass, not
                // while the adapter is being swapped. Each refill posts a new listener that
                // replaces the old one.
                post {
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // It stores the chosen DropdownValue on the shared Dropdown, but
                            // getData reads vMonthDaySpinner.selectedItem, not this field.
                            selected?.value = selected?.values?.get(position)
                            validate()
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
                }
            }
        }
        vRegularSpinner.apply {
            // The schedule spinner lists the Dropdown entries by localized name. Its selection
            // decides both which day values the other spinner shows and the type that getData
            // sends.
            adapter = object : ArrayAdapter<AcceleratorDropdownTypeDvo.Dropdown>(
                    context,
                    0,
                    values
            ) {

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return LayoutInflater.from(context)
                            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
                            .apply {
                                (this as? CheckedTextView)?.text = values[position].name
                            }
                }

                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
                            .apply {
                                (this as? CheckedTextView)?.text = values[position].name
                            }
                }
            }
            setSelection(0)
            post {
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Switching schedule type resets the stored value to the first entry,
                        // refills the day spinner and then revalidates. Order matters: selected
                        // must change before onSelectedValues reads it.
                        selected = values[position]
                        selected?.value = selected?.values?.firstOrNull()
                        onSelectedValues()
                        validate()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
        }

        // This first fill runs synchronously, so the day spinner holds month days before any
        // listener is attached.
        onSelectedValues()

        // While the form is still collapsed this call does nothing, because validate checks
        // expanded first.
        validate()
    }

    private fun initAccount() {
        vAccountPicker.onAccountSelected = { validate() }
    }

    private fun initAmount() {
        // Each change to the amount text is passed through AmountFormatter, whose callback
        // revalidates.
        vAmount.addTextChangedListener(AmountFormatter(null, false) { validate() })
    }

    private fun initPercent() {
        vPercentChip5.text = "$PERCENT_5%"
        vPercentChip10.text = "$PERCENT_10%"
        vPercentChip15.text = "$PERCENT_15%"
        vPercentChip20.text = "$PERCENT_20%"

        // The default "5" is set before the formatter listener is added, so it triggers no
        // validation. Because getData reads vPercent even when its container is hidden, every kind
        // reports 5 as the percent unless the user changes it.
        vPercent.setText(PERCENT_5)
        vPercent.addTextChangedListener(AmountFormatter(BigDecimal(100), false) { validate() })
        // A chip id not listed here, such as the one reported when no chip is checked, leaves the
        // typed percent as it is.
        vPercentChipGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.percent_5 -> vPercent.setText(PERCENT_5)
                R.id.percent_10 -> vPercent.setText(PERCENT_10)
                R.id.percent_15 -> vPercent.setText(PERCENT_15)
                R.id.percent_20 -> vPercent.setText(PERCENT_20)
            }
        }
    }

    /**
     * The result is true only when all checks pass: an account is selected, plus the amount,
     * month-day, percent and round checks. While collapsed it sends nothing at all, not even
     * false, so the last value the listener received stays in effect.
     */
    internal fun validate() {
        if (expanded) {
            validListener?.invoke(
                    vAccountPicker.getSelectedAccount().isPresent &&
                            amountValid() &&
                            monthDayValid() &&
                            percentValid() &&
                            roundValid()
            )
        }
    }

    /**
     * The amount fails if its container is visible and the field is empty, or if the text is
     * exactly "0", and the "0" check applies whether or not the container is shown. The comparison
     * is an exact string match, so "0" fails and "10" passes.
     */
    private fun amountValid() = !(
            (vAmountContainer.isVisible && vAmount.text.isNullOrEmpty()) ||
                    vAmount.text.toString() == "0"
            )

    /**
     * This check always passes; the day spinner always has a selection once it has been filled.
     */
    private fun monthDayValid() = true

    /**
     * The percent is only required while its container is shown, which for the income and expense
     * kinds follows the option chosen in initIncomeOptions.
     */
    private fun percentValid() = !(vPercentContainer.isVisible && vPercent.text.isNullOrEmpty())

    /**
     * This check can only fail for the round kind, the only one that shows the round container.
     */
    private fun roundValid() = !(vRoundContainer.isVisible && vRoundSpinner.selectedItem == null)

    fun setExpandListener(expandListener: (Boolean) -> Unit) {
        this.expandListener = expandListener
    }

    fun setValidateListener(valid: (Boolean) -> Unit) {
        this.validListener = valid
    }

    fun applyAccountBehavior(accountsPickerBehavior: AccountsPickerBehavior) {
        vAccountPicker.applyAccountsBehavior(accountsPickerBehavior)
    }

    /**
     * The listener receives the new state before the field is updated, so inside the callback the
     * view still reports its previous expanded value. The validation at the end runs only when the
     * form opens.
     */
    fun setExpanded(expanded: Boolean) {
        vDescription.isGone = expanded
        vDetailsContainer.isVisible = expanded

        expandListener?.invoke(expanded)

        this.expanded = expanded

        if (expanded) {
            validate()
        }
    }

    /**
     * It expects an account to be selected. The amount is null when its container is hidden, and
     * so are the percent or day values that are not plain integers. A percent of "12.5" becomes
     * null through toIntOrNull.
     */
    fun getData(): AcceleratorCreateData {

        // The REGULAR and WEEK types read the schedule spinner, and its Dropdown id ("REGULAR" or
        // "WEEK") is sent as the type. Every other type is sent as set in XML.
        val selectedType = if (type == "REGULAR" || type == "WEEK")
            (vRegularSpinner.selectedItem as? AcceleratorDropdownTypeDvo.Dropdown)?.id ?: type
        else
            type

        return AcceleratorCreateData(
                type = selectedType,
                account = vAccountPicker.getSelectedAccount().get() as AccountItemDvo,
                amount = vAmount.takeIf { vAmountContainer.isVisible }?.text?.toString()?.toAmount()?.let(::Amount),
                percent = vPercent.text?.toString()?.toIntOrNull(),
                monthDay = (vMonthDaySpinner.selectedItem as? AcceleratorDropdownTypeDvo.DropdownValue)?.id?.toIntOrNull() ?: 1,
                roundValue = vRoundSpinner.selectedItem?.toString()
                        ?.filter(Char::isDigit)
                        ?.toIntOrNull()
        )
    }

    /**
     * Localizer resolves the ROUND_VALUES labels once, when the companion is first loaded. A later
     * change of language does not update them for views created afterwards.
     */
    private companion object {
        @Deprecated("")
        const val PERCENT_5 = "5"

        @Deprecated("")
        const val PERCENT_10 = "10"

        @Deprecated("")
        const val PERCENT_15 = "15"

        @Deprecated("")
        const val PERCENT_20 = "20"

        @Deprecated("")
        val ROUND_VALUES = listOf(
                Localizer.getString(R.string.moneybox_accelerator_round_hundred_),
                Localizer.getString(R.string.moneybox_accelerator_round_thousand)
        )
    }
}
