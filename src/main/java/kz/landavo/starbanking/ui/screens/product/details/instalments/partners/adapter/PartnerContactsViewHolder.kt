/*
 * Shows a partner's contacts and social links in a list row whose sections expand together when
 * the contacts title is tapped. Social taps go to the onSocialClicked callback given to the
 * constructor. The expanded state is kept in the row view's selected flag rather than in the data.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.partners_contacts_item.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerDetailContactDvo
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerSocialDvo
import kz.landavo.starbanking.utils.extension.visible

class PartnerContactsViewHolder(
    private val onSocialClicked: (PartnerSocialDvo) -> Unit,
    val viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<PartnerDetailContactDvo>(
    R.layout.partners_contacts_item,
    viewGroup
) {

    private val vContacts get() = partner_contacts_contacts_container
    private val vSocials get() = partner_contacts_socials_container
    private val vSocialsTitle get() = partner_socials_title
    private val vContactsTitle get() = partner_contacts_title

    override fun show(data: PartnerDetailContactDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // Both containers are bound on each show, and social items forward their clicks to
        // onSocialClicked.
        vContacts.bind(data.contacts)
        vSocials.bind(data.socials) {
            onSocialClicked(it)
        }
        // Only the title reacts to taps. One toggle of itemView.isSelected switches the arrow and
        // shows or hides the contacts, the socials title and the socials together, with View.GONE
        // as the hidden state.
        vContactsTitle.setOnClickListener {
            itemView.isSelected = !itemView.isSelected
            vContactsTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (itemView.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more,
                0
            )
            vSocials.visible(itemView.isSelected, View.GONE)
            vSocialsTitle.visible(itemView.isSelected, View.GONE)
            vContacts.visible(itemView.isSelected, View.GONE)
        }
    }

}
