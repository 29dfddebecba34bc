package kz.landavo.starbanking.jobs.credits

import android.view.View
import android.widget.EditText
import kz.landavo.starbanking.jobs.cards.CardsFlow
import kz.landavo.starbanking.start.AppTest
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section D: the seed current account 2001 and deposit 3001, their Details screen (requisites and settings tabs). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    private val cards by lazy { CardsFlow(driver, flow) }

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    /** A view of the top fragment (a sheet's or a pushed screen's, not one underneath). */
    private fun top(idName: String): View? =
        driver.topFragment()?.view?.findViewById(driver.app.resources.getIdentifier(idName, "id", driver.app.packageName))

    /** The seed client signed in, then the product whose row shows the text tapped on the home tab (the list scrolled to it). */
    private fun openFromHome(part: String, screen: String = "ProductDetailsFragment") {
        cards.tapHomeRow(part)
        until("details screen") { driver.screen().endsWith(screen) }
        driver.run(1000)
    }

    /** The product's details from the home tab, then its header's Details button (action 10). */
    private fun openDetails(part: String) {
        openFromHome(part)
        until("Details button") { cards.visibleText("Details") != null }
        cards.clickText("Details")
        until("details screen") { driver.screen().endsWith("DetailsFragment") && !driver.screen().endsWith("ProductDetailsFragment") }
    }

    private fun settingsTab() {
        driver.touchTab("details_tabs", "details_pager", 1)
        until("settings tab") { driver.isShown("close_account_btn") }
    }

    /** Job 41: the account's details show its requisites from the cached products. */
    @Test
    fun accountDetailsShowTheRequisites() {
        openDetails("Текущий")
        until("requisites") { flow.texts().any { it.contains("KZ56722S000011112222") } }
    }

    /** Job 36: an emptied account is closed with the SMS code; the bank drops it. */
    @Test
    fun closeAnEmptyAccountWithTheSmsCode() {
        server.bank().find(2001).product.addProperty("balance", "0.00")
        openDetails("Текущий")
        settingsTab()
        // an account's settings show no card rows
        assertTrue(!driver.isShown("card_limits_btn") && !driver.isShown("product_settings_set_pin_button"))
        driver.click("close_account_btn")
        until("close account screen") { driver.screen().endsWith("CloseAccountFragment") }
        val reason = top("close_account_competitor_reason") as android.widget.TextView
        assertEquals("Another bank offers better terms", reason.text.toString())
        driver.touch(reason)
        driver.touch(top("close_account_btn")!!)
        flow.passSmsStep()
        until("the bank closes the account") { server.bank().find(2001) == null }
        val request = server.bank().seedList("requests").map { it.asJsonObject }.last { it.get("type").asString == "ACCOUNT_CLOSE" }
        assertEquals("Another bank offers better terms", request.get("reason").asString)
    }

    /** Job 36, error branch: an account with money on it offers a transfer out first; nothing is closed. */
    @Test
    fun closeAnAccountWithMoneyOffersATransferFirst() {
        openDetails("Текущий")
        settingsTab()
        driver.click("close_account_btn")
        until("close account screen") { driver.screen().endsWith("CloseAccountFragment") }
        driver.run(500)
        driver.touch(top("close_account_btn")!!)
        until("transfer offer") { driver.screen().contains("Popup") }
        assertTrue(server.bank().find(2001) != null)
    }

    /** Job 37: the deposit's prolongation switch, the sheet's yes and the SMS code (a wrong one refused) change its prolongation at the bank. */
    @Test
    fun prolongationSwitchWithTheSmsCodeChangesItAtTheBank() {
        val deposit = server.bank().find(3001).product
        deposit.addProperty("prolong_fl", false)
        openFromHome("Сберегательный депозит")
        // a deposit's header has Settings (action 0) in place of Details
        cards.openSettings()
        until("prolongation switch") { driver.view<View>("switch_decline_prolong")?.isEnabled == true }
        driver.click("switch_decline_prolong")
        until("prolongation sheet") { top("yes_button") != null }
        driver.touch(top("yes_button")!!)
        // a wrong code first: the bank refuses it and keeps the deposit as it was
        until("SMS step") { driver.screen().endsWith("SmsVerifierFragment") && driver.view<View>("sms_code_edit_text")?.isEnabled == true }
        driver.type("sms_code_edit_text", if (server.lastOtp() == "1111") "2222" else "1111")
        until("refusal") { driver.screen().startsWith("DefaultPopup") && flow.texts().contains("Ошибка") }
        assertTrue(!deposit.get("prolong_fl").asBoolean)
        driver.activity!!.onBackPressed()
        flow.passSmsStep()
        until("the bank notes the prolongation") { deposit.get("prolong_fl").asBoolean }
    }

    /** Job 38: the expired safe's Prolong action pays its penalty from the default account (SAFE_PENALTYPAY). */
    @Test
    fun expiredSafesPenaltyIsPaidFromTheDefaultAccount() {
        openFromHome("Сейфовая ячейка")
        until("Prolong action") { cards.visibleText("Prolong") != null }
        cards.clickText("Prolong")
        until("safe transfer screen") { driver.screen().startsWith("TransferActivity") && driver.view<View>("transfer")?.isEnabled == true }
        driver.click("transfer")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" && top("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(top("bottom_sheet_next_button")!!)
        until("the bank takes the penalty") { server.bank().find(6001).product.get("penalty").asDouble == 0.0 }
        assertTrue(server.bank().find(1001).balance() == 247500.0)
    }

    /** Job 40: the account's Money order: a sum from the limit up, a working day, a branch of the city; the bank holds the sum. */
    @Test
    fun cashOrderAtABranchHoldsTheSum() {
        server.bank().find(2001).product.addProperty("balance", "2500000.00")
        openFromHome("Текущий")
        until("Money order") { cards.visibleText("Money order") != null }
        cards.clickText("Money order")
        until("cash order screen") { driver.screen().endsWith("CashOrderFragment") }
        driver.run(1000)
        driver.type("exchange_view_amount", "1500000")
        assertEquals("Date", driver.text("date_picker_hint"))
        driver.click("date_picker")
        until("working days") { top("done") != null }
        driver.touch(top("done")!!)
        // the city: none is stored yet; the city row's region list loads the client's regions (Almaty is on) and back
        driver.click("division_picker")
        until("cities") { driver.screen().startsWith("DivisionActivity") && cards.visibleText("Алматы") != null }
        driver.activity!!.onBackPressed()
        until("city chosen") { driver.screen().startsWith("CashOrderActivity") && driver.text("division_value") == "Алматы" }
        until("next enabled") { driver.view<View>("cash_order_next")?.isEnabled == true }
        // a sum under the bank's limit: the popup names the limit
        driver.click("cash_order_next")
        until("the limit") { driver.screen().startsWith("DefaultPopup") }
        assertTrue(flow.texts().toString(), flow.texts().any { it.contains("Cash orders start at\n2 000 000 ₸") })
        driver.activity!!.onBackPressed()
        until("back on the form") { driver.screen().endsWith("CashOrderFragment") }
        driver.type("exchange_view_amount", "2000000")
        driver.click("cash_order_next")
        until("branch step") { driver.screen().endsWith("CashOrderBranchFragment") }
        // no branch picked yet: nothing to confirm
        assertTrue(!driver.view<View>("cash_order_confirm")!!.isEnabled)
        driver.click("branch_picker")
        until("branches") { cards.visibleText("пр. Абая") != null }
        cards.clickText("пр. Абая")
        until("confirm enabled") { driver.view<View>("cash_order_confirm")?.isEnabled == true }
        driver.click("cash_order_confirm")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "CashOrderConfirmPopup" && top("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(top("bottom_sheet_next_button")!!)
        until("the bank holds the sum") { server.bank().find(2001).balance() == 500000.0 }
    }

    /** The create screen's details step for the category "Путешествия": More, my requests, open a moneybox. */
    private fun moneyboxCreateDetails() {
        // a moneybox is funded from a KZT debit card without instalments: the salary card here
        server.bank().find(1001).product.addProperty("has_installment", false)
        flow.signedIn()
        driver.click("main_navigation_more")
        until("my requests") { driver.isShown("more_my_request_container") }
        driver.click("more_my_request_container")
        until("open a moneybox") { driver.screen().startsWith("AddProductActivity") && driver.isShown("open_moneybox_btn") }
        driver.click("open_moneybox_btn")
        until("categories") { cards.visibleText("Путешествия") != null }
        cards.clickText("Путешествия")
        until("details step") { driver.isShown("moneybox_name_edit") }
    }

    /** From the details step: name, goal, then 10 000 from the salary card on the confirm step. */
    private fun openTheMoneybox(name: String) {
        driver.type("moneybox_name_edit", name)
        driver.type("moneybox_amount_edit", "300000")
        until("details next") { driver.view<View>("moneybox_details_next")?.isEnabled == true }
        driver.click("moneybox_details_next")
        until("confirm step") { driver.isShown("moneybox_amount_begin") }
        // the rate of the term chosen (the first offered, 6 months)
        assertEquals("11.0 %", driver.text("moneybox_percent"))
        driver.click("include_account_picker_card")
        until("cards dropdown") { driver.topFragment()?.javaClass?.simpleName == "AccountsDropdownPickerView" }
        driver.clickInTop("1234")
        driver.type("moneybox_amount_begin", "10000")
        until("confirm next") { driver.view<View>("moneybox_confirm_next")?.isEnabled == true }
        driver.click("moneybox_confirm_next")
        until("result") { driver.screen().endsWith("MoneyboxConfirmResultFragment") }
    }

    private fun openedMoneybox(name: String) =
        server.bank().client("7011234567").products().getAsJsonArray("dep").map { it.asJsonObject }.firstOrNull { it.get("mbox_name")?.asString == name }

    /** Job 39: a moneybox from the catalogue (category, name, goal, term), funded from the salary card at the bank at the term's rate. */
    @Test
    fun moneyboxFromTheCatalogueIsOpenedAtTheBank() {
        moneyboxCreateDetails()
        openTheMoneybox("Море")
        assertTrue(server.bank().find(1001).balance() == 240000.0)
        until("the bank opens the moneybox") { openedMoneybox("Море") != null }
        assertEquals("11.0", openedMoneybox("Море")!!.get("percent").asString)
    }

    /** Job 39: the details step's photo tile, a picture from the gallery confirmed: the bank keeps it and the moneybox shows it. */
    @Test
    fun moneyboxPhotoFromTheGalleryIsSentToTheBank() {
        org.robolectric.Shadows.shadowOf(driver.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        moneyboxCreateDetails()
        val picture = java.io.File(driver.app.filesDir, "sea.png")
        picture.parentFile!!.mkdirs()
        // a 1x1 PNG
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        picture.writeBytes(java.util.Base64.getDecoder().decode(png))
        driver.gallery = android.net.Uri.fromFile(picture)
        val images = driver.view<androidx.recyclerview.widget.RecyclerView>("moneybox_images_recycler_view")!!
        until("photo tile") { images.findViewHolderForAdapterPosition(0) != null }
        driver.touch(images.findViewHolderForAdapterPosition(0)!!.itemView)
        until("photo sources") { driver.topFragment()?.javaClass?.simpleName == "BottomSheetPicker" }
        driver.clickInTop("Select from gallery")
        until("photo confirm") { driver.screen().endsWith("MoneyboxPhotoConfirmFragment") }
        assertEquals(listOf("Cancel", "Save"), listOf(driver.text("moneybox_image_cancel"), driver.text("moneybox_image_save")))
        driver.click("moneybox_image_save")
        until("back on the details step") { driver.isShown("moneybox_name_edit") && driver.screen().endsWith("MoneyboxDetailsFragment") }
        openTheMoneybox("Море")
        until("the bank opens the moneybox") { openedMoneybox("Море") != null }
        val file = server.bank().seedMap("files").getAsJsonObject(openedMoneybox("Море")!!.get("mbox_image_id").asString)
        assertEquals(png, file.get("data").asString)
    }

    /** The seed client's moneybox 3101 «Море» (goal 900 000 in 12 months, 100 000 saved), as MONEYBOX_OPEN keeps one. */
    private fun addMoneybox(): JsonObject {
        val box = server.bank().find(3001).product.deepCopy()
        mapOf("id" to 3101, "mbox_id" to 3101, "mbox_term" to 12, "mbox_end_amount" to 900000.0, "allow_db" to 1).forEach { (k, v) -> box.addProperty(k, v) }
        mapOf("account20" to "KZ59722M000000003101", "name" to "Море", "mbox_name" to "Море", "note" to "Путешествия",
            "balance" to "100000.00", "category_id" to "1").forEach { (k, v) -> box.addProperty(k, v) }
        box.addProperty("is_moneybox", true)
        server.bank().client("7011234567").products().getAsJsonArray("dep").add(box)
        return box
    }

    /** The moneybox's details screen, from its row on the home tab. */
    private fun openMoneybox() = openFromHome("Море", "MoneyboxFragment")

    /** A view shown on the screen up with the given id (of several alike, the first shown). */
    private fun shown(idName: String): View? {
        val id = driver.app.resources.getIdentifier(idName, "id", driver.app.packageName)
        fun walk(v: View): View? = if (v.id == id && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return driver.activity?.window?.decorView?.let { walk(it) }
    }

    /** From the moneybox's Information button, the edit icon of its requisites: name and goal typed and saved. */
    private fun editGoal(name: String, goal: String) {
        openMoneybox()
        // the whole button takes the touch, its word as its icon
        driver.click("moneybox_accelerators_action_info")
        until("edit icon") { shown("requisite_item_edit") != null }
        driver.touch(shown("requisite_item_edit")!!)
        until("goal form") { driver.screen().endsWith("MoneyboxDetailsFragment") && driver.text("moneybox_name_edit") == "Море" }
        driver.type("moneybox_name_edit", name)
        driver.type("moneybox_amount_edit", goal)
        until("save enabled") { driver.view<View>("moneybox_details_next")!!.isEnabled }
        driver.click("moneybox_details_next")
    }

    /** Job 39: the moneybox's new name and goal, saved from its information, are the bank's. */
    @Test
    fun moneyboxGoalChangedFromItsInformationIsChangedAtTheBank() {
        val box = addMoneybox()
        editGoal("Горы", "1000000")
        until("the bank keeps the new goal") { box.get("mbox_name").asString == "Горы" }
        assertEquals(1000000.0, box.get("mbox_end_amount").asDouble, 0.001)
    }

    /** Job 39, error branch: a goal below the sum saved is refused; the bank keeps the old one. */
    @Test
    fun moneyboxGoalBelowTheSavedSumIsRefused() {
        val box = addMoneybox()
        editGoal("Горы", "50000")
        until("refusal") { flow.texts().any { it.contains("Цель должна быть больше накопленного") } }
        assertEquals(900000.0, box.get("mbox_end_amount").asDouble, 0.001)
    }

    /** Job 39: a monthly top-up from the salary card added on the moneybox's screen is a standing order at the bank. */
    @Test
    fun monthlyTopUpAddedOnTheMoneyboxIsAStandingOrderAtTheBank() {
        server.bank().find(1001).product.addProperty("has_installment", false)
        addMoneybox()
        // its home row tells what is left to save (900 000 less the 100 000 saved); its header, what is left until the goal
        openFromHome("800 000 ₸ left to save", "MoneyboxFragment")
        assertTrue(flow.texts().toString(), flow.texts().contains("800 000 ₸ left until your goal"))
        until("add accelerator") { driver.isShown("add_accelerator") }
        driver.click("add_accelerator")
        until("accelerator form") { driver.screen().endsWith("AcceleratorCreateFragment") }
        val regular = driver.view<View>("accelerator_regular")!!
        fun inRegular(idName: String): View = regular.findViewById(driver.app.resources.getIdentifier(idName, "id", driver.app.packageName))
        driver.touch(inRegular("accelerator_details_header"))
        driver.touch(inRegular("include_account_picker_card"))
        until("cards dropdown") { driver.topFragment()?.javaClass?.simpleName == "AccountsDropdownPickerView" }
        driver.clickInTop("1234")
        val amount = inRegular("accelerator_details_amount") as EditText
        driver.touch(amount)
        amount.setText("20000")
        until("next enabled") { driver.view<View>("moneybox_accelerator_create_next")!!.isEnabled }
        driver.click("moneybox_accelerator_create_next")
        until("the bank keeps the standing order") {
            server.bank().seedList("standingOrders").any { (it as JsonObject).get("account20cr").asString == "KZ59722M000000003101" }
        }
    }

    /** Job 39: with two moneyboxes, Refill on the second one's header page, swiped to, tops up that one, not the one opened. */
    @Test
    fun refillOnTheMoneyboxSwipedToTopsUpThatOne() {
        val second = addMoneybox().deepCopy()
        mapOf("id" to 3102, "mbox_id" to 3102).forEach { (k, v) -> second.addProperty(k, v) }
        mapOf("account20" to "KZ32722M000000003102", "name" to "Горы", "mbox_name" to "Горы").forEach { (k, v) -> second.addProperty(k, v) }
        server.bank().client("7011234567").products().getAsJsonArray("dep").add(second)
        openMoneybox()
        // the second moneybox's page in the screen's header (the home tab underneath has goal pages too)
        val titleId = driver.app.resources.getIdentifier("moneybox_detail_title", "id", driver.app.packageName)
        fun walk(v: View): View? = if (v.id == titleId && (v as android.widget.TextView).text == "Горы") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        fun page() = walk(driver.topFragment()!!.requireView())!!.parent as View
        val pager = generateSequence(page().parent) { it.parent }.filterIsInstance<androidx.viewpager2.widget.ViewPager2>().first()
        // swiped to it as a person does
        val to = (page().parent as androidx.recyclerview.widget.RecyclerView).getChildAdapterPosition(page())
        pager.beginFakeDrag()
        pager.fakeDragBy(((pager.currentItem - to) * pager.width).toFloat())
        pager.endFakeDrag()
        until("its page in sight") { page().getGlobalVisibleRect(android.graphics.Rect()) }
        driver.run(1000)
        driver.touch(page().findViewById(driver.app.resources.getIdentifier("button_moneybox_replenish", "id", driver.app.packageName)))
        until("the transfer form to Горы") { driver.screen().startsWith("TransferActivity") && flow.texts().any { it.contains("Горы") } }
        assertTrue(flow.texts().toString(), flow.texts().none { it.contains("Море") })
    }

    /** Job 39: a monthly top-up closed from its edit screen (cleared, saved): the bank no longer holds the standing order. */
    @Test
    fun moneyboxTopUpClosedFromItsEditScreenEndsTheStandingOrder() {
        // Robolectric's spinner tells its listener of every setSelection, even to the same item, and the edit
        // screen's round row sets its selection from its own listener's value: a real spinner tells only changes
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            addMoneybox()
            server.bank().seedList("standingOrders").add(com.google.gson.JsonParser.parseString("""{"login": "7011234567",
                "account20cr": "KZ59722M000000003101", "account20db": "KZ12722C000012345678", "datefrom": "01.01.2027",
                "dateto": "01.01.2028", "payday": "5", "summ": "20000", "numdok": "9301", "tip_dog": "REGULAR", "tip_sum": "SUMMA"}"""))
            openMoneybox()
            until("top-up row") { cards.visibleText("• 1234") != null }
            cards.clickText("• 1234")
            until("edit screen") { driver.isShown("fragment_accelerator_clear") }
            driver.run(1000)
            // the monthly sum steps by its plus button
            driver.click("accelerator_edit_regular_sum_plus_button")
            until("the sum stepped up") { driver.text("accelerator_edit_regular_sum_value") == "20050" }
            driver.click("fragment_accelerator_clear")
            driver.run(300)
            driver.touch((org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
            until("save enabled") { driver.view<View>("fragment_accelerator_save")!!.isEnabled }
            driver.click("fragment_accelerator_save")
            until("the bank ends the standing order") { server.bank().seedList("standingOrders").none { (it as JsonObject).get("numdok").asString == "9301" } }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }
}
