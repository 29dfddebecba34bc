/*
 * Starts observing the card requisites of one product and keeps the model's cardRequisitesDvo
 * field in step with them. The use case flow is wrapped as Optional, turned into an Rx Observable,
 * moved to the db scheduler and bound through bindSubscribe under a fixed tag.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.rx2.asObservable
import kz.landavo.starbanking.utils.optional

import kz.landavo.starbanking.ui.screens.products.adapter.CardRequisitesDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

class ObserveCardRequisitesCallback(
    private val model: ProductSettingsViewModel,
    private val dvo: HomeItemDvo,
) : (Boolean) -> Disposable {

    /**
     * The Boolean argument is not read. A null idn is observed as an empty string. The returned
     * Disposable comes from bindSubscribe.
     */
    override fun invoke(p1: Boolean): Disposable = with(model) {
        bindSubscribe(
            cardRequisitesUseCase.observeRequisites(dvo.idn.orEmpty())
                .let(::CardRequisitesOptionalFlow)
                .asObservable()
                .scheduleOnDb()
                .doOnNext {
                    // Each emission sets the field: a present model yields a CardRequisitesDvo
                    // holding only its cvvType, and a missing one is still wrapped by optional().
                    cardRequisitesDvo.value = it.getIfNull()?.let { details ->
                        CardRequisitesDvo(details.cvvType)
                    }.optional()
                },
            tag = "observeCardRequ"
        )
    }

}
