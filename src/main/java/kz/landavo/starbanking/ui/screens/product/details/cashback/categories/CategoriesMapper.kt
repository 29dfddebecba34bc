/*
 * Flattens category blocks into one list of adapter rows: for each group, a header row followed by
 * that group's category rows. Every row is tagged with the index of its block. Missing DTO fields
 * become empty strings, zero or false, and image URLs are wrapped by the image loader.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import kz.landavo.starbanking.data.model.api.cashback.CategoryBlockDto
import kz.landavo.starbanking.data.model.api.cashback.CategoryDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem

class CategoriesMapper(private val imageLoader: StatementsImageLoader = Any().injector.statementsImageLoader) {

    fun mapCategoryBlockDtoToDvos(blocks: List<CategoryBlockDto>): List<CashbackCategoryAdapterItem> {
        val result = ArrayList<CashbackCategoryAdapterItem>()

        // All rows from one block share its index, even across several groups; the adapter
        // compares these indices between neighbouring rows. Example: blocks [A(g1,g2), B(g3)] give
        // header0, g1 items0, header0, g2 items0, header1, g3 items1.
        blocks.forEachIndexed { blockIndex, block ->
            block.groups?.forEach { group ->
                val title = group.title ?: ""
                val subtitle = group.description ?: ""

                // A header is added even when title and description are both missing; the header
                // holder then hides the empty texts.
                result.add(CategoryHeaderDvo(title, subtitle, blockIndex))
                // A null category list leaves the header on its own.
                result.addAll(group.categories?.map { mapCategoryDtoToDvo(it, blockIndex) } ?: emptyList())
            }
        }

        return result
    }

    fun mapCategoryDtoToDvo(dto: CategoryDto, blockIndex: Int): CashbackCategoryDvo {
        // Categories with no id all get 0L, so they cannot be told apart by id.
        val id = dto.id ?: 0L
        val percent = dto.percent ?: ""
        val imageUrl = dto.imageUrl ?: ""
        val title = dto.title ?: ""
        val selected = dto.selected ?: false
        val readonly = dto.readOnly ?: false
        val description = dto.description ?: ""

        return CashbackCategoryDvo(id, percent, imageLoader.image(imageUrl), title, selected, readonly, description, blockIndex)
    }
}
