/*
 * Shows a popup that lists payment dropdown choices and reports the one the user picks. start
 * packs the choices and a vertical offset into the fragment arguments, attaches the callback and
 * shows the popup. onViewCreated reads the choices back and builds one row per choice into vRows.
 * Editable choices get a text field whose action button is shown only while text is present, and
 * pressing it copies the typed text into the choice. Other choices become invoice rows. Either
 * path calls onDataEntered with that choice and then dismisses the popup.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvoValue
import kz.landavo.starbanking.ui.screens.payments.payment.request.simple.SimplePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.simple.SimplePaymentInvoiceRowView
import kz.landavo.starbanking.ui.widgets.DropdownPopup
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visibility

class SimpleDropdownPickerView : DropdownPopup() {

    companion object {
        const val LAUNCHER = "LAUNCHER"
        const val OFFSET = "OFFSET"

        fun start(
            activity: FragmentActivity,
            offset: Int,
            launcehr: List<PaymentDropdownPickerDvoValue>,
            onDataClicked: (PaymentDropdownPickerDvoValue) -> Unit
        ) {
            val fragment = SimpleDropdownPickerView()
            val args = Bundle()
            args.putParcelableArrayList(LAUNCHER, ArrayList(launcehr))
            args.putInt(OFFSET, offset)
            fragment.arguments = args
            // The callback is assigned on the instance directly, since the Bundle carries only the
            // parcelable choices and the offset.
            fragment.onDataEntered = onDataClicked
            fragment.show(activity.supportFragmentManager, "SimpleDropdownPickerView")
        }
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }

    var onDataEntered: (PaymentDropdownPickerDvoValue) -> Unit = { }

    /**
     * Read from the arguments on every access, and throws if the popup was built without the
     * choice list that start puts there.
     */
    val items: List<PaymentDropdownPickerDvoValue>
        get() = arguments?.getParcelableArrayList(LAUNCHER)
            ?: throw RuntimeException("Launcher is required")

    /**
     * Falls back to zero when there are no arguments or no stored offset.
     */
    override fun getTopOffset(): Int = arguments?.getInt(OFFSET, 0) ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Adds 16 density-scaled units of padding on the left and right and none on the top or
        // bottom.
        layout.setPadding(16.px(layout.context), 0, 16.px(layout.context), 0)
        layout.layoutParams = params
        items.forEach { dvo ->
            if (dvo.editable) {
                val editable = LayoutInflater.from(context).inflate(R.layout.item_dropdown_editable, layout, false)
                // Focus goes to a separate view inside the inflated row, not to the text field
                // itself.
                editable.findViewById<View>(R.id.item_dropdown_editable_focus).requestFocus()
                val input = editable.findViewById<AppCompatEditText>(R.id.item_dropdown_editable_text)
                input.hint = dvo.hint
                // The action button's visibility follows the text, so an empty field offers no way
                // to submit.
                input.addTextWatcher {
                    val actionAppCompatButton = editable.findViewById<AppCompatButton>(R.id.item_dropdown_editable_action)
                    actionAppCompatButton.visibility(it.isNotEmpty())
                }

                val actionAppCompatButton = editable.findViewById<AppCompatButton>(R.id.item_dropdown_editable_action)
                actionAppCompatButton.setOnClickListener {

                    // The choice object is changed in place, so the typed text becomes both its
                    // title and its id before it is handed to the callback.
                    dvo.title = editable.findViewById<AppCompatEditText>(R.id.item_dropdown_editable_text).text.toString()

                    dvo.id = editable.findViewById<AppCompatEditText>(R.id.item_dropdown_editable_text).text.toString()

                    onDataEntered(dvo)
                    dismissAllowingStateLoss()
                }
                layout.addView(editable)
            } else {
                val view = SimplePaymentInvoiceRowView.newInstance(context!!, layout)
                // The anonymous subclass overrides previewMaskedValue so the row shows the full
                // subtitle, while value stays empty.
                view.show(
                    object : SimplePaymentInvoiceRowDvo(
                        id = dvo.id,
                        title = dvo.title.toString(),
                        valueName = dvo.title,
                        value = ""
                    ) { override val previewMaskedValue: CharSequence = dvo.subTitleFull }
                )
                view.setOnClickListener {
                    onDataEntered(dvo)
                    dismissAllowingStateLoss()
                }
                layout.addView(view)
            }
        }

        // Drops any rows already in vRows so that only this freshly built layout is shown.
        vRows.removeAllViews()
        vRows.addView(layout)
    }
}
