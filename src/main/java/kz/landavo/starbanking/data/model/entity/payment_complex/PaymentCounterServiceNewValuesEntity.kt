/*
 * Holds one service's new day, evening and night counter readings.
 */
package kz.landavo.starbanking.data.model.entity.payment_complex

class PaymentCounterServiceNewValuesEntity(
        val id: String,
        val day: Double,
        val evening: Double,
        val night: Double
)
