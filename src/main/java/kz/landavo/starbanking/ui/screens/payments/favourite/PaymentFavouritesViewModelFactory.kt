/*
 * Supplies PaymentsFavouriteViewModel instances to ViewModelProvider, passing along the template
 * and category behaviours given at construction. Whatever modelClass is requested, create builds
 * this view model and casts it to T.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentTemplateBehavior

class PaymentFavouritesViewModelFactory(
    private val templateBehavior: PaymentTemplateBehavior,
    private val categoriesBehavior: PaymentNewBehavior
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaymentsFavouriteViewModel(
            templateBehavior,
            categoriesBehavior
        ) as T
    }
}
