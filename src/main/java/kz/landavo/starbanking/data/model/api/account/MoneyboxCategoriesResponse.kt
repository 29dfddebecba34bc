/*
 * Wraps a nullable list of moneybox categories, which stays null when none is given.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxCategoriesResponse(
    val categories: List<MoneyboxCategoryDto>? = null
)
