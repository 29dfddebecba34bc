package kz.landavo.starbanking.jobs.transfers

import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 83: the public exchange rates, opened from the login screen's rates icon, list the bank's rates. */
@RunWith(RobolectricTestRunner::class)
class ExchangeRatesTest : AppTest() {

    @Test fun publicRatesListTheBanksCurrenciesInTheAppsOrder() {
        flow.toLogin()
        // the icon's button hands its click listener to its image (ImageButton.setOnClickListener)
        driver.touch(driver.view<android.view.View>("ib_exchange_rates")!!.findViewById<android.view.View>(kz.landavo.starbanking.R.id.image_icon))
        driver.runUntil("rates listed") { driver.screen().startsWith("ExchangeRatesActivity") && driver.find<android.view.View>("rate_currency") != null }
        val currencies = driver.shownViews().filter { it.id == kz.landavo.starbanking.R.id.rate_currency }
            .map { (it as android.widget.TextView).text.toString() }
        // the app's order (USD, EUR, RUB, GBP, KGS) of the rates the bank sent; the rows the screen has room for
        assertEquals(listOf("USD", "EUR", "RUB", "GBP", "KGS").take(currencies.size), currencies)
    }

    /** Job 83 on a day the bank sends no rates: the screen opens with an empty list. */
    @Test fun publicRatesOpenWithoutRates() {
        server.bank().seedList("rates").apply { while (size() > 0) remove(0) }
        flow.toLogin()
        driver.touch(driver.view<android.view.View>("ib_exchange_rates")!!.findViewById<android.view.View>(kz.landavo.starbanking.R.id.image_icon))
        driver.runUntil("the empty answer shown") {
            driver.screen().startsWith("ExchangeRatesActivity") && driver.view<android.view.View>("progress")?.isShown == false && !driver.isShown("rates_gold_container")
        }
        assertEquals(null, driver.find<android.view.View>("rate_currency"))
    }
}
