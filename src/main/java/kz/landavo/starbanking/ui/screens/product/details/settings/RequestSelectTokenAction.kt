/*
 * Asks the view model's payProvider to select the card's token, passing the held activity,
 * payInfo.tokenReferenceId and the card network.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity

internal class RequestSelectTokenAction(
    private val model: ProductSettingsViewModel,
    private val activity: StrongActivity,
) : () -> Unit {

    override fun invoke() {
        // The request is made only when cardNetwork is non-null. Otherwise the call does nothing.
        model.payInfo.cardNetwork?.let {
            model.payProvider.requestSelectToken(activity, model.payInfo.tokenReferenceId, it)
        }
    }
}
