/*
 * A card form for setting up a regular transfer, with fields for a name, a weekly or monthly
 * period, a day, an end date and a terms checkbox. Widget input goes to RegularViewModel through
 * the vm calls, and the view model's LiveData (the weekly flag, the stored regular item and the
 * end-date text) is written back into the widgets. Each attach binds the view model actions, then
 * the listeners, then the observers, and each detach disposes the view model's subscriptions. The
 * host passes a RegularTransferBehavior through applyConfigs and calls validate before it goes on.
 */
package kz.landavo.starbanking.ui.screens.regular.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.custom_view.TypePickerView
import kz.landavo.starbanking.ui.screens.product.details.datepicker.DateRangePickerFragment
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DayPickerBehaviorImpl
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DayPickerView
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class RegularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs), StrongVmViewExt<RegularViewModel> {

    override val viewModelProvider by lazy { vmCreator(RegularViewModel::class) }
    /**
     * Each getter calls findViewById on every access, so it always returns the child inflated from
     * view_regular in init.
     */
    private val vRegularNameHint get() = findViewById<TextInputLayout>(R.id.text_input_regular_name)
    private val vRegularName get() = findViewById<TextInputEditText>(R.id.edit_regular_name)
    private val vRegularTypePicker get() = findViewById<TypePickerView>(R.id.regular_type_picker)
    private val vRegularDatePicker get() = findViewById<DayPickerView>(R.id.regular_date_picker)
    private val vRegularEndDatePicker get() = findViewById<AppCompatTextView>(R.id.regular_date_to)
    private val vRegularAgreement get() = findViewById<CheckBox>(R.id.checkbox_terms)
    private val vTermsText get() = findViewById<HtmlTextView>(R.id.text_terms)
    /**
     * Set once the name watcher is registered, so a repeated attach doesn't register it again. The
     * other listeners are assigned or set, so running initView again replaces them.
     */
    private var nameWatcherAdded = false
    /**
     * The lifecycle owner the observers are registered with. It is compared by identity in
     * observe.
     */
    private var observedOwner: Any? = null

    init {
        init(attrs)
    }


    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_regular, this)
        setCardBackgroundColor(context.getColorCompat(R.color.white))
        radius = resources.getDimension(R.dimen.cards_radius)
        val styleable = R.styleable.RegularView
        // The name hint and the terms text come from the RegularView XML attributes, read through
        // the localized-string helper.
        attrs.obtainStyledAttributes(context, styleable) {
            vRegularNameHint.hint = it.getStringLocalized(R.styleable.RegularView_rv_name_hint)
            vTermsText.text = it.getStringLocalized(R.styleable.RegularView_rv_agreement_text)
        }
    }

    /**
     * Listeners are bound on every attach (the name watcher once, the observers once per lifecycle
     * owner), and the view model's subscriptions are disposed again on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()
        // The listeners come first, so a regular transfer shown by the observers (editing) reaches
        // the behavior as if typed.
        initView()
        observe()
    }

    private fun initView() {
        if (!nameWatcherAdded) {
            nameWatcherAdded = true
            vRegularName.addTextWatcher {
                vm?.onRegularTemplateNameEntered(it.toString())
            }
        }

        vRegularTypePicker.onTypeSelected = {
            vm?.onPeriodSelected(it)
        }

        vRegularDatePicker.applyConfigs(
            DayPickerBehaviorImpl(
                DayPickerBehaviorImpl.DayPickerDvo(
                    headerTitle = Localizer.getString(R.string.regular_transfers_n_day)
                )
            )
        )

        // A cleared selection reaches the view model as an empty DropdownItemDvo, so it always
        // gets a non-null item. The same applies to the month-day callback below.
        vRegularDatePicker.onWeekdayItemSelected = { dvo ->
            vm?.onWeekdaySelected(dvo ?: DropdownItemDvo("", ""))
        }

        vRegularDatePicker.onMonthDayItemSelected = { dvo ->
            vm?.onDateSelected(dvo ?: DropdownItemDvo("", ""))
        }

        vRegularEndDatePicker.setOnClickListener {view ->
            view.closeKeyboard()
            // The picker opens only when the view model gives both a formatted earliest date and a
            // latest date. If either is null, the click does nothing beyond closing the keyboard.
            val endDateEarliest = vm?.getEndDate()?.simpleFormat() ?: return@setOnClickListener
            val endDateLatest = vm?.getPossibleEndDate() ?: return@setOnClickListener

            (activity as? StrongActivity)
                ?.let {activity ->
                    activity.addFragment(
                        DateRangePickerFragment.newInstanceSingleMode(
                            endDateEarliest,
                            endDateLatest
                        ) { newSelectedDate ->
                            val newDate = newSelectedDate.simpleFormat()
                            // The picked date is formatted right away, but the view model receives
                            // it 500 ms later through postDelayedSafe.
                            postDelayedSafe(500) {
                                vm?.onPeriodEndDateSelected(newDate)
                            }
                        }
                    ) {
                        // The back-stack entry is named after the picker class, so back navigation
                        // pops the picker.
                        addToBackStack(DateRangePickerFragment::class.java.name)
                    }
                }

        }

        vRegularAgreement.setOnClickListener {
            vm?.onAgreementSelected(vRegularAgreement.isChecked)
        }
    }

    private fun observe() {
        lifecycleOwner?.let {
            // With the same owner as before, observers already exist and are not added again. A
            // new owner gets its own set, and LiveData drops the old owner's observers when that
            // owner is destroyed.
            if (it === observedOwner) return
            observedOwner = it
            vm?.regularIsWeekly
                ?.observe(it, Observer { isWeekly ->
                    if (isWeekly == null) return@Observer
                    // The two pickers are toggled oppositely. For example, true shows the weekday
                    // list and hides the month-day list. A null value is ignored.
                    vRegularDatePicker.setWeekdayVisibility(isWeekly)
                    vRegularDatePicker.setMonthDayVisibility(isWeekly.not())
                })

            vm?.regularItem
                ?.observe(it, Observer { regular ->
                    if (regular == null) return@Observer
                    vRegularName.setText(regular.name)
                    vRegularTypePicker.selectPickerType(regular.isWeekType)
                    // isWeekType chooses which picker receives the stored dropdown item, matching
                    // the type set just above.
                    if (regular.isWeekType) {
                        vRegularDatePicker.setWeekday(regular.dropdownItemDvo)
                    } else {
                        vRegularDatePicker.setMonthDay(regular.dropdownItemDvo)
                    }
                    postDelayedSafe(500) {
                        // After 500 ms the end date is read from the current regularItem value,
                        // not the captured one. So if a newer item has arrived in the meantime,
                        // its date is the one sent.
                        val newDate = vm?.regularItem?.value?.endDateText ?: return@postDelayedSafe
                        vm?.onPeriodEndDateSelected(newDate)
                    }
                })

            vm?.regularEndDate
                ?.observe(it, Observer { endDateStr ->
                    if (endDateStr == null) return@Observer
                    vRegularEndDatePicker.text = endDateStr
                })

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the view model's subscriptions are disposed here. The next attach binds them again
        // through bindVmActions.
        vm?.disposeAll()
    }


    /**
     * The behavior is forwarded to the view model. If vm is null, the call has no effect.
     */
    fun applyConfigs(behavior: RegularTransferBehavior) {
        vm?.applyConfigs(behavior)
    }

    fun validate(): Boolean {
        // Only the name is checked. An empty name puts the field's own hint in as the error text
        // and moves focus to the field. A non-empty name turns the error display off.
        val passed = vRegularName.text.isNullOrEmpty().not()
        if (passed) {
            vRegularNameHint.isErrorEnabled = false
        } else {
            vRegularNameHint.error = vRegularNameHint.hint
            vRegularName.requestFocus()
        }
        return passed
    }


}
