/*
 * Room DAO for PaymentServiceModel rows, whose key column is code. Observing queries return rows
 * in sort order, either all of them or only the children of one parent code. Other methods select
 * by one or several codes, reactively or synchronously.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel

@Dao
abstract class PaymentServiceDao : CommonBaseDao<PaymentServiceModel>() {

    /**
     * getByIdAll looks services up by code, so its argument must be a code string.
     */
    override val primaryKeyName: String = PaymentServiceModel::code.name

    @Query("SELECT * FROM PaymentServiceModel ORDER BY sort ASC")
    abstract override fun observeAll(): Flowable<List<PaymentServiceModel>>

    @Query("SELECT * FROM PaymentServiceModel WHERE parentCode == :parentCode ORDER BY sort ASC")
    abstract fun observeAll(parentCode: String): Flowable<List<PaymentServiceModel>>

    /**
     * Emits a list holding zero or one service, so a missing code gives an empty list instead of
     * an error.
     */
    @Query("SELECT * FROM PaymentServiceModel WHERE code == :id")
    abstract fun observeById(id: String): Flowable<List<PaymentServiceModel>>

    @Query("SELECT * FROM PaymentServiceModel WHERE code IN(:ids)")
    abstract fun observeByIds(ids: List<String>): Flowable<List<PaymentServiceModel>>

    /**
     * Same selection as observeByIds, but runs once on the calling thread and returns the rows
     * directly.
     */
    @Query("SELECT * FROM PaymentServiceModel WHERE code IN(:ids)")
    abstract fun getAllById(ids: List<String>): List<PaymentServiceModel>

    @Query("DELETE FROM PaymentServiceModel")
    abstract override fun deleteAll()
}
