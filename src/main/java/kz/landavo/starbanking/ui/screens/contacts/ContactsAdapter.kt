package kz.landavo.starbanking.ui.screens.contacts

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ContactsAdapter(val onContactClicked: (model: ContactsItemDvo) -> Unit) : StrongAdapter<ContactsAdapterItem>() {

    /**
     * p1 is the value from getItemViewType; anything but TITLE or ITEM goes to
     * throwUnsupportedType.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder<ContactsAdapterItem> {
        return when (p1) {
            ContactsAdapterItem.TITLE -> ContactsTitleViewHolder(p0) as ViewHolder<ContactsAdapterItem>
            ContactsAdapterItem.ITEM -> ContactsViewHolder(p0, onContactClicked) as ViewHolder<ContactsAdapterItem>
            else -> throwUnsupportedType(p1)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each row's own type drives the holder choice, so mixed title and contact rows share one
        // list.
        return items[position].typeContactsAdapterItem
    }
}
