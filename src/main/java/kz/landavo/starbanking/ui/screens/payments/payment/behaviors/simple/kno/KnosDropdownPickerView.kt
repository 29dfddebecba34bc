/*
 * Shows a dropdown popup listing entries loaded by KnoViewModel and hands the tapped one back to
 * the caller. start stores a Launcher in the fragment arguments and sets the callback. The
 * launcher then supplies the popup's top offset and the value passed to the view model factory.
 * Whenever the view model's items change, all rows are rebuilt from the kno_item layout. Tapping a
 * row calls onDataEntered and then dismisses the popup.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.kno

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.DropdownPopup

class KnosDropdownPickerView: DropdownPopup() {
    override fun getTopOffset(): Int = launcher.offset

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(KnoViewModel::class, KnoViewModelFactory(launcher))
    )

    /**
     * Read from the arguments on every access; with no arguments or no stored launcher it falls
     * back to offset 0 with empty value and hint.
     */
    val launcher: Launcher get() =
        (arguments?.getParcelable<Launcher>(LAUNCHER) ?: Launcher(0))

    /**
     * Kept only in memory, not in the arguments, so a popup rebuilt from saved state gets this
     * no-op default.
     */
    var onDataEntered: (KnoItemDvo) -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm(KnoViewModel::class)
            .items
            .observe(this, Observer {
                if (it == null) return@Observer
                // Clearing first stops rows from doubling when items is published again.
                vRows.removeAllViews()
                it.forEach { k ->
                    vRows.addView(
                        View.inflate(context,
                            R.layout.kno_item,
                            null).also { item ->
                            item.findViewById<AppCompatTextView>(R.id.kno_item_title).text =
                                k.name
                            item.setOnClickListener {
                                onDataEntered(k)
                                // Allowing state loss lets a tap close the popup even after the
                                // activity has saved its state.
                                dismissAllowingStateLoss()
                            }
                        }
                    )
                }
            })
    }

    /**
     * Carries the popup offset and the value used for the lookup; it is parcelable so it can
     * travel in the fragment arguments.
     */
    class Launcher(
        val offset: Int,
        val value: String = "",
        val hint: String = ""
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(offset)
            parcel.writeString(value)
            parcel.writeString(hint)
        }

        override fun describeContents(): Int = 0

        /**
         * Reads fields in the same order writeToParcel writes them: offset, value, hint.
         */
        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel) =
                Launcher(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<Launcher?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun start(
            activity: FragmentActivity,
            launcher: Launcher,
            onDataEntered: (KnoItemDvo) -> Unit
        ) {
            // Arguments and callback are set before show, so both are in place when the view model
            // and rows are created.
            KnosDropdownPickerView().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
                this.onDataEntered = onDataEntered
            }.show(
                activity.supportFragmentManager,
                "KnosDropdownPickerView"
            )
        }
    }
}
