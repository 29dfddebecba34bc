package kz.landavo.starbanking.jobs.credits

import android.content.Intent
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.behavior.CreditDetailsBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section E (credits): the seed credit 4001 opened from its details screen as the home tab opens it. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var flow: StartFlow

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        flow = StartFlow(driver, server)
    }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

    private fun openCredit() {
        flow.signedIn()
        val launcher = ProductDetailsLauncher(4001, CreditDetailsBehavior(), null)
        driver.start(Intent(driver.app, ProductDetailsActivity::class.java)
            .putExtra(DetailsLauncher.EXTRA_PRODUCT, DetailsLauncher(DetailsLauncherType.PRODUCT_DETAILS, launcher)))
        driver.runUntil("credit details") { driver.screen().endsWith("ProductDetailsFragment") }
    }

    @Test
    fun scheduleShowsTheRemainingPayments() {
        openCredit()
        // 1 120 000 at 19.9 % from 10.01.2027 to 10.05.2028: 17 annuity rows under the years' headers
        until("schedule rows") { flow.texts().contains("2028") }
        assertEquals(17, flow.texts().count { it.endsWith("₸") })
        assertTrue(flow.texts().containsAll(listOf("2027", "76 146 ₸")))
    }
}
