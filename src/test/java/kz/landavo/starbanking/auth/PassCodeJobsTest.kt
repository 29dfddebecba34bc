package kz.landavo.starbanking.auth

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt as FrameworkPrompt
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.start.AppDriver
import kz.landavo.starbanking.start.AppTest
import kz.landavo.starbanking.start.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Jobs 5 and 6 from the app's launcher against the bank's stand-in: the pass code offered after
 * the password login is set (SET_SECURE_CODE), and the next start logs in with it (SIGN by PIN);
 * five wrong codes end in the app's popup, and the device is logged out at the bank (LOGOUT_DEVICE).
 * Jobs 7 and 8 on a device with an enrolled finger: the fingerprint offered with the pass code is
 * enabled, and the next start logs in by the finger (SIGN with the stored pass code's token).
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
        code.forEach { driver.touch(key(it.toString(), pad)!!); driver.run(50) }
    }

    private fun loginAndSetPassCode(code: String) {
        setPassCodeAfterTheLogin(code)
        // the offer closes itself once the code is set (a back press now would cancel it)
        driver.runUntil("main screen after the pass code", 40_000) { screenIs("MainActivity") }
    }

    private fun setPassCodeAfterTheLogin(code: String) {
        flow.toLogin()
        flow.signIn("7011234567", "Star1234")
        flow.passSmsStep()
        driver.runUntil("the pass code offer") { screenIs("SetPassCodeActivity") && driver.isShown("passcode_fragment_keyboard") }
        typeCode(code)
        typeCode(code)
    }

    /** The app started again from its launcher. */
    private fun restart() {
        driver.close()
        driver = AppDriver()
        flow = StartFlow(driver, server)
        driver.launch()
    }

    private fun toPassCodeScreen() {
        restart()
        driver.runUntil("the pass code login") { screenIs("PassCodeFragment") && driver.isShown("passcode_fragment_keyboard") }
    }

    @Test
    fun aPassCodeSetAfterTheLoginLogsInOnTheNextStart() {
        loginAndSetPassCode("1357")
        toPassCodeScreen()
        // a digit typed by mistake is taken back with the remove key
        typeCode("139")
        driver.click("passcode_fragment_remove_btn")
        typeCode("57")
        driver.runUntil("main screen by the pass code", 40_000) { screenIs("MainActivity") }
    }

    @Test
    fun fiveWrongCodesEndInTheAppsErrorPopupAndLogTheDeviceOut() {
        loginAndSetPassCode("1357")
        toPassCodeScreen()
        repeat(5) { typeCode("0000"); driver.run(300) }
        driver.runUntil("attempts-over popup") { screenIs("DefaultPopup") }
        assertEquals("Попытки ввода кода доступа закончились. Войдите по паролю", driver.text("popup_default_message"))
        val client = server.bank().client("7011234567")
        driver.runUntil("the device logged out at the bank") { client.devices().none { it.asJsonObject["deviceId"].asString == "a1b2c3d4e5f60718" } }
    }

    /** The host's fingerprint sensor with an enrolled finger, and the app's permission to use it. */
    private fun enrolledFinger() {
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(driver.app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setHasEnrolledFingerprints(true)
        }
        Shadow.extract<ShadowBiometricManager>(driver.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(driver.app).grantPermissions(Manifest.permission.USE_FINGERPRINT, Manifest.permission.USE_BIOMETRIC)
    }

    /**
     * The enrolled finger on the sensor: the prompt up succeeds with the crypto object the app gave
     * it, as a device's does (Robolectric's ShadowBiometricPrompt answers without one).
     */
    private fun touchSensor() {
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<FrameworkPrompt.AuthenticationCallback>(session, "callback")
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(driver.activity as FragmentActivity)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
        val crypto = ReflectionHelpers.callInstanceMethod<BiometricPrompt.CryptoObject>(model, "getCryptoObject")
        val result = ReflectionHelpers.callConstructor(
            FrameworkPrompt.AuthenticationResult::class.java,
            ClassParameter.from(FrameworkPrompt.CryptoObject::class.java, FrameworkPrompt.CryptoObject(crypto.cipher!!)),
            ClassParameter.from(Int::class.javaPrimitiveType!!, 2)
        )
        callback.onAuthenticationSucceeded(result)
    }

    private fun enableFingerprint() {
        enrolledFinger()
        setPassCodeAfterTheLogin("2468")
        driver.runUntil("the fingerprint offer") { screenIs("SetFingerprintPopup") }
        driver.click("positive")
        driver.runUntil("the fingerprint enabled") {
            injector.provideLocalAuthRepository().fingerprintPermission.blockingGet().permission == PermissionStateModel.ENABLE
        }
        // the answer given, the auth flow goes on to the main screen
        driver.runUntil("main screen", 40_000) { screenIs("MainActivity") }
    }

    @Test
    fun job8_theNextStartLogsInByTheFinger() {
        enrolledFinger()
        setPassCodeAfterTheLogin("2468")
        driver.runUntil("the fingerprint offer") { screenIs("SetFingerprintPopup") }
        // job 7's offer asks its question in the words of its answers
        assertEquals("Входить в приложение по отпечатку пальца вместо кода доступа?", driver.text("popup_default_message"))
        assertEquals("Да" to "Нет", driver.text("positive") to driver.text("negative"))
        driver.click("positive")
        driver.runUntil("main screen", 40_000) { screenIs("MainActivity") }
        restart()
        driver.runUntil("the fingerprint scan") { screenIs("ScanFingerprintFragment") && ShadowBiometricPrompt.getCurrentPrompt() != null }
        touchSensor()
        driver.runUntil("main screen by the finger", 40_000) { screenIs("MainActivity") }
    }
}
