/*
 * Pairs a moneybox image id with its image value, and both default to null.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxCategoryImageDto(
    val id: Long? = null,
    val image_value: String? = null
)
