/*
 * Callbacks for IgnorableSwitch: blocked touches, and checked changes together with the view id.
 */
package kz.landavo.starbanking.ui.widgets

interface IgnorableSwitchListener {
    fun onDisabledSwitchTouched()
    fun onSwitchToggled(switchId: Int, isTouchable: Boolean)
}
