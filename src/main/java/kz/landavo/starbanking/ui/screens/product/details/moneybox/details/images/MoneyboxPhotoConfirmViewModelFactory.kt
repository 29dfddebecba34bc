/*
 * Builds a MoneyboxPhotoConfirmViewModel from the image path and the injected moneybox use case,
 * whatever class is requested. The unchecked cast holds only when that view model is requested.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.injector

class MoneyboxPhotoConfirmViewModelFactory(
    private val imageUrl: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        MoneyboxPhotoConfirmViewModel(
            imageUrl,
            injector.moneyboxUseCase
        ) as T
}
