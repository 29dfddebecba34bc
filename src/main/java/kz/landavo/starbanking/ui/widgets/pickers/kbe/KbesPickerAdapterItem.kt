/*
 * Tags picker list entries with a type code, TITLE or ITEM.
 */
package kz.landavo.starbanking.ui.widgets.pickers.kbe

interface KbesPickerAdapterItem {
    val typeKbesPickerAdapter: Int

    companion object {
        const val TITLE = 1
        const val ITEM = 2
    }

}
