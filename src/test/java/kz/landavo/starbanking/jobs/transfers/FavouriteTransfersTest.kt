package kz.landavo.starbanking.jobs.transfers

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.start.AppTest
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
        driver.find<com.google.android.material.tabs.TabLayout>("tabs")!!.getTabAt(1)!!.select()
        until("favourites") { driver.texts().contains(item) }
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
        rowButton("Маме каждый месяц", "regular_item_action").performClick()
        until("its menu") { driver.texts().contains("Delete") }
        driver.clickText("Delete")
        until("deleted at the bank") { server.list("regulars").none { it.get("name").asString == "Маме каждый месяц" } }
    }

    /** Job 79: the transfer template is renamed at the bank (RENAME_TEMPLATE). */
    @Test fun transferTemplateRenamed() {
        favourites("Анне на карту")
        rowButton("Анне на карту", "payment_favourite_item_edit").performClick()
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
        val before = server.lastOtp()
        driver.typeId("exchange_view_amount", "5000")
        driver.run(1500)
        driver.click("transfer")
        until("confirmation") { driver.find<View>("bottom_sheet_next_button")?.isEnabled == true }
        driver.run(500)
        driver.clickId("bottom_sheet_next_button")
        until("SMS step") { driver.find<View>("sms_code_edit_text")?.isEnabled == true && server.lastOtp() != before }
        driver.typeId("sms_code_edit_text", server.lastOtp()!!)
        until("sent again") { server.bank().findByNumber("KZ22722C000099990000")!!.balance() == 40000.0 }
    }
}
