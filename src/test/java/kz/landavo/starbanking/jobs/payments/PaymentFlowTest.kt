package kz.landavo.starbanking.jobs.payments

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kz.landavo.starbanking.jobs.transfers.clickId
import kz.landavo.starbanking.jobs.transfers.clickListText
import kz.landavo.starbanking.jobs.open.smsStep
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.shownViews
import kz.landavo.starbanking.jobs.transfers.tapTab
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.jobs.transfers.typeId
import kz.landavo.starbanking.R
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.payments.categories.SearchViewHolder
import kz.landavo.starbanking.utils.localizer.Localizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** Jobs 61, 62, 63, 64, 65, 66, 70, 106, from the Payments tab: a provider found by search and topped up for a contact, a service, a car's fine, a tax, a ski pass and a utility bill with meter readings paid after their online check; the broker account topped up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentFlowTest : AppTest() {

    private fun shows(text: String) = driver.texts().any { it.contains(text) }

    private fun waitFor(text: String) = try {
        driver.runUntil(text) { shows(text) }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${driver.texts().joinToString(" | ").take(600)}")
    }

    private fun balance() = server.bank().find(1001).balance()

    /**
     * Touches Pay once the form's fee has come, as a person waits for it: the app checks the sum with it and lets an
     * earlier touch go. A touch the confirmation let go leaves it up after its 500 ms, and the person touches again.
     */
    private fun pay() {
        repeat(3) {
            driver.runUntil("the fee") {
                !driver.isShown("include_amount_view_commission_progress") &&
                    (!driver.isShown("include_amount_view_commission_value") || !driver.text("include_amount_view_commission_value").isNullOrBlank())
            }
            driver.run(500)
            val form = driver.screen()
            driver.clickText("Оплатить")
            var steps = 0
            driver.runUntil("the touch taken or let go") { ++steps > 100 || driver.screen() != form }
            if (driver.screen() != form || !form.endsWith("PaymentConfirmationFragment")) return
        }
    }

    /** The Payments tab of the main screen, its catalogue listed. */
    private fun catalogue() {
        flow.signedIn()
        driver.click("main_navigation_payment")
        waitFor("Мобильная связь")
        driver.tapTab("New") // the tab opens on the favourites when the client has some
    }

    /** A catalogue category's payment form (a category of one service shows that service's form, without tabs). */
    private fun payment(category: String) {
        catalogue()
        driver.clickListText("payments_categories_view_list", category)
        driver.runUntil("payment form") { driver.isShown("payments_request_invoice_item_name") }
    }

    /**
     * Clicks the view and plays the host for the intent the app hands it (a share chooser, a contact
     * pick), which no activity of the app answers: returns that intent, taken before the driver starts it.
     */
    private fun hostIntent(idName: String? = null, text: String? = null): Intent {
        var target: View? = idName?.let { driver.view<View>(it) }
            ?: driver.shownViews().first { it is android.widget.TextView && it.text.toString() == text }
        while (!target!!.hasOnClickListeners()) target = target.parent as? View
        val sharedBefore = driver.shared.size
        driver.touch(target, settle = false)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // a share sheet the driver took while it played the host (e.g. after a permission it granted)
            driver.shared.getOrNull(sharedBefore)?.let { return it }
            val next = shadowOf(driver.app).nextStartedActivity ?: continue
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") driver.start(next) else return next
            Thread.sleep(20)
        }
        throw AssertionError("the app handed the host nothing on ${driver.screen()}")
    }

    /** The phone's contacts app: one contact with a Beeline number, as its phone rows answer. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)).apply { addRow(arrayOf("+7 (705) 123-45-67", "Алия")) }
        override fun getType(uri: Uri) = Phone.CONTENT_ITEM_TYPE
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Jobs 61, 62 and 106: the catalogue's search row finds the operator by a word of its tags and
     * opens its top-up; the number is picked from the phone's contacts, the operator comes from it
     * (GET_SERVICE_BY_PHONE), the fee is asked (GET_COMMISSION) and PAYS debits the card.
     */
    @Test
    fun searchedOperatorIsToppedUpForAContact() {
        val before = balance()
        catalogue()
        val list = driver.find<RecyclerView>("payments_categories_view_list")!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it) is SearchViewHolder }.let { driver.touch(it) }
        driver.runUntil("the search screen") { driver.isShown("search") }
        driver.typeId("search", "билайн")
        waitFor("Beeline")
        assertTrue(!shows("Kcell"))
        driver.clickText("Beeline")
        driver.runUntil("the top-up form") { driver.screen() == "PaymentActivity > PaymentRequestInvoiceFragment" && driver.isShown("payments_request_invoice_item_action") }
        Robolectric.setupContentProvider(PhoneContacts::class.java, "com.android.contacts")
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val pick = hostIntent("payments_request_invoice_item_action")
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(driver.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        waitFor("+7 (705) 123 45 67")
        driver.typeId("include_amount_view_amount", "1500")
        pay()
        waitFor("Total amount")
        // a one-off payment: no regular payment's form
        assertTrue(driver.screen().endsWith("PaymentConfirmationFragment") && !driver.isShown("payment_regular_container"))
        pay()
        waitFor("Operation successful")
        assertEquals(before - 1500, balance(), 0.001)
    }

    /** Job 63: ONLINE_CHECK of the contract, the fee (GET_COMMISSION), PAYS, then the receipt and the favourite. */
    @Test
    fun serviceIsPaidAfterItsOnlineCheck() {
        val before = balance()
        payment("Интернет и ТВ")
        // the field's title, above it
        assertTrue(shows("НОМЕР ДОГОВОРА"))
        driver.typeId("payments_request_invoice_item_name", "12345678")
        driver.clickText("Check")
        waitFor("Номер договора")
        driver.typeId("include_amount_view_amount", "1500")
        waitFor("50 ₸")
        pay()
        waitFor("Operation successful")
        assertEquals(before - 1550, balance(), 0.001)
        driver.clickText("Add to favourites")
        driver.runUntil("saved as a favourite (SET_FAVORITE)") { ShadowToast.getTextOfLatestToast() == "Added to favourites" }
        val chooser = hostIntent(text = "Send receipt")
        val receipt = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", receipt.type)
        // the shared file (its content URI names it) as the app wrote it
        val name = receipt.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        val pdf = listOfNotNull(driver.app.cacheDir, driver.app.filesDir, driver.app.externalCacheDir, driver.app.getExternalFilesDir(null))
            .flatMap { it.walk().toList() }.first { it.name == name }.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("12345678"))
        // Job 69: repeated from its details in the history, the payment's form opens with its contract filled in
        driver.activity!!.onBackPressed()
        driver.runUntil("main screen") { driver.screen().startsWith("MainActivity") }
        driver.click("main_navigation_home")
        driver.click("main_navigation_payment")
        driver.tapTab("History")
        val title = { driver.shownViews().firstOrNull { it.id == R.id.payment_history_item_title && (it as TextView).text == "Казахтелеком" } }
        driver.runUntil("the payment in the history") { title() != null }
        var row: View = title()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        driver.touch(row)
        driver.runUntil("its details") { driver.screen().startsWith("PaymentsDetailsActivity") }
        driver.clickText(Localizer.getString(R.string.shared_repeat_operation))
        driver.runUntil("the repeated payment's form") { driver.screen().startsWith("PaymentActivity") && driver.text("payments_request_invoice_item_name") == "12345678" }
    }

    /** Job 63, error branch: the provider does not know the contract, so the check is refused and the form stays. */
    @Test
    fun unknownContractIsRefusedByTheCheck() {
        payment("Интернет и ТВ")
        driver.typeId("payments_request_invoice_item_name", "99999999")
        driver.clickText("Check")
        driver.runUntil("the refusal") { driver.screen() == "DefaultPopup" && shows("Лицевой счёт не найден у поставщика") }
    }

    /**
     * Job 63, fines: the fines tab's check (ONLINE_CHECK, check type 14) lists the typed car's fines
     * (PddPenaltiesFragment); the one picked is paid (PAYS) and gone at the bank, the other stays.
     */
    @Test
    fun carFineIsFoundPaidAndCleared() {
        val before = balance()
        payment("Налоги и штрафы")
        val tabs = driver.find<com.google.android.material.tabs.TabLayout>("tabs")!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Штрафы ПДД" }.view.let { driver.touch(it) }
        driver.runUntil("the fines form") { driver.find<TextView>("payments_request_invoice_item_name")?.hint == "Госномер автомобиля" }
        driver.typeId("payments_request_invoice_item_name", "123ABC02")
        driver.clickText("Check")
        driver.runUntil("the car's fines") { driver.screen().endsWith("PddPenaltiesFragment") && shows("Нарушение правил парковки") }
        driver.clickText("Оплатить 7 500 ₸")
        driver.runUntil("the fine's confirmation") { driver.screen().endsWith("PaymentConfirmationFragment") && shows("1811020045871") }
        pay()
        waitFor("Operation successful")
        assertEquals(before - 7500, balance(), 0.001)
        val left = server.bank().seedMap("fines").getAsJsonArray("PDD_PENALTIES:123ABC02").map { it.asJsonObject["protocol"].asString }
        assertEquals(listOf("1811020051236"), left)
    }

    /** Job 65: the ski-pass form (ticket, person type, date); the check prices the ticket from its tariff and PAYS debits it. */
    @Test
    fun skiPassIsPricedByItsTariffAndPaid() {
        val before = balance()
        payment("Отдых и развлечения")
        val field = driver.app.resources.getIdentifier("payments_request_invoice_item_name", "id", driver.app.packageName)
        driver.shownViews().filter { it.id == field }.map { it as android.widget.TextView }
            .zip(listOf("1", "1", "20.12.2026")).forEach { (v, text) -> driver.touch(v); v.requestFocus(); v.text = text; driver.run(100) }
        driver.clickText("Check")
        driver.runUntil("the ticket and its price") { shows("Подъёмник, 1 день") && shows("Взрослый (от 18 лет)") && driver.text("include_amount_view_amount") == "15 000" }
        pay()
        waitFor("Operation successful")
        assertEquals(before - 15000, balance(), 0.001)
    }

    /** From the Payments tab: the category's tab of the service, its requisite typed and checked. */
    private fun checked(category: String, tab: String, field: String, requisite: String) {
        if (driver.activity == null) flow.signedIn()
        while (!driver.screen().startsWith("MainActivity")) {
            driver.activity!!.onBackPressed()
            driver.run(300)
        }
        driver.click("main_navigation_home")
        driver.click("main_navigation_payment")
        waitFor("Мобильная связь")
        driver.tapTab("New")
        driver.clickListText("payments_categories_view_list", category)
        driver.runUntil("the category's form") { driver.isShown("payments_request_invoice_item_name") }
        driver.tapTab(tab)
        driver.runUntil("$tab's form") { driver.find<TextView>("payments_request_invoice_item_name")?.hint == field }
        driver.typeId("payments_request_invoice_item_name", requisite)
        driver.clickText("Check")
    }

    /**
     * Job 63's other checks: a contract chosen (check type 5) or specified (12), an Onay card (6), a parking (75),
     * Kazakhtelecom (4) and the payer's name by IIN (99, GET_FIO) reach their confirmation with their rows; PAYS
     * leaves what the check handed on at the provider. A card the provider doesn't know is refused with its word.
     */
    @Test
    fun eachCheckKindShowsItsRowsAndIsPaid() {
        val before = balance()
        val provider = { key: String -> server.bank().seedMap("providerChecks").getAsJsonObject(key) }
        val handedOn = {
            server.bank().seedList("history").map { it.asJsonObject }.last { it["type"].asString == "PAYS" }["details"].asJsonObject
        }
        val paid = { amount: String -> driver.typeId("include_amount_view_amount", amount); pay(); waitFor("Operation successful") }

        checked("Коммунальные услуги", "Газоснабжение", "ИИН абонента", "850101300123")
        driver.runUntil("a contract, its owner") { shows("ДОГОВОР") && shows("Иванов Иван Иванович") }
        driver.clickText("ДОГОВОР")
        driver.runUntil("the contracts") { driver.screen().endsWith("SimpleDropdownPickerView") && shows("Invoice number: 3021154") }
        driver.clickText("GZ-104577")
        paid("2850")
        assertEquals(listOf(0.0, 4120.0), provider("ALMATY_GAS:850101300123")["contracts"].asJsonArray.map { it.asJsonObject["debt"].asDouble })
        assertEquals("GZ-104577", handedOn()["check"].asJsonObject["CONTRACT"].asString)

        checked("Коммунальные услуги", "Водоснабжение", "Код абонента", "4001234")
        driver.runUntil("the specified account") { shows("1004512") && shows("пр. Абая 150, кв. 12") }
        paid("1980")
        assertEquals(0.0, provider("ALMATY_WATER:4001234")["contracts"].asJsonArray[0].asJsonObject["debt"].asDouble, 0.001)

        checked("Транспорт", "Onay", "Номер карты Onay", "9643108300123456")
        driver.runUntil("the card's balance") { shows("Balance") && shows("420.0") }
        paid("1000")
        assertEquals(1420.0, provider("ONAY:9643108300123456")["balance"].asDouble, 0.001)

        checked("Транспорт", "Парковки Алматы", "Госномер автомобиля", "123ABC02")
        driver.runUntil("the parking's debt as the sum") { shows("Outstanding debt") && driver.text("include_amount_view_amount") == "600" }
        pay()
        waitFor("Operation successful")
        assertEquals(0.0, provider("ALMATY_PARKING:123ABC02")["debt"].asDouble, 0.001)
        assertEquals("P-26120114", handedOn()["check"].asJsonObject["PARKING_SESSION"].asString)

        checked("Интернет и ТВ", "Казахтелеком: телефон", "Номер телефона", "7272501234")
        driver.runUntil("the subscriber's rows") { listOf("Абонент", "Иванов И. И.", "Лицевой счёт", "2710045561", "Начислено", "3450.00").all { shows(it) } }
        paid("3450")
        assertEquals(3450.0, provider("KAZTELECOM_PHONE:7272501234")["paid"].asDouble, 0.001)
        assertEquals("2710045561", handedOn()["check"].asJsonObject["LSCHET"].asString)

        checked("Налоги и штрафы", "Госпошлина", "ИИН плательщика", "850101300123")
        driver.runUntil("the payer's name") { driver.screen().endsWith("PaymentConfirmationFragment") && shows("Иванов Иван Иванович") }
        driver.typeId("payments_request_invoice_item_name", "Замена удостоверения")
        paid("2000")
        assertEquals("""[{"IIN":"850101300123"},{"FIO":"Иванов Иван Иванович"},{"PURPOSE":"Замена удостоверения"}]""", handedOn()["parameters"].toString())
        assertEquals(before - 11880, balance(), 0.001)

        checked("Транспорт", "Onay", "Номер карты Onay", "9643108300999999")
        driver.runUntil("the refusal") { driver.screen() == "DefaultPopup" && shows("Карта Onay не найдена") }
    }

    /**
     * Job 66: the utility bill with meter readings (ONLINE_CHECK, check type 2): Check opens the bill; the new
     * readings typed are priced by each service's tariff, the calculation popup showing the tiers' sum; PAYS
     * debits the bill, and the provider keeps the readings and the sums paid.
     */
    @Test
    fun utilityReadingsArePricedByTheTariffAndKept() {
        val before = balance()
        payment("Коммунальные услуги")
        driver.tapTab("Городской расчётный центр")
        driver.typeId("payments_request_invoice_item_name", "700123456")
        driver.clickText("Check")
        driver.runUntil("the account's bill") { driver.screen().endsWith("UtilityInvoicesFragment") && shows("№ 4107") }
        driver.clickId("utility_invoice_item_pay")
        driver.runUntil("the bill's services") { shows("Электроэнергия") && shows("Холодная вода") && shows("Вывоз мусора") }
        // the power and water meters' new readings, after 4520 and 312
        val fields = driver.shownViews().filter { it.id == R.id.utility_item_alseco_form_row_view_current_value }.map { it as TextView }
        fields.zip(listOf("4770", "318")).forEach { (field, reading) -> driver.touch(field); field.requestFocus(); field.text = reading; driver.run(300) }
        driver.touch(driver.shownViews().first { it.id == R.id.utility_item_alseco_form_row_view_diff_amount })
        driver.runUntil("the power's calculation") { driver.screen().endsWith("BottomSheetCalculationPopup") }
        // 250 kWh for two residents: 180 at 20.50, 70 at 25.10
        assertEquals("5 447 ₸", driver.find<TextView>("payment_invoice_calculations_popup_total_amount")!!.text.toString())
        driver.clickId("payment_invoice_calculations_popup_close")
        // with the power's debt (1 200), the water (6 m³ at 95.40) and the waste's 650
        waitFor("7 869,40 ₸")
        driver.clickId("utility_invoice_details_fragment_pay")
        driver.runUntil("the bill's confirmation") { driver.screen().endsWith("PaymentConfirmationFragment") && shows("4107") }
        pay()
        waitFor("Operation successful")
        assertEquals(before - 7869.4, balance(), 0.001)
        val account = server.bank().seedMap("utilityAccounts").getAsJsonObject("CITY_ERC:700123456")
        assertEquals(listOf(4770.0, 318.0), listOf("01", "02").map { account.getAsJsonObject("services").getAsJsonObject(it)["reading"].asDouble })
        assertEquals("""{"01":6647.0,"02":572.4,"03":650.0}""", account.getAsJsonArray("payments")[0].asJsonObject["sums"].toString())
    }

    /** Job 64: the tax office is picked by region and city (GET_TAX_LIST, then by TAX_ID), the tax paid. */
    @Test
    fun taxIsPaidToThePickedTaxOffice() {
        val before = balance()
        payment("Налоги и штрафы")
        driver.clickId("kno_region_container")
        driver.runUntil("the tax offices") { shows("УГД по Бостандыкскому району г. Алматы") }
        driver.clickText("УГД по Медеускому району г. Алматы")
        driver.clickId("kno_city_container")
        driver.runUntil("the office's list") { driver.screen().endsWith("KnosDropdownPickerView") && shows("УГД по Медеускому району г. Алматы") }
        driver.clickText("УГД по Медеускому району г. Алматы")
        driver.typeId("payments_request_invoice_item_name", "850101300123")
        driver.clickText("Check")
        // the check's answer: the sum to pay (the field's title "ИИН" is there before it)
        driver.runUntil("the checked tax's sum") { driver.isShown("include_amount_view_amount") }
        driver.typeId("include_amount_view_amount", "5000")
        pay()
        waitFor("Operation successful")
        assertEquals(before - 5000, balance(), 0.001)
    }

    /** Job 70: the broker account (home list, with the invest blocks off) topped up from its Refill action, with the SMS step. */
    @Test
    fun brokerAccountIsToppedUp() {
        val toggles = kz.landavo.starbanking.FeatureToggle::class.java.getDeclaredField("featuresMap").apply { isAccessible = true }
        val before = toggles.get(kz.landavo.starbanking.FeatureToggle)
        try {
            server.bank().seedList("components").map { it.asJsonObject }.first { it["name"].asString == "bccInvest" }.addProperty("status", 0)
            flow.signedIn()
            waitFor("Visa Gold") // the products are in
            driver.clickListText("rv_accounts", "Брокерский счёт")
            driver.runUntil("broker details") { driver.screen().startsWith("ProductDetailsActivity") && shows("Refill") }
            driver.clickText("Refill")
            driver.runUntil("the refill form") { driver.screen().endsWith("PaymentConfirmationFragment") && shows("Пополнение брокерского счёта") }
            driver.typeId("include_amount_view_amount", "5000")
            driver.run(1000)
            driver.clickId("pay")
            driver.smsStep(server)
            driver.runUntil("the broker account topped up at the bank") { server.bank().find(7001).balance() == 155000.0 }
            assertEquals(245000.0, balance(), 0.001)
        } finally {
            toggles.set(kz.landavo.starbanking.FeatureToggle, before)
        }
    }
}
