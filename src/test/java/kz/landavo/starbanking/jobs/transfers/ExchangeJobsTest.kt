package kz.landavo.starbanking.jobs.transfers

import android.view.View
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 81 and 82: the currency operations menu's preferential rate request and deferred order. */
@RunWith(RobolectricTestRunner::class)
class ExchangeJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    private fun menu(item: String) {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.clickListText("payments_categories_view_list", "Operation with currencies")
        until("FX board") { driver.screen().endsWith("NewExchangeFragment") }
        driver.clickListText("exchange_fragment_list", item)
    }

    private fun pick(picker: String, text: String) {
        val card = { driver.view<View>(picker)!!.findViewById<View>(R.id.include_account_picker_card) }
        until("$picker loaded") { card().isShown }
        card().performClick()
        until("$picker rows") { driver.texts().any { it.contains(text) } && driver.screen().endsWith("PickerView") }
        driver.clickText(text)
        until("$picker picked") { !driver.screen().endsWith("PickerView") }
    }

    /** Job 81: selling dollars for tenge at a rate the bank offers later; the bank keeps the request. */
    @Test fun preferentialRateRequest() {
        menu("Currency operation menu personal title")
        until("preferential form") { driver.find<View>("referential_request_rate") != null }
        pick("referential_account_db_picker", "•••• 5678")
        pick("referential_account_cr_picker", "•••• 1234")
        driver.typeId("include_amount_view_amount", "100")
        driver.run(1500)
        driver.clickId("referential_request_rate")
        until("request accepted") { driver.texts().contains("Request rate popup message") }
        assertTrue(server.list("prefRequests").any { it.get("amount").asDouble == 100.0 && it.get("trade_type").asString == "SELL" })
    }
}
