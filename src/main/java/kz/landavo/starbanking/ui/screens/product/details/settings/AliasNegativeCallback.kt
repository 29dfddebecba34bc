/*
 * Turns a no-argument callback into a dialog-button listener that ignores the dialog and just runs
 * the wrapped callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.content.DialogInterface

internal class AliasNegativeCallback(
    private val negativeCallback: () -> Unit,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        negativeCallback.invoke()
    }
}
