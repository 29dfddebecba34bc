/*
 * Receives the result of the prolongation SMS step with the isChecked state it was created for.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

internal class ProlongBehaviorCallback(
    private val model: ProductSettingsViewModel,
    private val isChecked: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // Only a failed result reaches the view model, through resetProlong. A success does
        // nothing here.
        if (isSuccess.not()) {
            model.resetProlong(isChecked)
        }
    }
}
