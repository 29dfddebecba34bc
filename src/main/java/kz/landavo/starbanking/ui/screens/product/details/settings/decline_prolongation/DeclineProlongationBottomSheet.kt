/*
 * Shows a bottom sheet with a caller-supplied title and message and reports the user's yes or no
 * choice through a callback. The Launcher is handed to the base class in the constructor and read
 * back through launcherData once the view exists. Each button dismisses the sheet first and then
 * invokes the callback, with true for yes and false for no.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.decline_prolongation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView

import java.io.Serializable

import kotlin.DeprecationLevel
import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher

class DeclineProlongationBottomSheet : StrongBottomSheetDialogFragment {

    override val layoutId = R.layout.fragment_decline_prolong

    /**
     * Only title, msg and callback are read in this file; expiredDate and contractNumber are
     * carried through the parcel unchanged.
     */
    data class Launcher(
        val expiredDate: String = "",
        val contractNumber: String = "",
        val title: String,
        val msg: String,
        val callback: (Boolean) -> Unit
    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them; the non-null assertions hold
         * because all four written strings are non-null properties.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as ((Boolean) -> Unit)
        )


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(expiredDate)
            parcel.writeString(contractNumber)
            parcel.writeString(title)
            parcel.writeString(msg)
            // The callback must be Serializable at runtime, otherwise this cast throws
            // ClassCastException when the launcher is parcelled.
            parcel.writeSerializable(callback as Serializable)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel) = Launcher(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Launcher>(size)
        }
    }

    /**
     * Marked as a compile error so Kotlin callers must pass a Launcher, while a no-argument
     * constructor still exists for the framework to recreate the fragment.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    constructor(launcher: Launcher) : super() {
        this.launcher(launcher)
    }

    private val vYesBtn get() = view?.findViewById<Button>(R.id.yes_button)
    private val vNoBtn get() = view?.findViewById<Button>(R.id.no_button)
    private val vTitle get() = view?.findViewById<TextView>(R.id.fragment_decline_prolong_title)
    private val vMsg get() = view?.findViewById<TextView>(R.id.fragment_decline_prolong_msg)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vTitle!!.setText(launcherData.title)
        vMsg!!.setText(launcherData.msg)
        vYesBtn!!.setOnClickListener {
            dismiss()
            launcherData.callback.invoke(true)
        }
        vNoBtn!!.setOnClickListener {
            dismiss()
            launcherData.callback.invoke(false)
        }
    }

    private val launcherData: Launcher
        get() = launcher()
}
