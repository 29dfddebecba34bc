/*
 * Lets a ViewModelProvider create the partner details view model, which takes no arguments.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a PartnerDetailsViewModel.
 */
class PartnerDetailsViewModelFactory() : ViewModelProvider.Factory {

    /**
     * A fresh instance per call; the provider's store keeps it alive.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PartnerDetailsViewModel() as T
}
