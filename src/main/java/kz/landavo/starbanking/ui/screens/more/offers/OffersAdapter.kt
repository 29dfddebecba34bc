/*
 * Binds OfferEntity items to rows inflated from item_offers. Each view holder receives the click
 * callback given at construction, so a tapped row's entity reaches whoever created the adapter.
 */
package kz.landavo.starbanking.ui.screens.more.offers

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.OfferEntity
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class OffersAdapter(private val onItemClickListener: (OfferEntity) -> Unit) : StrongAdapter<OfferEntity>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<OfferEntity> {
        return OffersViewHolder(R.layout.item_offers, parent, onItemClickListener)
    }

}
