/*
 * Binds a placeholder product row by filling the title and description from the item. It shows the
 * icon only when the item has one, and passes the bound item to the constructor's callback on tap.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.product_item_placeholder.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.accounts.PlaceholderAdapterItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.utils.extension.visible

/**
 * PlaceholderViewHolder
 *
 * Shows a product item as a placeholder with a title, a description and an optional icon.
 */
class PlaceholderViewHolder constructor(
    viewGroup: ViewGroup,
    val onClickListener: (ProductsAdapterItem) -> Unit
) :
    StrongAdapter.ViewHolder<PlaceholderAdapterItemDvo>(
        R.layout.product_item_placeholder,
        viewGroup
    ) {

    override val topBottomDrawableId: Int = R.drawable.bg_mint_cream_shape

    private val vTitle get() = placeholder_title
    private val vDescription get() = placeholder_description
    private val vIcon get() = placeholder_icon

    override fun show(data: PlaceholderAdapterItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.title
        vDescription.text = data.description
        // The icon is set to View.GONE when the item has no icon, so the row keeps no empty space
        // for it.
        vIcon.visible(data.icon != null, View.GONE)
        // The icon's into() call runs inside loadImage and is skipped entirely when the icon is
        // null.
        data.icon?.let { vIcon.loadImage { view -> it.into(view) } }
        // The listener is set again on every show, so a tap reports the item bound most recently.
        containerView.setOnClickListener { onClickListener(data) }
    }
}
