/*
 * Builds two adapter delegates for a mixed list of IAdapterItem. One renders ReferralActsDvo rows
 * and passes taps to the caller. The other renders ReferralActsTitleDvo headings and handles no
 * clicks. On each bind, the delegate copies the item's title into its layout's text view.
 */
package kz.landavo.starbanking.ui.screens.products.referral.acts

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_referral_acts.item_referral_acts
import kotlinx.android.synthetic.main.item_referral_acts_title.item_referral_acts_title
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

fun referralActsAdapter(onItemClicked: (ReferralActsDvo) -> Unit): AdapterDelegate<List<IAdapterItem>> = adapterDelegateLayoutContainer<ReferralActsDvo, IAdapterItem>(
    R.layout.item_referral_acts
) {
    // The listener is attached once, when the holder is created. It reads item at click time, so a
    // recycled row reports its currently bound act.
    itemView.setOnClickListener { onItemClicked(item) }
    bind {
        item_referral_acts.text = item.title
    }
}

fun referralActsTitleAdapter(): AdapterDelegate<List<IAdapterItem>> = adapterDelegateLayoutContainer<ReferralActsTitleDvo, IAdapterItem>(
    R.layout.item_referral_acts_title
) {
    bind {
        item_referral_acts_title.text = item.title
    }
}
