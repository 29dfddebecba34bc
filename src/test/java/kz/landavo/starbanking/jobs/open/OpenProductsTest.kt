package kz.landavo.starbanking.jobs.open

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import android.view.ViewGroup
import com.google.gson.JsonObject
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section G: the client opens products from AddProductActivity ("new application" and "history" tabs). */
@RunWith(RobolectricTestRunner::class)
class OpenProductsTest : AppTest() {

    private fun products(): JsonObject = server.bank().client("7011234567").products()

    private fun openAddProduct() {
        flow.signedIn()
        driver.start(Intent(driver.app, AddProductActivity::class.java))
        driver.runUntil("new application tab") { driver.isShown("open_accounts_btn") }
    }

    private fun smsStep() {
        driver.runUntil("SMS step") { driver.view<android.view.View>("sms_code_edit_text")?.isEnabled == true }
        driver.type("sms_code_edit_text", server.lastOtp() ?: throw AssertionError("no code sent"))
    }

    /** Job 54: a current account in EUR, opened with the SMS code. */
    @Test
    fun openCurrentAccount() {
        openAddProduct()
        driver.click("open_accounts_btn")
        driver.runUntil("account form") { driver.isShown("open_account") }
        val eur = driver.view<ViewGroup>("currencies_container")!!.let { c ->
            (0 until c.childCount).map { c.getChildAt(it) as TextView }.first { it.text == "EUR" }
        }
        eur.performClick()
        driver.view<CheckBox>("add_account_requirements")!!.isChecked = true
        driver.click("open_account")
        smsStep()
        driver.runUntil("EUR account opened") {
            products().getAsJsonArray("current").any { it.asJsonObject["currency"].asString == "EUR" }
        }
        println("after: ${driver.screen()} ${flow.texts()}")
    }

    private fun cardPage(name: String): android.view.View {
        var page: android.view.View? = null
        driver.runUntil("card $name in the list") {
            val pager = driver.view<ViewGroup>("cards_container")!!.findViewById<ViewGroup>(kz.landavo.starbanking.R.id.card_view_pager)
            page = (0 until pager.childCount).map { pager.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(kz.landavo.starbanking.R.id.tv_card_block_name)?.text == name }
            page != null
        }
        return page!!
    }

    /** Job 52: a virtual card from the new-application list, its form with a code word, the SMS code. */
    @Test
    fun orderCard() {
        openAddProduct()
        cardPage("Mastercard Virtual").performClick()
        driver.runUntil("card details") { driver.isShown("open_card_btn") }
        driver.click("open_card_btn")
        driver.runUntil("card form") { driver.isShown("open_card") }
        driver.view<kz.landavo.starbanking.ui.widgets.StarEditText>("et_code_word")!!.text = "Starcard"
        driver.view<CheckBox>("add_card_requirements")!!.isChecked = true
        driver.click("open_card")
        smsStep()
        driver.runUntil("card issued") {
            products().getAsJsonArray("card").any { it.asJsonObject["name"].asString == "Mastercard Virtual" }
        }
        println("after: ${driver.screen()} ${flow.texts()}")
    }

    /** Job 58: the credit-bureau report ordered with the SMS code shows in the report history. */
    @Test
    fun creditReport() {
        openAddProduct()
        driver.click("open_credit_report_btn")
        driver.runUntil("report form") { driver.isShown("report_credit_btn") }
        driver.click("report_credit_requirements")
        driver.run(1000)
        println("FCO: ${driver.screen()} ${flow.texts()}")
        driver.click("report_credit_btn")
        smsStep()
        driver.runUntil("report in the history") { flow.texts().any { it.startsWith("Кредитный отчёт №") } }
    }
}
