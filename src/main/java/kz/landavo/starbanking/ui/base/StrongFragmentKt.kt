/*
 * Puts a Parcelable under StrongFragment.LAUNCHER into the fragment's arguments, creating a Bundle
 * if needed, and returns the fragment for chaining.
 */
package kz.landavo.starbanking.ui.base

import android.os.Bundle
import android.os.Parcelable

fun<T: StrongFragment> T.launcher(launcher: Parcelable): T {
    (arguments ?: Bundle()).apply {
        putParcelable(StrongFragment.LAUNCHER, launcher)
        this@launcher.arguments = this
    }
    return this
}
