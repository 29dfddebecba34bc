package kz.landavo.starbanking.jobs.home

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home tab jobs: the client's products (14), the instalment limit popup (18). */
@RunWith(RobolectricTestRunner::class)
class HomeProductsTest {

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

    @Test
    fun homeTabShowsTheSeedClientsProducts() {
        flow.signedIn()
        driver.runUntil("the seed products on the home tab") {
            flow.texts().containsAll(listOf("Visa Gold", "• 1234", "250 000 ₸"))
        }
    }

    @Test
    fun afterTheLoginTheHomeTabAsksForTheInstalmentLimitOfTheInstalmentCard() {
        val shown = server.bank().seedMap("installmentLimitShown")
        shown.remove("LC-1001")
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        // the stand-in answers HAS_LIMIT for the card's contract once, and notes it; the app shows its popup over the home tab
        flow.toMain("ResultIncreaseCreditLimitFragment")
        assertTrue(shown.has("LC-1001"))
    }
}
