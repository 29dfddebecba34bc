/*
 * Fetches currency rates from the remote rates service, replaces the locally stored rates with
 * them, and exposes the stored rates as a stream. requestCurrencies calls the service through
 * withErrorHandler. It then passes the rates to saveListInTransaction, whose beforeSaving hook
 * first deletes every stored rate. observe reads from the same DAO, so its collectors see the
 * replaced list.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.mapping.rates.saveRate
import kz.landavo.starbanking.data.model.rates.CurrencyRate
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler
import kotlinx.coroutines.flow.Flow

class CurrencyRateUseCase @Inject constructor(
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandler: ErrorHandler,
    private val apiHelper: ApiHelper,
    private val daoHelper: DaoHelper
) {
    suspend fun requestCurrencies(): List<CurrencyRate>? {
        val response = withErrorHandler(errorHandler) {
            apiHelper.ratesServices.getRates()
        }
        // When the response has no reason, a null list is passed to the save helper.
        val dto = response.reason?.rates

        // Stored rates are cleared before the fresh list is saved
        return saveEntityHelper.saveListInTransaction(
            dto,
            { helper, rate -> helper.saveRate(rate) },
            beforeSaving = { _, _, _ ->
                daoHelper.currencyRateDao.deleteAll()
            }
        )
    }

    fun observe(): Flow<List<CurrencyRate>?> = daoHelper.currencyRateDao.observe()
}
