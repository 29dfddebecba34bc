/*
 * A form field built from an inflated layout with a title, an editable value and an error label,
 * exposing each as a string property. The typed text is passed to listeners registered through
 * addTextWatcher. setInputType picks the keyboard mode. In phone mode it installs a Decoro mask
 * formatter, and listeners are then called from the mask's formatted callback instead of the plain
 * watcher. The child views are looked up by id on every access, so they work only after init has
 * added the layout. The two setFilters overloads limit which characters can be entered.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputLayout

import java.util.regex.Pattern

import kz.landavo.starbanking.coreui.ext.addTextWatcher
import kz.landavo.starbanking.coreui.ext.closeKeyboard
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.openKeyboard
import kz.landavo.starbanking.coreui.utils.DecoroUtils
import kz.landavo.starbanking.coreui.utils.onTextFormatted
import kz.landavo.startbanking.core.localization.getStringLocalized

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class StarEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one of the companion TYPE_ constants; the text setter reads it to decide whether to
     * add the country code.
     */
    private var inputType = TYPE_TEXT
    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val vTitle: TextView
        get() = findViewById(R.id.starbanking_edittext_title)
    private val vValue: AppCompatEditText
        get() = findViewById(R.id.starbanking_edittext_text)
    private val vError: TextView
        get() = findViewById(R.id.starbanking_edittext_error)
    private val vValueLayout: TextInputLayout
        get() = findViewById(R.id.starbanking_text_input_layout)
    /**
     * Non-null only while phone mode is active; the plain text watcher in init also uses it as a
     * flag to stay silent.
     */
    private var maskWatcher: MaskFormatWatcher? = null
    /**
     * Each listener receives the whole current text, not only the changed part.
     */
    private val textsWatchers: MutableList<(String) -> Unit> = mutableListOf()

    var text: String
        get() = vValue.text.toString()
        set(value) {
            // A ten-digit number gets the country code when the phone mask is active
            val resValue = if ((maskWatcher == null) || (inputType != TYPE_PHONE) || value.length != 10) value else {
                "+7".plus(value)
            }
            // For example, "7011234567" has ten characters and becomes "+77011234567"; an
            // eleven-character value passes unchanged.
            vValue.setText(resValue)
        }

    var error: String
        get() = vError.text.toString()
        set(value) {
            // The label is shown only for non-empty text, so setting "" hides it.
            val isVisibleError = value?.isNotEmpty() ?: false
            vError.isVisible = isVisibleError
            vError.text = value
        }

    var title: String
        get() = vTitle.text.toString()
        set(value) {
            vTitle.text = value
        }

    var hint: String
        get() = vValue.hint.toString()
        set(value) {
            vValue.hint = value
        }

    var enabledEditing: Boolean
        get() = vValue.isFocusable
        set(value) {
            vValue.isFocusableInTouchMode = value
            vValue.isFocusable = value
            // Clickability is the opposite of editability, so a read-only field still delivers
            // taps to the click listener.
            vValue.isClickable = !value
            vValue.isLongClickable = value
        }

    fun addTextWatcher(block: (String) -> Unit) {
        textsWatchers.add(block)
    }

    init {
        init(attrs)
    }

    /**
     * Defaults are set first, and XML attributes then override them; the text watcher and
     * editor-action listener are attached last.
     */
    fun init(attrs: AttributeSet?) {
        val root = LayoutInflater.from(context).inflate(R.layout.starbanking_edittext, this, false)
        addView(root)
        // The overridden setOnClickListener puts this handler on the inner field too; a later call
        // replaces it on both.
        setOnClickListener {
            vValue.openKeyboard()
        }
        vTitle.text = ""
        vValue.setText("")
        vValue.hint = ""
        setInputType(TYPE_TEXT)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarEditText, 0, 0)
            try {
                vTitle.text = typedArray.getStringLocalized(R.styleable.StarEditText_setTitle) ?: ""
                vValue.setText(typedArray.getStringLocalized(R.styleable.StarEditText_setText) ?: "")
                vValue.hint = typedArray.getStringLocalized(R.styleable.StarEditText_setTextHint) ?: ""
                // If the attribute is absent, the field falls back to TYPE_TEXT.
                inputType = typedArray.getInt(R.styleable.StarEditText_setInputType, TYPE_TEXT)
                setInputType(inputType)
            } finally {
                // Recycling in finally releases the typed array even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
        vValue.addTextWatcher {
            // In phone mode the mask callback notifies listeners instead, so returning here
            // prevents a second notification for each edit.
            if (maskWatcher != null) return@addTextWatcher
            textsWatchers.forEach { listener ->
                listener.invoke(it.toString())
            }
        }
        // The Done action closes the keyboard and consumes the event; any other action returns
        // false, so default handling continues.
        vValue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                vValue.closeKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

    }

    override fun isEnabled(): Boolean {
        // The field reports enabled only when both the frame and the inner edit text are enabled.
        return super.isEnabled() && vValue.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        vValue.isEnabled = enabled
        vValue.setTextColor(if (enabled) context.getColorCompat(R.color.black) else context.getColorCompat(R.color.widgets_payments_colorHintDarkText))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        vValue.setOnClickListener(l)
    }

    fun setInputType(type: Int) {
        inputType = type
        // Removing the old mask first means switching away from phone mode leaves no formatter
        // attached and turns the plain watcher back on.
        if (maskWatcher != null) {
            maskWatcher?.removeFromTextView()
            maskWatcher = null
        }
        when (type) {
            TYPE_PASSWORD -> {
                vValue.inputType = InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .or(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                vValueLayout.isPasswordVisibilityToggleEnabled = true
            }
            TYPE_EMAIL -> {
                vValue.inputType = InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            TYPE_PHONE -> {
                // Each # in the mask is a digit slot; the other characters are fixed and are kept
                // visible because isHideHardcodedHead is false.
                val slots = DecoroUtils.createSlotsFromMask("+7 (###) ### ## ##")
                val mask = MaskImpl(slots, true)
                mask.isHideHardcodedHead = false
                maskWatcher = MaskFormatWatcher(mask)
                maskWatcher?.installOn(vValue)
                maskWatcher!!.onTextFormatted {
                    textsWatchers.forEach { listener -> listener.invoke(it ?: "") }
                }
                vValue.inputType = InputType.TYPE_CLASS_PHONE
            }
            else -> {
                vValue.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        // If creating the typeface throws, the exception is ignored and the current typeface
        // stays.
        try {
            vValue.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } catch (e: Exception) {
        }
    }

    fun setFilters(pattern: String) {
        // This filter replaces all existing filters; only characters that match the pattern are
        // kept. With "[0-9]", pasting "a1b2" inserts "12".
        vValue.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val builder = StringBuilder(end - start)
            var allCharactersAreGood = true
            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c, pattern)) {
                    builder.append(c)
                } else {
                    allCharactersAreGood = false
                }
            }
            return@InputFilter when {
                allCharactersAreGood -> {
                    // Returning null accepts the source unchanged when every character passed.
                    null
                }
                source is Spanned -> {
                    val result = SpannableString(builder)
                    TextUtils.copySpansFrom(source, start, builder.length, null, result, 0)
                    result
                }
                else -> {
                    builder
                }
            }
        })
    }

    fun setFilters(regex: Regex) {
        val oldFilters = vValue.filters
        // This filter is appended to the existing ones and removes every match of the regex;
        // Regex("\\s") turns "1 2" into "12".
        val newFilters = InputFilter { source: CharSequence, _, _, _, _, _ ->
            source.replace(regex, "")
        }
        vValue.filters = oldFilters.plus(newFilters)
    }

    private fun isCharAllowed(c: Char, pattern: String): Boolean {
        val compiledPattern = Pattern.compile(pattern)
        // matches() requires the whole one-character string to match, so the pattern should
        // describe a single character.
        val matcher = compiledPattern.matcher(c.toString())
        return matcher.matches()
    }

    fun openKeyboard() {
        vValue.openKeyboard()
    }

    companion object {
        /**
         * The integer read from the setInputType XML attribute is compared against these values.
         */
        const val TYPE_TEXT = 0
        const val TYPE_PASSWORD = 1
        const val TYPE_EMAIL = 2
        const val TYPE_PHONE = 3
    }
}
