/*
 * Gets the active wallet id and stores it in the model's payInfo. It then checks whether a user
 * token exists for that wallet and this card.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

class GetActiveWalletIdCallback(
    private val model: ProductSettingsViewModel,
    private val cardNumber: String,
) : (String) -> Unit {

    override fun invoke(walletId: String) {
        // payInfo is replaced by a copy, so its other fields are kept and it already holds the new
        // id when the check runs.
        model.payInfo = model.payInfo.copy(activeWalletId = walletId)
        model.checkUserTokenAvailability(walletId, cardNumber)
    }

}
