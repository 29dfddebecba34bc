/*
 * Groups moneybox images under one category id and category text, with every field nullable and
 * null by default.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxCategoryListImagesDto(
    val id: Long? = null,
    val category: String? = null,
    val moneybox_images: List<MoneyboxCategoryImageDto>? = null
)
