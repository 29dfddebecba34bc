package kz.landavo.starbanking.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.start.StartFlow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 5 and 6 from the app's launcher against the bank's stand-in: the pass code offered after
 * the password login is set (SET_SECURE_CODE), and the next start logs in with it (SIGN by PIN).
 */
@RunWith(RobolectricTestRunner::class)
class PassCodeJobsTest : AppTest() {

    private fun screenIs(name: String) = driver.screen().contains(name)

    /** Taps the digits on the pass-code keypad. */
    private fun typeCode(code: String) {
        val pad = driver.view<ViewGroup>("passcode_fragment_keyboard") ?: throw AssertionError("no keypad on ${driver.screen()}")
        fun key(digit: String, v: View): View? = when {
            v is TextView && v.text.toString() == digit -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { key(digit, v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        code.forEach { key(it.toString(), pad)!!.performClick(); driver.run(50) }
    }

    private fun loginAndSetPassCode(code: String) {
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        driver.runUntil("the pass code offer") { screenIs("SetPassCodeActivity") && driver.isShown("passcode_fragment_keyboard") }
        typeCode(code)
        typeCode(code)
        // the offer closes itself once the code is set (a back press now would cancel it)
        driver.runUntil("main screen after the pass code", 40_000) { screenIs("MainActivity") }
    }

    private fun toPassCodeScreen() {
        driver.close()
        driver = AppDriver()
        flow = StartFlow(driver, server)
        driver.launch()
        driver.runUntil("the pass code login") { screenIs("PassCodeFragment") && driver.isShown("passcode_fragment_keyboard") }
    }

    @Test
    fun aPassCodeSetAfterTheLoginLogsInOnTheNextStart() {
        loginAndSetPassCode("1357")
        toPassCodeScreen()
        typeCode("1357")
        driver.runUntil("main screen by the pass code", 40_000) { screenIs("MainActivity") }
    }
}
