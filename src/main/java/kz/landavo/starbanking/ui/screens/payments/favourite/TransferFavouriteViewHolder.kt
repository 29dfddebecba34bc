/*
 * Binds a TransferFavouriteDvo to the payment_favourite_item row. It loads the main icon and the
 * credit account's payment-system icon, applies the background colour and padding, and fills the
 * title and subtitle. Row taps and edit taps go to the callbacks from the owning adapter.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.visible

class TransferFavouriteViewHolder(parent: ViewGroup,
                                  val onItemClicked: (item: TransferFavouriteDvo) -> Unit,
                                  val onItemEditClicked: (item: TransferFavouriteDvo, name: String, templateGuid: String) -> Unit) : StrongAdapter.ViewHolder<TransferFavouriteDvo>(R.layout.payment_favourite_item, parent) {
    private val vIcon: IconView? get() = containerView?.findViewById(R.id.payment_favourite_item_icon)
    private val vTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.payment_favourite_item_title)
    private val vSubTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.payment_favourite_item_subtitle)
    private val vMccIcon: AppCompatImageView? get() = containerView?.findViewById(R.id.payment_favourite_item_mcc_icon)
    private val vEdit: AppCompatImageView? get() = containerView?.findViewById(R.id.payment_favourite_item_edit)

    override fun show(data: TransferFavouriteDvo, position: Int, totalSize: Int, isLast: Boolean) {
        data.icon?.let {
            vIcon!!.loadImage { img -> it.into(img) }
        }
        // Clearing the drawable when there is no icon keeps a reused row from showing the previous
        // item's image.
        if (data.icon == null) vIcon!!.loadImage { img -> img.setImageDrawable(null) }
        data.accountCr?.paySys?.let {
            vMccIcon!!.loadImage(it)
        }
        // Visibility is set on every bind, so the payment-system icon is GONE whenever paySys is
        // null, even on a row that showed one before.
        vMccIcon!!.visible(data.accountCr?.paySys != null, View.GONE)
        vIcon!!.setRoundedColoredBg(data.bgColor)
        vTitle!!.text = data.name
        vSubTitle!!.text = data.subTitle
        vSubTitle!!.apply {
            // An empty subtitle is hidden with GONE rather than left as a blank line.
            visible(data.subTitle.isNotEmpty(), View.GONE)
        }
        // The item id is passed as the templateGuid argument.
        vEdit!!.setOnClickListener { onItemEditClicked(data, data.name, data.id) }
        vIcon!!.setContentPadding(data.iconPadding, data.iconPadding, data.iconPadding, data.iconPadding)
        itemView.setOnClickListener { onItemClicked(data) }
    }
}
