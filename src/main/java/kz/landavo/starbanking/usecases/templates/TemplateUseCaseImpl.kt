/*
 * Ties remote template requests to the local template table reached through daoHelper.templateDao.
 * Reads come only from the local DAO as Observables, so subscribers see whatever the table holds.
 * Delete and rename change the local row only after the server call completes. requestTemplates
 * refills the table from the server list. Every write operation passes its errors through
 * handleErrors.
 */
package kz.landavo.starbanking.usecases.templates

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.optional

class TemplateUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val daoHelper: DaoHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandlerHelper: ErrorHandlerHelper
):TemplateUseCase {
    companion object{
        const val ADD_STATUS = 1
        const val REMOVE_STATUS = 0
        const val PAYMENTS_TYPE = "PAYMENTS"
        const val TRANSFERS_TYPE = "TRANSFERS"
    }
    /**
     * The stream emits the first matching row, or an empty Optional when no template has that id.
     */
    override fun observeTemplate(templateId: Long) = daoHelper.templateDao.observeByIdAll(templateId)
        .map { it.firstOrNull().optional() }
        .toObservable()

    override fun createTemplate(transactId: Long, status: Int) = remoteRepository.createTemplate(transactId, status)
        .ignoreElements()
        .handleErrors(errorHandlerHelper)

    /**
     * Removal is a createTemplate call with REMOVE_STATUS (0), and the local table is not changed
     * here.
     */
    override fun deleteTransactionTemplate(transactionId: Long) = remoteRepository.createTemplate(transactionId, REMOVE_STATUS)
        .ignoreElements()
        .handleErrors(errorHandlerHelper)

    override fun requestTemplates(type:String) = remoteRepository.getTemplatesList(type)
        .firstOrError()
        .doOnSuccess { saveEntityHelper.saveListInTransaction(it.templates,
            saveSingle = { saveTemplate(it) },
            beforeSaving = { db, _ -> db.templateDao.deleteAll() }) }
        .toCompletable()
        .handleErrors(errorHandlerHelper)

    override fun observeTemplates(vararg type:String) =
        daoHelper.templateDao.observeAll().map { list ->
            list.filter {
                // With no types given every template passes; observeTemplates("PAYMENTS") keeps
                // only rows whose type is PAYMENTS.
                type.isEmpty() ||
                        type.contains(it.type)
            }
        }.toObservable()

    override fun deleteTemplate(templateId: Long) =
        remoteRepository.deleteTemplate(templateId)
            .ignoreElements()
            .doOnComplete { daoHelper.templateDao.deleteById(templateId) }
            .handleErrors(errorHandlerHelper)

    override fun editTemplateName(templateId: Long, name: String) =
        remoteRepository.renameTemplate(templateId, name)
            .ignoreElements()
            .doOnComplete { daoHelper.templateDao.updateName(templateId, name) }
            .handleErrors(errorHandlerHelper)
}
