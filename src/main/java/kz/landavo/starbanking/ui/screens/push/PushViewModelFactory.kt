/*
 * Lets a ViewModelProvider create the push view model around the given PushDvo.
 */
package kz.landavo.starbanking.ui.screens.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PushViewModelFactory(
    private val launcher: PushDvo
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds a new instance on each call.
        return PushViewModel(launcher) as T
    }
}
