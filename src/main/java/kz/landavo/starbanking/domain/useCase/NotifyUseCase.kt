/*
 * Fetches notifications from the notify service, stores them in place of the saved ones, and
 * exposes the stored set as a Flow. fetchNotify passes resp.reason to saveListInTransaction, which
 * writes each item through saveNotify. observe() returns the DAO's Flow rather than the fetched
 * list.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.mapping.notfy.saveNotify
import kz.landavo.starbanking.data.model.notify.NotifyModel
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class NotifyUseCase @Inject constructor(
    private val saveEntityHelper: SaveEntityHelper,
    private val daoHelper: DaoHelper,
    private val errorHandler: ErrorHandler,
    private val apiHelper: ApiHelper,
) {

    suspend fun fetchNotify(): List<NotifyModel>{
        // Only the network call is wrapped here. The transaction and the DAO calls below run
        // outside withErrorHandler.
        val resp = withErrorHandler(errorHandler) { apiHelper.notifyService.getNotify() }
        // beforeSaving deletes every stored notification, so only this response's items remain.
        return saveEntityHelper.saveListInTransaction(
            items = resp.reason,
            beforeSaving = { _, _, _ -> this@NotifyUseCase.daoHelper.notifyDao.deleteAll() },
            saveSingle = { helper, value ->
                helper.saveNotify(value)
            }
        )
    }


    fun observe(): Flow<List<NotifyModel>> {
        return daoHelper.notifyDao.observe()
    }

}
