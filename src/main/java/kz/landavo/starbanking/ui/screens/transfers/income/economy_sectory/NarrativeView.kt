/*
 * A compound view that inflates a layout holding a text field and an error label. Once the view is
 * attached, any edit to the field hides the error. isValid reports whether the field holds
 * non-blank text and shows a localized error message when it does not.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class NarrativeView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr, 0) {

    /**
     * Inflating with attachToRoot set to true puts the layout's children inside this FrameLayout,
     * so the findViewById getters below can find them.
     */
    init {
        // Инфлейтим вьюху
        LayoutInflater.from(context).inflate(R.layout.narrative_view, this, true)
    }

    // ---------------------------------------------------------------------------------------------

    val vNarrativeEdit get() = findViewById<AppCompatEditText>(R.id.narrative_value)

    /**
     * Both getters search the view tree on every access and do not keep a reference.
     */
    val vError get() = findViewById<ErrorTextView>(R.id.narrative_error)

    // ---------------------------------------------------------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        vNarrativeEdit.addTextWatcher {
            // GONE is used instead of INVISIBLE, so a hidden error label takes up no layout space.
            vError.visible(false, View.GONE)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------------------------------------

    fun isValid(): Boolean {
        // Null, empty and whitespace-only text all count as invalid, so input such as "   " fails.
        val valid = !vNarrativeEdit.text.isNullOrBlank()
        if (!valid) {
            vError.setError(Localizer.getString(R.string.income_transfer_enter_narrative_text))
        }

        // The error is only set here and never cleared; the text watcher hides it on the next
        // edit.
        return valid
    }
}
