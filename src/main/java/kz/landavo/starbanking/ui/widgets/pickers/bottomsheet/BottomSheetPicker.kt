/*
 * Shows a bottom-sheet dialog with one tappable row per item from a parcelable launcher. start
 * stores the launcher in the fragment arguments and wraps the caller's callback so that a pick
 * also dismisses the dialog. onViewCreated reads the launcher back from the arguments and inflates
 * the rows. Each row's click calls onItemSelected.
 */
package kz.landavo.starbanking.ui.widgets.pickers.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.extension.visible

class BottomSheetPicker : StrongBottomSheetDialogFragment() {
    override val layoutId = R.layout.bottom_sheet_picker

    /**
     * This is looked up from the current view on every access, so it is null before the view
     * exists and after it is destroyed.
     */
    private val vRows: DynamicRowsLinerLayout?
        get() = view?.findViewById(R.id.bottom_sheet_picker_rows)

    /**
     * Only start replaces this do-nothing default.
     */
    var onItemSelected: (BottomSheetPickerItemDvo) -> Unit = { }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun start(activity: StrongActivity,
                  launcher: BottomSheetPickerLauncher,
                  onItemSelected: (BottomSheetPickerItemDvo) -> Unit
        ) {

            val picker = BottomSheetPicker().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }

                // The wrapper runs the caller's callback before dismissing, so the callback still
                // sees the dialog open.
                this.onItemSelected = {
                    onItemSelected(it)
                    dialog?.dismiss()
                }
            }

            picker.show(activity.supportFragmentManager, "BottomSheetPicker")
        }
    }

    /**
     * The sheet uses no view models.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are cleared first, so a repeated onViewCreated does not add duplicates.
        vRows?.removeAllViews()
        arguments?.getParcelable<BottomSheetPickerLauncher>(LAUNCHER)?.let {
            it.items.forEach { dvo ->
                vRows?.addView(View.inflate(context!!, R.layout.bottom_sheet_picker_item, null)
                        .apply {
                            // The icon is hidden when iconRes is null or 0, because 0 is never a
                            // valid Android resource id.
                            findViewById<AppCompatImageView>(R.id.bottom_sheet_picker_item_icon)
                                    .visible(dvo.iconRes != null && dvo.iconRes != 0)

                            if (dvo.iconRes != null && dvo.iconRes != 0)
                                findViewById<AppCompatImageView>(R.id.bottom_sheet_picker_item_icon)
                                        .setImageResource(dvo.iconRes!!)

                            findViewById<TextView>(R.id.bottom_sheet_picker_item_title)
                                    .text = dvo.title

                            // The property is read at click time, so the wrapper set by start is
                            // the one that runs.
                            setOnClickListener {
                                this@BottomSheetPicker.onItemSelected(dvo)
                            }
                        })
            }
        }
    }
}
