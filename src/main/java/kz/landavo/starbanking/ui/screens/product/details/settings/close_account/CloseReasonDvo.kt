/*
 * Pairs one reason string with whether it is currently selected.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

data class CloseReasonDvo(
    val reason: String,
    val isSelected: Boolean
)
