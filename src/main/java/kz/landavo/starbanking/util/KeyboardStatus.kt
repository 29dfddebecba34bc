/*
 * Keyboard height, zero when closed, and whether the keyboard is open.
 */
package kz.landavo.starbanking.util

data class KeyboardStatus(val keyboardHeight: Int, val isOpened: Boolean)
