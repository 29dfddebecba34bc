/*
 * Starts tokenizing the card through the view model's payProvider, passing the held activity,
 * payInfo.tokenReferenceId, the card network and the cardName given at construction.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity

internal class TokenizeAction(
    private val model: ProductSettingsViewModel,
    private val activity: StrongActivity,
    private val cardName: String,
) : () -> Unit {

    override fun invoke() {
        // Nothing is requested when cardNetwork is null.
        model.payInfo.cardNetwork?.let {
            model.payProvider.tokenize(activity, model.payInfo.tokenReferenceId, it, cardName)
        }
    }
}
