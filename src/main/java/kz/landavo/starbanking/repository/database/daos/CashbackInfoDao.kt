/*
 * Room DAO for CashbackInfoModel rows, offering only observing the whole table and clearing it, on
 * top of the inherited saves.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel

@Dao
abstract class CashbackInfoDao : CommonBaseDao<CashbackInfoModel>() {

    @Query("SELECT * FROM CashbackInfoModel")
    abstract override fun observeAll(): Flowable<List<CashbackInfoModel>>

    @Query("DELETE FROM CashbackInfoModel")
    abstract override fun deleteAll()
}
