package kz.landavo.starbanking.jobs.credits

import kz.landavo.starbanking.start.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section F (cashback): the main screen's cashback tab for the seed client. */
@RunWith(RobolectricTestRunner::class)
class CashbackJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    @Test
    fun cashbackTabShowsTheBalance() {
        flow.signedIn()
        driver.click("main_navigation_cashback")
        until("cashback tab") { driver.screen().endsWith("ProductDetailsFragment") }
        // the seed cashback account's balance in the tab's header
        until("cashback balance") { flow.texts().contains("1 520 ₸") }
    }
}
