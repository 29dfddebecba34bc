/*
 * Holds one service's edited readings and fixed amounts, with isCalc as a boolean flag.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex

class PaymentServiceNewValuesEntity(
        val id: String,
        val prevCount: Double?,
        val lastCount: Double?,
        val fixCount: Double?,
        val fixSum: Double,
        val isCalc: Boolean
)
