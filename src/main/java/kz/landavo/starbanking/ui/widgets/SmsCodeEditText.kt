/*
 * A code field formatted by a decoro mask of four digit slots separated by spaces, with empty
 * slots shown as underscores. A tap puts the cursor after the last entered digit and opens the
 * keyboard. codeFilledListener strips underscores and spaces from the formatted text. When four
 * digits remain, it closes the keyboard and reports the code.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import kz.landavo.starbanking.coreui.ext.closeKeyboard
import kz.landavo.starbanking.coreui.ext.openKeyboard
import kz.landavo.starbanking.coreui.utils.onTextFormatted
import kz.landavo.starbanking.ui.widgets.utils.PhoneKeyListener
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class SmsCodeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val mask = createCodeMask()
    private val formatWatcher = MaskFormatWatcher(mask)

    init {
        formatWatcher.installOn(this)
        keyListener = PhoneKeyListener.instance
        setTouchListener()
    }

    private fun setTouchListener() {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // For example, "1 2 _ _" becomes "12", and the cursor goes to 2 * 2 - 1 = 3.
                val newText = text.toString().replace(Regex("""[_ ]"""), "")
                // Digits are separated by spaces in the mask, so the cursor goes after the last entered digit
                if (newText.isNotEmpty()) setSelection(newText.length * 2 - 1)
                openKeyboard()
            }
            // Returning true consumes the touch, so the default tap handling does not move the
            // cursor. The selection and keyboard calls above replace it.
            true
        }
    }

    private fun createCodeMask(): MaskImpl {
        return MaskImpl.createTerminated(
            UnderscoreDigitSlotsParser().parseSlots(
                "_ _ _ _"
            )
        ).apply {
            isHideHardcodedHead = true
            placeholder = '_'
            // Empty slots are drawn as underscores, which is why both places strip them before
            // counting digits.
            isShowingEmptySlots = true
        }
    }

    fun codeFilledListener(textChanged: (String) -> Unit) {
        formatWatcher.onTextFormatted { newString ->
            newString?.apply {
                val newText = this.replace(Regex("""[_ ]"""), "")
                // For example, "1 2 3 4" becomes "1234", which has four characters, so the code is
                // reported.
                if (newText.length == 4) {
                    closeKeyboard()
                    textChanged.invoke(newText)
                }
                if (newText.isEmpty()) {
                    // When every slot is empty, the cursor goes back to the first slot.
                    setSelection(0)
                }
            }
        }
    }
}
