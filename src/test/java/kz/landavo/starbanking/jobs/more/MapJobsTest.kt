package kz.landavo.starbanking.jobs.more

import android.content.Intent
import android.view.View
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesActivity
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Maps: the More tab's branches entry, and job 98 (a city's branches from the stand-in on the list beside the map). */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest : AppTest() {

    private fun waitText(text: String) = driver.runUntil("\"$text\" shown") { flow.texts().any { it.contains(text) } }

    /** The More tab's branches entry (job 96) opens the map screen with its branches and ATMs pages. */
    private fun openBankNear() {
        flow.signedIn()
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        val button = driver.view<View>("ib_banks_on_map")!!
        button.findViewById<View>(driver.app.resources.getIdentifier("image_icon", "id", driver.app.packageName)).performClick()
        driver.runUntil("branches and ATMs") { driver.topFragment()?.javaClass?.simpleName == "BankNearFragment" }
    }

    @Test
    fun job96_branchesEntryOpensTheMapWithBranchAndAtmPages() {
        openBankNear()
        assertEquals(2, driver.view<androidx.viewpager.widget.ViewPager>("bank_near_fragment_pager")!!.adapter!!.count)
    }

    @Test
    fun job98_pickABranchOfTheCityOnTheMap() {
        flow.signedIn()
        driver.start(Intent(driver.app, MapBranchesActivity::class.java).also { MapBranchesActivity.args(MapBranchesLauncher(1))(it) })
        driver.runUntil("branch map") { driver.topFragment()?.javaClass?.simpleName == "MapBranchesFragment" }
        waitText("Абая")
    }

    /** Job 97: the device stands on Abai avenue in Almaty; the branches page lists the branches near it. */
    @Test
    fun job97_branchesNearTheDevice() {
        val manager = driver.app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 43.2402; longitude = 76.946; time = System.currentTimeMillis()
        })
        openBankNear()
        // nearest first, with its distance in km from the device
        driver.runUntil("branches near the device") {
            flow.texts().joinToString("|").let { it.indexOf("пр. Абая") in 0 until it.indexOf("Самал-2") && "0.082" in it }
        }
    }
}
