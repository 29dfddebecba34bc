/*
 * Builds the contacts list rows. Each row reports its own type code, which selects either a title
 * holder or a contact holder, and taps on contact rows go to the onContactClicked callback given
 * to the constructor.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ContactsAdapter(val onContactClicked: (model: ContactsItemDvo) -> Unit) : StrongAdapter<ContactsAdapterItem>() {

    /**
     * viewType is the value from getItemViewType; anything but TITLE or ITEM goes to
     * throwUnsupportedType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ContactsAdapterItem> {
        return when (viewType) {
            ContactsAdapterItem.TITLE -> ContactsTitleViewHolder(parent) as ViewHolder<ContactsAdapterItem>
            ContactsAdapterItem.ITEM -> ContactsViewHolder(parent, onContactClicked) as ViewHolder<ContactsAdapterItem>
            else -> throwUnsupportedType(viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The row's own type code becomes the viewType passed to onCreateViewHolder. For example,
        // a ContactsItemDvo reports ITEM (2), so it is shown in a ContactsViewHolder.
        return items[position].typeContactsAdapterItem
    }
}
