/*
 * Holds one payment category row shared by the category and favourites lists. It always reports
 * CATEGORY_ITEM to the favourites adapter, while its category-list type can be overridden in the
 * constructor.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.graphics.Color
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteAdapterItem

data class PaymentCategoryDvo(
    override val id: String,
    val title: String = "",
    val subTitle: String = "",
    val bgColor: Int = Color.WHITE,
    val icon: ImageLoader.RequestBuilder? = null,
    val targetTemplateId: String? = null,
    val isParent: Boolean = false,
    val iconPadding: Int = 4,
    override val typePaymentCategoryAdapterItem: Int = PaymentCategoryAdapterItem.CATEGORY_ITEM
) : PaymentCategoryAdapterItem, PaymentFavouriteAdapterItem {

    /**
     * Declared in the body, so name is left out of the generated equals, hashCode and copy.
     */
    override var name: String = ""
    override val typePaymentFavouriteAdapterItem: Int = PaymentFavouriteAdapterItem.CATEGORY_ITEM
}
