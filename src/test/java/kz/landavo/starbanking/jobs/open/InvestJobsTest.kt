package kz.landavo.starbanking.jobs.open

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.jobs.transfers.texts as allTexts
import kz.landavo.starbanking.jobs.transfers.clickText as clickShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        driver.touch(row!!)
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

    /** Job 84: the portfolio block of the home tab opens the trading accounts with the broker's balance,
     *  headed by their total in tenge (150 000 ₸ and 500 $ at 505.5). */
    @Test
    fun job84_portfolioOpensTheTradingAccounts() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_trades_title))
        driver.runUntil("trading accounts with their balance") {
            driver.topFragment()?.javaClass?.simpleName == "TradeAccountsFragment" && "150 000 ₸" in flow.texts()
        }
        driver.runUntil("the accounts' total") { driver.text("fragment_invests_account_amount") == "402 750 ₸" }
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

    private fun tradingAccounts() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_trades_title))
        driver.runUntil("trading accounts") { driver.topFragment()?.javaClass?.simpleName == "TradeAccountsFragment" && "150 000 ₸" in flow.texts() }
    }

    private fun payConfirmed() {
        driver.runUntil("confirmation") { driver.topFragment()?.javaClass?.simpleName == "PaymentConfirmationFragment" }
        driver.click("pay")
        driver.smsStep(server)
    }

    /** Job 85: the trading account replenished from the card (commission asked, then PAYS with service BCC_INVEST). */
    @Test
    fun job85_replenishTheTradingAccount() {
        tradingAccounts()
        driver.clickShown(Localizer.getString(R.string.shared_replenish))
        driver.runUntil("replenish form from the card") { driver.screen().endsWith("TransferFragment") && "Visa Gold  250 000 ₸" in flow.texts() }
        // the picker to pay from lists the own accounts, not the trading account
        cardPickedAndSent("account_db_picker", "KZ56722S000011112222", "20000")
        driver.runUntil("the trading account replenished") { funds()["balance"].asDouble == 170000.0 }
        assertEquals(230000.0, server.bank().findByNumber("KZ12722C000012345678")!!.balance(), 0.001)
    }

    /** Job 85: from the trading account to the own card (BCC_INVEST_DS_TRANSFER), confirmed with the SMS code. */
    @Test
    fun job85_withdrawToTheCard() {
        tradingAccounts()
        driver.clickShown(Localizer.getString(R.string.shared_transfer))
        driver.runUntil("withdraw form") { driver.screen().endsWith("TransferFragment") }
        cardPickedAndSent("accounts_cr_picker", "•••• 1234", "5000")
        driver.runUntil("withdrawn from the trading account") { funds()["balance"].asDouble == 145000.0 }
        assertEquals(255000.0, server.bank().findByNumber("KZ12722C000012345678")!!.balance(), 0.001)
    }

    /** The card •••• 1234 chosen in the form's picker (which lists [listed]), the amount sent and confirmed with the SMS code. */
    private fun cardPickedAndSent(picker: String, listed: String, amount: String) {
        driver.touch(driver.view<View>(picker)!!.findViewById<View>(R.id.include_account_picker_card))
        driver.runUntil("own accounts") { driver.screen().endsWith("PickerView") && driver.allTexts().any { it.contains(listed) } }
        driver.clickShown("•••• 1234")
        driver.runUntil("card picked") { driver.screen().endsWith("TransferFragment") }
        driver.type("exchange_view_amount", amount)
        driver.run(1500)
        driver.click("transfer")
        payConfirmed()
    }

    /** Job 86's portfolio: a paper on offer that fell shows its change with one minus sign (ORBT, -1.2 %). */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun portfolioShowsAFallWithOneMinus() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_portfel_title))
        driver.runUntil("ORBT's fall") { "-1.2%" in flow.texts() }
    }

    private fun held() = server.bank().seedMap("invest").getAsJsonObject("7011234567").getAsJsonArray("papers")[0].asJsonObject["count"].asInt

    /** Job 86: papers held sold (a zero count is refused on the form), the holding falls. */
    @Test
    fun job86_sellPapers() {
        flow.signedIn()
        clickHomeRow(Localizer.getString(R.string.products_invests_portfel_title))
        driver.runUntil("the portfolio's total") { driver.text("fragment_invests_bag_amount") == "9 500 ₸" }
        driver.clickText("STAR")
        driver.runUntil("the paper held") { driver.text("fragment_bcc_invest_paper_details_action") == Localizer.getString(R.string.products_invests_sell) }
        driver.click("fragment_bcc_invest_paper_details_action")
        driver.runUntil("sell form") { driver.isShown("payments_request_invoice_item_name") }
        driver.type("payments_request_invoice_item_name", "0")
        driver.click("pay")
        driver.runUntil("a zero count refused") { Localizer.getString(R.string.products_invests_form_enter_valid_error) in flow.texts() }
        driver.type("payments_request_invoice_item_name", "4")
        driver.click("pay")
        payConfirmed()
        driver.runUntil("the holding fell") { held() == 6 }
    }
}
