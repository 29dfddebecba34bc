/*
 * Room DAO covering two tables, DivisionModel for all divisions and SelectedDivisionModel for the
 * favourite ones. Selected rows are inserted, observed and deleted through separate methods, and
 * deleteAll is written in code because it must empty both tables.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.data.model.entity.SelectedDivisionModel

@Dao
abstract class DivisionDao : CommonBaseDao<DivisionModel>() {

    @Query("SELECT * FROM DivisionModel")
    abstract override fun observeAll(): Flowable<List<DivisionModel>>

    @Insert(onConflict = REPLACE)
    abstract fun insertSelected(item: SelectedDivisionModel)

    /**
     * Emits only rows whose favourite column equals '1', and emits again whenever
     * SelectedDivisionModel changes.
     */
    @Query("SELECT * FROM SelectedDivisionModel WHERE favourite = '1'")
    abstract fun observeAllSelected(): Flowable<List<SelectedDivisionModel>>

    @Query("DELETE FROM DivisionModel")
    abstract fun deleteAllDivisions()

    /**
     * Removes the selected entry whose fId matches; an unknown id deletes nothing.
     */
    @Query("DELETE FROM SelectedDivisionModel WHERE fId = :id")
    abstract fun deleteSelected(id: String)

    @Query("DELETE FROM SelectedDivisionModel")
    abstract fun deleteAllSelected()

    /**
     * The two deletes run as separate statements, selected rows first, so they form one atomic
     * step only if the caller wraps them in a transaction.
     */
    override fun deleteAll() {
        deleteAllSelected()
        deleteAllDivisions()
    }
}
