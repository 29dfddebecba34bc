package kz.landavo.starbanking.jobs.transfers

import android.view.View
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 75: a Western Union transfer from the transfers tab, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class WesternUnionTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    /** Taps the row or tab whose view (of this id, if given) shows exactly this text (a tab takes its tap itself, with no click listener). */
    private fun tap(text: String, id: Int? = null) {
        var v: View = driver.shownViews().first { it is android.widget.TextView && it.text.toString() == text && (id == null || it.id == id) }
        while (!v.isClickable) v = v.parent as View
        driver.touch(v)
        driver.run(300) // a tab's page comes in as the screen draws
    }

    /** The express transfer's form, its terms accepted. */
    private fun form() {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.clickListText("payments_categories_view_list", "Express transfer")
        until("terms") { driver.find<View>("fragment_terms_check") != null }
        driver.clickId("fragment_terms_check")
        driver.clickId("fragment_terms_save")
        until("form") { driver.screen().endsWith("ExpressTransferFragment") }
    }

    /** The form filled for Turkey from the dollar card, the fee asked for. */
    private fun formWithFee(amount: String): android.app.Activity {
        form()
        until("account picker loaded") { driver.view<View>("account_db_picker")!!.findViewById<View>(R.id.include_account_picker_card).isShown }
        driver.touch(driver.view<View>("account_db_picker")!!.findViewById<View>(R.id.include_account_picker_card))
        until("account rows") { driver.texts().any { it.contains("5678") } && driver.screen().endsWith("PickerView") }
        driver.clickText("5678")
        until("account picked") { driver.screen().endsWith("ExpressTransferFragment") }
        assertTrue(driver.texts().contains("Recipient's country"))
        driver.clickId("fragment_urgent_transfer_country")
        until("countries") { driver.screen().endsWith("CountryFragment") && driver.texts().contains("Турция") }
        driver.clickText("Турция")
        until("country picked") { driver.text("fragment_urgent_transfer_country") == "Турция" }
        driver.run(700)
        driver.find<android.widget.RadioGroup>("fragment_urgent_transfer_currency_group")!!.let { g ->
            (0 until g.childCount).map { g.getChildAt(it) as android.widget.RadioButton }.first { it.text == "USD" }.let { driver.touch(it) }
        }
        assertTrue(driver.texts().contains("Currency to receive"))
        driver.typeId("fragment_urgent_transfer_name", "Mehmet")
        driver.typeId("fragment_urgent_transfer_last_name", "Yilmaz")
        driver.typeId("exchange_view_amount", amount)
        driver.run(1000)
        val form = driver.activity!!
        driver.clickId("fragment_urgent_transfer_calculate_fee")
        return form
    }

    /** The country list open when the screen is built again (e.g. the phone turned): it closes, the form stays to pick again. */
    @Test fun countryListClosesWhenTheScreenIsRebuilt() {
        form()
        driver.clickId("fragment_urgent_transfer_country")
        until("countries") { driver.screen().endsWith("CountryFragment") && driver.texts().contains("Турция") }
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals("ExpressTransferFragment", driver.topFragment()?.javaClass?.simpleName)
    }

    /** Fee, confirmation, SMS code, WU_TRANSFER: the transfer sent and its result shown; answers the bank's record of it. */
    private fun sent(): com.google.gson.JsonObject {
        formWithFee("100")
        until("fee") { driver.find<View>("fragment_urgent_transfer_next")?.isEnabled == true }
        val otpBefore = server.lastOtp()
        driver.clickId("fragment_urgent_transfer_next")
        until("confirmation") { driver.shownViews().any { it is android.widget.CheckBox } }
        driver.shownViews().filterIsInstance<android.widget.CheckBox>().forEach { if (!it.isChecked) driver.touchBox(it) }
        until("confirmable") { driver.find<View>("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(500)
        driver.clickId("bottom_sheet_next_button")
        until("SMS step") { driver.find<View>("sms_code_edit_text")?.isEnabled == true && server.lastOtp() != otpBefore }
        driver.typeId("sms_code_edit_text", server.lastOtp()!!)
        until("result") { driver.texts().contains("Operation successful") }
        return server.list("history").last()
    }

    /** Job 75: the card is debited the amount and fee, the control number recorded. */
    @Test fun transferReachesTheBank() {
        val sent = sent()
        assertEquals("WU_TRANSFER", sent.get("type").asString)
        assertTrue(sent.getAsJsonObject("details").get("mtcn").asString.matches(Regex("\\d{10}")))
        assertEquals(1200.0 - 100.0 - sent.get("fee").asDouble, server.bank().findByNumber("KZ34722C000087654321")!!.balance(), 0.001)
    }

    /** The fee takes the total past the card's balance: the app says so and sends nothing (Next stays off). */
    @Test fun feeBeyondTheBalanceStopsTheTransfer() {
        val form = formWithFee("1199")
        until("funds warning") { driver.texts().contains("Not enough money in the account") }
        assertFalse(form.findViewById<View>(R.id.fragment_urgent_transfer_next).isEnabled)
    }

    /** WU_EDIT: the sent transfer's receiver name corrected from its edit row (transfers tab → History → its details). */
    @Test fun editCorrectsTheReceiversName() {
        val sent = sent()
        driver.activity!!.onBackPressed() // the result closed; the transfers tab opened again, so that its history is read anew
        until("main screen") { driver.screen().startsWith("MainActivity") }
        driver.click("main_navigation_home")
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        tap("History")
        until("the transfer in the history") { driver.find<android.widget.TextView>("transfer_history_item_title")?.text == "Western Union" }
        tap("Western Union", R.id.transfer_history_item_title)
        until("its details") { driver.texts().contains("Edit recipient's name") && driver.texts().any { it.startsWith("Mehmet Yilmaz") } }
        assertTrue(driver.texts().contains("Турция")) // the country it was sent to
        driver.clickText("Edit recipient's name")
        until("edit screen") { driver.screen().endsWith("ExpressTransferEditNameFragment") }
        assertEquals("First name", driver.text("fragment_express_transfer_edit_name_first_name_title"))
        driver.typeId("fragment_express_transfer_edit_name_first_name", "Mehmed")
        driver.clickId("fragment_express_transfer_edit_name_save")
        until("corrected at the bank") { sent.getAsJsonObject("details").get("receiver_firstname").asString == "Mehmed" }
        assertEquals("Yilmaz", sent.getAsJsonObject("details").get("receiver_lastname").asString)
    }
}
