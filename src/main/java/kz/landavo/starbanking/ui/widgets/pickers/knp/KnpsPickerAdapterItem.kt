/*
 * Lets each picker list entry declare whether it is a TITLE or an ITEM row.
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

interface KnpsPickerAdapterItem {

    val typeKnpsPickerAdapter: Int

    companion object {
        const val TITLE = 1
        const val ITEM = 2
    }

}
