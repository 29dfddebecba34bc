package kz.landavo.starbanking.jobs.open

import android.content.Intent
import android.view.View
import kz.landavo.starbanking.R
import android.widget.CheckBox
import android.widget.TextView
import android.view.ViewGroup
import com.google.gson.JsonObject
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kz.landavo.starbanking.jobs.transfers.texts as allTexts
import kz.landavo.starbanking.jobs.transfers.clickText as clickShown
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

    private fun smsStep() = driver.smsStep(server)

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

    /** Job 59: a waiting deferred FX order shows in the application history and is cancelled from its details. */
    @Test
    fun cancelDeferredOrder() {
        flow.signedIn()
        // an order below the board's rate waits, its amount held (sent as DeferredOrderViewModel sends it)
        kz.landavo.starbanking.di.component.Injector.appComponent!!.getMakeTransferUseCase().doTransfer(hashMapOf(
            "ACTION" to "DEFERRED_ORDER", "RATE" to "400.0", "AMOUNT" to "100.0", "ACCOUNT_DB" to "1001",
            "ACCOUNT_CR" to "1002", "CONV_TYPE" to "BUY", "CONFIRM_OFFER" to "1"
        )).subscribe({}, {})
        driver.runUntil("amount held") { server.bank().find(1001).balance() == 210000.0 }
        driver.start(Intent(driver.app, AddProductActivity::class.java))
        driver.clickText("Покупка USD по курсу 400")
        driver.runUntil("order details") { driver.isShown("payment_result_action_item_title") }
        (driver.view<android.view.View>("payment_result_action_item_title")!!.parent as android.view.View).performClick()
        driver.run(300)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        if (java.util.Calendar.getInstance()[java.util.Calendar.HOUR_OF_DAY] >= 17) {
            // the app lets an order be cancelled until 17:00 of its day (device clock): later it only says so
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            driver.run(1000)
            assertEquals(210000.0, server.bank().find(1001).balance(), 0.0)
            return
        }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        driver.runUntil("order cancelled, amount released") { server.bank().find(1001).balance() == 250000.0 }
    }

    /** Job 55: a deposit from the list, its calculator filled in, opened with the SMS code and funded from the card offered. */
    @Test
    fun openDeposit() {
        openAddProduct()
        driver.click("open_deposits_btn")
        driver.clickText("Стартовый")
        driver.runUntil("calculator") { driver.isShown("open_deposit") }
        driver.type("deposit_initial_contribution_et", "3000")
        driver.type("deposit_monthly_replenishment_et", "0")
        driver.view<CheckBox>("deposit_requirements")!!.isChecked = true
        driver.click("open_deposit")
        smsStep()
        driver.runUntil("deposit opened and funded") {
            products().getAsJsonArray("dep").any { it.asJsonObject["product"].asString == "Стартовый" } && server.bank().find(1003).balance() == 500.0
        }
    }

    /** Job 53: a junior card for a child: names, birth date, the child's phone checked at the bank, code word, the SMS code. */
    @Test
    fun orderJuniorCard() {
        openAddProduct()
        cardPage("Visa Junior").performClick()
        driver.runUntil("card details") { driver.isShown("open_card_btn") }
        driver.click("open_card_btn")
        driver.runUntil("junior form") { driver.isShown("ajcd_open_online_button") }
        driver.type("flnv_name_edit", "Арман")
        driver.type("flnv_last_name_edit", "Иванов")
        driver.view<kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker>("ajcd_birth_date_view")!!.vm!!
            .selectedDate.value = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -10) }
        driver.type("phone_view_phone_edit", "+7 (701) 555 44 33")
        driver.run(1000)
        driver.view<kz.landavo.starbanking.ui.widgets.StarEditText>("code_word_edit")!!.text = "Starkid"
        driver.view<CheckBox>("ajcd_agreement")!!.isChecked = true
        driver.click("ajcd_open_online_button")
        smsStep()
        driver.runUntil("junior card issued") {
            products().getAsJsonArray("card").any { it.asJsonObject["junior_info"]?.asJsonObject?.get("phone")?.asString == "7015554433" }
        }
    }

    /** Job 56: the EPV special account, opened after the confirmation popup and the SMS code. */
    @Test
    fun openEpvAccount() {
        openAddProduct()
        driver.click("open_spec_accounts_btn")
        driver.runUntil("EPV screen") { driver.isShown("fragment_new_special_account_open") }
        driver.view<CheckBox>("fragment_new_special_account_req")!!.isChecked = true
        driver.click("fragment_new_special_account_open")
        driver.confirmPopup()
        smsStep()
        driver.runUntil("EPV account opened") {
            products().getAsJsonArray("current").any { it.asJsonObject["is_epv"]?.asBoolean == true }
        }
    }

    private fun string(id: Int) = kz.landavo.starbanking.utils.localizer.Localizer.getString(id)

    /** Job 57: an account reference, on paper at a branch of the city (GET_BRANCH), ordered and its PDF shown. */
    @Test
    fun orderAccountReference() {
        openAddProduct()
        driver.click("open_request_reference_btn")
        driver.clickText(string(R.string.report_for_account))
        driver.runUntil("reference form") { driver.isShown("request_references_button") }
        driver.clickText(string(R.string.report_type))
        driver.clickShown(string(R.string.report_type_paper))
        driver.clickText(string(R.string.report_city_issue))
        driver.runUntil("cities") { driver.screen().startsWith("DivisionActivity") && driver.allTexts().contains("Алматы") }
        driver.activity!!.onBackPressed()
        driver.clickText(string(R.string.report_pick_up_point))
        driver.runUntil("branches") { driver.allTexts().any { it.contains("пр. Абая, 10") } }
        driver.clickShown("пр. Абая, 10")
        driver.runUntil("order enabled") { driver.view<View>("request_references_button")?.isEnabled == true }
        driver.click("request_references_button")
        // the first tap asks for the storage, the next one orders
        driver.runUntil("storage allowed") { driver.app.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 }
        driver.click("request_references_button")
        driver.runUntil("the reference shown") {
            driver.topFragment() is kz.landavo.starbanking.ui.screens.pdf.PdfFragment && flow.texts().any { it.startsWith("Star Bank - account reference") }
        }
    }
}
