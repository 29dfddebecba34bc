/*
 * Shows a dropdown popup of residence options supplied by ResidencePickerViewModel and reports the
 * tapped option through a callback. start creates the fragment, puts the Launcher with its
 * vertical offset into the arguments, attaches the callback and shows it. When the view is
 * created, the popup observes the view model's items and rebuilds one row per item. Tapping a row
 * passes that item to the callback and closes the popup.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.residence

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class ResidenceDropdownPickerView : DropdownPopup() {

    companion object {

        const val LAUNCHER = "LAUNCHER"

        fun start(
            activity: FragmentActivity,
            launcher: Launcher,
            onDataEntered: (ResidenceDvo) -> Unit
        ) {
            ResidenceDropdownPickerView().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
                this.onDataEntered = onDataEntered
            }.show(activity.supportFragmentManager, "ResidenceDropdownPickerView")
        }
    }

    @Parcelize
    class Launcher(val offset: Int) : Parcelable

    /**
     * This is read from the arguments on each access, so it falls back to offset 0 when no
     * launcher was stored.
     */
    val launcher: Launcher get() = arguments?.getParcelable<Launcher>(LAUNCHER) ?: Launcher(0)
    override fun getTopOffset(): Int = launcher.offset

    /**
     * The callback is not stored in the arguments, so a recreated instance keeps this no-op
     * default.
     */
    var onDataEntered: (ResidenceDvo) -> Unit = {}

    override fun provideViewModel() = mapOf(
        vmCreator(ResidencePickerViewModel::class)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm(ResidencePickerViewModel::class).items.observe(this) { items ->
            if (items == null) return@observe
            // The rows are cleared first so that each new emission replaces the list rather than
            // adding to it.
            vRows.removeAllViews()
            items.forEach { item ->
                val row = View.inflate(context, R.layout.kno_item, null)
                row.findViewById<AppCompatTextView>(R.id.kno_item_title).text = item.name
                row.setOnClickListener {
                    onDataEntered(item)
                    // This dismisses even if the host has already saved its state, where a plain
                    // dismiss would throw.
                    dismissAllowingStateLoss()
                }
                vRows.addView(row)
            }
        }
    }
}
