package kz.landavo.starbanking.jobs.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.jobs.cards.CardsFlow
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 19, 20, 22, 35: the details of the seed card 1001 (…1234), opened from the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CardDetailsJobsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun shows(text: String) = flow.texts().any { it.contains(text) }

    private fun fragment(tag: String) = (driver.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    /** Job 19: with the dynamic CVV on at the card processor, a tap on the card shows the CVV it issued. */
    @Test
    fun tapOnTheCardShowsTheDynamicCvvOfTheProcessor() {
        val secret = server.bank().cardSecret("CARD1001")
        secret.addProperty("cvvType", "DYNAMIC")
        cards.openCard()
        until("the card can flip") { driver.view<View>("card_details_item_container")?.hasOnClickListeners() == true }
        driver.click("card_details_item_container")
        until("the CVV on the back") { driver.text("cards_pager_item_cvv").orEmpty().length == 3 }
        assertEquals(secret.get("dynamicCvv").asString, driver.text("cards_pager_item_cvv"))
    }

    /** Job 20: today's operation is listed; the share button hands the printable statement (PDF) to the share sheet. */
    @Test
    fun statementListsTodaysOperationAndSharesItsPdf() {
        server.bank().record(1001, "PAYS", "Coffee Point", -1500.0, "KZT", 0.0, null)
        cards.openCard()
        until("today's operation") { shows("Coffee Point") }
        driver.click("share_action_btn")
        until("the PDF to the share sheet") { driver.shared.isNotEmpty() }
    }

    /** Job 22: the card's requisites are listed; the virtual card's requisites open after the SMS code. */
    @Test
    fun requisitesShowTheAccountAndOpenTheVirtualCardAfterTheSmsCode() {
        cards.openCard(1002, "5678")
        cards.clickText("Information")
        until("the requisites") { driver.topFragment()?.javaClass?.simpleName == "RequisitesFragment" && shows("KZ34722C000087654321") }
        driver.click("btn_get_requisites")
        flow.passSmsStep()
        until("the virtual card's page") { fragment("WebViewBottomSheet") != null }
    }

    /** Job 35: the header's Refill opens the transfer form with the card as the receiver. */
    @Test
    fun refillOpensTheTransferToTheCard() {
        cards.openCard()
        cards.clickText("Refill")
        until("the transfer form") { driver.screen().startsWith("TransferActivity") && shows("1234") }
    }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }
}
