package kz.landavo.starbanking.data

import java.net.CookieManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.landavo.starbanking.data.dao.AppDaoBridge
import kz.landavo.starbanking.data.di.ApiModule
import kz.landavo.starbanking.data.di.DaggerDataComponent
import kz.landavo.starbanking.data.di.HelpersModule
import kz.landavo.starbanking.domain.di.DomainInjectorImpl
import kz.landavo.starbanking.repository.remote.ServerOverrideInterceptor
import kz.landavo.starbanking.stubs.bank.BankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/**
 * Job 83 on the new stack: the data graph as InjectorNew builds it, pointed at the bank stand-in,
 * fetches the public rates (RATE_EO) and keeps them in the memory database.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyRatesThroughDataGraphTest {
    private val server = BankServer()

    @After
    fun stop() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    @Test
    fun ratesAreFetchedFromTheBankAndKeptInTheMemoryDatabase() = runBlocking {
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.start())
        val data = DaggerDataComponent.builder()
            .apiModule(ApiModule("https://m.bank.example/", "https://m.bank.example/mb/", "https://m.bank.example/es/",
                "https://3dsecure.bank.example:8445/", "https://3dsecure.bank.example:8445/api/", false, CookieManager()))
            .helpersModule(HelpersModule(object : AppDaoBridge {
                override val sessionCode = ""
                override val lang = "ru"
            }))
            .context(RuntimeEnvironment.getApplication())
            .build()

        val rates = DomainInjectorImpl.build(data).currencyRateUseCase.requestCurrencies().orEmpty()

        assertTrue(rates.any { it.currency == "USD" && it.sell > it.purchase })
        assertEquals(rates.map { it.id }.toSet(), data.getDaoHelper().currencyRateDao.observe().first().map { it.id }.toSet())
    }
}
