/*
 * Maps limit DTOs one to one into CashOrderLimit and fills gaps with defaults.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import kz.landavo.starbanking.data.model.api.account.CashOrderLimitDto

class CashOrderMapper {

    fun mapCashOrderLimitDto(limits: List<CashOrderLimitDto>): List<CashOrderLimit> {
        return limits.map {
            CashOrderLimit(
                currency = it.currency ?: "KZT",
                limit = it.value?.toIntOrNull() ?: 0
            )
        }
    }
}
