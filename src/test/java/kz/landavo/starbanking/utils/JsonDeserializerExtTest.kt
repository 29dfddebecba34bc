package kz.landavo.starbanking.utils

import com.google.gson.JsonParser
import kz.landavo.starbanking.utils.extension.tryOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JsonDeserializerExtTest {

    @Test
    fun tryOrNull_readsThroughTheElementOrGivesNullOnAMismatch() {
        val ok = JsonParser.parseString("""{"success":true,"id":42}""")
        assertEquals(true, ok.tryOrNull { asJsonObject["success"].tryOrNull { asBoolean } })
        assertEquals(42L, ok.tryOrNull { asJsonObject["id"].tryOrNull { asLong } })

        // An envelope whose reason is text, not an object, reads as absent instead of throwing.
        val text = JsonParser.parseString("""{"success":false,"reason":"Session expired"}""")
        assertNull(text.tryOrNull { asJsonObject["reason"].asJsonObject })
    }
}
