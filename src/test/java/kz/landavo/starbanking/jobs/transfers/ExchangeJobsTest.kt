package kz.landavo.starbanking.jobs.transfers

import android.view.View
import android.widget.EditText
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 80, the FX board; jobs 81 and 82: the currency operations menu's preferential rate request and deferred order. */
@RunWith(RobolectricTestRunner::class)
class ExchangeJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    private fun board() {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.clickListText("payments_categories_view_list", "Currency exchange")
        until("FX board") { driver.screen().endsWith("NewExchangeFragment") }
    }

    private fun menu(item: String) {
        board()
        driver.clickListText("exchange_fragment_list", item)
    }

    /** Job 80 from home's FX banner: the board's dollar offers its buy and sell, named in Russian by the bank's translations (GET_ALL_TRANSLATE); the rate fixed for an amount. */
    @Test fun boardCurrencyOffersBuyAndSell() {
        flow.signedIn()
        driver.scrollToText(driver.app.getString(R.string.convert_exchange_trade))
        driver.clickId("fx_exchange_btn")
        until("the dollar's row") { driver.find<View>("currency_name") != null }
        var row = driver.shownViews().first { it.id == R.id.currency_name && (it as android.widget.TextView).text == "USD" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        assertEquals("Buy", row.findViewById<android.widget.TextView>(R.id.currency_buy_hint).text.toString())
        driver.touch(row)
        until("buy and sell") { driver.texts().containsAll(listOf("Купить доллары США", "Продать доллары США")) }
        // the sell chosen, an amount typed: the fix-rate button, lit, holds the bank's rate for the next screen
        driver.clickText("Продать доллары США")
        driver.typeId("exchange_view_amount", "100")
        driver.clickId("fix_currency_button")
        until("conversion screen") { driver.screen().startsWith("ConvertActivity") }
    }

    /** Job 80: the conversion screen left at once, before it fills in its amount (after 500 ms), closes without a crash. */
    @Test fun conversionLeftAtOnce() {
        boardCurrencyOffersBuyAndSell()
        driver.activity!!.onBackPressed()
        until("back from the conversion screen") { !driver.screen().startsWith("ConvertActivity") }
        driver.run(1000)
    }

    private fun pick(picker: String, text: String) = driver.pickAccount(picker, text)

    /** Job 81: selling dollars for tenge at a rate the bank offers later; the bank keeps the request. */
    @Test fun preferentialRateRequest() {
        menu("Preferential rate")
        until("preferential form") { driver.find<View>("referential_request_rate") != null }
        pick("referential_account_db_picker", "•••• 5678")
        pick("referential_account_cr_picker", "•••• 1234")
        driver.typeId("include_amount_view_amount", "100")
        driver.run(1500)
        driver.clickId("referential_request_rate")
        until("request accepted") { driver.texts().contains("Your request has been sent. We will send you the rate offer.") }
        assertTrue(server.list("prefRequests").any { it.get("amount").asDouble == 100.0 && it.get("trade_type").asString == "SELL" })
    }

    /** Job 81: a tenge deposit closed to credit is not offered to receive the tenge. */
    @Test fun preferentialRateOffersNoDepositClosedToCredit() {
        server.bank().find(3001).product.addProperty("allow_cr", 0)
        menu("Preferential rate")
        until("preferential form") { driver.find<View>("referential_request_rate") != null }
        val card = { driver.view<View>("referential_account_cr_picker")!!.findViewById<View>(R.id.include_account_picker_card) }
        until("credit picker loaded") { card().isShown }
        driver.touch(card())
        until("credit accounts") { driver.texts().any { it.contains("•••• 1234") } && driver.screen().endsWith("PickerView") }
        assertFalse(driver.texts().any { it.contains("Копилка на отпуск") })
    }

    private fun field(row: String, inner: Int) = driver.view<View>(row)!!.findViewById<EditText>(inner).also { driver.touch(it); it.requestFocus() }

    /**
     * Job 82: an order to sell 100 dollars at no less than 500 tenge, which the board (507.56) already
     * passes: the bank fills it at the board's rate and lists the order as done at that rate.
     */
    @Test fun deferredOrderFillsAtTheBoardsRate() {
        menu("Conversion order")
        until("currency pairs or their onboarding") { driver.texts().contains("USD - KZT") || driver.screen().endsWith("BoardingDeferredOrderFragment") }
        if (driver.screen().endsWith("BoardingDeferredOrderFragment")) driver.click("fragment_deferred_order_boarding_skip")
        until("currency pairs") { driver.texts().contains("USD - KZT") }
        driver.clickText("USD - KZT")
        until("order form") { driver.screen().endsWith("DeferredOrderFragment") }
        pick("fragment_deffered_order_db_picker", "•••• 5678")
        pick("fragment_deffered_order_cr_picker", "•••• 1234")
        driver.click("add_account_requirements")
        val sell = { field("fragment_deffered_order_amount_sell", R.id.payments_request_invoice_item_name) }
        // more than the card holds: the form says so and sends nothing
        sell().setText("2000")
        field("fragment_deffered_order_selectedRate", R.id.include_amount_view_amount).setText("500")
        driver.run(300)
        driver.click("fragment_deffered_order_action")
        until("funds error") { driver.texts().contains("Not enough money in the account") }
        sell().setText("100")
        driver.run(300)
        driver.click("fragment_deffered_order_action")
        until("confirmation") { driver.find<View>("bottom_sheet_next_button")?.isEnabled == true }
        assertEquals(1200.0, server.bank().find(1002).balance(), 0.001)
        driver.run(500)
        driver.clickId("bottom_sheet_next_button")
        until("filled at the bank") { server.bank().find(1002).balance() == 1100.0 }
        assertEquals(250000 + 100 * 507.56, server.bank().find(1001).balance(), 0.001)
        assertEquals("DONE 507.56", server.list("requests").last().let { it.get("status").asString + " " + it.get("rate").asString })
    }

    /** Job 82 with the dollar card hidden: the sheet that offers to show it again goes on only once it is shown. */
    @Test fun deferredOrderWaitsForTheHiddenCard() {
        hiddenCardSheet()
        val next = { driver.find<View>("account_visibility_next_button") }
        val hidden = { driver.shownViews().firstOrNull { it.id == R.id.section_item_switch && !(it as android.widget.CompoundButton).isChecked } }
        until("the hidden card offered") { hidden() != null }
        driver.run(500)
        assertFalse(next()!!.isEnabled)
        driver.touch(hidden()!!)
        until("shown, and Next lit") { server.bank().find(1002).product.get("access_level").asInt == 2 && next()!!.isEnabled }
    }

    /** Job 82's sheet: a card switched off there stays shown when the popup is cancelled, and is hidden at the bank once it is confirmed. */
    @Test fun deferredOrderSheetHidesACardOnceConfirmed() {
        hiddenCardSheet()
        val switch = {
            var row: View = driver.shownViews().first { it is android.widget.TextView && it.text == "Visa Gold" }
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            row.findViewById<android.widget.CompoundButton>(R.id.section_item_switch)
        }
        until("the card offered") { driver.texts().contains("Visa Gold") }
        driver.touch(switch())
        until("confirmation popup") { driver.screen().startsWith("DefaultPopup") }
        driver.click("negative")
        until("the switch back on") { !driver.screen().startsWith("DefaultPopup") && switch().isChecked }
        driver.touch(switch())
        until("confirmation popup again") { driver.screen().startsWith("DefaultPopup") }
        driver.click("positive")
        until("hidden at the bank") { server.bank().find(1001).product.get("access_level").asInt == 0 }
        assertFalse(switch().isChecked)
    }

    /** Job 82 with the dollar card hidden: the pair chosen, the sheet offering to show it again comes up. */
    private fun hiddenCardSheet() {
        server.bank().find(1002).product.addProperty("access_level", 0)
        menu("Conversion order")
        until("currency pairs or their onboarding") { driver.texts().contains("USD - KZT") || driver.screen().endsWith("BoardingDeferredOrderFragment") }
        if (driver.screen().endsWith("BoardingDeferredOrderFragment")) driver.click("fragment_deferred_order_boarding_skip")
        until("currency pairs") { driver.texts().contains("USD - KZT") }
        driver.clickText("USD - KZT")
    }
}
