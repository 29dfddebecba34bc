/*
 * Declares the Room database that HelpersModule opens on disk, holding only the
 * DatabaseConfiguration entity, which is reached through the preference DAO. clearMainTables
 * empties that DAO's data inside a Room transaction.
 */
package kz.landavo.starbanking.data.database

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import kz.landavo.starbanking.data.dao.DatabaseConfiguration
import kz.landavo.starbanking.data.dao.DatabasePreferenceDao
import kz.landavo.starbanking.data.database.convertors.CommonConverter
import kz.landavo.starbanking.data.database.convertors.JsonObjectsConverter

@Database(
    entities = [
        DatabaseConfiguration::class
    ],
    views = [],
    version = 10
)
@TypeConverters(value = [CommonConverter::class, JsonObjectsConverter::class])
@Keep
abstract class DatabaseHelper : RoomDatabase() {

    abstract fun getPreferenceDao(): DatabasePreferenceDao

    suspend fun clearMainTables() {
        // withTransaction suspends until the transaction ends; if the clear throws, Room rolls it
        // back and the exception reaches the caller.
        withTransaction {
            getPreferenceDao().clear()
        }
    }
}
