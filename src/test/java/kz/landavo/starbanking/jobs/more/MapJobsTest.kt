package kz.landavo.starbanking.jobs.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.jobs.transfers.clickText
import kz.landavo.starbanking.jobs.transfers.find
import kz.landavo.starbanking.jobs.transfers.shownViews
import kz.landavo.starbanking.jobs.transfers.texts
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.more.bank_near.BankNearListAdapter
import kz.landavo.starbanking.ui.screens.more.bank_near.devices.BankDevicesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Maps: the More tab's branches entry (96), the ATMs near the device (97) and a branch picked on its city's map (98). */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest : AppTest() {

    private fun waitText(text: String) = driver.runUntil("\"$text\" shown") { driver.texts().any { it.contains(text) } }

    /** Opens the ATM page; gives what its list shows, in order. */
    private fun atmPage(): () -> String {
        driver.view<androidx.viewpager.widget.ViewPager>("bank_near_fragment_pager")!!.currentItem = 1
        return {
            val out = mutableListOf<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            driver.shownViews().firstOrNull { it is BankDevicesView }?.let { walk(it) }
            out.joinToString("|")
        }
    }

    /** The More tab's branches entry (job 96) opens the map screen with its branches and ATMs pages. */
    private fun openBankNear() {
        flow.signedIn()
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        val button = driver.view<View>("ib_banks_on_map")!!
        driver.touch(button.findViewById<View>(driver.app.resources.getIdentifier("image_icon", "id", driver.app.packageName)))
        driver.runUntil("branches and ATMs") { driver.topFragment()?.javaClass?.simpleName == "BankNearFragment" }
    }

    /** Job 96; without the device's place the app shows the bank's default city (division 1389): its ATMs on the ATM page. */
    @Test
    fun job96_branchesEntryOpensTheMapWithBranchAndAtmPages() {
        openBankNear()
        assertEquals(2, driver.view<androidx.viewpager.widget.ViewPager>("bank_near_fragment_pager")!!.adapter!!.count)
        val atms = atmPage()
        // once the app has given up waiting for the device's place (5 s)
        driver.runUntil("the default city's devices", 40_000) { "г. Шымкент, пр. Тауке хана" in atms() }
    }

    /** Job 98: a physical card's form (More → my requests); its branch field's map lists the chosen city's branches, one is taken. */
    @Test
    fun job98_pickABranchOfTheCityOnTheMap() {
        flow.signedIn()
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.isShown("more_my_request_container") }
        driver.click("more_my_request_container")
        driver.runUntil("new applications") { driver.isShown("cards_container") }
        driver.clickText("Visa Classic")
        driver.runUntil("card details") { driver.isShown("open_card_btn") }
        driver.click("open_card_btn")
        driver.runUntil("card form") { driver.isShown("bank_branch_picker_view") }
        driver.click("branch_division_picker")
        waitText("Шымкент")
        driver.clickText("Шымкент")
        driver.runUntil("city chosen") { driver.isShown("branch_picker_container") && driver.find<View>("fragment_map_branch_map") == null }
        driver.click("branch_picker_container")
        driver.runUntil("branch map") { driver.topFragment()?.javaClass?.simpleName == "MapBranchesFragment" }
        waitText("Тауке хана")
        assertFalse(driver.texts().any { it.contains("Абая") })
        driver.clickText("Тауке хана")
        driver.runUntil("branch chosen on the form") { driver.text("branch_picker_description")?.contains("Тауке хана") == true }
    }

    /** Job 97: the device stands by Khan Shatyr in Astana; the ATM page lists the devices near it, nearest first, with their distance. */
    @Test
    fun job97_atmsNearTheDevice() {
        val manager = driver.app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 51.1301; longitude = 71.4045; time = System.currentTimeMillis()
        })
        openBankNear()
        val atms = atmPage()
        // 0.214 km to the ATM on Turan avenue first, the Almaty devices beyond it
        driver.runUntil("ATMs near the device") {
            atms().let { it.indexOf("пр. Туран") in 0 until it.indexOf("Абая") && "0.214" in it }
        }
        // the page is left for the filter's screen: once off the screen it takes no more lists
        val leftList = driver.shownViews().first { it is BankDevicesView }.findViewById<androidx.recyclerview.widget.RecyclerView>(kz.landavo.starbanking.R.id.bank_near_list).adapter as BankNearListAdapter
        // the title bar's filter: Almaty's devices that take cash in, the cash-out one left out
        driver.runUntil("the filter in the title bar") { driver.isShown("map_filter") }
        driver.click("map_filter")
        driver.runUntil("ATM filter") { driver.topFragment()?.javaClass?.simpleName == "BankNearFilterFragment" && driver.isShown("filter_cash_out") }
        assertEquals(listOf("Cash in", "Cash out", "Open now"), listOf("filter_cash_in", "filter_cash_out", "filter_working").map { driver.text(it) })
        // the city first: the filter's screen is made anew on the way back from the city list, its switches as saved
        driver.click("filter_division_container")
        waitText("Алматы")
        driver.clickText("Алматы")
        driver.runUntil("city chosen") { driver.text("filter_division") == "Алматы" }
        driver.click("filter_cash_out")
        val leftItems = leftList.getItems().toList()
        driver.activity!!.onBackPressed()
        driver.runUntil("back on the map") { driver.topFragment()?.javaClass?.simpleName == "BankNearFragment" }
        val filtered = atmPage()
        driver.runUntil("the city's cash-in devices") {
            filtered().let { "Аль-Фараби" in it && "Абая" !in it && "Туран" !in it }
        }
        assertEquals(leftItems, leftList.getItems())
        // a device's details: its route button hands its place to the maps in the browser
        val devices = driver.shownViews().first { it is BankDevicesView }
        var row = ArrayList<View>().also { devices.findViewsWithText(it, "Аль-Фараби", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        driver.touch(row)
        driver.touch(devices.findViewById(kz.landavo.starbanking.R.id.way_to_btn), settle = false)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.Shadows.shadowOf(driver.app).nextStartedActivity.dataString!!.startsWith("http://maps.google.com/maps?daddr="))
    }
}
