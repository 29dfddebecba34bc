/*
 * Holds one credit's display values as a data class, giving value-based equals, hashCode and copy,
 * with note and accessLevel left mutable.
 */
package kz.landavo.starbanking.ui.dvo.products

/**
 * isFormatCorrect defaults to false, so callers may omit it.
 */
data class CreditDvo(
    val id: Long,
    val account: String,
    val repay: String,
    val repayId: Long,
    var note: String,
    val module: String,
    val currency: String,
    val openDate: String,
    val percent: String,
    val closeDate: String,
    val period: String,
    var accessLevel: Int,
    val balance: String,
    val amount: String,
    val name: String,
    val nameWithBalance: String,
    val formattedBalance: String,
    val nearestPayAmount: Double,
    val nearestPayDate: String,
    val isFormatCorrect: Boolean = false,
    val debtStatus: String
)
