/*
 * Wraps a nullable list of per-category image groups, which is null by default.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxCategoryImagesResponse(
    val category_images: List<MoneyboxCategoryListImagesDto>? = null
)
