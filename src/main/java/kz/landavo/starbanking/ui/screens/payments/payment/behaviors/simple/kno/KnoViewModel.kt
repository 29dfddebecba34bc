/*
 * Fetches entries for launcher.value through the use case, maps each to a KnoItemDvo and publishes
 * the list in items for the picker to observe.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.kno

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.payments.KnoUseCase

class KnoViewModel(
    val launcher: KnosDropdownPickerView.Launcher,
    knoUseCase: KnoUseCase = Any().injector.knoUseCase
): StrongViewModel() {

    /**
     * Stays unset until the request succeeds, so a failed request leaves it without a value.
     */
    val items = MutableLiveData<List<KnoItemDvo>>()

    /**
     * Runs once per view model instance, as soon as it is built.
     */
    init {
        val single = knoUseCase.getKnoList(launcher.value)
            .map { apiDtos ->
                apiDtos.map { KnoItemDvo(
                    it.id,
                    it.name,
                    it.code)
                }
            }.scheduleOnApi()
            .doOnSuccess { items.value = it }

        // The Single is cold, so no request is made until this call.
        single.bindSubscribe()
    }
}
