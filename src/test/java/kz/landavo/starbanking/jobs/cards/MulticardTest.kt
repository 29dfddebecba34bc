package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34 [flag multicurrent]: the USD card 1002, made multicurrency, links the client's tenge current account. */
@RunWith(RobolectricTestRunner::class)
class MulticardTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun card() = server.bank().find(1002).product

    @Test
    fun tengeAccountLinkedToTheCard() {
        server.bank().setComponent("multicurrent", true)
        card().addProperty("multicard", true)
        cards.openCard(1002, "5678")
        driver.runUntil("multicard button") { cards.visibleText("Multicard account") != null }
        cards.clickText("Multicard account")
        driver.runUntil("multicard screen") { driver.topFragment()?.javaClass?.simpleName == "MulticardDetailFragment" }
        driver.run(500)
        println("multicard texts: ${driver.texts()}")
        driver.clickId("link")
        driver.runUntil("accounts to link") { driver.texts().any { it.contains("Текущий") } }
        println("link list: ${driver.texts()}")
        driver.clickText("Текущий")
        driver.runUntil("confirmation") { driver.find<android.view.View>("bottom_sheet_next_button") != null }
        driver.clickId("bottom_sheet_next_button")
        driver.runUntil("the bank links the account") { card().getAsJsonArray("multiaccs")?.size() == 1 }
        driver.run(1000)
        println("after link: ${driver.screen()} ${driver.texts()}")
    }
}
