/*
 * Builds FavouriteMobilesViewModel from the injector's template use case, ignoring modelClass and
 * casting the result to whatever T was asked for.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector

class FavouriteMobilesViewModelFactory: ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val injector = getInjector()
        return FavouriteMobilesViewModel(
            injector.templateUseCase
        ) as T
    }
}
