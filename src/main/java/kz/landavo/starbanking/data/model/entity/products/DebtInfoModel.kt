/*
 * Immutable debt summary that always has a credit line, may have a null installment, and carries
 * Double totals and a status string.
 */
package kz.landavo.starbanking.data.model.entity.products

data class DebtInfoModel (
    val creditLine: CreditLineModel,
    val installment: DebtInstallmentModel?,
    val fineAmount: Double,
    val overDebtAmount: Double,
    val totalDebtAmount: Double,
    val totalCmsAmount: Double,
    val totalPrcAmount: Double,
    val totalMinAmount: Double,
    val graceAmount: Double,
    val fullAmount: Double,
    val status: String
)
