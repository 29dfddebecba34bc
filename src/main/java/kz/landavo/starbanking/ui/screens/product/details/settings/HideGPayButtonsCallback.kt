/*
 * Hides both GPay buttons by passing false for both visibility flags to the model.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

class HideGPayButtonsCallback(private val model: ProductSettingsViewModel): () -> Unit {

    override fun invoke() {
        model.setGPayButtonsVisibility(false, false)
    }
}
