/*
 * Handles the yes/no answer from the prolongation prompt and passes the isChecked value captured
 * at construction to whichever view-model call it makes.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

internal class DeclineProlongCallback(
    private val model: ProductSettingsViewModel,
    private val isChecked: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // For example, confirmed true leads to showProlongSms(isChecked), and false leads to
        // resetProlong(isChecked).
        when (confirmed) {
            true -> model.showProlongSms(isChecked)
            false -> model.resetProlong(isChecked)
        }
    }
}
