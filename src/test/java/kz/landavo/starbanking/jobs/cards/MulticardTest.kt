package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34 [flag multicurrent]: the USD card 1002, made multicurrency, links and unlinks the client's tenge current account. */
@RunWith(RobolectricTestRunner::class)
class MulticardTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun card() = server.bank().find(1002).product

    /** The multicurrency screen of card 1002, from its details' Multicard button. */
    private fun openMulticard() {
        cards.openCard(1002, "5678")
        driver.runUntil("multicard button") { cards.visibleText("Multicard account") != null }
        cards.clickText("Multicard account")
        driver.runUntil("multicard screen") { driver.topFragment()?.javaClass?.simpleName == "MulticardDetailFragment" }
    }

    @Test
    fun tengeAccountLinkedToTheCard() {
        server.bank().setComponent("multicurrent", true)
        card().addProperty("multicard", true)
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
        server.bank().setComponent("multicurrent", true)
        card().addProperty("multicard", true)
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
