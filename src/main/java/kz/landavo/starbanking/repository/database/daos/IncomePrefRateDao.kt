/*
 * Room DAO for IncomePrefRateModel rows: observe them sorted, delete one by id, or clear the
 * table.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel

@Dao
@Suppress("NonBooleanPropertyPrefixedWithIs")
abstract class IncomePrefRateDao : CommonBaseDao<IncomePrefRateModel>() {

    /**
     * Booleans are stored as 1 or 0, so DESC puts enabled rows first.
     */
    @Query("SELECT * FROM IncomePrefRateModel ORDER BY isEnable DESC")
    abstract override fun observeAll(): Flowable<List<IncomePrefRateModel>>

    /**
     * Deletes at most the row with that id; an unknown id changes nothing.
     */
    @Query("DELETE FROM IncomePrefRateModel WHERE id == :id")
    abstract fun deleteBy(id: Long)

    @Query("DELETE FROM IncomePrefRateModel")
    abstract override fun deleteAll()
}
