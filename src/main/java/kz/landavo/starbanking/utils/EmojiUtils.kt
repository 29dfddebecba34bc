/*
 * Turns text such as "U+1F600" into the character it names by reading the hex digits.
 */
package kz.landavo.starbanking.utils

object EmojiUtils {

    fun convertFromCodePoint(codePoint: String): String {
        val code = codePoint.replace("U+", "")
        val hexVal = Integer.parseInt(code, 16)
        return String(Character.toChars(hexVal))
    }
}
