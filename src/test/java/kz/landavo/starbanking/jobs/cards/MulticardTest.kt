package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 34 [flag multicurrent]: the USD card 1002, made multicurrency, opens a euro account, and links and
 * unlinks the client's tenge current account; job 41: a rouble account under the card shares its requisites.
 */
@RunWith(RobolectricTestRunner::class)
class MulticardTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun card() = server.bank().find(1002).product

    /** The multicurrency screen of card 1002 (made a multicard of a bank that offers them), from its details' Multicard button. */
    private fun openMulticard() {
        server.bank().setComponent("multicurrent", true)
        card().addProperty("multicard", true)
        cards.openCard(1002, "5678")
        driver.runUntil("multicard button") { cards.visibleText("Multicard account") != null }
        cards.clickText("Multicard account")
        driver.runUntil("multicard screen") { driver.topFragment()?.javaClass?.simpleName == "MulticardDetailFragment" }
    }

    @Test
    fun euroAccountOpenedForTheCard() {
        openMulticard()
        // the form's close button takes the client back, and the form is opened again
        driver.clickId("open")
        driver.clickId("add_account_close_btn")
        driver.runUntil("back on the multicard") { driver.topFragment()?.javaClass?.simpleName == "MulticardDetailFragment" }
        driver.clickId("open")
        driver.runUntil("the currencies") { driver.texts().contains("EUR") }
        driver.clickText("EUR")
        driver.clickId("add_account_requirements")
        driver.clickId("open_account")
        driver.runUntil("the bank's answer") { driver.texts().contains("Счёт в EUR открыт и привязан к карте") }
        val opened = card().getAsJsonArray("multiaccs").single().asJsonObject
        assertEquals("EUR", opened["currency"].asString)
        assertEquals(opened, server.bank().find(opened["id"].asLong).product)
    }

    @Test
    fun tengeAccountLinkedToTheCard() {
        openMulticard()
        driver.clickId("link")
        driver.runUntil("accounts to link") { driver.texts().any { it.contains("Текущий") } }
        driver.clickText("Текущий")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the bank links the account") { card().getAsJsonArray("multiaccs")?.size() == 1 }
        driver.runUntil("the bank's answer") { driver.texts().contains("Счёт привязан к карте") }
        // held under the card now, no longer among the client's current accounts
        assertEquals(0, server.bank().client("7011234567").products().getAsJsonArray("current").size())
    }

    /** A link the bank refuses (the account closed meanwhile) ends on the error screen, whose OK leads back to the main screen. */
    @Test
    fun refusedLinkLeadsBackToTheMainScreen() {
        openMulticard()
        driver.clickId("link")
        driver.runUntil("accounts to link") { driver.texts().any { it.contains("Текущий") } }
        server.bank().client("7011234567").products().getAsJsonArray("current").remove(server.bank().find(2001).product)
        driver.clickText("Текущий")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the error screen") { driver.texts().contains("The account could not be linked to the card") }
        driver.clickText("OK")
        driver.runUntil("the main screen") { driver.screen() == "MainActivity > MainFragment" }
    }

    /**
     * Job 41: a rouble account held under the card, opened from the card's accounts on the home tab, shares its
     * requisites with the correspondent bank chosen (GET_CORR_BANK_ACC); Share before a bank is chosen shares nothing.
     */
    @Test
    fun roubleAccountSharesItsRequisitesThroughTheChosenBank() {
        server.bank().setComponent("multicurrent", true)
        card().addProperty("multicard", true)
        card().add("multiaccs", com.google.gson.JsonArray().apply { add(com.google.gson.JsonParser.parseString("""{"id": 2050, "type": "current",
            "account20": "KZ50722S000000002050", "product": "Текущий счёт", "acc_status": "OPEN", "currency": "RUB", "access_level": 2,
            "open_date": "01.01.2026", "visible": true, "allow_db": 1, "allow_cr": 1, "balance": "500.00", "is_cardacc": true}""")) })
        cards.tapHomeRow("Card accounts")
        cards.clickText("KZ50722S000000002050")
        driver.run(1500)
        if (driver.isShown("fragment_dynamic_cvv_boarding_skip")) driver.click("fragment_dynamic_cvv_boarding_skip")
        driver.runUntil("the account's details") { cards.visibleText("Information") != null }
        // the bank finds the account under the card, and no card is asked for by it
        assertEquals(listOf<String>(), driver.texts().filter { it.contains("не найден") })
        cards.clickText("Information")
        driver.clickText("Share requisites")
        driver.runUntil("the correspondent banks") { driver.texts().contains("30111810000000000123") }
        driver.clickId("share")
        assertEquals(0, driver.shared.size)
        driver.clickText("30111810000000000123")
        driver.clickId("share")
        val text = driver.shared.single().getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Account number: KZ50722S000000002050") && text.endsWith("Correspondent account: 30111810000000000123"))
    }

    @Test
    fun linkedAccountUnlinkedFromTheCard() {
        // a linked account is held under the card only
        val current = server.bank().client("7011234567").products().getAsJsonArray("current")
        val account = server.bank().find(2001).product
        card().add("multiaccs", com.google.gson.JsonArray().apply { add(current.remove(0)) })
        openMulticard()
        driver.clickId("unlink")
        driver.runUntil("linked accounts") { driver.texts().any { it.contains("Текущий") } }
        driver.clickText("Текущий")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the bank unlinks the account") { card().getAsJsonArray("multiaccs").size() == 0 }
        assertEquals(listOf(account), current.toList())
    }
}
