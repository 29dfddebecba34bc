package kz.landavo.starbanking.ui.widgets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R

/**
 * A confirmation popup over the blurred screen: a card at the bottom (no higher than
 * getTopOffset()) with rows, an optional regular-payment summary, a next button and a progress
 * cover. The close link and a tap outside the card dismiss it.
 */
abstract class BottomSheetPopup : DropdownPopup() {

    override val popupLayoutId: Int = R.layout.bottom_sheet_popup
    override val contentId: Int = R.id.bottom_sheet_popup_content
    override val blurId: Int = R.id.bottom_sheet_blur
    override val rowsId: Int = R.id.bottom_sheet_popup_rows

    val vNextBtn: Button get() = requireView().findViewById(R.id.bottom_sheet_next_button)
    val vProgress: FrameLayout get() = requireView().findViewById(R.id.progress)
    val vRegularContainer: LinearLayout get() = requireView().findViewById(R.id.regular_container)
    val vRegularTitle: AppCompatTextView get() = requireView().findViewById(R.id.regular_container_title)
    val vRegularDate: AppCompatTextView get() = requireView().findViewById(R.id.regular_container_date)
    val vRegularType: AppCompatTextView get() = requireView().findViewById(R.id.regular_container_type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener { dismissAllowingStateLoss() }
    }
}
