package kz.landavo.starbanking.jobs.cards

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.behavior.AccountDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 41: an account's details, from the Details button of its details screen. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {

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
    fun detailsOfTheCurrentAccountShowItsNumber() {
        // the current account 2001 as the home click opens an account (type 5)
        cards.openProduct("Текущий", ProductDetailsLauncher(2001, AccountDetailsBehavior(), CardStatementsBehavior()))
        driver.runUntil("Details button") { cards.visibleText("Details") != null }
        cards.clickText("Details")
        driver.runUntil("the account's number") { cards.visibleText("KZ56722S000011112222") != null }
    }
}
