/*
 * Holds optional label text and icon value for a passcode action button.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

class PassCodeActionBtnDvo(
    val text: String?,
    val icon: Int?
)
