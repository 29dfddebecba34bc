/*
 * Empty hook that SetPassCodeActivity.onCreate calls before it opens the passcode screen.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

fun SetPassCodeActivity.onPassCodeCreated() {
}
