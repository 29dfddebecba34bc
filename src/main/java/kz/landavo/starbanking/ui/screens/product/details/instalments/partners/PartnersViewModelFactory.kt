package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * type names the partners' programme ("installment" or "cashback"); create ignores modelClass and
 * always builds a PartnersViewModel.
 */
class PartnersViewModelFactory(private val type: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PartnersViewModel(type) as T
}
