/*
 * Carries what the verification screen displays: state code, message and button label.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

data class VerifyDvo(
    val state: Int,
    val message: String,
    val buttonText: String
)
