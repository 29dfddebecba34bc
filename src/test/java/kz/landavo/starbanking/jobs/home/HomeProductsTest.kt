package kz.landavo.starbanking.jobs.home

import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home tab jobs: the client's products (14), the instalment limit popup (18). */
@RunWith(RobolectricTestRunner::class)
class HomeProductsTest : AppTest() {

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
