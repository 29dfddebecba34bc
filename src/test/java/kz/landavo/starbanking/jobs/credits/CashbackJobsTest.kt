package kz.landavo.starbanking.jobs.credits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section F (cashback): the main screen's cashback tab for the seed client. */
@RunWith(RobolectricTestRunner::class)
class CashbackJobsTest : AppTest() {

    private fun until(what: String, cond: () -> Boolean) {
        try { driver.runUntil(what, 20_000, cond) } catch (e: AssertionError) { println("TEXTS: " + flow.texts()); throw e }
    }

    /** Clicks the nearest clickable view around the text shown exactly so (the tab's buttons and rows). */
    private fun tap(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.activity?.window?.decorView?.let { walk(it) }
        var v = found ?: throw AssertionError("no '$text' on ${driver.screen()}: ${flow.texts()}")
        while (!v.isClickable) v = v.parent as? View ?: throw AssertionError("nothing clickable holds '$text'")
        driver.touch(v)
        driver.run(100)
    }

    private fun cashbackTab() {
        flow.signedIn()
        driver.click("main_navigation_cashback")
        until("cashback tab") { driver.screen().endsWith("ProductDetailsFragment") }
    }

    /** Job 48: the tab's header shows the cashback account's balance, its statement the cashback credited to it. */
    @Test
    fun cashbackTabShowsTheBalanceAndTheCashbackCredited() {
        // the seed's latest cashback line dated today, inside the statement's months (this and the last)
        val today = java.text.SimpleDateFormat("dd.MM.yyyy").format(java.util.Date())
        server.bank().seedList("history").map { it.asJsonObject }.first { it.get("id").asLong == 900005L }.addProperty("date", today)
        cashbackTab()
        // the seed cashback account's balance in the tab's header
        until("cashback balance") { flow.texts().contains("1 520 ₸") }
        until("the cashback line") { flow.texts().contains("Кешбэк: Яндекс Такси") }
        // the line names the card that paid (…1234) and the purchase beside the cashback
        assertEquals(true, flow.texts().containsAll(listOf("•• 1234", "-5 000 ₸", "+500 ₸")))
        // the empty state is for an empty list only
        assertEquals(false, flow.texts().contains("No operations yet"))
    }

    /** Job 49: a card with one category chosen gets the catalogue; two chosen and saved are the card's categories at the bank. */
    @Test
    fun twoCategoriesChosenAndSavedAreTheCardsCategories() {
        val selected = server.bank().seedMap("cashbackSelected")
        selected.add("1001", JsonArray().apply { add(1) })
        cashbackTab()
        until("Categories button") { flow.texts().contains("Categories") }
        tap("Categories")
        val list = driver.view<androidx.recyclerview.widget.RecyclerView>("cashback_categories_view_list")!!
        until("categories") { (list.adapter?.itemCount ?: 0) > 2 }
        assertEquals(false, (list.parent as View).findViewById<View>(kz.landavo.starbanking.R.id.retry).isShown)
        // "Такси" (id 2), the second row of the first block, under its header
        list.scrollToPosition(2)
        driver.run(300)
        driver.touch(list.findViewHolderForAdapterPosition(2)!!.itemView)
        until("save enabled") { driver.view<View>("categories_save_button")!!.isEnabled }
        driver.click("categories_save_button")
        until("the bank keeps the two categories") { selected.getAsJsonArray("1001").toString() == "[1,2]" }
    }

    /** Job 50: the cashback details list the programme's partners from the bank. */
    @Test
    fun cashbackDetailsListThePartners() {
        // a phone among the partner's contacts
        server.bank().seedList("partners").map { it.asJsonObject }.first { it.get("id").asLong == 2L }.getAsJsonArray("contacts")
            .add(com.google.gson.JsonObject().apply { addProperty("value", "+77172000000"); addProperty("type", "phone"); addProperty("link", ""); addProperty("logo", "") })
        cashbackTab()
        until("details button") { flow.texts().contains("Cashback details") }
        tap("Cashback details")
        // the bank's two cashback partners in the partners tab's list
        until("partners") { driver.view<androidx.recyclerview.widget.RecyclerView>("partners_list")?.adapter?.itemCount == 2 }
        val partners = driver.view<View>("partners_list")!!.parent as View
        assertEquals(false, partners.findViewById<View>(kz.landavo.starbanking.R.id.retry).isShown)
        // a partner's row opens its details
        tap("Техно-маркет")
        until("partner details") { driver.text("partner_details_header_url") == "https://techno.example" }
        // its addresses row unfolds under its title
        tap("Addresses")
        until("the partner's address") { flow.texts().contains("г. Астана, пр. Туран, 37") }
        // its contacts row unfolds the phone, marked as one
        tap("Contacts")
        until("the partner's phone") { flow.texts().contains("+77172000000 (тел.)") }
    }

    /** Job 51: with the month's threshold reached, the cashback goes to a card by an own transfer. */
    @Test
    fun cashbackWithdrawnToACardLeavesTheBonusAccount() {
        server.bank().seedMap("cashbackProgram").addProperty("monthTransactions", 0)
        cashbackTab()
        until("transfer action") { flow.texts().contains("Transfer") }
        tap("Transfer")
        until("transfer screen") { driver.screen().startsWith("TransferActivity") && driver.view<View>("transfer")?.isEnabled == true }
        driver.click("transfer")
        until("confirmation") { driver.topFragment()?.javaClass?.simpleName == "TransferConfirmPopup" }
        driver.run(1100) // the app ignores a second tap within a second
        driver.touch(driver.topFragment()!!.requireView().findViewById<View>(driver.app.resources.getIdentifier("bottom_sheet_next_button", "id", driver.app.packageName)))
        until("the bank moves the cashback") { server.bank().find(5001).balance() == 0.0 }
        assertEquals(251520.0, server.bank().find(1001).balance(), 0.001)
    }
}
