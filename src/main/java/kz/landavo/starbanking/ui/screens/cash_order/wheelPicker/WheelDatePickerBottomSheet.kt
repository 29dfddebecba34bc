/*
 * Bottom sheet that shows a WheelHourAndMinute wheel filled with the strings passed to
 * newInstance. When the done button is pressed, it hands the wheel's selected Date to the caller's
 * callback and closes; the Date is null if the item does not parse. The list travels in the
 * fragment arguments under LIST, while the callback is held only in a field set by newInstance.
 */
package kz.landavo.starbanking.ui.screens.cash_order.wheelPicker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import java.util.Date
import kotlin.reflect.KClass

class WheelDatePickerBottomSheet : StrongBottomSheetDialogFragment() {

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }
    override val layoutId: Int = R.layout.fragment_wheel_date_picker

    private var timeList: List<String>? = null
    private var callback: ((Date?) -> Unit) = {}

    /**
     * Looked up with view!! on every access, so it can only be used while the fragment's view
     * exists.
     */
    private val vDatePicker: WheelHourAndMinute
            get() = view!!.findViewById(R.id.time_wheel)
    private val vReadyBtn: TextView
            get() = view!!.findViewById(R.id.done)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty list, so the wheel then shows no items.
        timeList = arguments?.getStringArrayList(LIST) ?: emptyList()

        timeList?.let {
            vDatePicker.timeList = it
        }

        vReadyBtn.setOnClickListener {

            val selectedDate: Date? = vDatePicker.getSelectedDate()
            callback.invoke(selectedDate)

            dismiss()
        }
    }

    companion object {

        private const val LIST = "LIST"

        fun newInstance(list: ArrayList<String>, callback: ((Date?) -> Unit)): WheelDatePickerBottomSheet {
            val bottomSheetFragment = WheelDatePickerBottomSheet()

            bottomSheetFragment.arguments = Bundle().apply {
                putStringArrayList(LIST, list)
            }
            bottomSheetFragment.callback = callback


            return bottomSheetFragment
        }
    }
}
