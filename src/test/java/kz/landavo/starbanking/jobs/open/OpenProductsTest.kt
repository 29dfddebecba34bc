package kz.landavo.starbanking.jobs.open

import android.view.View
import kz.landavo.starbanking.R
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kz.landavo.starbanking.jobs.transfers.clickListText
import kz.landavo.starbanking.jobs.transfers.pickAccount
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
        myRequests()
    }

    /** More → my requests: the new-application tab. */
    private fun myRequests() {
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        driver.click("more_my_request_container")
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
        driver.touch(eur)
        driver.click("add_account_requirements")
        driver.click("open_account")
        smsStep()
        driver.runUntil("EUR account opened") {
            products().getAsJsonArray("current").any { it.asJsonObject["currency"].asString == "EUR" }
        }
    }

    /** The card's page of the new-application cards, the pager swiped on to it as a person does. */
    private fun cardPage(name: String): android.view.View {
        var page: android.view.View? = null
        driver.runUntil("card $name in the list") {
            val pager = driver.view<ViewGroup>("cards_container")!!.findViewById<androidx.viewpager.widget.ViewPager>(kz.landavo.starbanking.R.id.card_view_pager)
            page = (0 until pager.childCount).map { pager.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(kz.landavo.starbanking.R.id.tv_card_block_name)?.text == name }
            if (page != null && !page!!.getGlobalVisibleRect(android.graphics.Rect())) pager.setCurrentItem(pager.currentItem + 1, false)
            page?.getGlobalVisibleRect(android.graphics.Rect()) == true
        }
        return page!!
    }

    /** Job 52: a virtual card from the new-application list, its form with a code word, the SMS code. */
    @Test
    fun orderCard() {
        openAddProduct()
        driver.touch(cardPage("Mastercard Virtual"))
        driver.runUntil("card details") { driver.isShown("open_card_btn") }
        driver.click("open_card_btn")
        driver.runUntil("card form") { driver.isShown("open_card") }
        // OPEN CARD is off until the code word and the agreement are given
        assertFalse(driver.view<View>("open_card")!!.isEnabled)
        val word = driver.view<View>("et_code_word")!!.findViewById<EditText>(R.id.starbanking_edittext_text)
        driver.touch(word)
        word.setText("Starcard")
        driver.click("add_card_requirements")
        driver.click("open_card")
        smsStep()
        driver.runUntil("card issued") {
            products().getAsJsonArray("card").any { it.asJsonObject["name"].asString == "Mastercard Virtual" }
        }
    }

    /** Job 58: the year's first credit-bureau report is free; the next costs the 600 the form shows, paid from the account picked. */
    @Test
    fun creditReport() {
        openAddProduct()
        driver.click("open_credit_report_btn")
        driver.runUntil("report form") { driver.isShown("report_credit_btn") }
        driver.click("report_credit_requirements")
        driver.click("report_credit_btn")
        smsStep()
        driver.runUntil("report in the history") { flow.texts().any { it.startsWith("Кредитный отчёт №") } }
        driver.touch(driver.view<TabLayout>("credit_report_tabs")!!.getTabAt(0)!!.view)
        val pages = driver.view<androidx.viewpager.widget.ViewPager>("credit_report_pager")!!
        driver.runUntil("paid report form") {
            val drawn = android.graphics.Rect()
            driver.isShown("credit_report_picker") && flow.texts().any { it.startsWith("600") } &&
                driver.view<View>("credit_report_picker")!!.getGlobalVisibleRect(drawn) && drawn.width() == pages.width
        }
        driver.pickAccount("credit_report_picker", "Текущий")
        driver.click("report_credit_requirements")
        driver.click("report_credit_btn")
        smsStep()
        driver.runUntil("600 paid from the current account") { server.bank().find(2001).balance() == 47400.0 }
    }

    /** Job 59: a deferred FX order placed on its form waits; the app shows it in the application history, where it is cancelled. */
    @Test
    fun cancelDeferredOrder() {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        driver.runUntil("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.clickListText("payments_categories_view_list", "Currency exchange")
        driver.runUntil("FX board") { driver.screen().endsWith("NewExchangeFragment") }
        driver.clickListText("exchange_fragment_list", "Conversion order")
        driver.runUntil("currency pairs or their onboarding") { driver.allTexts().contains("USD - KZT") || driver.screen().endsWith("BoardingDeferredOrderFragment") }
        if (driver.screen().endsWith("BoardingDeferredOrderFragment")) driver.click("fragment_deferred_order_boarding_skip")
        driver.clickShown("USD - KZT")
        driver.runUntil("order form") { driver.screen().endsWith("DeferredOrderFragment") }
        driver.pickAccount("fragment_deffered_order_db_picker", "•••• 5678")
        driver.pickAccount("fragment_deffered_order_cr_picker", "•••• 1234")
        driver.view<CheckBox>("add_account_requirements")!!.isChecked = true
        // selling 150 dollars at 620, above the board's 505.5: the order waits, its amount held
        driver.view<View>("fragment_deffered_order_amount_sell")!!.findViewById<EditText>(R.id.payments_request_invoice_item_name).apply { requestFocus(); setText("150") }
        driver.view<View>("fragment_deffered_order_selectedRate")!!.findViewById<EditText>(R.id.include_amount_view_amount).apply { requestFocus(); setText("620") }
        driver.run(300)
        driver.click("fragment_deffered_order_action")
        driver.confirmPopup()
        driver.runUntil("amount held") { server.bank().find(1002).balance() == 1050.0 }
        // the result's "view status" opens the application history over the home tab
        driver.runUntil("order result") { driver.isShown("payment_result_action_item_title") }
        driver.tapRow(driver.view<View>("payment_result_action_item_title")!!)
        driver.runUntil("the application history") { driver.activity is AddProductActivity }
        driver.clickText("Продажа USD по курсу 620")
        driver.runUntil("order details") { driver.isShown("payment_result_action_item_title") }
        driver.tapRow(driver.view<View>("payment_result_action_item_title")!!)
        driver.run(300)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        driver.touch(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        if (java.util.Calendar.getInstance()[java.util.Calendar.HOUR_OF_DAY] >= 17) {
            // the app lets an order be cancelled until 17:00 of its day (device clock): later it only says so
            driver.run(1000)
            assertEquals(1050.0, server.bank().find(1002).balance(), 0.0)
            return
        }
        driver.runUntil("order cancelled, amount released") { server.bank().find(1002).balance() == 1200.0 }
    }

    /** Job 55: a deposit for 6 months at the term's rate the calculator shows, funded from the current account picked to pay from. */
    @Test
    fun openDeposit() {
        openAddProduct()
        driver.click("open_deposits_btn")
        driver.runUntil("the deposits' best rates") { driver.allTexts().containsAll(listOf("Up to 14.5%", "Up to 12.0%")) }
        driver.runUntil("the terms with their unit") { driver.allTexts().contains("${string(R.string.shared_from)} 6 ${string(R.string.month_short)}") }
        driver.clickText("Стартовый")
        driver.runUntil("calculator") { driver.isShown("open_deposit") }
        // the currency row's list: the tenge kept
        driver.click("deposit_currency_container")
        driver.clickText("OK")
        val terms = driver.view<ViewGroup>("deposit_currencies_recycler_view")!!
        val sixMonths = { (0 until terms.childCount).map { terms.getChildAt(it).findViewById<TextView>(R.id.deposit_term_tv) }.firstOrNull { it.text == "6" } }
        driver.runUntil("the 6-month term") { sixMonths() != null }
        driver.touch(sixMonths()!!)
        driver.runUntil("the term's rate") { driver.text("deposit_percent_value") == "11.0%" }
        driver.pickAccount("account_picker", "Текущий")
        driver.type("deposit_initial_contribution_et", "7000")
        // Стартовый takes top-ups: its monthly top-up field shows under its title
        assertEquals(string(R.string.deposit_monthly_replenishment_hint), driver.text("deposit_monthly_replenishment_hint"))
        driver.type("deposit_monthly_replenishment_et", "2000")
        driver.view<CheckBox>("deposit_requirements")!!.isChecked = true
        // the reward goes to the deposit: no card to pick
        assertTrue(!driver.isShown("fragment_deposit_calculator_card_selector"))
        driver.click("open_deposit")
        smsStep()
        driver.runUntil("deposit opened at 11 % and funded") {
            products().getAsJsonArray("dep").any { it.asJsonObject["product"].asString == "Стартовый" && it.asJsonObject["percent"].asString == "11.0" }
                && server.bank().find(2001).balance() == 41000.0
        }
    }

    /** Job 53: a junior card for a child: names, birth date, the child's phone checked at the bank, code word, the SMS code. */
    @Test
    fun orderJuniorCard() {
        openAddProduct()
        driver.touch(cardPage("Visa Junior"))
        driver.runUntil("card details") { driver.isShown("open_card_btn") }
        driver.click("open_card_btn")
        driver.runUntil("junior form") { driver.isShown("ajcd_open_online_button") }
        driver.type("flnv_name_edit", "Арман")
        driver.type("flnv_last_name_edit", "Иванов")
        driver.view<kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker>("ajcd_birth_date_view")!!.vm!!
            .selectedDate.value = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -10) }
        driver.type("phone_view_phone_edit", "+7 (701) 555 44 33")
        driver.run(1000)
        val codeWord = driver.view<kz.landavo.starbanking.ui.widgets.StarEditText>("code_word_edit")!!
        driver.view<CheckBox>("ajcd_agreement")!!.isChecked = true
        // a code word under five letters is refused with an error on its field
        codeWord.text = "Kid"
        driver.run(300)
        driver.click("ajcd_open_online_button")
        assertEquals(string(R.string.payments_validation_invalid), driver.text("code_word_error"))
        codeWord.text = "Starkid"
        driver.run(300)
        driver.click("ajcd_open_online_button")
        val shown = driver.screensShown.size
        smsStep()
        // issued, the app goes on from the SMS step to the applications
        driver.runUntil("applications") { "AddProductActivity > AddProductFragment" in driver.screensShown.drop(shown) }
        assertTrue(products().getAsJsonArray("card").any { it.asJsonObject["junior_info"]?.asJsonObject?.get("phone")?.asString == "7015554433" })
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

    private fun pickUpPoint(address: String) {
        driver.clickText(string(R.string.report_pick_up_point))
        driver.runUntil("branches") { driver.screen().endsWith("ReferenceBranchesFragment") && driver.allTexts().any { it.contains("г. Алматы") } }
        driver.clickListText("division_fragment_list", address)
        driver.runUntil("branch chosen") { driver.screen().endsWith("AddRequestReferenceFragment") && driver.allTexts().any { it.contains(address) } }
    }

    private fun referenceShown(account: String) = driver.runUntil("the reference shown") {
        driver.topFragment() is kz.landavo.starbanking.ui.screens.pdf.PdfFragment && flow.texts().any { it.contains("Account: $account") }
    }

    /** Job 57: a reference for the current account, on paper at a branch of the city; a second one ordered after it picks its branch again. */
    @Test
    fun orderAccountReference() {
        openAddProduct()
        driver.click("open_request_reference_btn")
        driver.clickText(string(R.string.report_for_account))
        driver.runUntil("reference form") { driver.isShown("request_references_button") }
        driver.pickAccount("add_request_fragment_account_picker", "Текущий")
        driver.clickText(string(R.string.report_type))
        driver.clickShown(string(R.string.report_type_paper))
        driver.clickText(string(R.string.report_city_issue))
        driver.runUntil("cities") { driver.screen().startsWith("DivisionActivity") && driver.allTexts().contains("Алматы") }
        driver.activity!!.onBackPressed()
        pickUpPoint("пр. Абая, 10")
        driver.runUntil("order enabled") { driver.view<View>("request_references_button")?.isEnabled == true }
        driver.click("request_references_button")
        // the first tap asks for the storage, the next one orders
        driver.runUntil("storage allowed") { driver.app.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 }
        driver.click("request_references_button")
        referenceShown("KZ56722S000011112222")
        driver.activity!!.onBackPressed()
        pickUpPoint("мкр. Самал-2, 58")
        driver.click("request_references_button")
        referenceShown("KZ56722S000011112222")
    }
}
