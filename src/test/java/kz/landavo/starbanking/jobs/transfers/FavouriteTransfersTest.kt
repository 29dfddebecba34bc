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
        until("deleted at the bank") { server.list("regulars").isEmpty() }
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
}
