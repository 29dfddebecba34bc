/*
 * A dropdown popup that lets the user either type a phone number or pick one from a favourites
 * list, and hands the chosen MobileItemDvo to onDataEntered before dismissing itself. start()
 * packs a Launcher (offset, initial value, hint, mask) into the fragment arguments, and the
 * launcher getter reads it back. onViewCreated builds an editable phone row above a favourites
 * container. It then observes FavouriteMobilesViewModel items to fill that container.
 * canAutoSendResult links the row's change callback to its own earlier calls, so it must be reset
 * before the row is built.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowView
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

class MobilesDropdownPickerView : DropdownPopup() {

    /**
     * Assigned by start() after construction and not stored in arguments, so a fragment the system
     * recreates falls back to this no-op.
     */
    var onDataEntered: (MobileItemDvo) -> Unit = {}

    private var phoneEditText: EditablePaymentInvoiceRowView? = null
    /**
     * Stays false until the row's change callback has run once; only after that can a valid number
     * be sent automatically.
     */
    var canAutoSendResult = false

    override fun getTopOffset(): Int = launcher.offset

    /**
     * Read from arguments on every access; without arguments it yields offset 0 with empty value,
     * hint and mask.
     */
    val launcher: Launcher
        get() = arguments?.getParcelable<Launcher>(LAUNCHER) ?: Launcher(0)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
                vmCreator(FavouriteMobilesViewModel::class,
                        FavouriteMobilesViewModelFactory())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on every view creation, so a rebuilt row again skips its first change callback.
        canAutoSendResult = false
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        val favLayout = LinearLayout(context)
        favLayout.orientation = LinearLayout.VERTICAL
        favLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        val label = launcher.hint
        val value = launcher.value
        val mask = launcher.mask
        val hint = Localizer.getString(R.string.payments_mobile_number)
        // The pattern ([0-9]){10} describes ten digits and feeds the row's isValid() check below;
        // the cast throws if buildView returns a different view type.
        phoneEditText = EditablePaymentInvoiceRowDvo("1", label, value, InputType.TYPE_CLASS_PHONE,
                mask, "([0-9]){10}", hint, false, null)
                .buildView(layout, true, { _, _ -> }, { _, newvalue ->
                    // the first change comes from the initial value, so it is not sent back
                    if (phoneEditText?.isValid() == true && canAutoSendResult) {
                        // A typed number is returned with empty strings for the first two fields;
                        // only the phone number is filled.
                        onDataEntered(MobileItemDvo("", "", newvalue.toString()))
                        dismissAllowingStateLoss()
                    }
                    // Set after the check, so the first call can never send but every later valid
                    // change does.
                    canAutoSendResult = true
                }) as EditablePaymentInvoiceRowView

        // Margins of 16.px on both sides and none vertically.
        phoneEditText!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(16.px(phoneEditText!!.context), 0, 16.px(phoneEditText!!.context), 0)

        }
        layout.addView(phoneEditText)
        layout.addView(favLayout)
        // Replaces whatever rows the popup held with this combined layout.
        vRows.removeAllViews()
        vRows.addView(layout)
        // Bound to this fragment's lifecycle; null emissions are ignored. Each list clears
        // favLayout first, so repeated emissions never duplicate entries.
        vm<FavouriteMobilesViewModel>()?.items?.observe(this, Observer {
            if (it == null) return@Observer
            favLayout.removeAllViews()
            it.forEach { item ->
                val contactItem = View.inflate(context, R.layout.contact_item, null)
                contactItem.findViewById<TextView>(R.id.contact_item_title).text = item.name
                contactItem.findViewById<TextView>(R.id.contact_item_subtitle).text = item.phoneNumber
                // A tapped favourite is passed back unchanged, then the popup closes.
                contactItem.setOnClickListener {
                    onDataEntered(item)
                    dismissAllowingStateLoss()
                }
                favLayout.addView(contactItem)
            }
        })
    }

    /**
     * Fields are written and read in the same fixed order (offset, value, hint, mask); changing
     * one side without the other corrupts restored arguments.
     */
    class Launcher(val offset: Int,
                   val value: String = "",
                   val hint: String = "",
                   val mask: String = "") : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(offset)
            writeString(value)
            writeString(hint)
            writeString(mask)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Launcher> = object : Parcelable.Creator<Launcher> {
                // The !! reads rely on writeToParcel always writing the three non-null strings.
                override fun createFromParcel(source: Parcel): Launcher = Launcher(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                )
                override fun newArray(size: Int): Array<Launcher?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        fun start(activity: FragmentActivity,
                  launcher: Launcher,
                  onDataEntered: (MobileItemDvo) -> Unit) {
            val dialog = MobilesDropdownPickerView()
            val args = Bundle()
            args.putParcelable(LAUNCHER, launcher)
            dialog.arguments = args
            dialog.onDataEntered = onDataEntered
            // Shown under a fixed tag on the activity's support fragment manager.
            dialog.show(activity.supportFragmentManager, "MobilesDropdownPickerView")
        }

        const val LAUNCHER = "LAUNCHER"
    }
}
