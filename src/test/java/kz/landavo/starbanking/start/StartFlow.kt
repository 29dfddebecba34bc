package kz.landavo.starbanking.start

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.stubs.bank.BankServer
import org.robolectric.RuntimeEnvironment

/**
 * The start path as a user walks it, shared by the start runner and the start tests: the bank's
 * server stand-in on 127.0.0.1, the app from its launcher to the login form, the password login
 * with the new-device SMS step, and the main screen.
 */
class StartFlow(val driver: AppDriver, val server: BankServer) {

    companion object {
        const val SERVER_PROPERTY = "starbanking.server"
        const val LAUNCHER = "kz.landavo.starbanking.ui.screens.splash.SplashActivity"

        /** Starts the stand-in and points the app's HTTP clients at it (the key store is the host's: HostPlugin). */
        fun startServer(): BankServer {
            // the device's id as a phone has one (Robolectric's is unset); not the seed's device, so a login is a new device's
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            freshProcess()
            val server = BankServer()
            System.setProperty(SERVER_PROPERTY, server.start())
            return server
        }


        /**
         * Each test is a new start of the app, but Robolectric keeps one class loader (so one set of
         * static fields) for the tests of a run: the app's `injector` keeps the first component it
         * read, as a process does. Points it at the component this test's App built.
         */
        private fun freshProcess() {
            val delegate = Class.forName("kz.landavo.starbanking.di.component.AppComponentExtKt")
                .getDeclaredField("injectorDelegate").apply { isAccessible = true }.get(null)
            if ((delegate as Lazy<*>).isInitialized()) {
                delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                    .set(delegate, kz.landavo.starbanking.di.component.Injector.appComponent)
            }
            // FileProvider keeps the roots it read from the first App's data folders (each test's App has its own)
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
                .get(null) as HashMap<*, *>).clear()
        }

        /** The login as the phone field shows it: 7011234567 -> +7 (701) 123 45 67. */
        fun phoneText(login: String): String {
            val d = login.filter { it.isDigit() }.takeLast(10)
            return "+7 (${d.substring(0, 3)}) ${d.substring(3, 6)} ${d.substring(6, 8)} ${d.substring(8, 10)}"
        }
    }

    private fun fragmentIs(name: String) = driver.topFragment()?.javaClass?.simpleName == name

    private fun activityIs(name: String) = driver.activity?.javaClass?.simpleName == name

    /** From the launcher, through the splash, to the password form of the login screen. */
    fun toLogin() {
        driver.launch()
        driver.runUntil("login screen") { fragmentIs("LoginFragment") && driver.isShown("edit_password") }
    }

    fun signIn(login: String, password: String) {
        driver.type("edit_phone", phoneText(login))
        driver.type("edit_password", password)
        driver.click("button_sign_in")
    }

    /** The new-device step: the code the stand-in sent by SMS, typed into the code field. */
    fun passSmsStep() {
        driver.runUntil("SMS step") {
            fragmentIs("SmsVerifierFragment") && driver.view<View>("sms_code_edit_text")?.isEnabled == true
        }
        val code = server.lastOtp() ?: throw AssertionError("the stand-in sent no code")
        println("SMS code from the stand-in: $code")
        driver.type("sms_code_edit_text", code)
    }

    /** Declines what the app offers after the login (pass code, fingerprint) until the main screen is up. */
    fun toMain(fragment: String = "MainFragment") {
        afterOffers("main screen") { activityIs("MainActivity") && fragmentIs(fragment) }
    }

    /** Declines each offer after the login (pass code, fingerprint) once, until the condition holds. */
    fun afterOffers(what: String, condition: () -> Boolean) {
        val declined = mutableSetOf<Any>()
        driver.runUntil(what, 40_000) {
            val offer = driver.activity
            if ((activityIs("SetPassCodeActivity") || activityIs("SetFingerprintPopup")) && declined.add(offer!!)) {
                println("declined: ${driver.screen()}")
                offer.onBackPressed()
            }
            condition()
        }
    }

    /** The seed client signed in from the launcher (password, SMS step, offers declined), the home tab up. */
    fun signedIn(login: String = "7011234567", password: String = "Star1234") {
        toLogin()
        signIn(login, password)
        passSmsStep()
        toMain()
    }

    /** Every text on the screen up, in view order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.activity?.window?.decorView?.let { walk(it) }
        return out
    }
}
