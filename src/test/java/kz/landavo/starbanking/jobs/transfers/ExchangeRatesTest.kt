package kz.landavo.starbanking.jobs.transfers

import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.StartFlow
import kz.landavo.starbanking.stubs.bank.BankServer
import kz.landavo.starbanking.ui.screens.more.exchange_rates.ExchangeRatesScreenFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 83: the public exchange rates, opened by the app's own screen flow, list the bank's rates. */
@RunWith(RobolectricTestRunner::class)
class ExchangeRatesTest {
    private lateinit var server: BankServer
    private lateinit var driver: AppDriver

    @Before fun setUp() { server = StartFlow.startServer(); driver = AppDriver() }
    @After fun tearDown() { driver.close(); server.stop() }

    @Test fun publicRatesListTheBanksCurrenciesInTheAppsOrder() {
        driver.start(ExchangeRatesScreenFlow().getActivity(driver.app))
        driver.runUntil("rates listed") { driver.find<android.view.View>("rate_currency") != null }
        val currencies = driver.shownViews().filter { it.id == kz.landavo.starbanking.R.id.rate_currency }
            .map { (it as android.widget.TextView).text.toString() }
        // the app's order (USD, EUR, RUB, GBP, KGS) of the rates the bank sent; the rows the screen has room for
        assertEquals(listOf("USD", "EUR", "RUB", "GBP", "KGS").take(currencies.size), currencies)
    }
}
