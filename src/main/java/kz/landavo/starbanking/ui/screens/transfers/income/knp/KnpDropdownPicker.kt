/*
 * Shows a dropdown list of KNP items and hands the tapped item back to a callback supplied by the
 * caller. start builds the popup, stores the vertical offset in its arguments as a parcelable
 * Launcher, and shows it; getTopOffset passes that offset on to DropdownPopup. Rows are rebuilt
 * from the KnpViewModel items on each change, and a tap on a row fires the callback and then
 * dismisses the popup.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.knp

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kotlin.reflect.KClass

class KnpDropdownPicker : DropdownPopup() {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * The offset goes into the arguments bundle, while onDataEntered is set directly on the
         * instance.
         */
        fun start(activity: FragmentActivity, launcher: Launcher, onDataEntered: (KnpItemDvo) -> Unit) {
            val picker = KnpDropdownPicker()
            picker.arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
            picker.onDataEntered = onDataEntered
            picker.show(activity.supportFragmentManager, "KnpDropdownPicker")
        }

    }

    /**
     * If there are no arguments, or no Launcher is stored in them, the offset falls back to 0.
     */
    val launcher: Launcher
        get() = arguments?.getParcelable<Launcher>(LAUNCHER) ?: Launcher(0)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(KnpViewModel::class))
    }

    override fun getTopOffset(): Int {
        return launcher.offset
    }

    var onDataEntered: (KnpItemDvo) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list is skipped. Otherwise every row is removed first, so each emission replaces
        // the list instead of adding to it.
        vm(KnpViewModel::class).items.observe(this, Observer {
            if (it == null) return@Observer
            vRows.removeAllViews()
            it.forEach { item ->
                val row = View.inflate(context, R.layout.kno_item, null)
                row.findViewById<AppCompatTextView>(R.id.kno_item_title).text = item.title
                row.setOnClickListener {
                    // The callback runs before dismissal. dismissAllowingStateLoss does not throw
                    // if the host's state has already been saved.
                    onDataEntered(item)
                    dismissAllowingStateLoss()
                }
                vRows.addView(row)
            }
        })
    }

    class Launcher(
        val offset: Int
    ) : Parcelable {

        /**
         * Only offset is written, and createFromParcel reads that single int back, so the two
         * methods must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(offset)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Launcher> {
                override fun createFromParcel(parcel: Parcel): Launcher {
                    return Launcher(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Launcher?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
