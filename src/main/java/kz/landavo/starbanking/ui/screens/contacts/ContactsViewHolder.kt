/*
 * Binds one ContactsItemDvo to a contact row, showing the full name above its phone numbers, one
 * per line, and passing the item to onContactClicked when the row is tapped.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ContactsViewHolder(
    viewGroup: ViewGroup,
    val onContactClicked: (ContactsItemDvo) -> Unit
) : StrongAdapter.ViewHolder<ContactsItemDvo>(R.layout.contact_item, viewGroup) {
    val vTitle by lazy { containerView?.findViewById<TextView>(R.id.contact_item_title) }
    val vSubTitle by lazy { containerView?.findViewById<TextView>(R.id.contact_item_subtitle) }

    override fun show(data: ContactsItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.fullName
        vSubTitle!!.text = data.phones.joinToString("\n") { it }

        // Set again on every bind, so a recycled row reports its current item rather than an
        // earlier one.
        itemView.setOnClickListener {
            onContactClicked(data)
        }
    }
}
