/*
 * Marks a row of the contacts list and defines the type codes the adapter switches on.
 */
package kz.landavo.starbanking.ui.screens.contacts

interface ContactsAdapterItem {
    val typeContactsAdapterItem: Int

    companion object {
        const val TITLE = 1
        const val ITEM = 2
    }
}
