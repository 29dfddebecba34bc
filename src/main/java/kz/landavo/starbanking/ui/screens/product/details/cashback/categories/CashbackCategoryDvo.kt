/*
 * Holds one cashback category as a parcelable item shared by the category selection list and the
 * success list. Each list reads its own view type from the matching property.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success.CategorySuccessAdapterItem

@Parcelize
data class CashbackCategoryDvo(
    val id: Long,
    val percent: String,
    val imageUrl: ImageLoader.RequestBuilder,
    val title: String,
    var selected: Boolean,
    override val readOnly: Boolean,
    val description: String,
    override val blockIndex: Int
) : CashbackCategoryAdapterItem, CategorySuccessAdapterItem, Parcelable {

    /**
     * Lets the selection adapter tell category rows apart from other item kinds in the list.
     */
    override val typeCategoriesAdapterItem: Int
        get() = CashbackCategoryAdapterItem.CATEGORY_ITEM

    override val typeCategorySuccessAdapterItem: Int
        get() = CategorySuccessAdapterItem.CATEGORY_SUCCESS_ITEM
}
