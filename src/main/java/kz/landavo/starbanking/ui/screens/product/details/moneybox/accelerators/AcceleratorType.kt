/*
 * Holds the five accelerator type codes as constants, each equal to its own name.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

object AcceleratorType {
    const val ROUND = "ROUND"
    const val WEEK = "WEEK"
    const val INCOME = "INCOME"
    const val EXPENSE = "EXPENSE"
    const val REGULAR = "REGULAR"
}
