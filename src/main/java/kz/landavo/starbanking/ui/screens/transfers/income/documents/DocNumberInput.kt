/*
 * A compound input for a document number that inflates its own layout into itself. It hides its
 * error as soon as the text changes. isValid shows a localized error when the field is blank.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DocNumberInput(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    val vNumber get() = findViewById<AppCompatEditText>(R.id.doc_number_value)

    val vError get() = findViewById<ErrorTextView>(R.id.doc_number_error)

    init {
        LayoutInflater.from(context).inflate(R.layout.doc_number_input, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach, after inflation in init, so both child views exist; any edit hides a
        // shown error.
        vNumber.addTextWatcher { vError.visible(false) }
    }

    fun isValid(): Boolean {
        // Null or whitespace-only text fails, for example "  " is invalid.
        val valid = !vNumber.text.isNullOrBlank()
        if (!valid) vError.setError(Localizer.getString(R.string.income_transfer_doc_number_empty_error))
        return valid
    }
}
