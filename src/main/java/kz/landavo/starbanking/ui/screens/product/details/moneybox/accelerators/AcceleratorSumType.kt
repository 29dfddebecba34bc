/*
 * Holds the two string codes for an accelerator's sum type as constants.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

object AcceleratorSumType {
    const val SUMMA = "SUMMA"
    const val PROCENT = "PROCENT"
}
