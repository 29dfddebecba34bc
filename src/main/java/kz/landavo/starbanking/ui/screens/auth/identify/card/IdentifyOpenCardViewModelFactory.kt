package kz.landavo.starbanking.ui.screens.auth.identify.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the card-opening form's model; showOnboard is handed on to the verification screen.
 */
class IdentifyOpenCardViewModelFactory(
    private val showOnboard: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IdentifyOpenCardViewModel(showOnboard) as T
    }
}
