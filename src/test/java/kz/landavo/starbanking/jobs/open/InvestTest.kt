package kz.landavo.starbanking.jobs.open

import android.view.View
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.utils.localizer.Localizer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: the invest blocks of the home tab (shown while the bccInvest component is on). */
@RunWith(RobolectricTestRunner::class)
class InvestTest {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var flow: StartFlow

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        flow = StartFlow(driver, server)
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

    /** Clicks the clickable parent of the text shown on the screen up. */
    private fun clickText(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.activity!!.window.decorView.let { walk(it) }
        var v: View? = found ?: throw AssertionError("no \"$text\" on ${driver.screen()}: ${flow.texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        driver.run(500)
    }

    private fun openBlock(titleRes: Int) {
        flow.signedIn()
        val title = Localizer.getString(titleRes)
        driver.runUntil("invest block $title") { flow.texts().contains(title) }
        clickText(title)
    }

    @Test
    fun explorePortfolio() {
        openBlock(R.string.products_invests_portfel_title)
        driver.run(4000)
        println("BAG: ${driver.screen()} ${flow.texts()}")
    }

    @Test
    fun exploreTrade() {
        openBlock(R.string.products_invests_trades_title)
        driver.run(4000)
        println("TRADE: ${driver.screen()} ${flow.texts()}")
    }

    @Test
    fun exploreFonds() {
        openBlock(R.string.products_invests_fonds_title)
        driver.run(4000)
        println("FOND: ${driver.screen()} ${flow.texts()}")
    }
}
