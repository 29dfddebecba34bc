/*
 * Describes one contact row (id, full name, phones), whose type is always ITEM.
 */
package kz.landavo.starbanking.ui.screens.contacts

class ContactsItemDvo(val id: String,
                      val fullName: String,
                      val phones: List<String>) : ContactsAdapterItem {

    override val typeContactsAdapterItem get() = ContactsAdapterItem.ITEM
}
