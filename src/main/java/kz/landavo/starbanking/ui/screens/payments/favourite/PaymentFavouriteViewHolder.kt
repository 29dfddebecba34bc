/*
 * Binds one PaymentFavouriteDvo to the payment_favourite_item layout. show fills in the icon,
 * background colour, texts and padding, then sets click listeners for the row and its edit button.
 * The child views are looked up again on every access instead of being cached. The listeners are
 * replaced on every bind, so a recycled row reports the data it currently shows.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class PaymentFavouriteViewHolder(
    parent: ViewGroup,
    val onItemClicked: (item: PaymentFavouriteDvo) -> Unit,
    val onItemEditClicked: (item: PaymentFavouriteDvo, name: String, id: String) -> Unit
) : StrongAdapter.ViewHolder<PaymentFavouriteDvo>(R.layout.payment_favourite_item, parent) {

    /**
     * Each getter calls findViewById on every use and fails with a null pointer exception if
     * containerView is null.
     */
    private val vIcon: IconView
        get() = containerView!!.findViewById(R.id.payment_favourite_item_icon)

    private val vTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_favourite_item_title)

    private val vSubTitle: AppCompatTextView
        get() = containerView!!.findViewById(R.id.payment_favourite_item_subtitle)

    private val vMccIcon: AppCompatImageView
        get() = containerView!!.findViewById(R.id.payment_favourite_item_mcc_icon)

    private val vEdit: AppCompatImageView
        get() = containerView!!.findViewById(R.id.payment_favourite_item_edit)

    override fun show(data: PaymentFavouriteDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // With a null icon the load step is skipped, and only the coloured background set below is
        // applied.
        data.icon?.let { icon -> vIcon.loadImage { icon.into(it) } }
        // The MCC icon is hidden for every row of this type.
        vMccIcon.visible(false, View.GONE)
        vIcon.setRoundedColoredBg(data.bgColor)
        vTitle.text = data.name
        vSubTitle.text = data.subTitle
        // An empty subtitle is hidden with View.GONE, so it takes up no space.
        vSubTitle.visible(data.subTitle.isNotEmpty(), View.GONE)
        vEdit.setOnClickListener {
            onItemEditClicked.invoke(data, data.name, data.id)
        }
        vIcon.setContentPadding(data.iconPadding, data.iconPadding, data.iconPadding, data.iconPadding)
        itemView.setOnClickListener { onItemClicked.invoke(data) }
    }
}
