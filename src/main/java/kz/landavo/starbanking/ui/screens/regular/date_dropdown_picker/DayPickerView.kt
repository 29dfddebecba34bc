/*
 * A FrameLayout widget with two labelled dropdown fields, weekday and day of month, whose texts
 * and visibility come from XML attributes. A click on either value sends the view's absolute
 * vertical position plus an offset to the view model. The view model's selected-item LiveData then
 * updates the value text and fires the public callbacks. setWeekday and setMonthDay also go
 * through the view model, so their results arrive by that same observer path. Every vm call is
 * null-safe, so it does nothing while vm is null.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.obtainStyledAttributes

class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StrongVmViewExt<DatePickerViewModel> {
    /**
     * Built lazily on first access from the view model class and its factory.
     */
    override val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel> by lazy {
        vmCreator(DatePickerViewModel::class, DatePickerViewModel.Factory())
    }
    /**
     * Each getter calls findViewById on every access with no caching, so it only works after
     * inflate in init.
     */
    private val vLabelWeekday: AppCompatTextView get() = findViewById(R.id.regular_label_weekday)
    private val vValueWeekday: AppCompatTextView get() = findViewById(R.id.regular_weekday)
    private val vLabelMonthDay: AppCompatTextView get() = findViewById(R.id.regular_label_month_day)
    private val vValueMonthDay: AppCompatTextView get() = findViewById(R.id.regular_month_day)

    private val vDivider: DividerView get() = findViewById(R.id.divider)
    private val vDivider2: DividerView get() = findViewById(R.id.divider2)

    /**
     * Defaults are no-ops. Each callback gets the item after getIfNull, which may be null.
     */
    var onWeekdayItemSelected: (DropdownItemDvo?) -> Unit = {}
    var onMonthDayItemSelected: (DropdownItemDvo?) -> Unit = {}

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Must run before the attribute reads below, because the view getters look up children of
        // this layout.
        inflate(context, R.layout.include_day_picker, this)
        attrs.obtainStyledAttributes(context, R.styleable.DayPickerView) {
            vLabelWeekday.text = it.getStringLocalized(R.styleable.DayPickerView_dpvTitleWeekday)
            vValueWeekday.text = it.getStringLocalized(R.styleable.DayPickerView_dpvHintValueWeekday)
            vLabelMonthDay.text = it.getStringLocalized(R.styleable.DayPickerView_dpvTitleMonthDay)
            vValueMonthDay.text = it.getStringLocalized(R.styleable.DayPickerView_dpvHintValueMonthDay)

            // Defaults to true when the attribute is absent.
            setWeekdayVisibility(it.getBoolean(R.styleable.DayPickerView_dpvWeekdayVisible, true))

            // This runs after setWeekdayVisibility, so its value wins for vDivider: weekday hidden
            // with divider visible leaves vDivider shown.
            setDividerVisibility(it.getBoolean(R.styleable.DayPickerView_dpvDividerVisible, true))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()

        // Listeners are set again on every attach and replace the earlier ones.
        vValueWeekday.setOnClickListener {
            // The y sent is the view's absolute top plus 8 through px. For example, a top of 400
            // gives 400 + 8.px(context).
            vm?.onWeekdayChooseItemClicked(getAbsolutePostion().y + 8.px(context))
        }

        vValueMonthDay.setOnClickListener {
            vm?.onMonthDayChooseItemClicked(getAbsolutePostion().y + 8.px(context))
        }

        activity?.let { activity ->
            vm?.apply {
                // Observers are registered with the activity and removed again on detach.
                selectedWeekdayItem.observe(activity, Observer { item ->
                    item ?: return@Observer
                    // Null emissions are skipped above. A null getIfNull result sets the text to
                    // "" and passes null to the callback.
                    val validItem = item.getIfNull()
                    vValueWeekday.text = validItem?.title.orEmpty()
                    onWeekdayItemSelected.invoke(validItem)
                })
                selectedMonthDayItem.observe(activity, Observer { item ->
                    item ?: return@Observer
                    val validItem = item.getIfNull()
                    vValueMonthDay.text = validItem?.title.orEmpty()
                    onMonthDayItemSelected.invoke(validItem)
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activity?.let { activity ->
            vm?.selectedWeekdayItem?.removeObservers(activity)
            vm?.selectedMonthDayItem?.removeObservers(activity)
        }
        // Runs after the observers are removed, so no update reaches this view after detach.
        vm?.disposeAll()
    }

    fun applyConfigs(behavior: DayPickerBehavior) {
        vm?.applyConfigs(behavior)
    }

    fun setWeekdayVisibility(isVisible: Boolean) {
        vLabelWeekday.visible(isVisible, View.GONE)
        vValueWeekday.visible(isVisible, View.GONE)
        // Hiding the weekday row also hides the first divider, and the month-day row controls
        // vDivider2.
        vDivider.visible(isVisible, View.GONE)
    }

    fun setMonthDayVisibility(isVisible: Boolean) {
        vLabelMonthDay.visible(isVisible, View.GONE)
        vValueMonthDay.visible(isVisible, View.GONE)
        vDivider2.visible(isVisible, View.GONE)
    }

    fun setDividerVisibility(isVisible: Boolean) {
        vDivider.visible(isVisible, View.GONE)
        vDivider2.visible(isVisible, View.GONE)
    }

    /**
     * The text is not set here. It and onWeekdayItemSelected update through the observer, and
     * LiveData delivers the latest value once the observer is registered on attach.
     */
    fun setWeekday(dvo: DropdownItemDvo) {
        vm?.onSelectNewWeekdayItem(dvo)
    }

    fun setMonthDay(dvo: DropdownItemDvo) {
        vm?.onSelectNewMonthDayItem(dvo)
    }
}
