/*
 * Fetches, caches and observes a card's requisites, and handles its dynamic CVV, for the card
 * identified by idn. It pairs calls to the remote card-processor service with local storage.
 * Network calls run inside withErrorHandler, and their results are then written locally, so anyone
 * observing the local requisites table sees the change after a request or a CVV switch. The
 * dynamic CVV expiry time is kept in shared preferences under a key built from the card and the
 * CVV value, so repeated requests for the same CVV reuse one expiry time.
 */
package kz.landavo.starbanking.domain.useCase

import java.util.Calendar
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.landavo.starbanking.common.exts.thenTake
import kz.landavo.starbanking.common.utils.copy
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.card.DynamicCvvSwitchRequest
import kz.landavo.starbanking.data.mapping.cards.saveCardRequisites
import kz.landavo.starbanking.domain.models.card.CVVType
import kz.landavo.starbanking.domain.models.card.CardDynamicCvv
import kz.landavo.starbanking.domain.models.card.CardRequisitesModel
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class CardRequisitesUseCase @Inject constructor(
        private val apiHelper: ApiHelper,
        private val daoHelper: DaoHelper,
        private val saveEntityHelper: SaveEntityHelper,
        private val errorHandler: ErrorHandler
) {

    suspend fun requestRequisites(idn: String): CardRequisitesModel {
        val result = withErrorHandler(errorHandler) {
            apiHelper.cardProcessorService.getCardRequisites(idn)
        }
        // The !! throws if saving yields null, so callers always get a model built from the stored
        // entity.
        val requisites = saveEntityHelper.saveCardRequisites(idn, result)!!
        return CardRequisitesModel(requisites)
    }

    fun observeRequisites(idn: String): Flow<CardRequisitesModel?> {
        return daoHelper.cardRequisitesDao.observeById(idn)
            .map { list -> list.map { CardRequisitesModel(it) }.firstOrNull() }
    }

    suspend fun requestDynamicCvv(idn: String): CardDynamicCvv {
        val result = withErrorHandler(errorHandler) {
            apiHelper.cardProcessorService.getCardDynamicCvv(idn).cvv
        } ?: ""
        // For card "A" and CVV "123" the key is "CVV_EXPIRE_DATE_KEY__A_123", because the constant
        // already ends in an underscore; a new CVV value therefore starts a fresh expiry.
        val key = "${CVV_EXPIRE_DATE_KEY}_${idn}_${result}"
        var expireDate = daoHelper.sharePreferenceDao.get(key, 0L)
        val now = Calendar.getInstance()
        // A new CVV (or an expired one) is valid for one hour from now
        if (expireDate == 0L || expireDate < now.timeInMillis) {
            // Adds one hour to a copy of the current time.
            expireDate = now.copy().apply { add(Calendar.HOUR_OF_DAY, 1) }.timeInMillis
            daoHelper.sharePreferenceDao.save(key, expireDate)
        }

        return CardDynamicCvv(idn, expireDate, result)
    }

    suspend fun enableDymanicCvv(idn: String, checked: Boolean) {
        withErrorHandler(errorHandler) {
            apiHelper.cardProcessorService.switchDynamicCvv(
                checked.thenTake { "on" } ?: "off",
                DynamicCvvSwitchRequest(idn)
            )
        }
        // The local row changes only after the switch call returns, and nothing is saved if no row
        // exists for idn.
        with(daoHelper.cardRequisitesDao) {
            findById(idn)?.also {
                it.CVVType = checked.thenTake { CVVType.DYNAMIC.code } ?: CVVType.STATIC.code
                save(it)
            }
        }
    }

    companion object {
        const val CVV_EXPIRE_DATE_KEY = "CVV_EXPIRE_DATE_KEY_"
    }
}
