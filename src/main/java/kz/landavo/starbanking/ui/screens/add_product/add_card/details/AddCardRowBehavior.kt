/*
 * Contract that turns one CardTypeEntity into an observable list of detail items to display.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import io.reactivex.Observable

import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity

interface AddCardRowBehavior {
    fun observeRows(card: CardTypeEntity): Observable<List<AddCardItemDvo>>
}
