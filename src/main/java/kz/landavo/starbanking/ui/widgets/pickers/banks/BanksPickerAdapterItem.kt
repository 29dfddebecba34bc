/*
 * Items tag themselves TITLE or ITEM so mixed rows can be told apart.
 */
package kz.landavo.starbanking.ui.widgets.pickers.banks

interface BanksPickerAdapterItem {
    companion object {
        const val TITLE = 1
        const val ITEM = 2
    }

    val typeBanksPickerAdapter: Int
}
