/*
 * Stores a Parcelable in a dialog's arguments under the "LAUNCHER" key and returns the dialog.
 */
package kz.landavo.starbanking.coreui.ui

import android.os.Bundle
import android.os.Parcelable

fun <T: BaseDialogFragment> T.launcher(launcher: Parcelable): T {
    arguments = (arguments ?: Bundle()).apply {
        putParcelable("LAUNCHER", launcher)
    }
    return this
}
