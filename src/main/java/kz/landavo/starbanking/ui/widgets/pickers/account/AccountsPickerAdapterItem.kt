/*
 * Common type for picker list items, each tagged with an integer kind.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

interface AccountsPickerAdapterItem {
	val typeAccountsPickerAdapter: Int

	companion object {
		const val TITLE = 1
		const val ACCOUNT_ITEM = 2
		const val ADD_ACCOUNT_ITEM = 3
	}
}
