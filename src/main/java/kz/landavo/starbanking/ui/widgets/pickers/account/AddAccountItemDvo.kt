/*
 * It marks an adapter row as the add-account entry through its type constant.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

class AddAccountItemDvo : AccountsPickerAdapterItem {
    override val typeAccountsPickerAdapter: Int = AccountsPickerAdapterItem.ADD_ACCOUNT_ITEM
}
