/*
 * Gives Room DAOs generic reads built from raw SQL. The table name comes from the subclass's
 * entity type argument, and the key column comes from primaryKeyName, which subclasses may
 * override.
 */
package kz.landavo.starbanking.data.dao

import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import java.lang.reflect.ParameterizedType

abstract class CommonBaseDao<T> : BaseDao<T> {
    open val primaryKeyName = "id"

    // Table name taken from the entity type argument of the concrete subclass
    private val className by lazy {
        var type = javaClass.genericSuperclass

        // Climbs past non-generic superclasses; for example, FooDao : MidDao, MidDao :
        // CommonBaseDao<Foo> gives Foo.
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }

        val classType = (type as ParameterizedType).actualTypeArguments[0]

        (classType as Class<*>).simpleName
    }

    @RawQuery
    protected abstract suspend fun rawQuery(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract suspend fun getRawQuery(query: SupportSQLiteQuery): List<T>

    suspend fun getAll(): List<T> =
        getRawQuery(SimpleSQLiteQuery("SELECT * FROM $className"))

    /**
     * Binds the id as a query argument; firstOrNull gives null when no row matches.
     */
    suspend fun getByIdAll(idValue: Any?): T? {
        val query = "SELECT * FROM $className where $primaryKeyName = ?"
        return getRawQuery(SimpleSQLiteQuery(query, arrayOf(idValue))).firstOrNull()
    }

    abstract fun deleteAll()
}
