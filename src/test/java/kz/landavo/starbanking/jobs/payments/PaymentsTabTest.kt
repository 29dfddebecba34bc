package kz.landavo.starbanking.jobs.payments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.jobs.open.smsStep
import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.shownViews
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.jobs.transfers.typeId
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.utils.localizer.Localizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 60, 66, 68, 69: the payments tab of the main screen (a tall screen, so the lists show all their rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentsTabTest : AppTest() {

    private fun shows(text: String) = flow.texts().any { it.contains(text) }

    private fun waitFor(text: String) = driver.runUntil(text) { shows(text) }

    /** Taps the row, tab or button that shows the text. */
    private fun tap(text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(driver.activity!!.window.decorView) ?: throw AssertionError("no \"$text\" on ${driver.screen()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        driver.touch(v!!)
        driver.run(300) // a tab's page comes in as the screen draws
    }

    private fun toPayments() {
        flow.signedIn()
        driver.click("main_navigation_payment")
    }

    /** Job 60: another region is chosen (SET_DIVISIONS: Алматы off, Астана on), the tab titled by it, and a category opens that city's providers, not Алматы's. */
    @Test
    fun catalogueByRegionListsTheCategorysProviders() {
        toPayments()
        waitFor("Мобильная связь")
        driver.click("payments_fragment_toolbar_action")
        driver.runUntil("divisions") { driver.screen().startsWith("DivisionActivity") && shows("Астана") }
        tap("Астана")
        driver.runUntil("payments tab with the chosen region") {
            driver.screen().startsWith("MainActivity") && driver.text("title") == "Астана"
        }
        assertEquals("[2]", server.bank().client("7011234567").data["divisions"].toString())
        tap("New") // the tab comes back on the favourites when the client has some
        tap("Коммунальные услуги")
        driver.runUntil("Астана's utilities") { driver.screen().startsWith("PaymentActivity") && shows("Астана-ЕРЦ") && shows("Астанаэнергосбыт") }
        assertTrue(!shows("Алсеко"))
    }

    /** Job 69: the history page lists the client's payment from TRANSACT_LIST_NEW, grouped by day. */
    @Test
    fun historyShowsTheClientsPayments() {
        toPayments()
        tap("History")
        waitFor("01.12.2026")
        assertTrue(shows("Kcell") && shows("2 000 ₸"))
    }

    /** Job 69: the filter sheet (HistoryFilterFragment) narrows the history to the last week, which holds no payment. */
    @Test
    fun historyFilterNarrowsTheDates() {
        // a period of its own: the picker's dates (this month's) taken as they are
        periodPicker()
        driver.clickId("date_range_picker_choose")
        waitFor("01.12.2026")
        driver.click("filter")
        driver.clickText("Last week")
        driver.runUntil("the week's history") { shows("No payments for this period") && !shows("01.12.2026") }
    }

    /** The period's picker open when the screen is built again (e.g. the phone turned): it closes, the history stays. */
    @Test
    fun historyPeriodPickerClosesWhenTheScreenIsRebuilt() {
        periodPicker()
        driver.activity!!.recreate()
        driver.run(1000)
        assertFalse(driver.isShown("date_range_picker_choose"))
    }

    /** The history's filter, its own period's picker open. */
    private fun periodPicker() {
        toPayments()
        tap("History")
        waitFor("01.12.2026")
        driver.click("filter")
        driver.clickId("popup_date_filter_period")
        driver.runUntil("the period's picker") { driver.isShown("date_range_picker_choose") }
    }

    /** Job 69: a payment's details (PaymentsDetailsActivity, GET_TRANS_STATUS) repeat the payment with its number filled in. */
    @Test
    fun historyDetailsRepeatThePayment() {
        toPayments()
        tap("History")
        waitFor("01.12.2026")
        tap("09:12") // the payment's row (its time; "Kcell" is also on the favourites page)
        driver.runUntil("the payment's details") { driver.screen().startsWith("PaymentsDetailsActivity") && shows("АО Кселл") && shows("2 000 ₸") }
        driver.clickText("Repeat operation")
        driver.runUntil("the repeated payment") { driver.screen().startsWith("PaymentActivity") && shows("+7 (701) 123 45 67") }
    }

    private fun templateNames() = server.bank().seedList("templates").map { it.asJsonObject.get("template_desc").asString }

    /**
     * Job 68: the favourites page lists the client's payment template (GET_TEMPLATE_LIST_NEW); its
     * menu renames it (RENAME_TEMPLATE) and deletes it (DELETE_TEMPLATE) at the bank.
     */
    @Test
    fun favouriteIsListedRenamedAndDeleted() {
        toPayments()
        tap("Favourites")
        waitFor("Мой Kcell")
        driver.click("payment_favourite_item_edit")
        driver.runUntil("the template's menu") { driver.texts().contains("Rename") }
        driver.clickText("Rename")
        driver.runUntil("rename popup") { driver.screen().startsWith("DefaultPopup") }
        driver.click("popup_default_value_remove_last")
        assertEquals("", driver.text("popup_default_value"))
        driver.type("popup_default_value", "Телефон мамы")
        driver.click("positive")
        driver.runUntil("renamed at the bank") { "Телефон мамы" in templateNames() && "Мой Kcell" !in templateNames() }
        waitFor("Телефон мамы")
        driver.click("payment_favourite_item_edit")
        driver.runUntil("the template's menu") { driver.texts().contains("Delete") }
        driver.clickText("Delete")
        driver.runUntil("deleted at the bank") { "Телефон мамы" !in templateNames() }
        assertTrue(!shows("Телефон мамы"))
    }

    /**
     * Job 66: the unpaid bill (GET_NOTIFY_SERVICES) shows on the sheet and opens its payment with the
     * account filled in; the provider's check (ONLINE_CHECK) brings the debt, and PAYS settles the bill.
     */
    @Test
    fun invoiceIsPaidFromTheSheet() {
        val before = server.bank().find(1001).balance()
        toPayments()
        waitFor("Алсеко: коммунальные услуги за ноябрь")
        assertTrue(shows("18 450 ₸"))
        driver.run(1000) // the sheet of bills peeks
        tap("Bills to pay") // its header opens it
        tap("Алсеко: коммунальные услуги за ноябрь")
        driver.runUntil("the bill's payment") { driver.screen().startsWith("PaymentActivity") && shows("123456789") && shows("Алсеко") }
        tap("Check")
        waitFor("Лицевой счёт")
        tap("Оплатить")
        waitFor("Operation successful")
        assertEquals(before - 18450, server.bank().find(1001).balance(), 0.001)
    }

    /** Job 68: the client's regular payment (GET_REGULAR_PAYMENT_LIST) is listed with the favourites and deleted (DELETE_REGULAR). */
    @Test
    fun regularPaymentIsListedAndDeleted() {
        toPayments()
        tap("Favourites")
        waitFor("Kcell каждый месяц")
        // the action icon of the card that shows the regular payment
        val action = driver.app.resources.getIdentifier("regular_item_action", "id", driver.app.packageName)
        var card: View = driver.shownViews().first { it is TextView && it.text.toString() == "Kcell каждый месяц" }
        while (card.findViewById<View>(action) == null) card = card.parent as View
        driver.touch(card.findViewById<View>(action))
        driver.runUntil("the regular payment's menu") { driver.texts().contains("Delete") }
        driver.clickText("Delete")
        driver.runUntil("deleted at the bank") { server.bank().seedList("regulars").none { it.asJsonObject.get("name").asString == "Kcell каждый месяц" } }
    }

    /** Job 67: the inbox's preferential-rate offer accepted (EXEC_PREF_REQUEST): the bank converts at the offered rate. */
    @Test
    fun inboxOfferAcceptedConvertsAtTheOfferedRate() {
        flow.signedIn()
        driver.click("main_notification")
        driver.runUntil("the offer in the inbox") { driver.texts().contains("USD/KZT") }
        driver.clickId("income_pref_item_accept")
        driver.runUntil("converted at the bank") { server.bank().find(2001).balance() == 48000.0 + 200 * 472.5 }
        assertEquals(1000.0, server.bank().find(1002).balance(), 0.001)
    }

    /** Job 67: the offer declined instead (CANCEL_PREF_REQUEST): the bank closes it and no money moves. */
    @Test
    fun inboxOfferDeclinedIsClosedAtTheBank() {
        flow.signedIn()
        driver.click("main_notification")
        driver.runUntil("the offer in the inbox") { driver.texts().contains("USD/KZT") }
        driver.clickId("income_pref_item_cancel")
        val offer = server.bank().seedList("prefRequests").map { it.asJsonObject }.first { it["trans_id"].asLong == 710001L }
        driver.runUntil("closed at the bank") { offer["rejectfl"].asString == "3" }
        assertEquals(1200.0, server.bank().find(1002).balance(), 0.001)
    }

    /** Job 67: the inbox's referral act is reviewed (GET_REF_ACT_MAIN) and accepted (CONFIRM_REFERRAL_ACT) at the bank. */
    @Test
    fun inboxReferralActIsReviewedAndSigned() {
        flow.signedIn()
        driver.click("main_notification")
        driver.runUntil("the act in the inbox") { driver.texts().any { it.startsWith("Акт выполненных работ") } }
        driver.clickId("referral_notification_act_item_apply")
        driver.runUntil("the act's details") { driver.texts().contains("Акт за ноябрь 2026") }
        driver.clickId("referral_notification_act_item_apply")
        val act = server.bank().seedMap("referral").getAsJsonArray("acts")[0].asJsonObject
        driver.runUntil("signed at the bank") { act.has("confirmed") }
    }

    /** Clicks the view with this id name in the inbox row that shows the title. */
    private fun inboxRowAction(title: String, idName: String) {
        flow.signedIn()
        driver.click("main_notification")
        driver.runUntil("\"$title\" in the inbox") { shows(title) }
        val id = driver.app.resources.getIdentifier(idName, "id", driver.app.packageName)
        var row: View = driver.shownViews().first { it is TextView && it.text.toString() == title }
        while (row.findViewById<View>(id) == null) row = row.parent as View
        driver.touch(row.findViewById<View>(id))
    }

    /** The PDF screen with the bank's document, downloaded under its title (a failed download shows the retry view instead). */
    private fun pdfShown(title: String): Boolean {
        val pdf = driver.topFragment()?.takeIf { it.javaClass.simpleName == "PdfFragment" }?.view ?: return false
        fun shown(name: String) = pdf.findViewById<View>(driver.app.resources.getIdentifier(name, "id", driver.app.packageName))?.isShown == true
        return shown("fragment_pdf_preview_content_container") && !shown("retry") &&
            java.io.File(driver.app.cacheDir, "$title.pdf").readText().startsWith("%PDF")
    }

    /** Job 67: the credit notice's new schedule opens from the inbox as the bank's PDF (CRED_F503_SHOW). */
    @Test
    fun inboxCreditNoticeOpensTheSchedulePdf() {
        inboxRowAction("Кредит наличными: новый график платежей", "item_notification_credit_item_apply")
        driver.runUntil("the schedule's PDF") { pdfShown(Localizer.getString(R.string.cr_schedule)) }
    }

    /** Job 67: the debt report notice opens from the inbox as the bank's PDF (GETCLIDEBTFULL). */
    @Test
    fun inboxDebtReportOpensAsPdf() {
        inboxRowAction("Справка о задолженности по кредитам готова", "item_notification_credit_item_apply")
        driver.runUntil("the report's PDF") { pdfShown("Справка о задолженности по кредитам готова") }
    }

    /** Job 67: a debt report titled with a date's slashes opens as its PDF, saved under "_" in the cache. */
    @Test
    fun inboxDebtReportWithADateInItsTitleOpens() {
        inboxDebtReport("Справка о задолженности на 01/12/2026 готова")
        driver.runUntil("the report's PDF") { pdfShown("Справка о задолженности на 01_12_2026 готова") }
    }

    /** Job 67: a debt report whose PDF cannot be saved (its title is too long for a file name) offers retry, not an empty viewer. */
    @Test
    fun inboxDebtReportNotSavedOffersRetry() {
        inboxDebtReport("Справка о задолженности по кредитам, займам, кредитным картам и рассрочкам на первое декабря две тысячи двадцать шестого года готова к просмотру")
        driver.runUntil("the retry view") {
            driver.topFragment()?.takeIf { it.javaClass.simpleName == "PdfFragment" }?.view?.findViewById<View>(R.id.retry)?.isShown == true
        }
    }

    /** The debt report notice, under the given title, opened from the inbox. */
    private fun inboxDebtReport(title: String) {
        server.bank().seedList("notifications").map { it.asJsonObject }.first { it.get("id").asLong == 700104L }.addProperty("content", title)
        inboxRowAction(title, "item_notification_credit_item_apply")
    }

    /** Job 67: the bank's PDF asked for by GET, the request details' default, opens as the ones asked for by POST. */
    @Test
    fun pdfAskedForByGetOpens() {
        flow.signedIn()
        val launcher = PdfFragment.Launcher("Справка", false, url = "https://m.bank.example/mb/!pkg_w_mb_main.operation",
            requestDetails = PdfFragment.Launcher.RequestDetails(params = mapOf("TYPE" to "LOAD", "LANG" to "ru", "ACTION" to "GETCLIDEBTFULL")))
        (driver.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PdfFragment(launcher)).commit()
        driver.runUntil("the report's PDF") { pdfShown("Справка") }
    }

    /**
     * Job 68: a regular payment added from the favourites page's regular entry: the categories that
     * hold regular services, the operator's form, the weekly schedule, then ADD_REGULAR_PAYMENT with its SMS code.
     */
    @Test
    fun regularPaymentIsAdded() {
        toPayments()
        tap("Favourites")
        val title = driver.app.resources.getIdentifier("regular_item_title", "id", driver.app.packageName)
        driver.runUntil("the regular entry") { driver.shownViews().any { it.id == title } }
        var entry: View = driver.shownViews().first { it.id == title }
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        driver.touch(entry)
        driver.runUntil("regular categories") { driver.screen().endsWith("RegularCategoriesFragment") && shows("Мобильная связь") }
        tap("Мобильная связь")
        driver.runUntil("the operators") { shows("Kcell") }
        tap("Kcell")
        driver.runUntil("the regular payment form") { driver.isShown("payments_request_invoice_item_name") }
        driver.run(1000)
        // typed key by key, as a person types: the mask takes the first 7 for its "+7 (" and tells the form of each key but the first
        val number = driver.view<android.widget.EditText>("payments_request_invoice_item_name")!!
        driver.touch(number)
        number.requestFocus()
        "77011234567".forEach { number.text.append(it); driver.run(50) }
        driver.run(1000)
        driver.clickId("pay")
        driver.runUntil("the regular form") { driver.screen().endsWith("PaymentConfirmationFragment") && driver.isShown("regular_weekday") }
        driver.clickId("regular_weekday")
        driver.clickText("Среда")
        driver.clickId("regular_date_to")
        driver.runUntil("end date picker") { driver.isShown("date_range_picker_choose") }
        driver.clickId("date_range_picker_choose")
        driver.runUntil("back on the form") { driver.screen().endsWith("PaymentConfirmationFragment") }
        driver.typeId("edit_regular_name", "Мама Kcell")
        driver.typeId("include_amount_view_amount", "1000")
        driver.clickId("checkbox_terms")
        driver.run(1000)
        driver.clickId("pay")
        driver.smsStep(server)
        driver.runUntil("added at the bank") { server.bank().seedList("regulars").any { it.asJsonObject.get("name").asString == "Мама Kcell" } }
    }
}
