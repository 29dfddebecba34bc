/*
 * Builds the wallet data for a push-tokenize request and hands it to the pay provider with the
 * current activity. The stored data is copied with this card's number and name, so the
 * constructor's instance keeps its own values.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.startbanking.core.pay.model.UserWalletData

class PushTokenizeCallback(
    private val data: UserWalletData,
    private val cardNumber: String,
    private val cardName: String,
    private val model: ProductSettingsViewModel,
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        val walletData =
            data.copy(cardNumber = cardNumber, cardName = cardName)
        // cardNetwork is set on the copy after it is made, taking the value held in the model's
        // payInfo at call time.
        walletData.cardNetwork =
            model.payInfo.cardNetwork
        model.payProvider.pushTokenize(activity, walletData)
    }

}
