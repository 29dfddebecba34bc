/*
 * Attaches AmountFormatter with a 5000 limit to a plain EditText. It checks what setText leaves in
 * the field and what value the formatter reports back.
 */
package kz.landavo.starbanking.ui.widgets

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AmountInputTest {

    @Test
    fun typedAmountIsFormattedClampedAndReported() {
        // Starts at -1.0, so the last assertion shows that clearing the field really reports null.
        var reported: Double? = -1.0
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(AmountFormatter(BigDecimal("5000")) { reported = it })

        field.setText("1234")
        assertEquals("1 234", field.text.toString())
        assertEquals(1234.0, reported!!, 0.0)

        field.setText("70000")
        // 70000 is over the 5000 limit, so the field is clamped to the limit and shown with two
        // decimals, unlike the typed "1 234".
        assertEquals("5 000.00", field.text.toString())

        field.setText("")
        assertNull(reported)
    }
}
