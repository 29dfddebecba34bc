/*
 * Builds one of five view holders for each row from the item's type code. Partner rows receive the
 * item click and the type string, and contact rows receive the social click.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerSocialDvo

class PartnersAdapter(
    private val onItemClicked: (PartnerAdapterItem) -> Unit,
    private val onSocialClicked: (PartnerSocialDvo) -> Unit,
    private val type: String? = null
) : StrongAdapter<PartnerAdapterItem>() {

    // view types are the values of PartnerAdapterItem.typePartnerAdapter
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<PartnerAdapterItem> = when (viewType) {
        // These casts are not checked at runtime, so each item's class must match the holder that
        // its type code selects, or binding will fail.
        PartnerAdapterItem.ITEM -> PartnerViewHolder(onItemClicked, type, parent) as ViewHolder<PartnerAdapterItem>
        PartnerAdapterItem.ITEM_INFO -> PartnerInfoViewHolder(parent) as ViewHolder<PartnerAdapterItem>
        PartnerAdapterItem.ITEM_ADDRESS -> PartnerAddressViewHolder(parent) as ViewHolder<PartnerAdapterItem>
        PartnerAdapterItem.ITEM_WORKTIME -> PartnerWorkTimeViewHolder(parent) as ViewHolder<PartnerAdapterItem>
        PartnerAdapterItem.ITEM_CONTACT -> PartnerContactsViewHolder(onSocialClicked, parent) as ViewHolder<PartnerAdapterItem>
        else -> throw RuntimeException("$viewType is not supported yet")
    }

    /**
     * The value returned here is the viewType that onCreateViewHolder receives; a code outside the
     * five handled there makes it throw RuntimeException.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].typePartnerAdapter

}
