/*
 * Builds KnoViewModel from the picker's KnosDropdownPickerView.Launcher and disregards modelClass,
 * so it fits only KnoViewModel requests.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.kno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class KnoViewModelFactory(private val launcher: KnosDropdownPickerView.Launcher) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            KnoViewModel(launcher) as T
}
