package kz.landavo.starbanking.jobs.open

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.stubs.bank.BankServer
import org.robolectric.shadows.ShadowDialog

/** The window of the popup up (a dialog or bottom sheet over the screen), if any. */
fun AppDriver.popup(): View? =
    ((topFragment() as? DialogFragment)?.dialog ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })?.window?.decorView

/** Clicks the shown text starting with [prefix], the popup's first (its nearest clickable parent, as a list row takes the click). */
fun AppDriver.clickText(prefix: String) {
    var found: View? = null
    runUntil("\"$prefix\" shown") {
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.startsWith(prefix)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        found = listOfNotNull(popup(), activity?.window?.decorView).firstNotNullOfOrNull { walk(it) }
        found != null
    }
    var v: View = found!!
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    touch(v)
    run(300)
}

/** Taps the row holding the view, the one with a click listener (the view sits in the row's column). */
fun AppDriver.tapRow(view: View) {
    var v = view
    while (!v.hasOnClickListeners()) v = v.parent as View
    touch(v)
}

/** The SMS step: the code the stand-in sent, typed in. */
fun AppDriver.smsStep(server: BankServer) {
    runUntil("SMS step") { view<View>("sms_code_edit_text")?.isEnabled == true }
    type("sms_code_edit_text", server.lastOtp() ?: throw AssertionError("no code sent"))
}

/** The confirmation popup over the screen, confirmed once its rows are in. */
fun AppDriver.confirmPopup() {
    val next = app.resources.getIdentifier("bottom_sheet_next_button", "id", app.packageName)
    runUntil("confirmation popup") { popup()?.findViewById<View>(next)?.isEnabled == true }
    touch(popup()!!.findViewById<View>(next))
    run(300)
}
