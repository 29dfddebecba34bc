/*
 * Gives implementers ACCOUNT_DB as their default picker type, with ACCOUNT_CR as the alternative.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

interface AccountPickerType {
    fun accountType() = ACCOUNT_DB

    companion object {
        const val ACCOUNT_DB = 0
        const val ACCOUNT_CR = 1
    }
}
