/*
 * Hands the stored launcher to the junior card detail view model.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddJuniorCardDetailViewModelFactory(
    private val launcher: AddJuniorCardDetailLauncher
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read; every request gets this model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return AddJuniorCardDetailViewModel(launcher) as T
    }
}
