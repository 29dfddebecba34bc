package kz.landavo.starbanking.jobs.transfers

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 78 and 79 on the transfers tab's favourites page: the seed client's regular transfer and transfer template. */
@RunWith(RobolectricTestRunner::class)
class FavouriteTransfersTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { driver.dump(); throw e }
    }

    private fun favourites(item: String) {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        until("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.tapTab("Favourites")
        driver.scrollToText(item)
    }

    /** The view with this id name in the list row that shows [text]. */
    private fun rowButton(text: String, idName: String): View {
        var row: View = driver.shownViews().first { it is android.widget.TextView && it.text.toString() == text }
        val id = driver.app.resources.getIdentifier(idName, "id", driver.app.packageName)
        while ((row as? ViewGroup)?.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    /** Job 78: the regular transfer's menu deletes it at the bank (DELETE_REGULAR). */
    @Test fun regularTransferDeleted() {
        favourites("Маме каждый месяц")
        driver.touch(rowButton("Маме каждый месяц", "regular_item_action"))
        until("its menu") { driver.texts().contains("Delete") }
        driver.clickText("Delete")
        until("deleted at the bank") { server.list("regulars").none { it.get("name").asString == "Маме каждый месяц" } }
    }

    /** The transfer form's button, its confirmation and the SMS step. */
    private fun confirmBySms() {
        val before = server.lastOtp()
        driver.click("transfer")
        until("confirmation") { driver.find<View>("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(500)
        driver.clickId("bottom_sheet_next_button")
        until("SMS step") { driver.find<View>("sms_code_edit_text")?.isEnabled == true && server.lastOtp() != before }
        driver.typeId("sms_code_edit_text", server.lastOtp()!!)
    }

    /** Job 78 (add): a weekly transfer from the current account to the card, named, until the first end date offered, confirmed by SMS (ADD_REGULAR). */
    @Test fun regularTransferAdded() {
        favourites("Regular transfers")
        driver.clickText("Regular transfers")
        until("regular transfer kinds") { driver.texts().contains("Between my accounts") }
        driver.clickText("Between my accounts")
        until("its form") { driver.screen().endsWith("TransferFragment") }
        driver.pickAccount("account_db_picker", "KZ56722S000011112222")
        driver.pickAccount("accounts_cr_picker", "•••• 1234")
        driver.typeId("exchange_view_amount", "5000")
        driver.typeId("edit_regular_name", "На карту")
        // the schedule in filling order: how often, then the day and the end date, each under its title
        assertEquals("Day of the week", driver.text("regular_label_weekday"))
        assertTrue(driver.drawnInOrder("regular_type_picker", "regular_label_weekday", "regular_weekday", "regular_label_date_to", "regular_date_to"))
        driver.click("regular_date_to")
        until("end date picker") { driver.find<View>("date_range_picker_choose") != null }
        driver.clickId("date_range_picker_choose")
        driver.run(1000) // the end date reaches the form half a second later
        driver.click("checkbox_terms")
        driver.run(1500)
        confirmBySms()
        until("kept at the bank") { server.list("regulars").any { it.get("name").asString == "На карту" && it.get("period").asString == "W" && it.get("amount").asDouble == 5000.0 } }
    }

    /** Job 78 (edit): the regular transfer opens in its form with its schedule; a new amount, agreed to and confirmed by SMS, is kept at the bank (EDIT_REGULAR). */
    @Test fun regularTransferEdited() {
        favourites("Маме каждый месяц")
        driver.touch(rowButton("Маме каждый месяц", "regular_item_action"))
        until("its menu") { driver.texts().contains("Edit") }
        driver.clickText("Edit")
        until("its form") { driver.screen().endsWith("TransferFragment") && driver.text("edit_regular_name") == "Маме каждый месяц" }
        driver.run(1000) // the end date is put back half a second after the form
        driver.typeId("exchange_view_amount", "7000")
        driver.run(1500)
        assertFalse("not agreed to the terms yet", driver.view<View>("transfer")!!.isEnabled)
        driver.click("checkbox_terms")
        driver.run(500)
        confirmBySms()
        until("changed at the bank") { server.list("regulars").any { it.get("name").asString == "Маме каждый месяц" && it.get("amount").asDouble == 7000.0 } }
    }

    /** Job 79: the transfer template is renamed at the bank (RENAME_TEMPLATE). */
    @Test fun transferTemplateRenamed() {
        favourites("Анне на карту")
        driver.touch(rowButton("Анне на карту", "payment_favourite_item_edit"))
        until("its menu") { driver.texts().contains("Rename") }
        driver.clickText("Rename")
        until("name popup") { driver.find<View>("popup_default_value") != null }
        driver.typeId("popup_default_value", "Анне")
        driver.clickText("Save")
        until("renamed at the bank") { server.list("templates").any { it.get("template_desc").asString == "Анне" } }
    }

    /** Job 79 (repeat): the template opens the transfer by phone to its number; sent again, confirmed by SMS. */
    @Test fun transferTemplateRepeated() {
        favourites("Анне на карту")
        driver.clickText("Анне на карту")
        until("the template's transfer") { driver.screen().endsWith("TransferFragment") && driver.text("transfer_by_phone_secondary") == "Анна П." }
        driver.typeId("exchange_view_amount", "5000")
        driver.run(1500)
        confirmBySms()
        until("sent again") { server.bank().findByNumber("KZ22722C000099990000")!!.balance() == 40000.0 }
    }
}
