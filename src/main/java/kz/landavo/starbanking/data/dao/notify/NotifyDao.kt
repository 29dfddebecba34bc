/*
 * Room access to stored NotifyModel rows: observe emits the whole table as a Flow whenever it
 * changes, and deleteAll empties the table.
 */
package kz.landavo.starbanking.data.dao.notify

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kz.landavo.starbanking.data.dao.BaseDao
import kz.landavo.starbanking.data.model.notify.NotifyModel

@Dao
interface NotifyDao : BaseDao<NotifyModel> {
    @Query("SELECT * FROM NotifyModel")
    fun observe(): Flow<List<NotifyModel>>

    @Query("DELETE FROM NotifyModel")
    fun deleteAll()
}
