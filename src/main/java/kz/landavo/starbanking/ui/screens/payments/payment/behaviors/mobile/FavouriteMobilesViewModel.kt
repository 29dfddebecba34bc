/*
 * Turns the observed stream of saved "payment" templates into a live list of favourite mobile
 * numbers. Only templates for a mobile service with exactly one parameter are kept, and each
 * becomes a MobileItemDvo holding the service, the template description and the trimmed parameter
 * value.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.templates.TemplateUseCase

class FavouriteMobilesViewModel(
    val templateUseCase: TemplateUseCase
): StrongViewModel() {
    val items = MutableLiveData<List<MobileItemDvo>>()

    init {
        templateUseCase
            .observeTemplates("payment")
            .map { list ->
                list
                    .asSequence()
                    .filter { PaymentServiceModel.isMobileService(it.payService) && it.parameters.size == 1 }
                    .map { MobileItemDvo(
                        it.payService,
                        it.templateDesc,
                        it.parameters.first().value.trim()
                    )}
                    .toList()
            }
            .scheduleOnDb()
            .doOnNext { items.value = it }
            .bindSubscribe()
    }
}
