package kz.landavo.starbanking.coreui.utils

import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher

object DecoroUtils {

    /**
     * Slots for a mask written with '#' for a digit ("+7 (###) ### ## ##"). Every other character
     * is fixed; spaces, brackets and dashes are decoration, which the unformatted text leaves out.
     */
    fun createSlotsFromMask(mask: String): Array<Slot> = mask.map { c ->
        when (c) {
            '#' -> PredefinedSlots.digit()
            ' ', '(', ')', '-' -> PredefinedSlots.hardcodedSlot(c).withTags(Slot.TAG_DECORATION)
            else -> PredefinedSlots.hardcodedSlot(c)
        }
    }.toTypedArray()
}

/**
 * Calls block with the formatted text after each change that the watcher formats.
 */
fun FormatWatcher.onTextFormatted(block: (String?) -> Unit) {
    setCallback(object : FormattedTextChangeListener {
        override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean = false

        override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
            block(newFormattedText)
        }
    })
}

@JvmName("onTextFormattedOf")
fun onTextFormatted(watcher: FormatWatcher, block: (String?) -> Unit) = watcher.onTextFormatted(block)
