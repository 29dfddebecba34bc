/*
 * Shows a dropdown popup of ticket types from ShymTicketTypeViewModel and returns the tapped
 * ShymTicketTypeDvo through onDataEntered. start puts a Launcher into the fragment arguments, and
 * that launcher supplies both the popup's top offset and the argument for the view model's
 * Factory. Each time the items change, the rows are rebuilt from the kno_item layout, with titles
 * allowed up to three lines. A tap reports the item to the caller and then dismisses the popup.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType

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

class ShymTickerTypeDropdownPickerView : DropdownPopup() {

    override fun getTopOffset(): Int = launcher.offset

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            ShymTicketTypeViewModel::class,
            ShymTicketTypeViewModel.Factory(launcher)
        )
    )

    /**
     * There is no fallback here: the popup must be started with a launcher in its arguments, as
     * start does, or this access throws.
     */
    val launcher: Launcher get() =
        (arguments?.getParcelable<Launcher>(LAUNCHER)!!)

    /**
     * Kept only in memory, so a popup rebuilt from saved state reports taps to this no-op default.
     */
    var onDataEntered: (ShymTicketTypeDvo) -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm(ShymTicketTypeViewModel::class)
            .items
            .observe(this, Observer {
                if (it == null) return@Observer
                // Clearing first stops rows from doubling when items is published again.
                vRows.removeAllViews()
                it.forEach { k ->
                    vRows.addView(View.inflate(
                        context,
                        R.layout.kno_item,
                        null)
                        .also { item ->
                            item.findViewById<AppCompatTextView>(R.id.kno_item_title).text =
                                k.name
                            // Lets long ticket type names wrap to up to three lines.
                            item.findViewById<AppCompatTextView>(R.id.kno_item_title).maxLines =
                                3
                            item.setOnClickListener {
                                onDataEntered(k)
                                dismissAllowingStateLoss()
                            }
                        })
                }
            })
    }

    /**
     * serviceCode has no default, so every caller must supply one; all five fields go into the
     * parcel.
     */
    class Launcher(
        val offset: Int,
        val value: String = "",
        val hint: String = "",
        val isTicket: Boolean = true,
        val serviceCode: String
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(offset)
            parcel.writeString(value)
            parcel.writeString(hint)
            // The flag is written as 1 or 0 and read back as true for any non-zero int.
            parcel.writeInt(if (isTicket) 1 else 0)
            parcel.writeString(serviceCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Launcher> {
            /**
             * Reads fields in exactly the order writeToParcel wrote them; reordering one side
             * alone would shift every later field.
             */
            override fun createFromParcel(parcel: Parcel) =
                Launcher(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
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
            onDataEntered: (ShymTicketTypeDvo) -> Unit
        ) {
            ShymTickerTypeDropdownPickerView().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
                // Set before show, so the callback is in place before any row can be tapped.
                this.onDataEntered = onDataEntered
            }.show(
                activity.supportFragmentManager,
                "ShymTickerTypeDropdownPickerView"
            )
        }
    }
}
