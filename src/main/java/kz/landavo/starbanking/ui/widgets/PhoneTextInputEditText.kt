/*
 * An edit text for phone numbers whose input goes through a decoro mask watcher installed at
 * construction, with a custom key listener limiting keystrokes. The field is never left blank:
 * null or empty text is replaced by the "+7 (" prefix.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import kz.landavo.starbanking.utils.decoro.LOGIN_PHONE_MASK
import kz.landavo.starbanking.coreui.utils.onTextFormatted
import kz.landavo.starbanking.ui.widgets.utils.PhoneKeyListener

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class PhoneTextInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * This is declared before init, so the watcher exists when init installs it.
     */
    private val formatWatcher = MaskFormatWatcher(createPhoneMask())

    init {
        formatWatcher.installOnAndFill(this)
        keyListener = PhoneKeyListener.getInstance()
        // This call goes through the setText override below.
        setText("+7 (")
    }

    /**
     * Маска ввода номера телефона
     */
    private fun createPhoneMask(): MaskImpl = PhoneNumberUnderscoreSlotsParser()
            .parseSlots(LOGIN_PHONE_MASK)
            .apply { this[3].setFlags(this[3].flags or 4) }
            .run {
                // A terminated mask accepts no characters beyond its slots.
                MaskImpl.createTerminated(this)
            }
            .apply {
                // The hard-coded head is hidden, and unfilled slots are not drawn with the
                // placeholder.
                isHideHardcodedHead = true
                placeholder = '_'
                isShowingEmptySlots = false
            }

    fun textFormatter(textChanged: (String) -> Unit) {
        // Null formatted values are dropped, so the callback only receives strings.
        onTextFormatted(formatWatcher) { if (it != null) textChanged(it) }
    }

    override fun setText(text: CharSequence?, type: BufferType?) =
            if (text.isNullOrEmpty())
                super.setText("+7 (", type)
            else super.setText(text, type)
}
