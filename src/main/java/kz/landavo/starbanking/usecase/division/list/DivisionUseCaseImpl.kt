/*
 * Keeps divisions and their selection in a local database in step with the server.
 * requestDivisions replaces the stored list from the remote response. selectDivision sends a
 * change to the server and mirrors it locally only after that call succeeds. The observe methods
 * stream the stored rows. Errors in both Completables pass through handleErrors.
 */
package kz.landavo.starbanking.usecase.division.list

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.data.model.entity.SelectedDivisionModel
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class DivisionUseCaseImpl(
    private val daoHelper: DaoHelper,
    private val remoteRepository: RemoteRepository,
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandlerHelper: ErrorHandlerHelper
) : DivisionUseCase {

    override fun observeDivisions(): Observable<List<DivisionModel>> =
        daoHelper.divisionDao.observeAll().toObservable()

    /**
     * Each new set of selected ids restarts the inner division query via switchMap, so the output
     * follows changes to both the selection and the division list.
     */
    override fun observeSelectedDivision(): Observable<List<DivisionModel>> =
        daoHelper.divisionDao.observeAllSelected()
            .map { selectedDivisions -> selectedDivisions.map { it.divisionId } }
            .switchMap { selectedList -> daoHelper.divisionDao.observeAll().map { list -> list.filter { it.id in selectedList } } }
            .toObservable()

    /**
     * The id is parsed to Int when this method is called, so a non-numeric id throws before
     * subscription. The local row is inserted or deleted only if the server call completes.
     */
    override fun selectDivision(divisionId: String, insertOrRemove: Boolean): Completable =
        remoteRepository.setDivision(divisionId.toInt(), insertOrRemove).ignoreElements()
            .doOnComplete {
                if (insertOrRemove)
                    daoHelper.divisionDao.insertSelected(SelectedDivisionModel(divisionId))
                else daoHelper.divisionDao.deleteSelected(divisionId)
            }.handleErrors(errorHandlerHelper)

    override fun requestDivisions(): Completable =
        remoteRepository.divisions.doOnNext { response ->
            val allOptions = (response.on ?: listOf()) + response.off
            saveEntityHelper.saveListInTransaction(
                allOptions, saveSingle = { saveDivision(it) },
                beforeSaving = { dh, _ ->
                    dh.divisionDao.deleteAll()
                }, afterSaving = { dh, _ ->
                    response.on?.forEach {
                        dh.divisionDao.insertSelected(SelectedDivisionModel(it.id.toString()))
                    }
                }
            )
        }.ignoreElements().handleErrors(errorHandlerHelper)
}
