/*
 * Wraps one cashback block as an optional list of category groups.
 */
package kz.landavo.starbanking.data.model.api.cashback

data class CategoryBlockDto(
    val groups: List<CategoryGroupDto>? = null
)
