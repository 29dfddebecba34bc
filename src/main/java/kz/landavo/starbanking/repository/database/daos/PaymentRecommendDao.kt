/*
 * Room DAO for PaymentServiceRecommendModel rows. As an interface over BaseDao, not CommonBaseDao,
 * it lacks getAll and getByIdAll, and declares its own observeAll and deleteAll.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceRecommendModel

@Dao
interface PaymentRecommendDao : BaseDao<PaymentServiceRecommendModel> {

    @Query("SELECT * FROM PaymentServiceRecommendModel")
    fun observeAll(): Flowable<List<PaymentServiceRecommendModel>>

    @Query("DELETE FROM PaymentServiceRecommendModel")
    fun deleteAll()
}
