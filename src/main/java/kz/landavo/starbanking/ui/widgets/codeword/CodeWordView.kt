/*
 * Composite code-word input that inflates its own layout and, on each change reported by the edit
 * field's watcher, clears the error, passes the text to a caller-set callback, then refreshes two
 * hint rows. Each hint row gets an accent or hint check icon and text color, chosen by whether the
 * text meets a one-or-more-letters pattern and whether it has more than four non-space characters.
 */
package kz.landavo.starbanking.ui.widgets.codeword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import kz.landavo.starbanking.common.utils.ValidationUtil
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.R
import kz.landavo.starbanking.ui.widgets.StarEditText

class CodeWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter calls findViewById on every access, so these resolve only after the inflate in
     * init has run.
     */
    private val vCodeWord get() = findViewById<StarEditText>(R.id.code_word_edit)
    private val vHasLetterIcon get() = findViewById<AppCompatImageView>(R.id.code_word_has_letter_check_icon)
    private val vHasLetterMessage get() = findViewById<TextView>(R.id.code_word_has_letter_message)
    private val vError get() = findViewById<ErrorTextView>(R.id.code_word_error)
    private val vHasAtLeastFiveSymbolsIcon get() = findViewById<AppCompatImageView>(R.id.code_word_has_at_least_five_symbols_icon)
    private val vHasAtLeastFiveSymbolsMessage get() = findViewById<TextView>(R.id.code_word_has_at_least_five_symbols_message)

    /**
     * No-op default so edits made before a callback is registered still update the hints without
     * failing.
     */
    private var textWatcher: (value: String) -> Unit = {}

    init {
        // Inflating must come first, since the filter and watcher setup below reach the child
        // views through the getters.
        View.inflate(context, R.layout.code_word_view, this)
        vCodeWord.setFilters("[a-zA-Z]+")
        addTextWatcher()
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun addTextWatcher(textWatcher: (value: String) -> Unit) {
        this.textWatcher = textWatcher
    }

    fun getCodeWord() = vCodeWord.text

    fun setCodeWord(value: String) {
        vCodeWord.text = value
    }

    fun getError() = vError.getError()

    fun setError(value: String) = vError.setError(value)

    private fun addTextWatcher() {
        vCodeWord.addTextWatcher {
            setError("")
            textWatcher(it)
            updateHasLetter()
            updateAtLeastFiveSymbols()
        }
    }

    private fun updateHasLetter() {
        val hasAtLeastOneLetter = ValidationUtil.validate(vCodeWord.text, "^[A-Za-z]{1,}$")
        val icon = getIcon(hasAtLeastOneLetter)
        val textColor = getTextColor(hasAtLeastOneLetter)
        vHasLetterIcon.setImageResource(icon)
        vHasLetterMessage.setTextColor(textColor)
    }

    private fun updateAtLeastFiveSymbols() {
        // Spaces are dropped before counting, e.g. "ab cd" gives length 4 and stays unmet, while
        // "abcde" gives 5 and passes.
        val hasAtLeastFiveSymbols = vCodeWord.text.replace(" ", "").length > 4
        val icon = getIcon(hasAtLeastFiveSymbols)
        val textColor = getTextColor(hasAtLeastFiveSymbols)
        vHasAtLeastFiveSymbolsIcon.setImageResource(icon)
        vHasAtLeastFiveSymbolsMessage.setTextColor(textColor)
    }

    /**
     * Shared by both hint rows so met and unmet rules look the same across rows.
     */
    private fun getIcon(isValid: Boolean): Int {
        return if (isValid) R.drawable.ic_check_accent else R.drawable.ic_check_hint
    }

    private fun getTextColor(isValid: Boolean): Int {
        return if (isValid) {
            ContextCompat.getColor(getContext()!!, R.color.widgets_payments_colorSecondaryDarkText)
        } else {
            ContextCompat.getColor(getContext()!!, R.color.widgets_payments_colorHintDarkText)
        }
    }
}
