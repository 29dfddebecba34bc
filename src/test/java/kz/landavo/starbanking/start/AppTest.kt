package kz.landavo.starbanking.start

import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Before

/** A test of the app against the bank's stand-in: each test gets its own server, driver and flow, closed after it. */
abstract class AppTest {

    protected lateinit var server: BankServer
    protected lateinit var driver: AppDriver
    protected lateinit var flow: StartFlow

    @Before
    fun startApp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        flow = StartFlow(driver, server)
    }

    @After
    fun closeApp() {
        driver.close()
        server.stop()
    }
}
