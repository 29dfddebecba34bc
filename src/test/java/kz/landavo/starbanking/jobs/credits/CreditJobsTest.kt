package kz.landavo.starbanking.jobs.credits

import kz.landavo.starbanking.jobs.transfers.touchBox
import kz.landavo.starbanking.start.AppTest
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section E (credits): the seed credit 4001, opened from its row or its notice on the home tab. */
@RunWith(RobolectricTestRunner::class)
class CreditJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    private val cards by lazy { kz.landavo.starbanking.jobs.cards.CardsFlow(driver, flow) }

    /** The credit's details, from its row on the home tab. */
    private fun openCredit() {
        cards.tapHomeRow("Потребительский кредит")
        until("credit details") { driver.screen().endsWith("ProductDetailsFragment") }
    }

    private fun sheetView(idName: String): android.view.View? =
        driver.topFragment()?.view?.findViewById(driver.app.resources.getIdentifier(idName, "id", driver.app.packageName))

    @Test
    fun scheduleShowsTheRemainingPayments() {
        openCredit()
        // 1 120 000 at 19.9 % from 10.01.2027 to 10.05.2028: 17 annuity rows under the two years' headers
        until("schedule rows") { flow.texts().contains("2028") }
        assertEquals(17 + 2, driver.view<androidx.recyclerview.widget.RecyclerView>("rv_credit_schedules")!!.adapter!!.itemCount)
        assertTrue(flow.texts().containsAll(listOf("2027", "76 146 ₸")))
    }

    /** The credit's repay screen, from the Pay action its header shows for the payment due (debt status required_debt). */
    private fun openRepay() {
        openCredit()
        until("Pay action") { cards.visibleText("Оплатить 55 700") != null }
        cards.clickText("Оплатить 55 700")
        until("repay screen") { driver.screen().endsWith("CreditRepayFragment") && driver.isShown("credit_repay_btn") }
    }

    /** Job 43: the repay screen's own transfer into the credit's account (its repay account); the bank lowers the debt. */
    @Test
    fun repayByTheOwnTransferLowersTheDebt() {
        openRepay()
        until("next pay date row") { flow.texts().contains("10.01.2027") }
        driver.click("credit_repay_btn")
        // the seed credit's next payment (nearest_pay_amount), prefilled; the client pays more
        until("own transfer") { driver.screen().startsWith("TransferActivity") && flow.texts().contains("55 700") }
        driver.type("exchange_view_amount", "60000")
        driver.run(1000) // the fee is asked for the typed amount; the button is off until it comes
        until("transfer enabled") { driver.view<android.view.View>("transfer")?.isEnabled == true }
        driver.click("transfer")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" && sheetView("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(sheetView("bottom_sheet_next_button")!!)
        until("the bank lowers the debt") { server.bank().find(4001).balance() == 1120000.0 - 60000.0 }
        assertEquals(250000.0 - 60000.0, server.bank().find(1001).balance(), 0.001)
    }

    @Test
    fun fullRepaymentQuotesTheDebtAsksForTheAccountAndRepaysFromIt() {
        server.bank().find(2001).product.addProperty("balance", "2000000.00")
        openRepay()
        driver.click("credit_repay_early_repayment")
        // the choice is a bottom sheet: its own window, so its views are looked up in the fragment
        until("repayment type") { sheetView("full_repayment_type") != null }
        driver.touch(sheetView("full_repayment_type")!!)
        until("full repay quote") { driver.screen().endsWith("CreditFullRepayFragment") && driver.text("credit_full_repay_total").orEmpty().isNotEmpty() }
        // GET_LOAN_REPAY: principal 1 120 000 plus the month's interest at 19.9 %
        assertEquals("1 120 000 ₸", driver.text("credit_full_repay_principal"))
        assertEquals("1 138 573,33 ₸", driver.text("credit_full_repay_total"))
        assertTrue(flow.texts().containsAll(listOf("Principal", "Total amount")))
        driver.click("credit_full_repay_button")
        until("no account chosen") { flow.texts().contains("Choose an account") }
        assertEquals(1120000.0, server.bank().findByNumber("KZ90722L000055556666")!!.balance(), 0.001)
        // job 45's confirm step: the current account chosen in the picker's dropdown, then the confirmation (SEND_LOAN_REPAY)
        driver.click("include_account_picker_card")
        until("accounts dropdown") { driver.topFragment()?.javaClass?.simpleName == "AccountsDropdownPickerView" }
        driver.clickInTop("Текущий")
        driver.click("credit_full_repay_button")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" && sheetView("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(sheetView("bottom_sheet_next_button")!!)
        until("the bank closes the credit") { server.bank().find(4001).balance() == 0.0 }
        assertEquals(2000000.0 - 1138573.33, server.bank().find(2001).balance(), 0.001)
        // the result asks the bank for the repayment's status (GET_TRANS_STATUS without an id)
        until("result") { flow.texts().contains("Operation successful") }
    }

    /**
     * The seed's credit notice 700102 for credit 4001 (its sum 55 700 from the current account), tapped on the home tab;
     * colvirStatus is the offer it makes (3 the minimum sum, 1 the part repayment's terms).
     */
    private fun applyOnTheCreditNotice(colvirStatus: String) {
        val notices = server.bank().seedList("notifications")
        // the child's money request (shown first) answered elsewhere: the credit notice is the home tab's one
        notices.remove(notices.first { it.asJsonObject.get("id").asLong == 700101L })
        val notice = notices.map { it.asJsonObject }.first { it.get("id").asLong == 700102L }
        notice.addProperty("data", notice.get("data").asString.replace("\"colvir_status\":\"3\"", "\"colvir_status\":\"$colvirStatus\""))
        flow.signedIn()
        until("the notice") { cards.visibleText("платёж можно уменьшить") != null }
        // the notices' sheet, opened by the home tab's bell
        driver.click("main_notification")
        driver.run(500)
        var row: android.view.View = cards.visibleText("платёж можно уменьшить")!!
        while (row.findViewById<android.view.View>(driver.app.resources.getIdentifier("item_notification_credit_item_apply", "id", driver.app.packageName)) == null) row = row.parent as android.view.View
        driver.touch(row.findViewById<android.view.View>(driver.app.resources.getIdentifier("item_notification_credit_item_apply", "id", driver.app.packageName)))
    }

    /** The notice's minimum sum offer (minimum 20 000), as the home tab opens it. */
    private fun openMinSumNotice() {
        applyOnTheCreditNotice("3")
        until("minimum sum sheet") { sheetView("fragment_credit_min_sum_next") != null }
    }

    private fun dialogText(part: String): Boolean {
        fun walk(v: android.view.View): Boolean = (v is android.widget.TextView && v.text.contains(part)) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) })
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) } == true
    }

    /** Job 46: the notice answered "as the manager said" clears it at the bank (CRED_CLEAR_NOTIFY) and tells the schedule stays. */
    @Test
    fun minimumSumNoticeAnsweredByTheManagerVariantIsCleared() {
        openMinSumNotice()
        driver.touch(sheetView("fragment_credit_min_sum_variant_manager")!!)
        driver.touch(sheetView("fragment_credit_min_sum_next")!!)
        until("schedule alert") { dialogText("Your repayment schedule stays as it is") }
    }

    /** Job 44: the notice's minimum sum leads to the early repayment; the pre-count and the terms, then the bank lowers the debt. */
    @Test
    fun earlyPartialRepaymentOfTheMinimumSumLowersTheDebt() {
        openMinSumNotice()
        driver.touch(sheetView("fragment_credit_min_sum_variant_min_sum")!!)
        driver.touch(sheetView("fragment_credit_min_sum_next")!!)
        until("early repayment") { driver.screen().endsWith("EarlyRepaymentFragment") }
        driver.run(1500)
        driver.click("switch_pre_count")
        until("pre-count") { driver.isShown("pre_count_description_container") }
        // the terms' box (a touch on their words is for the terms' link)
        driver.touchBox(driver.view("early_payment_condition_check_box")!!)
        until("send enabled") { driver.view<android.view.View>("early_payment_button")!!.isEnabled }
        driver.click("early_payment_button")
        until("the bank lowers the debt") { server.bank().find(4001).balance() == 1100000.0 }
    }

    /** The repay screen's part repayment, up to its onboarding. */
    private fun partRepaymentOnboarding() {
        cards.clickText("Early repayment")
        until("repayment type") { sheetView("partly_repayment_type") != null }
        driver.touch(sheetView("partly_repayment_type")!!)
        until("onboarding") { driver.isShown("credit_payment_on_boarding_button") }
    }

    /** Job 44: the part repayment's onboarding: Next to its last page and Understand, or Not now, open the early repayment. */
    @Test
    fun partRepaymentOnboardingOpensTheEarlyRepayment() {
        openRepay()
        partRepaymentOnboarding()
        repeat(3) { driver.click("credit_payment_on_boarding_button") }
        until("its last page") { !driver.isShown("credit_repayment_on_boarding_skip") }
        driver.click("credit_payment_on_boarding_button")
        until("early repayment") { driver.screen().endsWith("EarlyRepaymentFragment") }
        driver.activity!!.onBackPressed()
        until("repay screen") { driver.isShown("credit_repay_early_repayment") }
        partRepaymentOnboarding()
        driver.click("credit_repayment_on_boarding_skip")
        until("early repayment") { driver.screen().endsWith("EarlyRepaymentFragment") }
    }

    /** Job 47: the instalment card's Installment button; its switch turns instalments on at the bank, its partners tab lists the partners, its help tab the bank's answers. */
    @Test
    fun instalmentsSwitchTurnsThemOnAtTheBank() {
        // the card's instalment limit (l_limit) puts the Installment button in its header
        server.bank().find(1001).product.addProperty("l_limit", 500000.0)
        val cards = kz.landavo.starbanking.jobs.cards.CardsFlow(driver, flow)
        cards.openCard()
        until("Installment button") { cards.visibleText("Installment") != null }
        cards.clickText("Installment")
        until("instalments screen") { driver.screen().endsWith("InstallmentsFragment") }
        // the bank's one instalment partner in the partners tab's list
        until("partners") { driver.view<androidx.recyclerview.widget.RecyclerView>("partners_list")?.adapter?.itemCount == 1 }
        // its row opens the partner's details
        driver.touch(driver.view<androidx.recyclerview.widget.RecyclerView>("partners_list")!!.getChildAt(0))
        until("partner details") { driver.text("partner_details_header_url") == "https://techno.example" }
        driver.activity!!.onBackPressed()
        driver.click("instalments_switch")
        until("the bank turns instalments on") { server.bank().find(1001).product.get("installment_enabled")?.asBoolean == true }
        // the help tab: the bank's hints and questions on instalments (GET_INSTALLMENT_HELP)
        driver.touchTab("instalments_fragment_tabs", "instalments_fragment_pager", 1)
        until("help") { flow.texts().containsAll(listOf("Рассрочка у партнёров без переплаты", "На какой срок?")) }
    }

    /**
     * A credit card 1101 of the seed client with a purchase in instalments (60 000 in 6 months, unpaid): it owes 60 000,
     * 10 000 this month; the salary card (its instalments off) pays.
     */
    private fun openInstalmentCardsRepay() {
        val card = server.bank().find(1001).product.deepCopy()
        server.bank().find(1001).product.addProperty("has_installment", false)
        listOf("cashback", "installment_limit", "l_contract").forEach { card.remove(it) }
        mapOf("acc_id" to "CARD1101", "account20" to "KZ98722C000000001101", "card_num" to "4405 63** **** 1101", "name" to "Рассрочка",
            "card_type" to "credit", "card_group" to "CREDIT", "balance" to "240000.00").forEach { (k, v) -> card.addProperty(k, v) }
        mapOf("id" to 1101, "credit_limit" to 300000.0, "own_balance" to 240000.0).forEach { (k, v) -> card.addProperty(k, v) }
        card.addProperty("direct_credit", false)
        card.add("instalments", com.google.gson.JsonParser.parseString("""[{"id": 1, "date": "01.12.2026", "title": "Техномир", "amount": 60000.0, "months": 6}]"""))
        server.bank().client("7011234567").products().getAsJsonArray("card").add(card)
        val cards = kz.landavo.starbanking.jobs.cards.CardsFlow(driver, flow)
        cards.openCard(1101, "1101")
        until("pay action") { cards.visibleText("Оплатить") != null }
        cards.clickText("Оплатить")
        until("repay transfer") { driver.screen().startsWith("TransferActivity") && driver.view<android.view.View>("transfer")?.isEnabled == true }
    }

    /** Job 47: the instalment card's Pay action repays the month's part from the salary card. */
    @Test
    fun instalmentsMonthlyPartIsRepaidFromTheSalaryCard() {
        openInstalmentCardsRepay()
        driver.click("transfer")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" && sheetView("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(sheetView("bottom_sheet_next_button")!!)
        flow.passSmsStep()
        until("the bank takes the month's part") { server.bank().find(1101).balance() == 250000.0 }
        assertEquals(240000.0, server.bank().find(1001).balance(), 0.001)
    }

    /** Job 47: the repay screen's minimum details: the month's part of the instalments, and the card's purchases in instalments with their sums and payments. */
    @Test
    fun instalmentPurchasesAreListedFromTheMinimumsDetails() {
        openInstalmentCardsRepay()
        driver.click("min_payment_info_button")
        until("minimum details") { (sheetView("repay_installment_pay_amount") as? android.widget.TextView)?.text?.toString() == "10 000 ₸" }
        assertEquals("10 000 ₸", (sheetView("repay_installment_min_amount") as android.widget.TextView).text.toString())
        driver.touch(sheetView("repay_installment_histories_container")!!)
        until("purchases") { driver.screen().endsWith("CreditPurchaseHistoryFragment") && flow.texts().contains("Техномир") }
        assertTrue(flow.texts().toString(), flow.texts().containsAll(listOf("-60 000 ₸", "Balance 60 000 ₸", "0 of 6 payments")))
    }

    /** Job 44: the home tab's credit notice offering its terms (a PDF) for the part repayment: accepted and confirmed by SMS code. */
    @Test
    fun partRepaymentTermsAcceptedFromTheNoticeLowerTheDebt() {
        server.bank().find(2001).product.addProperty("balance", "100000.00")
        applyOnTheCreditNotice("1")
        until("the terms") { driver.screen().endsWith("PdfFragment") && driver.isShown("fragment_pdf_preview_accept") }
        driver.click("fragment_pdf_preview_accept")
        flow.passSmsStep()
        // the notice's sum, 55 700, from the current account
        until("the bank lowers the debt") { server.bank().find(4001).balance() == 1120000.0 - 55700.0 }
        assertEquals(100000.0 - 55700.0, server.bank().find(2001).balance(), 0.001)
    }
}
