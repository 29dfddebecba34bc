/*
 * Parcelable wrapper around a single afterTempPwd flag, with a LAUNCHER string constant.
 */
package kz.landavo.starbanking.ui.screens

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MainActivityLauncher(private val afterTempPwd: Boolean): Parcelable {
    companion object {
        const val LAUNCHER = "launcher"
    }
}
