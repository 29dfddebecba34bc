/*
 * Injected singleton that holds a Context and gives a short 50 ms vibration; the fingerprint
 * availability check is handed to FingerprintUtils.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject
import javax.inject.Singleton
import kz.landavo.starbanking.auth_fast.utils.FingerprintUtils

@Singleton
class DeviceUtils @Inject constructor(private val context: Context) {

    companion object {
        private const val VIBRATE_MILLS = 50L
    }

    fun vibrate() {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v?.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            //deprecated in API 26
            v?.vibrate(VIBRATE_MILLS)
        }
    }

    fun isFingerprintAuthAvailable(): Boolean = FingerprintUtils.isFingerprintAuthAvailable(context)
}
