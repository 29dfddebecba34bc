package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import kz.landavo.starbanking.ui.base.adapter.IAdapterDiffItem

/**
 * Heading row ("Cards", "Accounts") above each group of the default-account list.
 */
data class DefaultAccountTitleDvo(
    val text: String
) : IAdapterDiffItem {

    override fun getItemId(): String {
        return text
    }

    override fun getItemHash(): Int {
        return hashCode()
    }
}
