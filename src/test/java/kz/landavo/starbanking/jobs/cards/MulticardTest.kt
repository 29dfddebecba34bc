package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 34 [flag multicurrent]: the USD card 1002, made multicurrency, opens a euro account, and links and
 * unlinks the client's tenge current account.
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
    }

    @Test
    fun linkedAccountUnlinkedFromTheCard() {
        card().add("multiaccs", com.google.gson.JsonArray().apply { add(server.bank().find(2001).product) })
        openMulticard()
        driver.clickId("unlink")
        driver.runUntil("linked accounts") { driver.texts().any { it.contains("Текущий") } }
        driver.clickText("Текущий")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the bank unlinks the account") { card().getAsJsonArray("multiaccs").size() == 0 }
    }
}
