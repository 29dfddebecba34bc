/*
 * Builds the moneybox confirm screen's view model from the given launcher and the injector's
 * moneybox use case.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.getInjector

class MoneyboxConfirmViewModelFactory(private val launcher: MoneyboxConfirmLauncher) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val moneyboxUseCase = getInjector().moneyboxUseCase

        // modelClass is never checked, so every call returns this view model cast unchecked to T.
        @Suppress("UNCHECKED_CAST")
        return MoneyboxConfirmViewModel(launcher, moneyboxUseCase) as T
    }
}
