/*
 * Immutable pair of source and destination amounts plus a progress flag.
 */
package kz.landavo.starbanking.ui.screens.deferred

import kz.landavo.starbanking.data.model.entity.Amount

data class CurrentRateState(
        val src: Amount,
        val dst: Amount,
        val progress: Boolean = false
)
