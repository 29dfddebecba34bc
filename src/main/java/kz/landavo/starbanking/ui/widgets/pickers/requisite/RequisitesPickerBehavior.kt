/*
 * Supplies the requisites picker with its list stream, a refresh action and a handler for added
 * requisites. Clickability defaults to always true and default detection to empty, so implementers
 * must define only three methods.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import io.reactivex.Completable
import io.reactivex.Observable

import kz.landavo.starbanking.utils.Optional

interface RequisitesPickerBehavior {

    fun observeRequisites(): Observable<List<RequisitesPickerAdapterItem>>

    fun observeClickable(): Observable<Boolean> {
        return Observable.just(true)
    }

    fun detectDefaultRequisite(items: List<RequisitesPickerAdapterItem>): Optional<RequisiteItemDvo> {
        return Optional.empty()
    }

    fun requestUpdates(): Completable

    fun onRequisiteAdded(requisite: RequisiteItemDvo): Completable

}
