package kz.landavo.starbanking.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1 (start chain): the app starts from its launcher against the bank's server stand-in, and the
 * seed client logs in.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherReachesTheLoginForm() {
        flow.toLogin()
        assertTrue(driver.screensShown.first().startsWith("SplashActivity"))
        assertTrue(driver.view<android.view.View>("button_sign_in")!!.isShown)
    }

    @Test
    fun passwordLoginOnANewDeviceGoesThroughTheSmsStepToTheClientsProducts() {
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        flow.toMain()
        // The home tab is up once any shown text carries the seed card's 1234.
        driver.runUntil("the seed card on the home tab") { flow.texts().any { it.contains("1234") } }
    }

    @Test
    fun wrongPasswordShowsTheServersReasonInTheAppsErrorPopup() {
        flow.toLogin()
        flow.signIn("7011234567", "Wrong123")
        driver.runUntil("error popup") { driver.activity?.javaClass?.simpleName == "DefaultPopup" }
        assertEquals("Неверный логин или пароль", driver.text("popup_default_message"))
        assertTrue(server.lastOtp() == null)
    }
}
