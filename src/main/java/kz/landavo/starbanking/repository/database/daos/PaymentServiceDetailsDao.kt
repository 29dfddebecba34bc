/*
 * Room DAO for PaymentServiceDetailsModel rows, keyed by the service column, with observation of
 * one service's details or of the whole table.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel

@Dao
abstract class PaymentServiceDetailsDao :
    CommonBaseDao<PaymentServiceDetailsModel>() {

    /**
     * getByIdAll looks details up by the service value.
     */
    override val primaryKeyName: String = PaymentServiceDetailsModel::service.name

    /**
     * Emits an empty list while no details exist for that service, and again after each change to
     * the table.
     */
    @Query("SELECT * FROM PaymentServiceDetailsModel WHERE service == :id")
    abstract fun observeById(id: String): Flowable<List<PaymentServiceDetailsModel>>

    @Query("SELECT * FROM PaymentServiceDetailsModel")
    abstract override fun observeAll(): Flowable<List<PaymentServiceDetailsModel>>

    @Query("DELETE FROM PaymentServiceDetailsModel")
    abstract override fun deleteAll()
}
