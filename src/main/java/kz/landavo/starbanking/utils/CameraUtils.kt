/*
 * Reports whether the device declares any camera at all, front, back or external.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import android.content.pm.PackageManager

object CameraUtils {

    fun hasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
