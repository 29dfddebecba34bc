/*
 * Room DAO for PrefRateTransModel rows: observe all, clear all, or delete a batch by transId.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel

@Dao
abstract class PrefRateTransDao : CommonBaseDao<PrefRateTransModel>() {

    @Query("SELECT * FROM PrefRateTransModel")
    abstract override fun observeAll(): Flowable<List<PrefRateTransModel>>

    @Query("DELETE FROM PrefRateTransModel")
    abstract override fun deleteAll()

    /**
     * Deletes every row whose transId is in the list; ids with no row are skipped.
     */
    @Query("DELETE FROM PrefRateTransModel WHERE transId IN (:ids)")
    abstract fun delete(ids: List<Long>)
}
