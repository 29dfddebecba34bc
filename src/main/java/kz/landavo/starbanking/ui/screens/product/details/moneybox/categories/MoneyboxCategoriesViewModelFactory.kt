/*
 * Ignores modelClass and always returns a MoneyboxCategoriesViewModel built from
 * injector.moneyboxUseCase, unchecked-cast to T.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector

class MoneyboxCategoriesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MoneyboxCategoriesViewModel(injector.moneyboxUseCase) as T
}
