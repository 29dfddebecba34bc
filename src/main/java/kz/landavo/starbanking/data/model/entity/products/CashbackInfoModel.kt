/*
 * Holds cashback figures for one account, identified by id and IBAN.
 */
package kz.landavo.starbanking.data.model.entity.products

class CashbackInfoModel(
    val id: Long,
    val iban: String,
    val monthAmount: Double,
    val monthDiff: Double,
    val monthReach: Boolean,
    val transDiff: Double,
    val transReach: Boolean
)
