package kz.landavo.starbanking.auth_fast

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.auth_fast.domain.repository.impl.LocalAuthRepositoryImpl
import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * Job 7: fingerprint login can be enabled only on a device with a sensor and an enrolled finger
 * (Robolectric's fingerprint and biometric shadows; key store stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintEnableTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun fingerEnrolled(enrolled: Boolean) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(if (enrolled) 1 else 0)
        }
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)
    }

    /** The fingerprint state the security screen and the post-login offer read (-10: no usable sensor). */
    private fun permission() = LocalAuthRepositoryImpl(app, CipherPreferenceRepository.SimpleImpl(app))
        .fingerprintPermission.blockingGet().permission

    @Test
    fun fingerprintIsOfferedOnlyWithAnEnrolledFinger() {
        fingerEnrolled(false)
        assertEquals(-10, permission())
        fingerEnrolled(true)
        assertEquals(10000, permission())
    }
}
