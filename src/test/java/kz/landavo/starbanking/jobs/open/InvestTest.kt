package kz.landavo.starbanking.jobs.open

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.ui.screens.bcc_invest.BccInvestDvo
import kz.landavo.starbanking.ui.screens.products.MainFragment
import kz.landavo.starbanking.ui.screens.products.MainViewModel
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section K: the invest blocks of the home tab (shown while the bccInvest component is on). */
@RunWith(RobolectricTestRunner::class)
class InvestTest {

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

    /** The home tab's invest block of the type, clicked as the home list hands it to its view model. */
    private fun openBlock(type: String) {
        flow.signedIn()
        val vm = (driver.topFragment() as MainFragment).vm(MainViewModel::class)
        driver.runUntil("invest blocks on the home tab") { vm.bccInvest.value?.items?.any { it.type == type } == true }
        vm.onProductClick(vm.bccInvest.value!!.items.first { it.type == type })
        driver.run(300)
    }

    /** Job 84: the portfolio lists the client's securities by ticker. */
    @Test
    fun portfolio() {
        openBlock(BccInvestDvo.TYPE_BAG)
        driver.runUntil("the seed paper in the portfolio") { flow.texts().any { it.contains("STAR") } }
    }

    /** Job 85: the trading accounts screen lists the funds by currency. */
    @Test
    fun tradingAccounts() {
        openBlock(BccInvestDvo.TYPE_TRADE_ACC)
        driver.runUntil("the USD fund") { driver.screen().endsWith("TradeAccountsFragment") && flow.texts().any { it.contains("USD") } }
    }

    /** Job 87: the mutual funds screen lists the client's fund. */
    @Test
    fun mutualFunds() {
        openBlock(BccInvestDvo.TYPE_INVEST_FOND)
        driver.runUntil("the seed fund") { flow.texts().any { it.contains("ИПИФ Сбалансированный") } }
    }
}
