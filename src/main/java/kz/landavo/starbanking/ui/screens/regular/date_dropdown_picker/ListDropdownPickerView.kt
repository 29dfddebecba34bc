/*
 * Shows a dropdown popup that lists either weekday items or month-day items from
 * DatePickerViewModel and reports the tapped item to a caller-supplied listener. start builds the
 * fragment, storing offset and picker type in arguments but setting the behavior and listener
 * directly as fields. onViewCreated passes the behavior to the view model and observes both item
 * lists. Only the list matching the picker flag is rendered into vRows.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class ListDropdownPickerView : DropdownPopup() {

    /**
     * Set only by start and not saved in arguments, so a fragment recreated by the framework has
     * null here and closes itself in onViewCreated.
     */
    private var behavior: DayPickerBehavior? = null

    private var onPickListener: (DropdownItemDvo) -> Unit = {}

    /**
     * Falls back to true when arguments or the key are missing, so the weekday list is the
     * default.
     */
    private val isWeekdayPicker: Boolean
        get() = arguments?.getBoolean(WEEKDAY_PICKER, true) ?: true

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(DatePickerViewModel::class, DatePickerViewModel.Factory()))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a behavior the view model cannot be configured, so the popup dismisses instead
        // of showing empty rows.
        if (behavior == null) {
            dismissAllowingStateLoss()
            return
        }

        val viewModel = vm(DatePickerViewModel::class)
        viewModel.applyConfigs(behavior!!)

        // Both lists are observed, but the flag makes only one of them fill the rows; null
        // emissions are ignored.
        viewModel.weekdayItems
            .observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                if (isWeekdayPicker) {
                    fillData(it)
                }
            })

        viewModel.monthDayItems
            .observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                if (!isWeekdayPicker) {
                    fillData(it)
                }
            })

        // View.setPadding takes pixels, so this is 16 px top and bottom regardless of screen
        // density.
        vRows.setPadding(0, 16, 0, 16)
    }

    private fun fillData(items: List<DropdownItemDvo>) {
        // Clearing first means a later emission replaces the rows rather than appending to them.
        vRows.removeAllViews()

        items.forEachIndexed { index, dvo ->
            val itemView = View.inflate(context, R.layout.item_single_text, null)
            itemView.findViewById<AppCompatTextView>(R.id.item_title).text = dvo.title
            // The listener runs before the popup closes, so the caller receives the item while the
            // fragment is still attached.
            itemView.setOnClickListener {
                onPickListener(dvo)
                dismissAllowingStateLoss()
            }

            vRows.addView(itemView)

            // Dividers go only between rows: three items give three rows and two dividers.
            if (index != items.size - 1) {
                vRows.addView(DividerView(requireContext()))
            }
        }
    }

    /**
     * Defaults to 0 when arguments are absent.
     */
    override fun getTopOffset(): Int = arguments?.getInt(OFFSET) ?: 0

    /* ------------------------------------------------------------------------
     * <><><><><><><><><><><><><><> Public interface <><><><><><><><><><><><><><>
     * ------------------------------------------------------------------------
     */

    companion object {

        const val OFFSET = "OFFSET"

        const val WEEKDAY_PICKER = "WEEKDAY_PICKER"

        fun start(
            activity: StrongActivity,
            behavior: DayPickerBehavior,
            topOffset: Int,
            isWeekdayPicker: Boolean,
            onRequisitePickListener: (DropdownItemDvo) -> Unit
        ) {
            val dropdownFragment = ListDropdownPickerView().apply {
                arguments = Bundle().apply {
                    putInt(OFFSET, topOffset)
                    putBoolean(WEEKDAY_PICKER, isWeekdayPicker)
                }

                this.behavior = behavior
                this.onPickListener = onRequisitePickListener
            }
            dropdownFragment.show(activity.supportFragmentManager, "ListDropdownPickerView")
        }
    }
}
