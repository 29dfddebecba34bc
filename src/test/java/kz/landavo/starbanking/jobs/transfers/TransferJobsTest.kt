package kz.landavo.starbanking.jobs.transfers

import android.view.View
import kz.landavo.starbanking.R
import kz.landavo.starbanking.jobs.open.tapRow
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 71 to 75: the transfers of the transfers tab, each to its result against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransferJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    private fun open(title: String) {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.clickListText("payments_categories_view_list", title)
        until("transfer form") { driver.screen().endsWith("TransferFragment") || driver.screen().endsWith("TermsFragment") }
        if (driver.screen().endsWith("TermsFragment")) {
            driver.click("fragment_terms_check")
            driver.click("fragment_terms_save")
            until("transfer form") { driver.screen().endsWith("TransferFragment") }
        }
    }

    private fun pick(picker: String, text: String) = driver.pickAccount(picker, text)

    private var otpBefore: String? = null

    /** Sends the amount; the confirmation shows [seen] when given. */
    private fun send(amount: String, seen: String? = null) {
        otpBefore = server.lastOtp()
        driver.typeId("exchange_view_amount", amount)
        driver.run(1500)
        driver.click("transfer")
        until("confirmation") { driver.find<View>("bottom_sheet_next_button")?.isEnabled == true }
        seen?.let { s -> until("\"$s\" on the confirmation") { driver.texts().any { it.contains(s) } } }
        driver.run(500) // the user reads the popup (the app drops a second tap within 300 ms)
        driver.clickId("bottom_sheet_next_button")
    }

    private fun smsStep() {
        until("SMS step") { driver.find<View>("sms_code_edit_text")?.isEnabled == true && server.lastOtp() != otpBefore }
        driver.typeId("sms_code_edit_text", server.lastOtp()!!)
    }

    private fun balance(iban: String) = server.bank().findByNumber(iban)!!.balance()

    /** The result closed, the transfers tab's history (TRANSACT_LIST_NEW): the title of its newest row. */
    private fun newestHistoryTitle(): String {
        until("main screen") {
            if (!driver.screen().startsWith("MainActivity")) driver.activity!!.onBackPressed()
            driver.screen().startsWith("MainActivity")
        }
        driver.click("main_navigation_home")
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.tapTab("History")
        until("the history") { driver.find<android.widget.TextView>("transfer_history_item_title") != null }
        return driver.find<android.widget.TextView>("transfer_history_item_title")!!.text.toString()
    }

    /** Job 71: from the dollar card to the current account: the form converts at the rate the bank gives (GET_EXCHANGE_RATE), and the bank credits that. */
    @Test fun ownTransferWithConversion() {
        open("Between my accounts")
        // filled top down: From above To
        assertTrue(driver.view<View>("account_db_picker")!!.bottom <= driver.view<View>("account_cr_container")!!.top)
        pick("account_db_picker", "•••• 5678")
        pick("accounts_cr_picker", "KZ56722S000011112222")
        driver.typeId("exchange_view_amount", "35")
        until("the rate and the amount received") { driver.text("text_rates") == "Rate: 1 $ - 505.5 ₸" && driver.text("exchange_view_exchange_amount") == "17 692.50" }
        // the amount's title above its field, the amount sent above the amount received
        assertEquals("Amount sent", driver.text("exchange_view_view_hint"))
        assertTrue(driver.drawnInOrder("exchange_view_view_hint", "exchange_view_amount", "exchange_view_exchange_hint", "exchange_view_exchange_amount"))
        send("35")
        until("result") { driver.texts().contains("Operation successful") }
        // the result's rows keep their height on this small screen: the result scrolls
        assertTrue(driver.shownViews().first { (it as? android.widget.TextView)?.text == "Total amount" }.height > 0)
        assertEquals(48000 + 17692.5, balance("KZ56722S000011112222"), 0.001)
        assertEquals(1165.0, balance("KZ34722C000087654321"), 0.001)
        assertEquals("Between my accounts", newestHistoryTitle())
    }

    /** The accounts dropdown open when the screen is built again (e.g. the phone turned): it closes, the form stays. */
    @Test fun accountsDropdownClosesWhenTheScreenIsRebuilt() {
        open("Between my accounts")
        val card = driver.view<View>("account_db_picker")!!.findViewById<View>(R.id.include_account_picker_card)
        until("picker loaded") { card.isShown }
        driver.touch(card)
        until("accounts dropdown") { driver.topFragment()?.javaClass?.simpleName == "AccountsDropdownPickerView" }
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals("TransferFragment", driver.topFragment()?.javaClass?.simpleName)
    }

    /** The source picker taken off the form and put back while the form stays: an account picked reaches the form once. */
    @Test fun accountPickedOnceAfterThePickerIsPutBack() {
        open("Between my accounts")
        val picker = driver.view<AccountsPickerView>("account_db_picker")!!
        until("picker loaded") { picker.findViewById<View>(R.id.include_account_picker_card).isShown }
        val parent = picker.parent as android.view.ViewGroup
        val at = parent.indexOfChild(picker)
        parent.removeView(picker)
        parent.addView(picker, at)
        var calls = 0
        val form = picker.onAccountSelected
        picker.onAccountSelected = { calls++; form(it) }
        pick("account_db_picker", "•••• 5678")
        assertEquals(1, calls)
    }

    /** The confirmation open when the screen is built again (e.g. the phone turned): it closes, the form stays to send again. */
    @Test fun confirmationClosesWhenTheScreenIsRebuilt() {
        open("Between my accounts")
        pick("account_db_picker", "•••• 5678")
        pick("accounts_cr_picker", "KZ56722S000011112222")
        driver.typeId("exchange_view_amount", "35")
        driver.run(1500)
        driver.click("transfer")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" }
        driver.activity!!.recreate()
        driver.run(1000)
        assertEquals("TransferFragment", driver.topFragment()?.javaClass?.simpleName)
    }

    /** A card of someone else, added in the receiver's picker by its number (the card-to-card host looks it up). */
    private fun addReceiverCard(pan: String) {
        until("receiver picker loaded") { driver.view<View>("accounts_cr_picker")!!.findViewById<View>(R.id.include_account_picker_card).isShown }
        driver.touch(driver.view<View>("accounts_cr_picker")!!.findViewById<View>(R.id.include_account_picker_card))
        until("receiver rows") { driver.find<View>("requisite_add_item") != null }
        driver.tapRow(driver.find<View>("requisite_add_item")!!)
        until("card form") { driver.find<View>("add_account_pan_edit") != null }
        driver.run(1000) // the sheet opens the keyboard half a second after it shows
        driver.typeId("add_account_pan_edit", pan)
        until("card found") { driver.find<View>("add_account_fragment_next")?.isEnabled == true }
        driver.clickId("add_account_fragment_next")
        until("card picked") { driver.view<View>("accounts_cr_picker")!!
            .findViewById<android.widget.TextView>(R.id.include_account_picker_subtitle).text.endsWith(pan.takeLast(4)) }
    }

    /** Job 72 (inside the bank): to another client's card by its number, confirmed by SMS (CARD_TRANSFER). */
    @Test fun cardToCardInsideTheBank() {
        open("Card to card")
        pick("account_db_picker", "•••• 1234")
        // the holder's name is asked only for a card abroad
        assertFalse(driver.isShown("transfer_p2p_account_cr_holder"))
        addReceiverCard("4405630056789012")
        send("1000")
        smsStep()
        until("result") { driver.texts().contains("Operation successful") }
        assertEquals(36000.0, balance("KZ22722C000099990000"), 0.001)
    }

    /** Job 72 (to a card abroad): its holder's name typed; the 3-D Secure page approves it and its script hands the result back; the status is asked. */
    @Test fun cardToCardOfAnotherBankThrough3DSecure() {
        open("Card to card")
        pick("account_db_picker", "•••• 1234")
        addReceiverCard("4111111111111111")
        // its BIN is of no bank of Kazakhstan: the holder's name is asked
        until("holder's field") { driver.isShown("transfer_p2p_account_cr_holder") }
        driver.typeId("transfer_p2p_account_cr_holder", "JOHN SMITH")
        driver.typeId("exchange_view_amount", "10000")
        // no currency of its country picked: the fee and the total in the debit card's tenge
        until("the fee") { driver.find<android.widget.TextView>("include_amount_view_commission_value")?.text?.startsWith("${Localizer.getString(R.string.payments_commission)}: 300") == true }
        send("10000", "10 300")
        until("3-D Secure page") { driver.find<android.webkit.WebView>("web_view")?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } != null }
        val web = driver.find<android.webkit.WebView>("web_view")!!
        // the browser: the bank's page approves and sends it on to the return page, whose query the app's script reads
        val page = java.net.URL(org.robolectric.Shadows.shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        page.inputStream.close()
        val query = page.url.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("JS_INTERFACE")
        bridge.javaClass.getMethod("onResultHandled", String::class.java, String::class.java).invoke(bridge, query["resultCode"], query["orderId"])
        until("result") { driver.texts().any { it.contains("Operation successful") } }
        assertEquals(250000.0 - 10000 - 300, balance("KZ12722C000012345678"), 0.001)
        assertEquals("JOHN SMITH", server.list("history").last().getAsJsonObject("details").get("card_holder").asString)
        assertEquals("Card to card", newestHistoryTitle())
    }

    /** Job 73: by the phone number of another client of the bank, confirmed by SMS (PHONE_TRANSFER). */
    @Test fun byPhoneNumber() {
        open("By phone number")
        assertEquals("Recipient's phone number", driver.text("transfer_by_phone_hint"))
        driver.typeId("transfer_by_phone_edit", "+77017654321")
        until("recipient's name") { driver.text("transfer_by_phone_secondary") == "Анна П." }
        send("5000")
        smsStep()
        until("result") { driver.texts().contains("Operation successful") }
        assertEquals(40000.0, balance("KZ22722C000099990000"), 0.001)
    }

    private fun newRequisites(iban: String) {
        open("account details")
        driver.touch(driver.view<View>("requisite_picker_view")!!.findViewById<View>(R.id.include_requisite_picker_card))
        until("requisites rows") { driver.find<View>("requisite_add_item") != null }
        driver.tapRow(driver.find<View>("requisite_add_item")!!)
        until("requisites form") { driver.screen().startsWith("AddRequisitesActivity") }
        driver.typeId("requisite_iban_edit", iban)
    }

    /**
     * Job 74: to an IBAN of the bank whose holder GET_ACCOUNT names (the requisites sheet); a person's
     * purposes (119, 342) offered, Done with none asks for one, 342 taken; confirmed by SMS (ACCOUNT_TRANSFER).
     */
    @Test fun byRequisites() {
        newRequisites("22722C000099990000")
        until("holder's name") { driver.text("add_requisite_name_title")?.isNotEmpty() == true }
        driver.clickId("add_requisite_next_button")
        until("purpose step") { driver.find<View>("knp_picker") != null }
        // the four step bars side by side, in their order, all full on this last step
        val bars = listOf("one", "two", "three", "four").map { driver.find<android.widget.ProgressBar>("progress_$it")!! }
        assertTrue(bars.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left } && bars.all { it.progress == 100 })
        driver.clickId("add_requisite_next_button")
        until("the purpose asked for") { driver.text("knp_error") == Localizer.getString(R.string.income_transfer_choose_knp) && driver.isShown("knp_error") }
        driver.touch(driver.find<View>("knp_picker")!!.findViewById<View>(R.id.include_knp_picker_card))
        until("the person's purposes") { driver.texts().containsAll(listOf("119 - Перевод собственных средств", "342 - Безвозмездная помощь родственникам")) }
        driver.clickText("342 - Безвозмездная помощь родственникам")
        driver.clickId("requirements_checkbox")
        driver.clickId("add_requisite_next_button")
        until("back on the form") { driver.screen().endsWith("TransferFragment") }
        driver.run(1000)
        send("2000")
        smsStep()
        until("result") { driver.texts().contains("Operation successful") }
        assertEquals(37000.0, balance("KZ22722C000099990000"), 0.001)
        assertEquals("342", server.list("history").last { it.get("type").asString == "ACCOUNT_TRANSFER" }.getAsJsonObject("details").get("knp").asString)
    }

    /**
     * Job 74, to a company at another bank: its BIN named (GET_TAXPAYER), its sector picked (KBE:
     * resident 1 and sector 7) and the one purpose for it taken; the fee the form quotes is the fee the bank takes.
     */
    @Test fun byRequisitesToACompanyAtAnotherBank() {
        newRequisites("86125KZT5004100100")
        until("BIN field") { driver.find<View>("add_requisite_iin_edit") != null }
        driver.typeId("add_requisite_iin_edit", "990140000123")
        until("company's name") { driver.text("add_requisite_name_title") == "ТОО «Ромашка»" }
        driver.clickId("add_requisite_next_button")
        until("purpose and sector") { driver.find<View>("kbe_picker") != null }
        val sectorTitle = driver.find<View>("kbe_picker")!!.findViewById<android.widget.TextView>(R.id.include_kbe_picker_hint)
        assertEquals("Beneficiary code (KBE)", sectorTitle.text.toString())
        driver.touch(driver.find<View>("kbe_picker")!!.findViewById<View>(R.id.include_kbe_picker_card))
        until("sectors") { driver.texts().any { it.contains("Негосударственные нефинансовые организации") } }
        driver.clickText("Негосударственные нефинансовые организации")
        driver.clickId("requirements_checkbox")
        driver.run(300)
        driver.clickId("add_requisite_next_button")
        until("back on the form") { driver.screen().endsWith("TransferFragment") }
        driver.typeId("exchange_view_amount", "12500")
        until("the fee quoted") { driver.text("include_amount_view_commission_value")?.contains("200") == true }
        send("12500")
        smsStep()
        until("result") { driver.texts().contains("Operation successful") }
        assertEquals(250000.0 - 12500 - 200, balance("KZ12722C000012345678"), 0.001)
        val sent = server.list("history").last { it.get("type").asString == "ACCOUNT_TRANSFER" }.getAsJsonObject("details")
        assertEquals("KZ86125KZT5004100100 17", sent.get("account_cr").asString + " " + sent.get("kbe").asString)
    }
}
