/*
 * Reports whether fingerprint login can be offered. On API 23 and above it needs enrolled
 * fingerprints, detected hardware and a BIOMETRIC_SUCCESS result; below API 23 it is false.
 */
package kz.landavo.starbanking.auth_fast.utils

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object FingerprintUtils {

    fun isFingerprintAuthAvailable(context: Context?) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // A null context makes !! throw, and the catch turns that into false.
                    val fingerprintManagerCompat = FingerprintManagerCompat.from(context!!)
                    with(fingerprintManagerCompat) {
                        hasEnrolledFingerprints()
                                && isHardwareDetected
                                && BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                    }
                } catch (e: Exception) {
                    false
                }
            } else false
}
