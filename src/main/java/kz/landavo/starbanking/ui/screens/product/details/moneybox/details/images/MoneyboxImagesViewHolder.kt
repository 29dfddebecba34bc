/*
 * Draws one image row: it loads the picture, applies optional padding, shows the selection mark
 * and reports taps with the bound item.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class MoneyboxImagesViewHolder(
    parent: ViewGroup,
    private val onItemClickListener: (MoneyboxImageDvo) -> Unit
) : StrongAdapter.ViewHolder<MoneyboxImageDvo>(R.layout.item_moneybox_image, parent) {

    /**
     * Both views are found again on every access rather than cached.
     */
    private val vImage: IconView get() = itemView.findViewById(R.id.item_moneybox_image)
    private val vImageSelected: ImageView get() = itemView.findViewById(R.id.item_moneybox_image_selected)

    override fun show(data: MoneyboxImageDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vImage.loadImage {
            data.image.into(it)
        }
        // A null padding leaves whatever padding the view already had.
        data.padding?.let { vImage.setPadding(it, it, it, it) }
        vImageSelected.visible(data.selected, View.GONE)

        // The listener is replaced on each bind, so a tap reports the item that was bound last.
        itemView.setOnClickListener {
            onItemClickListener.invoke(data)
        }
    }
}
