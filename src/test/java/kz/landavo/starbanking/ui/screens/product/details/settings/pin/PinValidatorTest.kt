/*
 * Calls PinValidator.isValid, which reports two flags through its callback. The first flag is
 * false for four equal digits. The second is false for a chain of neighbouring digits. A one-digit
 * input gives false for both.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

import org.junit.Assert.assertEquals
import org.junit.Test

/** The card PIN rules (job 27): no four equal digits, no chain of neighbouring digits. */
class PinValidatorTest {

    /**
     * result!! throws if isValid returns without calling back, so the callback must run before
     * isValid returns.
     */
    private fun check(pin: String): Pair<Boolean, Boolean> {
        var result: Pair<Boolean, Boolean>? = null
        PinValidator().isValid(pin) { correct, alternate -> result = correct to alternate }
        return result!!
    }

    @Test
    fun samePinDigitsAreRefused() {
        assertEquals(false to true, check("7777"))
    }

    @Test
    fun neighbouringDigitChainsAreRefusedEitherWay() {
        assertEquals(true to false, check("1234"))
        assertEquals(true to false, check("4321"))
        // 1212 counts as a chain: each neighbouring pair differs by one, going up and down.
        assertEquals(true to false, check("1212"))
    }

    @Test
    fun otherPinsPass() {
        assertEquals(true to true, check("1357"))
        // Its first three digits climb by one, yet it passes, so a partial chain is not refused.
        assertEquals(true to true, check("1235"))
    }

    @Test
    fun tooShortInputIsNeitherCorrectNorAlternate() {
        assertEquals(false to false, check("5"))
    }
}
