/*
 * Builds MoneyboxDetailsViewModel from the launcher plus the moneybox and products use cases taken
 * from the injector; the requested class is not checked, so every call returns this view model
 * cast to T.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.getInjector

class MoneyboxDetailsViewModelFactory(private val launcher: MoneyboxDetailsLauncher) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val moneyboxUseCase = getInjector().moneyboxUseCase
        val productsUseCase = getInjector().provideProductsUseCase()

        @Suppress("UNCHECKED_CAST")
        return MoneyboxDetailsViewModel(launcher, moneyboxUseCase, productsUseCase) as T
    }
}
