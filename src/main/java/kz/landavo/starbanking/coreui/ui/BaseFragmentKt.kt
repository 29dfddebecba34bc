/*
 * Stores a Parcelable in a BaseFragment's arguments under BaseFragment.LAUNCHER, creating the
 * bundle if needed, and returns the fragment.
 */
package kz.landavo.starbanking.coreui.ui

import android.os.Bundle
import android.os.Parcelable

fun <T : BaseFragment> T.launcher(launcher: Parcelable): T {
    arguments = (arguments ?: Bundle()).apply {
        putParcelable(BaseFragment.LAUNCHER, launcher)
    }
    return this
}
