/*
 * Tags each entry of the requisites picker list with a type code.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

interface RequisitesPickerAdapterItem {
    val typeRequisitesPickerAdapter: Int

    companion object {
        const val TITLE = 1
        const val ITEM = 2
        const val ADD_ITEM = 3
    }
}
