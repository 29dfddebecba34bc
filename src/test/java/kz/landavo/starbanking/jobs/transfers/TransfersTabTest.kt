package kz.landavo.starbanking.jobs.transfers

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 76 to 78, 80 and 82 from the transfers tab (third tab of the main screen). */
@RunWith(RobolectricTestRunner::class)
class TransfersTabTest {
    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var flow: StartFlow

    @Before fun setUp() { server = StartFlow.startServer(); driver = AppDriver(); flow = StartFlow(driver, server) }
    @After fun tearDown() { driver.close(); server.stop() }

    private fun transfersTab() {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        driver.runUntil("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
    }

    /** Job 76: a waiting transfer from a sender of another bank is rejected; the bank drops it from the list. */
    @Test fun rejectedIncomingTransferLeavesTheList() {
        transfersTab()
        driver.runUntil("the waiting transfer") { driver.texts().contains("250 \$") }
        driver.run(1000) // the sheet of incoming transfers peeks
        driver.clickId("payments_invoices_view_counts_container") // and is opened
        driver.clickId("incoming_transfer_action_reject")
        driver.runUntil("the list without it") { !driver.texts().contains("250 \$") }
        assertTrue(driver.screen().endsWith("PaymentsFragment"))
    }

    /** Job 80: the currency operations open on the FX board with the bank's buy and sell rates. */
    @Test fun exchangeShowsTheRatesBoard() {
        transfersTab()
        driver.clickListText("payments_categories_view_list", "Currency exchange")
        driver.runUntil("FX board") { driver.screen().endsWith("NewExchangeFragment") && driver.texts().contains("USD") }
        assertTrue(driver.find<android.widget.TextView>("currency_buy_rate")!!.text.endsWith("₸"))
    }

    /** Job 82: the currency operations menu opens the deferred order's currency pairs (or its onboarding first). */
    @Test fun deferredOrderOpensFromTheCurrencyMenu() {
        transfersTab()
        driver.clickListText("payments_categories_view_list", "Currency exchange")
        driver.runUntil("FX board") { driver.screen().endsWith("NewExchangeFragment") }
        driver.clickListText("exchange_fragment_list", "Conversion order")
        driver.runUntil("deferred order") {
            driver.screen().endsWith("DeferredOrderCurrenciesFragment") || driver.screen().endsWith("BoardingDeferredOrderFragment")
        }
    }

    /** Job 78 (its start): the favourites tab's regular transfers entry opens the regular transfer kinds. */
    @Test fun regularTransfersOpenTheirKinds() {
        transfersTab()
        driver.tapTab("Favourites")
        driver.clickText("Regular transfers")
        driver.runUntil("regular transfer kinds") {
            driver.screen().endsWith("RegularCategoriesFragment") && driver.texts().contains("Between my accounts")
        }
    }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    private fun choose(picker: String, text: String) {
        driver.click(picker)
        until("$picker rows") { driver.texts().any { it.contains(text) } }
        driver.clickText(text)
        until("$picker chosen") { "Dropdown" !in driver.screen() }
    }

    /** Job 77: the SWIFT transfer reviewed, its purpose given and the contract attached (UPLOAD_FILE), is taken to the card (EXPAY_ACCEPT). */
    @Test fun internationalTransferAccepted() {
        val contract = java.io.File(driver.app.cacheDir, "contract.pdf").apply { writeBytes("%PDF-1.4 contract".toByteArray()) }
        driver.picks[android.content.Intent.ACTION_OPEN_DOCUMENT] = android.content.Intent().setData(android.net.Uri.fromFile(contract))
        transfersTab()
        until("the incoming transfers") { driver.texts().contains("250 \$") }
        driver.run(1000) // the sheet of incoming transfers peeks
        driver.clickId("payments_invoices_view_counts_container") // and is opened
        driver.scrollToText("View and accept")
        driver.clickId("incoming_transfer_mt_review_btn")
        until("its details with the sender's country") { driver.text("country_picker_value") == "США" }
        choose("residence_picker_root", "Resident")
        choose("economy_sector_picker_root", "Домашние хозяйства")
        choose("knp_picker_root", "Безвозмездная помощь родственникам")
        driver.touch(driver.find<com.google.android.material.tabs.TabLayout>("document_tabs")!!.getTabAt(1)!!.view)
        driver.run(300)
        driver.clickId("document_attach_btn")
        until("where from") { driver.texts().contains("Choose a file") }
        driver.clickText("Choose a file")
        until("the contract attached") { driver.text("document_file_name") == "contract.pdf" }
        driver.clickId("date_picker_root")
        until("date sheet") { driver.find<android.view.View>("bottom_sheet_ready_button") != null }
        driver.clickId("bottom_sheet_ready_button")
        driver.type("doc_number_value", "7")
        driver.click("income_agreement_checkbox")
        driver.click("income_accept_btn")
        until("credited") { server.list("waitingTransfers").any { it.get("msg_id").asLong == 9101L && it.get("status").asInt == 1 } }
        assertTrue(server.bank().seedMap("files").entrySet().any { it.value.asJsonObject.get("size").asInt == contract.length().toInt() })
    }
}
