/*
 * Holds one counter row's three parsed readings and a flag for whether all are valid.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter

import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceChanges

class UtilityCounterServiceChanges(
    val dvo: UtilityCounterServiceItemDvo,
    val isEnabled: Boolean,
    val evening: Double,
    val day: Double,
    val night: Double
) : UtilityServiceChanges {
    /**
     * Requires all three readings to be strictly positive; for example day 5, evening 0 and night
     * 3 give false.
     */
    val isValid: Boolean = (evening > 0 && day > 0 && night > 0)
}
