/*
 * Mutable holder for an account action, pairing an id with a card, confirmation flag and new name.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

class AccountActionDvo(
    val id: String,
    var otherCard: AccountItemDvo,
    var confirmed: Boolean,
    var newName: String = ""
) {
    /**
     * Action kinds, kept as compile-time string constants.
     */
    companion object {
        const val EDIT = "edit"
        const val RENAME = "rename"
        const val DELETE = "delete"
    }
}
