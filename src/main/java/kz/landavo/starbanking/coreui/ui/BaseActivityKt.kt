/*
 * Stores a parcelable under the extra key that BaseActivity.launcher() reads.
 */
@file:JvmName("BaseActivityKt")

package kz.landavo.starbanking.coreui.ui

import android.content.Intent
import android.os.Parcelable

fun Intent.launcher(launcher: Parcelable): Intent {
    putExtra("launcher", launcher)
    return this
}
