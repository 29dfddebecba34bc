/*
 * Maps a request code to a view model action; every code yields null.
 */
package kz.landavo.starbanking.ui.screens.sms

import kz.landavo.starbanking.ui.base.VmAction

fun handleSmsVerifierResult(requestCode: Int): VmAction? {
    return when (requestCode) {
        else -> null
    }
}
