/*
 * Wrapper for a JSON object that holds a "limits" array, left null when that key is absent.
 */
package kz.landavo.starbanking.data.model.api.account

class CashOrderLimitResponse(
    val limits: List<CashOrderLimitDto>? = null
)
