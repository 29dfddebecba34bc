package kz.landavo.starbanking.utils

import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.LOGIN_PHONE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskUtilsTest {

    @Test
    fun unMaskValue_takesTheTenDigitsOfAFormattedOrStrippedPhone() {
        // Registration sends the typed field; the phone change strips brackets and spaces first.
        assertEquals("7012345678", MaskUtils.unMaskValue(MaskUtils.PHONE_MASK, "+7 (701) 234 56 78"))
        assertEquals("7012345678", MaskUtils.unMaskValue(MaskUtils.PHONE_MASK, "+77012345678"))
    }

    @Test
    fun unMaskValue_keepsTheLettersOfAnIban() {
        assertEquals("12125KZT5004100100", MaskUtils.unMaskValue(IBAN_MASK, "12 125K ZT50 0410 0100"))
    }

    @Test
    fun maskValue_fillsTheSlotsAndStopsWhereTheValueEnds() {
        assertEquals("+7 (701) 234 56 78", MaskUtils.maskValue(LOGIN_PHONE_MASK, "7012345678", '_'))
        assertEquals("+7 (701) 2", MaskUtils.maskValue(MaskUtils.PHONE_MASK, "7012"))
        assertEquals("+7 (701) 234 56 78", MaskUtils.maskValue(MaskUtils.PHONE_INTERNATIONAL_MASK, "+7 701 234 56 78"))
    }
}
