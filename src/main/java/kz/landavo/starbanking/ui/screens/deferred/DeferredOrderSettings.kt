/*
 * Groups the selected rate with the sell and order amounts.
 */
package kz.landavo.starbanking.ui.screens.deferred

import kz.landavo.starbanking.data.model.entity.Amount

class DeferredOrderSettings(
    val selectedRate: Amount,
    val sellAmount: Amount,
    val orderAmount: Amount
)
