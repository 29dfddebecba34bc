/*
 * Builds request objects and hands them to the remote repository or the push service. History
 * responses are unwrapped to their message list, and their errors go through the shared error
 * handler.
 */
package kz.landavo.starbanking.usecases.message

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.MsgHistoryDto
import kz.landavo.starbanking.data.model.api.MsgHistoryRequest
import kz.landavo.starbanking.data.model.api.push.PushSetDeliveredRequest
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.service.PushService
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class PushUseCaseImpl(
    val remoteRepository: RemoteRepository,
    val errorHandlerHelper: ErrorHandlerHelper,
    private val pushService: PushService
) : PushUseCase {

    override fun getMsgHistories(page: Int, limit: Int): Single<List<MsgHistoryDto>> {
        val request =
            MsgHistoryRequest(page, limit)

        return remoteRepository
            .getMsgHistories(
                request
            )
            .map {
                // The repository response carries the message list in its reason field, and only
                // that list is passed on.
                it.reason
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun getMsgHistories(fromDate: String, toDate: String): Single<List<MsgHistoryDto>> {
        // A date-range call always asks for page 1 with a limit of 100 and makes no further page
        // requests.
        val request =
            MsgHistoryRequest(1, 100, fromDate, toDate)

        return remoteRepository
            .getMsgHistories(
                request
            )
            .map {
                it.reason
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun setRead(uid: String): Completable {
        val request = PushSetDeliveredRequest(uid)

        // Unlike the history calls, this skips handleErrors, so push service failures reach the
        // caller without passing through the shared handler.
        return pushService.setRead(request)
    }
}
