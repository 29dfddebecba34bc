/*
 * Carries an installment plan's totals, its per-payment amounts, the sums paid and left, and the
 * count of payments made against the total count.
 */
package kz.landavo.starbanking.data.model.entity

data class InstallmentModel(
    val code: String,
    val totalAmount: Double,
    val totalCommission: Double,
    val payAmount: Double,
    val payCommission: Double,
    val paidAmount: Double,
    val leftAmount: Double,
    val paidCount: Int,
    val paysCount: Int
)
