package kz.landavo.starbanking.utils.decoro

import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher

/** Masks: '#' marks an input slot, any other character is fixed. */
const val CARD_MASK = "#### #### #### ####"
const val IIN_MASK = "#### #### ####"

/** A Kazakh IBAN: its fixed "KZ" and the 18 characters after it. */
const val IBAN_MASK = "KZ## #### #### #### ####"
const val DATE_MASK = "##.##.####"
const val EXPIRE_DATE_MASK = "##/##"

/** The login phone as shown and hinted; '_' marks its slots. */
const val LOGIN_PHONE_MASK = "+7 (___) ___ __ __"

object MaskUtils {
    const val SLOT = '#'
    const val PHONE_MASK = "+7 (###) ### ## ##"

    /** A phone with its country code, e.g. "77011234567" gives "+7 (701) 123 45 67". */
    const val PHONE_INTERNATIONAL_MASK = "+# (###) ### ## ##"

    /**
     * Decoro slots for the mask: digit slots (any character when digitsOnly is false, or the validator's
     * characters when one is given) and fixed decoration slots.
     */
    fun createSlotsFromMask(mask: String, digitsOnly: Boolean = true, validator: Slot.SlotValidator? = null): Array<Slot> =
        mask.map { char ->
            when {
                char != SLOT -> PredefinedSlots.hardcodedSlot(char).withTags(Slot.TAG_DECORATION)
                validator != null -> Slot(null, validator)
                digitsOnly -> PredefinedSlots.digit()
                else -> PredefinedSlots.any()
            }
        }.toTypedArray()

    fun regexValidator(regex: String): Slot.SlotValidator {
        val pattern = Regex(regex)
        return Slot.SlotValidator { pattern.matches(it.toString()) }
    }

    /**
     * Puts the letters and digits of value into the slots (slot characters) of mask, e.g. "7011234567" into
     * PHONE_MASK gives "+7 (701) 123 45 67". Stops at the first slot left without a character.
     */
    fun maskValue(mask: String, value: String?, slot: Char = SLOT): String {
        // no mask: the value as it is
        if (mask.isEmpty()) return value.orEmpty()
        val chars = value.orEmpty().filter { it.isLetterOrDigit() }
        val result = StringBuilder()
        var next = 0
        for (char in mask) {
            if (char == slot) {
                if (next >= chars.length) break
                result.append(chars[next++])
            } else {
                if (next >= chars.length) break
                result.append(char)
            }
        }
        return result.toString()
    }

    /**
     * The characters of value that stand in the slots of mask, e.g. "+7 (701) 123 45 67" with PHONE_MASK gives
     * "7011234567". Fixed characters of the mask are skipped in value where value has them. Without a
     * mask the value is taken as it is.
     */
    fun unMaskValue(mask: String, value: String?, slot: Char = SLOT): String {
        val text = value.orEmpty()
        if (mask.isEmpty()) return text
        val result = StringBuilder()
        var next = 0
        for (char in mask) {
            if (next >= text.length) break
            if (char == slot) {
                while (next < text.length && !text[next].isLetterOrDigit()) next++
                if (next < text.length) result.append(text[next++])
            } else if (text[next] == char) {
                next++
            }
        }
        return result.toString()
    }
}

/**
 * Calls block with the formatted text after each change the watcher formats.
 */
fun FormatWatcher.onTextFormatted(block: (String?) -> Unit) {
    setCallback(object : FormattedTextChangeListener {
        override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean = false

        override fun onTextFormatted(formatter: FormatWatcher?, newFormattedText: String?) {
            block(newFormattedText)
        }
    })
}
