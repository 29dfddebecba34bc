/*
 * Room DAO over the RegularModel rows marked as regular payments. It shares the RegularModel table
 * with RegularTransferDao, and its type filter keeps it on the regular payment rows for observing,
 * deleting one row and clearing.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable
import io.reactivex.Maybe

import kz.landavo.starbanking.data.model.entity.transfers.RegularModel

@Dao
abstract class RegularPaymentDao : CommonBaseDao<RegularModel>() {

    @Query("SELECT * FROM RegularModel WHERE type = '/api/rest/p2p/regular-payments/list'")
    abstract override fun observeAll(): Flowable<List<RegularModel>>

    /**
     * Unlike the other queries this one has no type filter, so it returns the row with that id
     * whatever its type; the Maybe completes empty when none exists.
     */
    @Query("SELECT * FROM RegularModel WHERE id == :id")
    abstract fun getById(id: Long): Maybe<RegularModel>

    /**
     * Both id and type must match, so a regular transfer with the same id is left untouched.
     */
    @Query("DELETE FROM RegularModel WHERE id = :regularId AND type = '/api/rest/p2p/regular-payments/list'")
    abstract fun deleteById(regularId: Long)

    @Query("DELETE FROM RegularModel WHERE type = '/api/rest/p2p/regular-payments/list'")
    abstract override fun deleteAll()
}
