/*
 * Room DAO over the RegularModel rows marked as regular transfers, sharing the table with
 * RegularPaymentDao. Its observing, single-row delete and clearing queries all filter on the
 * transfer type value.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.entity.transfers.RegularModel

@Dao
abstract class RegularTransferDao : CommonBaseDao<RegularModel>() {

    @Query("SELECT * FROM RegularModel WHERE type = '/api/rest/p2p/regular/list'")
    abstract override fun observeAll(): Flowable<List<RegularModel>>

    /**
     * Has no type filter, so any row with that id is returned; as a Single it signals an error
     * instead of completing empty when no row exists.
     */
    @Query("SELECT * FROM RegularModel WHERE id == :id")
    abstract fun getById(id: Long): Single<RegularModel>

    /**
     * Requires the transfer type as well, so a regular payment with the same id survives.
     */
    @Query("DELETE FROM RegularModel WHERE id = :regularId AND type = '/api/rest/p2p/regular/list'")
    abstract fun deleteById(regularId: Long)

    @Query("DELETE FROM RegularModel WHERE type = '/api/rest/p2p/regular/list'")
    abstract override fun deleteAll()
}
