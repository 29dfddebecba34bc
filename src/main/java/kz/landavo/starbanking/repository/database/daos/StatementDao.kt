/*
 * Room DAO for StatementModel rows, selected by product and optionally by a postingDate range,
 * plus per-product and whole-table deletes.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.StatementModel

@Dao
abstract class StatementDao : CommonBaseDao<StatementModel>() {

    @Query("SELECT * FROM StatementModel")
    abstract override fun observeAll(): Flowable<List<StatementModel>>

    /**
     * Clears the statements of one product and leaves other products' rows alone.
     */
    @Query("DELETE FROM StatementModel WHERE productId == :productId")
    abstract fun deleteBy(productId: Long)

    @Query("DELETE FROM StatementModel")
    abstract override fun deleteAll()

    @Query("SELECT * FROM StatementModel WHERE productId == :productId")
    abstract fun observeById(productId: Long): Flowable<List<StatementModel>>

    /**
     * BETWEEN includes both ends: with startDate 100 and endDate 200, rows posted at 100 and at
     * 200 are both emitted.
     */
    @Query("SELECT * FROM StatementModel WHERE productId == :productId AND postingDate BETWEEN :startDate AND :endDate")
    abstract fun observeByPeriod(
        productId: Long,
        startDate: Long,
        endDate: Long
    ): Flowable<List<StatementModel>>
}
