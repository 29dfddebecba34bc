/*
 * Immutable record of one credit line's account name and Double amounts.
 */
package kz.landavo.starbanking.data.model.entity.products

data class CreditLineModel(
    val accountName: String,
    val payAmount: Double,
    val prcAmount: Double,
    val cmsAmount: Double,
    val minAmount: Double,
    val totalAmount: Double
)
