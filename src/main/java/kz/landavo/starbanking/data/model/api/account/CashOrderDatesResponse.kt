/*
 * Wrapper for a JSON object that holds a "dates" array of CashOrderDateDto.
 */
package kz.landavo.starbanking.data.model.api.account

class CashOrderDatesResponse(
    val dates: List<CashOrderDateDto>? = null
)
