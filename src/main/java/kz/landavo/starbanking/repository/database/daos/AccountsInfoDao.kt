/*
 * Room DAO for AccountsInfoModel rows: observe all or by product, clear the table, and toggle one
 * account's active flag.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel

@Dao
abstract class AccountsInfoDao : CommonBaseDao<AccountsInfoModel>() {

    @Query("SELECT * FROM AccountsInfoModel")
    abstract override fun observeAll(): Flowable<List<AccountsInfoModel>>

    /**
     * Emits the rows whose productId is in the list, and emits again after every later change to
     * the table.
     */
    @Query("SELECT * FROM AccountsInfoModel WHERE productId IN (:productIds)")
    abstract fun observeById(productIds: List<Long>): Flowable<List<AccountsInfoModel>>

    @Query("DELETE FROM AccountsInfoModel")
    abstract override fun deleteAll()

    /**
     * Room stores the Boolean as 1 or 0; an unknown productId updates no row and raises no error.
     */
    @Query("UPDATE AccountsInfoModel SET active = :enabled WHERE productId = :productId")
    abstract fun setEnable(productId: Long, enabled: Boolean)
}
