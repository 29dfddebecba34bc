/*
 * Display data for one category row. Only description, emoji and emojiColor may be null.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

data class MoneyboxCategoryDvo(
    val id: Long,
    val title: String,
    val description: String?,
    val emoji: String?,
    val emojiColor: String?
)
