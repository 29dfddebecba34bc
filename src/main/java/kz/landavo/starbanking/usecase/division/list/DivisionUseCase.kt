/*
 * Contract for division data: requestDivisions refreshes the list from the server, the observe
 * methods stream all or selected divisions, and selectDivision toggles one selection.
 */
package kz.landavo.starbanking.usecase.division.list

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.data.model.entity.DivisionModel

interface DivisionUseCase {
    fun requestDivisions(): Completable

    fun observeDivisions(): Observable<List<DivisionModel>>
    fun observeSelectedDivision(): Observable<List<DivisionModel>>

    fun selectDivision(divisionId: String, insertOrRemove: Boolean): Completable
}
