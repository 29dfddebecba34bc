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

    private val formatter = DecimalFormatter()

    @Test
    fun groupsThousandsAndCutsTheFraction() {
        assertEquals("1 234 567.89", formatter.formatText("1234567.891"))
        assertEquals("1 234.5", formatter.formatText("1 234,5"))
        assertEquals("12.", formatter.formatText("12."))
        assertEquals("12", DecimalFormatter(decimal = false).formatText("12.5"))
    }

    @Test
    fun rejectsTextThatIsNotANumber() {
        assertEquals("", formatter.formatText("12a"))
        assertEquals("", formatter.formatText("1.2.3"))
    }

    @Test
    fun typedAmountIsFormattedClampedAndReported() {
        var reported: Double? = -1.0
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(AmountFormatter(BigDecimal("5000")) { reported = it })

        field.setText("1234")
        assertEquals("1 234", field.text.toString())
        assertEquals(1234.0, reported!!, 0.0)

        field.setText("70000")
        assertEquals("5 000.00", field.text.toString())

        field.setText("")
        assertNull(reported)
    }
}
