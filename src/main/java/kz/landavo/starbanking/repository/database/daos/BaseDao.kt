/*
 * Base insert contract shared by every DAO: saving a single item or a list replaces any row with
 * the same primary key.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE

interface BaseDao<in T> {

    /**
     * With REPLACE, a clashing row is deleted and the new one inserted, so columns missing from
     * the new item do not keep their old values.
     */
    @Insert(onConflict = REPLACE)
    fun save(item: T)

    @Insert(onConflict = REPLACE)
    fun save(items: List<T>)
}
