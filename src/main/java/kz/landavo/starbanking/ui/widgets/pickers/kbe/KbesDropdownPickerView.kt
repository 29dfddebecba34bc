/*
 * Shows a dropdown popup that lists titles and KBE rows taken from the picker view model. start
 * puts the top offset into the arguments, stores the pick callback and shows the dialog. Each time
 * the kbes list changes, the rows are rebuilt. Tapping a KBE row passes it to the callback and
 * then closes the popup.
 */
package kz.landavo.starbanking.ui.widgets.pickers.kbe

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class KbesDropdownPickerView : DropdownPopup() {

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(vmCreator(KbesPickerViewModel::class))

    var onKbePickListener: (KbeDvo) -> Unit = {}

    override fun getTopOffset(): Int {
        // Falls back to 0 when there are no arguments or no OFFSET key.
        return arguments?.getInt(OFFSET, 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm(KbesPickerViewModel::class).kbes.observe(this) {
            // A null emission leaves the rows that are already drawn as they are.
            if (it == null) return@observe
            val size = it.size
            // Clearing first makes each new list replace the old rows rather than add to them.
            vRows.removeAllViews()
            it.forEachIndexed { index, item ->
                when (item) {
                    is TitleDvo -> {
                        val titleItem = View.inflate(context, R.layout.kbe_picker_dropdown_title_item,null)
                        titleItem.findViewById<AppCompatTextView>(R.id.kbe_drop_down_item_title).text = item.title
                        vRows.addView(titleItem)
                    }
                    is KbeDvo -> {
                        val kbeItem = View.inflate(context, R.layout.kbe_picker_drowdown_view,null)
                        kbeItem.findViewById<TextView>(R.id.kbe_name).text = item.title
                        kbeItem.setOnClickListener {
                            onKbePickListener(item)
                            // The state-loss variant avoids an exception when the tap comes after
                            // the host's state is saved.
                            dismissAllowingStateLoss()
                        }
                        vRows.addView(kbeItem)
                        // A divider follows each KBE row unless it is the last element in the
                        // list. For size 3, the KBE at index 2 gets none, but a KBE at index 1
                        // still gets one even if a title comes after it.
                        if (index != size - 1) vRows.addView(DividerView(requireContext()))
                    }
                }
            }
        }
    }

    companion object {

        const val OFFSET = "OFFSET"

        fun start(
            activity: StrongActivity,
            topOffset: Int,
            onKbePickListener: (KbeDvo) -> Unit
        ) {
            val dialog = KbesDropdownPickerView().apply {
                arguments = Bundle().apply {
                    putInt(OFFSET, topOffset)
                }
                this.onKbePickListener = onKbePickListener
            }
            // The tag names the fragment inside the activity's fragment manager.
            dialog.show(activity.supportFragmentManager, "KbesDropdownPickerView")
        }

    }

}
