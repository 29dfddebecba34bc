package kz.landavo.starbanking.jobs.auth

import android.graphics.Rect
import android.view.View
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 13: on the next start the login form shows the remembered phone; clearing it (confirmed)
 * logs the device out at the bank (LOGOUT_DEVICE), so the next password login asks for SMS again.
 */
@RunWith(RobolectricTestRunner::class)
class ForgetPhoneTest : AppTest() {

    private fun devices() = server.bank().client("7011234567").devices().size()

    @Test
    fun forgettingTheRememberedPhoneLogsTheDeviceOutAtTheBank() {
        flow.signedIn()
        val known = devices()
        driver.close()
        driver = AppDriver()
        driver.launch()
        driver.runUntil("the remembered phone") { driver.screen().endsWith("LoginFragment") && driver.isShown("button_clear") }
        driver.click("button_clear")
        driver.runUntil("the confirmation") { driver.screen() == "DefaultPopup" }
        // its answers under its question
        val drawn = { id: String -> Rect().also { driver.view<View>(id)!!.getGlobalVisibleRect(it) } }
        assertTrue(drawn("positive").top >= drawn("popup_default_message").bottom)
        driver.click("positive")
        driver.runUntil("the device logged out") { devices() == known - 1 }
        assertEquals(known - 1, devices())
    }
}
