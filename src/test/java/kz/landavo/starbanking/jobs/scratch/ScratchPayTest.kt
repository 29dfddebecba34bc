package kz.landavo.starbanking.jobs.scratch

import java.io.File
import kz.landavo.starbanking.jobs.transfers.*
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchPayTest {
    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var flow: StartFlow
    @Before fun setUp() { server = StartFlow.startServer(); driver = AppDriver(File("target/screens-pay")); flow = StartFlow(driver, server) }
    @After fun tearDown() { driver.close(); server.stop() }

    @Test fun look() {
        flow.signedIn()
        driver.click("main_navigation_transfers")
        driver.runUntil("transfers tab") { driver.topFragment()?.javaClass?.simpleName == "PaymentsFragment" }
        driver.run(1500)
        driver.snap()
        driver.dump()
        val pager = driver.find<androidx.viewpager.widget.ViewPager>("payments_fragment_pager")!!
        val tabs = driver.find<com.google.android.material.tabs.TabLayout>("tabs")!!
        driver.touch(tabs.getTabAt(1)!!.view)
        driver.run(1000)
        println("PAGER after touch: item=" + pager.currentItem + " scrollX=" + pager.scrollX + " width=" + pager.width)
        driver.snap()
        println("PAGER after draw: item=" + pager.currentItem + " scrollX=" + pager.scrollX)
        driver.click("main_navigation_payment")
        driver.run(1500)
        driver.snap()
        driver.dump()
    }
}
