/*
 * Room DAO for IncomingTransferModel rows, offering only whole-table observation and clearing on
 * top of the inherited save and raw reads.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel

@Dao
abstract class IncomingTransferDao : CommonBaseDao<IncomingTransferModel>() {

    @Query("SELECT * FROM IncomingTransferModel")
    abstract override fun observeAll(): Flowable<List<IncomingTransferModel>>

    @Query("DELETE FROM IncomingTransferModel")
    abstract override fun deleteAll()
}
