/*
 * Shows economy sectors from EconomySectorViewModel as a dropdown list of tappable rows, placed
 * using a vertical offset carried in its arguments. start() puts a Launcher into the argument
 * bundle, assigns the selection callback and shows the popup. After the view is created, each item
 * list the view model emits replaces all rows. Tapping a row passes its KbeDvo to onDataEntered
 * and then closes the popup.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo

class EconomySectorDropdownPicker : DropdownPopup() {
    /**
     * The offset comes from the Launcher in the arguments, and is 0 when no arguments were set.
     */
    override fun getTopOffset() = launcher.offset

    override fun provideViewModel() = mapOf(vmCreator(EconomySectorViewModel::class))

    /**
     * Defaults to a no-op until start() assigns the caller's callback.
     */
    var onDataEntered: (KbeDvo) -> Unit = {}

    /**
     * Read from the arguments on every access, so it falls back to Launcher(0) when no Launcher
     * was stored.
     */
    val launcher: Launcher get() = arguments?.getParcelable<Launcher>(LAUNCHER) ?: Launcher(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm(EconomySectorViewModel::class).items.observe(this, Observer { list ->
            list ?: return@Observer

            // Clearing first stops rows from piling up when the view model emits the list again.
            vRows.removeAllViews()
            list.forEach { dvo ->
                val item = View.inflate(context, R.layout.kno_item, null)
                item.findViewById<AppCompatTextView>(R.id.kno_item_title).text = dvo.title
                item.setOnClickListener {
                    onDataEntered(dvo)
                    // Allowing state loss lets the dismiss go through even after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }

                vRows.addView(item)
            }
        })
    }

    /**
     * Holds only the vertical offset so it can travel inside the fragment's argument bundle.
     */
    class Launcher(val offset: Int) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(offset)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Launcher> {
                // Reads the single int that writeToParcel wrote, so both sides must stay in the
                // same order.
                override fun createFromParcel(parcel: Parcel) = Launcher(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<Launcher?>(size)
            }
        }
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun start(activity: FragmentActivity, launcher: Launcher, onDataEntered: (KbeDvo) -> Unit) {
            val picker = EconomySectorDropdownPicker()
            picker.arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
            picker.onDataEntered = onDataEntered
            picker.show(activity.supportFragmentManager, "EconomySectorDropdownPicker")
        }
    }
}
