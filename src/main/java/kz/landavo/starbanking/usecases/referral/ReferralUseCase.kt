/*
 * Wraps the remote referral calls as RxJava streams for products, FAQ, invitations, bonus,
 * leaders, history and acts. Request maps from callers get an "ACTION" key added before they are
 * sent, and the other requests build their own map with a fixed ACTION. Most results pass through
 * handleErrors with errorHandlerHelper, and some are reshaped on the way, for example into a
 * Boolean or a list.
 */
package kz.landavo.starbanking.usecases.referral

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.referral.ActDto
import kz.landavo.starbanking.data.model.api.referral.ReferralActDto
import kz.landavo.starbanking.data.model.api.referral.ReferralBonusAmountDto
import kz.landavo.starbanking.data.model.api.referral.ReferralFaqDto
import kz.landavo.starbanking.data.model.api.referral.ReferralHitoryDto
import kz.landavo.starbanking.data.model.api.referral.ReferralLeaderDto
import kz.landavo.starbanking.data.model.api.referral.ReferralProductDto
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import java.util.Date

class ReferralUseCase(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper,
    private val localRepo: LocalRepository
) {

    fun fetchReferralProducts(): Single<List<ReferralProductDto>> =
        remoteRepository.getReferralProducts()
            .map { it.referalProducts.orEmpty() }
            .handleErrors(errorHandlerHelper)

    /**
     * There is no handleErrors here, so repository errors reach subscribers without going through
     * errorHandlerHelper.
     */
    fun fetchFAQ(): Single<ReferralFaqDto> =
        remoteRepository.getReferralFAQ()

    fun invite(
        data: Map<String, String>
    ): Single<Response<Any>> =
        remoteRepository.inviteReferral(
            data.toMutableMap().apply { put("ACTION", "INVITE_REFERRAL") }
        ).handleErrors(errorHandlerHelper)

    fun fetchBonus(): Single<ReferralBonusAmountDto> =
        remoteRepository.getReferralBonus()
            .handleErrors(errorHandlerHelper)

    fun fetchLeaders(): Single<ReferralLeaderDto> =
        remoteRepository.getReferralLeaders()
            .handleErrors(errorHandlerHelper)

    fun fetchHistory(startDate: Date, endDate: Date): Single<ReferralHitoryDto> =
        remoteRepository.getReferralHistory(startDate, endDate)
            .handleErrors(errorHandlerHelper)

    fun checkReferral(data: Map<String, String>): Single<Boolean> =
        remoteRepository.checkReferral(
            data.toMutableMap().apply { put("ACTION", "CHECK_REFERRAL") }
        )
            .map { it.dto.isNewAgent == true }
            .handleErrors(errorHandlerHelper)

    fun fetchActDetails(clientId: String, ndoc: String): Single<ReferralActDto> =
        remoteRepository.getReferralAct(
            mapOf(
                "ACTION" to "GET_REF_ACT_MAIN",
                "IIN" to clientId,
                "VIEW_TYPE" to "",
                "nDoc" to ndoc
            )
        ).handleErrors(errorHandlerHelper)

    fun confirmAct(id: String): Completable =
        remoteRepository.inviteReferral(
            mapOf(
                "ACTION" to "CONFIRM_REFERRAL_ACT",
                "ID" to id
            )
        ).handleErrors(errorHandlerHelper)
            .ignoreElement()

    fun getActList(dateBegin: String, dateEnd: String): Single<List<ActDto>> {
        val data = hashMapOf(
            "ACTION" to "GET_REF_ACT_LIST",
            "DATE_BEGIN" to dateBegin,
            "DATE_END" to dateEnd
        )
        return remoteRepository.getReferralActList(data)
            .handleErrors(errorHandlerHelper)
            .map { it.reason as List<ActDto> }
    }
}
