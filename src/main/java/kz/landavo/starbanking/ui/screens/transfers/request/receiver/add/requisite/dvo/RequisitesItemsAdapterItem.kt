/*
 * Contract that exposes an Int view type; TITLE is the only type code defined here.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

interface RequisitesItemsAdapterItem {
    val typeRequisitesItemsAdapter: Int

    companion object {
        const val TITLE = 1
    }
}
