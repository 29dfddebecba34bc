/*
 * Marks the requisite picker's add entry with the ADD_ITEM view type.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

class AddRequisiteItemDvo : RequisitesPickerAdapterItem {

    override val typeRequisitesPickerAdapter: Int = RequisitesPickerAdapterItem.ADD_ITEM
}
