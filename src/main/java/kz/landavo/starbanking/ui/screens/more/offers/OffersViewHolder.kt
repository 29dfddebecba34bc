/*
 * Fills one offer row. show routes card taps to the listener with the whole OfferEntity, puts
 * subject and description into the two text views, and loads the entity's prepared icon into an
 * IconView with rounded corners.
 */
package kz.landavo.starbanking.ui.screens.more.offers

import android.view.ViewGroup

import androidx.cardview.widget.CardView

import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.OfferEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.px

class OffersViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onItemClickListener: (OfferEntity) -> Unit
) : StrongAdapter.ViewHolder<OfferEntity>(layoutId, viewGroup) {

    private fun getVContainer(): CardView? = containerView?.findViewById(R.id.offers_item_container)
    private fun getVHeaderText(): TextView? = containerView?.findViewById(R.id.offers_item_header)
    private fun getVSubHeaderText(): TextView? = containerView?.findViewById(R.id.offers_item_sub_header)
    private fun getVIconView(): IconView? = containerView?.findViewById(R.id.offers_item_icon_view)

    override fun show(data: OfferEntity, position: Int, totalSize: Int, isLast: Boolean) {
        // The listener is reattached on every bind, so a recycled row reports the entity it
        // currently shows rather than one it displayed earlier.
        getVContainer()!!.setOnClickListener { onItemClickListener(data) }
        getVHeaderText()!!.text = data.subject
        getVSubHeaderText()!!.text = data.description
        getVIconView()!!.run {
            // The radius value passes through px with the item's context before it is applied.
            setCornerRadius(12.0f.px(itemView.context))
            loadImage { data.icon.into(it) }
        }
    }

}
