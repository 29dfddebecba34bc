package kz.landavo.starbanking.jobs.open

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.utils.localizer.Localizer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: the invest blocks of the home tab (portfolio, trading accounts, securities, funds) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvestJobsTest : AppTest() {

    /** Scrolls the home list until a row shows the text, then clicks that row. */
    private fun clickHomeRow(text: String) {
        var row: View? = null
        driver.runUntil("home row \"$text\"", 30_000) {
            val list = driver.activity?.window?.decorView?.let { findList(it) }
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { hasText(it, text) } }
            if (row == null) list?.scrollBy(0, 400)
            row != null
        }
        row!!.performClick()
        driver.run(500)
    }

    private fun findList(v: View): RecyclerView? {
        if (!v.isShown) return null
        if (v is RecyclerView && v.id == R.id.rv_accounts) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findList(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun hasText(v: View, text: String): Boolean =
        (v is android.widget.TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    /** Job 84: the portfolio block of the home tab opens the trading accounts with the broker's balance. */
    @Test
    fun job84_portfolioOpensTheTradingAccounts() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_trades_title))
        driver.runUntil("trading accounts with their balance") {
            driver.topFragment()?.javaClass?.simpleName == "TradeAccountsFragment" && "150 000 ₸" in flow.texts()
        }
    }

    private fun funds() = server.bank().seedMap("invest").getAsJsonObject("7011234567").getAsJsonArray("funds")[0].asJsonObject

    /** Job 87: a mutual fund's shares bought from the trading account, confirmed with the SMS code. */
    @Test
    fun job87_buyFundShares() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_fonds_title))
        driver.clickText("ИПИФ Сбалансированный")
        driver.runUntil("the fund open") { driver.isShown("buy") }
        driver.click("buy")
        driver.runUntil("buy form") { driver.isShown("pay") }
        driver.type("include_amount_view_amount", "10000")
        driver.click("pay")
        driver.runUntil("confirmation") { driver.topFragment()?.javaClass?.simpleName == "PaymentConfirmationFragment" }
        driver.click("pay")
        driver.smsStep(server)
        driver.runUntil("the shares paid from the trading account") { funds()["balance"].asDouble == 140000.0 }
    }
}
