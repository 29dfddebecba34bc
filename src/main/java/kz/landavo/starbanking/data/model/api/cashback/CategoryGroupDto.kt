/*
 * A titled cashback group listing its categories, where any field may be null.
 */
package kz.landavo.starbanking.data.model.api.cashback

data class CategoryGroupDto(
    val title: String? = null,
    val description: String? = null,
    val categories: List<CategoryDto>? = null
)
