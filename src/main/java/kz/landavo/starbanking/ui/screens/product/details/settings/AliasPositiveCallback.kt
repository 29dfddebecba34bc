/*
 * Dialog-button listener that ignores the dialog and has ProductSettingsViewModel delete the alias
 * through deleteAlias().
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.content.DialogInterface

internal class AliasPositiveCallback(
    private val model: ProductSettingsViewModel,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        model.deleteAlias()
    }
}
