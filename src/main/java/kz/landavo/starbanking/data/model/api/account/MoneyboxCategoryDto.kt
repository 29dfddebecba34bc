/*
 * Describes one moneybox category by id, category text, description, emoji and emoji color, each
 * defaulting to null.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxCategoryDto(
    val id: Long? = null,
    val category: String? = null,
    val description: String? = null,
    val emoji: String? = null,
    val emoji_color: String? = null
)
