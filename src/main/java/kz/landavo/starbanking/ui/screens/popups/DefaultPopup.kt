/*
 * DefaultPopup is a popup screen set up entirely from intent extras. The companion helpers build
 * the intent and start it for a result. createView then reads the extras to fill the title and
 * message, label the buttons and, in edit mode, prefill an input field. A positive click ends the
 * screen with RESULT_OK and returns the field's text under EXTRA_EDIT_VALUE.
 */
package kz.landavo.starbanking.ui.screens.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.afterTextChanged
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DefaultPopup : BasePopup() {

    lateinit var vMessage: TextView
    lateinit var vTitle: TextView
    lateinit var vEdit: EditText
    lateinit var vEditContainer: View
    lateinit var vRemoveLastBtn: View

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, saveInstanceState: Bundle?): View {
        // A missing mode extra falls back to MODE_VIEW, so the input stays hidden.
        val screenMode = intent.getIntExtra(EXTRA_MODE, MODE_VIEW)
        val view = inflater.inflate(R.layout.popup_default, parent, false)

        vMessage = view.findViewById(R.id.popup_default_message)
        vTitle = view.findViewById(R.id.popup_default_title)
        vEdit = view.findViewById(R.id.popup_default_value)
        vEditContainer = view.findViewById(R.id.popup_default_value_container)
        vRemoveLastBtn = view.findViewById(R.id.popup_default_value_remove_last)

        val positive = intent.getStringExtra(EXTRA_POSITIVE)
        val negative = intent.getStringExtra(EXTRA_NEGATIVE)

        // The title and message extras must be present; each helper puts both. The message is read
        // as a CharSequence, so styled text from showConfirmationPopup keeps its spans.
        setText(vTitle, intent.getStringExtra(EXTRA_TITLE)!!)
        setText(vMessage, intent.getCharSequenceExtra(EXTRA_MESSAGE)!!)

        // The input field is only shown in edit mode
        vEditContainer.visible(screenMode == MODE_EDIT)
        // The visibility just set doubles as the edit-mode flag here and again in
        // onPositiveClicked.
        if (vEditContainer.visibility == View.VISIBLE) {
            vEdit.setText(intent.getStringExtra(EXTRA_EDIT_VALUE))
            // Tapping this clears the whole text, not just the last character. When the field is
            // already empty it returns early and leaves the field untouched.
            vRemoveLastBtn.setOnClickListener {
                if (vEdit.text.toString().isEmpty()) return@setOnClickListener
                vEdit.setText("")
            }
            vEdit.openKeyboard()
        }

        // The listener is attached in both modes, so the clear button follows the field's content
        // as the user types.
        vEdit.afterTextChanged {
            vRemoveLastBtn.visible(it.isNotEmpty())
        }
        // Sets the clear button's starting state to match the prefilled value.
        vRemoveLastBtn.visible(vEdit.text.isNotEmpty())

        // A button is shown only when its label is non-null and non-empty. showInformationPopup
        // passes no negative label, so only OK appears.
        showNegative(negative.isNullOrEmpty().not(), negative)
        showPositive(positive.isNullOrEmpty().not(), positive)

        return view
    }

    override fun onPositiveClicked() {
        val editValueRequired = vEditContainer.visibility == View.VISIBLE
        // In edit mode an empty field silently blocks confirming. In view mode the hidden field's
        // text is returned as is.
        if (editValueRequired && vEdit.text.isEmpty()) return
        closeKeyboard()
        val intent = Intent()
        intent.putExtra(EXTRA_EDIT_VALUE, vEdit.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
        closeKeyboard()
    }

    /**
     * A null view is ignored, and an empty text hides the view rather than leaving a blank gap.
     */
    private fun setText(vText: TextView?, text: CharSequence) {
        vText?.text = text
        vText?.visible(text.isNotEmpty())
    }

    companion object {
        /**
         * Public because callers read the returned value with this key. The same key carries the
         * prefill value into edit mode.
         */
        const val EXTRA_EDIT_VALUE = "EXTRA_EDIT_VALUE"

        private const val MODE_VIEW = 1
        private const val MODE_EDIT = 2

        private const val EXTRA_MODE = "EXTRA_MODE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_POSITIVE = "EXTRA_POSITIVE"
        private const val EXTRA_NEGATIVE = "EXTRA_NEGATIVE"

        fun showInformationPopup(
            activity: Activity,
            title: String,
            message: String,
            request: Int
        ) {
            val intent = Intent(activity, DefaultPopup::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_POSITIVE, Localizer.getString(R.string.shared_ok))
            intent.putExtra(EXTRA_MODE, MODE_VIEW)
            // Only this helper adds CLEAR_TOP. If a DefaultPopup is already in the task, the
            // activities above it are closed and that popup receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityForResult(intent, request)
        }

        fun showConfirmationPopup(
            activity: Activity,
            title: String,
            message: CharSequence,
            positive: String,
            negative: String,
            request: Int
        ) {
            val intent = Intent(activity, DefaultPopup::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_POSITIVE, positive)
            intent.putExtra(EXTRA_NEGATIVE, negative)
            intent.putExtra(EXTRA_MODE, MODE_VIEW)
            activity.startActivityForResult(intent, request)
        }

        /**
         * Starts in MODE_EDIT with the input prefilled from value. The result comes back to the
         * activity under requestCode.
         */
        fun showEditPopup(
            activity: FragmentActivity,
            title: String,
            message: String,
            positive: String,
            negative: String,
            value: String,
            requestCode: Int
        ) {
            val intent = Intent(activity, DefaultPopup::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_POSITIVE, positive)
            intent.putExtra(EXTRA_NEGATIVE, negative)
            intent.putExtra(EXTRA_EDIT_VALUE, value)
            intent.putExtra(EXTRA_MODE, MODE_EDIT)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
