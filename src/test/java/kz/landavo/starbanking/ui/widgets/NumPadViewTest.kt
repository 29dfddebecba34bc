package kz.landavo.starbanking.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import kz.landavo.starbanking.ui.widgets.keyboard.NumPadView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumPadViewTest {

    private val pad = NumPadView(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<String>()

    init {
        pad.setKeyboardListener(object : NumPadView.OnKeyboardListener {
            override fun onEnterClicked() { events += "enter" }
            override fun onCancelClicked() { events += "cancel" }
            override fun onSymbolClicked(symbol: String) { events += symbol }
        })
    }

    private fun key(row: Int, column: Int): View = (pad.getChildAt(row) as ViewGroup).getChildAt(column)

    @Test
    fun digitsAreReportedInTheirPlaces() {
        key(0, 0).performClick()
        key(1, 1).performClick()
        key(3, 1).performClick()
        assertEquals(listOf("1", "5", "0"), events)
    }

    @Test
    fun actionKeysReportOnlyWhileEnabled() {
        key(3, 0).performClick()
        key(3, 2).performClick()
        assertEquals(emptyList<String>(), events)

        pad.setEnterText("OK", null)
        pad.enableClicksForEnter(true)
        key(3, 2).performClick()
        assertEquals(listOf("enter"), events)
        val enterText = ((key(3, 2) as ViewGroup).getChildAt(0) as TextView).text.toString()
        assertEquals("OK", enterText)
    }
}
