/*
 * Implements ChangePasswordFragment.Config with letters-and-digits-only fixed to true.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

class ChangePasswordConfig : ChangePasswordFragment.Config {
    override val isOnlyLettersAndDigitsAllowed: Boolean
        get() = true
}
