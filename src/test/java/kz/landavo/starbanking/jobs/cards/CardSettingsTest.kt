package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 27-32: the settings of the seed client's card, opened from the home tab. */
@RunWith(RobolectricTestRunner::class)
class CardSettingsTest {

    private lateinit var server: BankServer
    private lateinit var driver: AppDriver
    private lateinit var cards: CardsFlow

    @Before
    fun setUp() {
        server = StartFlow.startServer()
        driver = AppDriver()
        cards = CardsFlow(driver, StartFlow(driver, server))
    }

    @After
    fun tearDown() {
        driver.close()
        server.stop()
    }

    @Test
    fun explore() {
        cards.openCard()
        driver.run(2000)
        println("texts: " + cards.flow.texts())
        println("screen: " + driver.screen())
    }
}
