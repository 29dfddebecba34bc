/*
 * Immutable installment amounts, using four field names that CreditLineModel also uses.
 */
package kz.landavo.starbanking.data.model.entity.products

data class DebtInstallmentModel(
    val payAmount: Double,
    val prcAmount: Double,
    val cmsAmount: Double,
    val minAmount: Double
)
