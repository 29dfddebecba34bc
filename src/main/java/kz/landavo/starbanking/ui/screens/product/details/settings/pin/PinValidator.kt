/*
 * Checks a PIN against two rules and reports both results through a callback. The first flag is
 * true when the digits are not all equal. The second is true when the digits do not form a chain
 * that steps by exactly one at each position.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

class PinValidator {

    fun isValid(pin: String, isValid: (correct: Boolean, alternate: Boolean) -> Unit) {
        // PINs shorter than two characters fail both rules.
        if (pin.isEmpty() || pin.length == 1) {
            isValid(false, false)
        } else {
            // Examples: "1111" gives (false, true), "1232" gives (true, false) because every step
            // is ±1, and "1357" gives (true, true).
            isValid(!isSameChars(pin), !isAlternateNumbers(pin))
        }
    }

    private fun isSameChars(pin: String): Boolean {
        // Characters are compared by Character.getNumericValue, not by the char itself.
        val symbol = Character.getNumericValue(pin.first())
        return pin.toCharArray().all { Character.getNumericValue(it) == symbol }
    }

    // True when every digit differs from the previous one by exactly one
    private fun isAlternateNumbers(pin: String): Boolean {
        val charArray = pin.toCharArray()
        var lastNumber = Character.getNumericValue(pin.first())
        // Index 0 is skipped because lastNumber is already seeded from the first digit.
        for (i in 0..charArray.lastIndex) {
            if (i > 0) {
                val newNumber = Character.getNumericValue(charArray[i])
                if (lastNumber + 1 != newNumber && lastNumber - 1 != newNumber) {
                    return false
                }
                lastNumber = Character.getNumericValue(charArray[i])
            }
        }
        return true
    }
}
