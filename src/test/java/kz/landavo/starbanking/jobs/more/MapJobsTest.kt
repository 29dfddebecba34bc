package kz.landavo.starbanking.jobs.more

import android.content.Intent
import android.view.View
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesActivity
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesLauncher
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 97-98 (maps): the bank's branches from the stand-in on the list beside the map. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var flow: StartFlow

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        flow = StartFlow(driver, server)
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

    private fun waitText(text: String) = driver.runUntil("\"$text\" shown") { flow.texts().any { it.contains(text) } }

    @Test
    fun job97_branchesNearMeFromTheMoreTab() {
        flow.signedIn()
        driver.click("main_navigation_more")
        driver.runUntil("More tab") { driver.topFragment()?.javaClass?.simpleName == "MoreFragment" }
        val button = driver.view<View>("ib_banks_on_map")!!
        button.findViewById<View>(driver.app.resources.getIdentifier("image_icon", "id", driver.app.packageName)).performClick()
        driver.runUntil("branches and ATMs") { driver.activity?.javaClass?.simpleName == "BankNearActivity" }
        waitText("Абая")
    }

    @Test
    fun job98_pickABranchOfTheCityOnTheMap() {
        flow.signedIn()
        driver.start(Intent(driver.app, MapBranchesActivity::class.java).also { MapBranchesActivity.args(MapBranchesLauncher(1))(it) })
        driver.runUntil("branch map") { driver.topFragment()?.javaClass?.simpleName == "MapBranchesFragment" }
        waitText("Абая")
    }
}
