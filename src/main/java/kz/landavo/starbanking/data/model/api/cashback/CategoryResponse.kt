/*
 * A category response that hands success and its blocks list to the Response constructor.
 */
package kz.landavo.starbanking.data.model.api.cashback

import kz.landavo.starbanking.repository.remote.Response

class CategoryResponse(
    success: Boolean,
    val blocks: List<CategoryBlockDto>? = null
) : Response<Any>(
    success,
    blocks
)
