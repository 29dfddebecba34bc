/*
 * Used as a dialog callback that restarts tokenization for the product the model currently holds.
 * The dialog itself is ignored. If the product or its card data is null, null is passed on. The
 * card argument is the first element of cardNumber.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.content.DialogInterface

class ProcessTokenStatusDialogCallback(
    private val model: ProductSettingsViewModel,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        model.tokenize(
            model.product.value?.title,
            (model.product.value)?.cardItem?.cardNumber?.first()
        )
    }

}
