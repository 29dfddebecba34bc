/*
 * Ignores null updates and casts every other value to Boolean, which throws if the value is not
 * one.
 */
package kz.landavo.starbanking.ui.widgets.phoneview

import androidx.lifecycle.Observer

class PhoneInputProgressObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        value ?: return
        value as Boolean
    }
}
