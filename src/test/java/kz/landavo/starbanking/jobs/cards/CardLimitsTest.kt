package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: the limits of the seed card 1001, from its settings: the list, and one limit edited. */
@RunWith(RobolectricTestRunner::class)
class CardLimitsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun limit(type: String) = server.bank().seedMap("cardLimits").getAsJsonArray("1001")
        .map { it.asJsonObject }.first { it.get("limit_type").asString == type }

    @Test
    fun aLimitEditedAndSavedChangesItAtTheBank() {
        cards.openCard()
        cards.openSettings()
        driver.click("card_limits_btn")
        driver.runUntil("the card's limits") { cards.visibleText("Снятие наличных в день") != null }
        cards.clickText("Снятие наличных в день")
        driver.runUntil("limit form") { driver.topFragment()?.javaClass?.simpleName == "LimitDetailFragment" }
        // the periods to choose from are drawn, the month's among them
        driver.runUntil("the periods") { (cards.visibleText("1 month")?.height ?: 0) > 0 }
        driver.type("include_amount_view_amount", "150000")
        // a tenge limit needs no conversion: no line under the amount
        assertEquals("", driver.text("limit_convert_text").orEmpty())
        driver.click("btn_limit_save")
        driver.runUntil("the bank's new limit") { limit("ATM").get("amount").asDouble == 150000.0 }
        driver.runUntil("back to the limits") { driver.topFragment()?.javaClass?.simpleName == "LimitsFragment" }
        // the window the app sent (now to 24 hours on), kept and shown in the bank's own form
        val until = limit("ATM").get("todate").asString
        assertTrue(until, until.matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4}")) && until != "31.12.2027")
        driver.runUntil("the limit's new end") { cards.visibleText(": $until") != null }
        assertEquals(1000000.0, limit("POS").get("amount").asDouble, 0.0)
        // the limit kept in dollars: its form gives the rate (the bank sells a dollar for 511 ₸) and the limit in tenge
        driver.runUntil("the dollar limit") {
            driver.view<androidx.recyclerview.widget.RecyclerView>("rv_limits")!!.scrollBy(0, 200)
            cards.visibleText("Покупки за рубежом в день") != null
        }
        cards.clickText("Покупки за рубежом в день")
        driver.runUntil("the conversion") { driver.text("limit_convert_text").orEmpty().isNotEmpty() }
        assertEquals("1 $ = 511 ₸; the limit is about 1 022 000 ₸", driver.text("limit_convert_text"))
    }
}
