/*
 * Contract for reading message history, either by page or by date range, and for marking one
 * message as read.
 */
package kz.landavo.starbanking.usecases.message

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.MsgHistoryDto

interface PushUseCase {

    fun getMsgHistories(page: Int, limit: Int): Single<List<MsgHistoryDto>>

    fun getMsgHistories(fromDate: String, toDate: String): Single<List<MsgHistoryDto>>

    fun setRead(uid: String): Completable
}
