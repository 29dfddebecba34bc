/*
 * Base class for the DAOs that need generic reads. It finds the entity's table name from the
 * subclass's generic type argument and builds SQL text at runtime for the two raw-query helpers.
 * Subclasses supply deleteAll and observeAll as Room queries and may override primaryKeyName,
 * which getByIdAll uses as the key column.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Flowable

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CommonBaseDao<T> :
    BaseDao<T> {

    /**
     * Subclasses override this when the entity's key column is not named id; only getByIdAll reads
     * it.
     */
    open val primaryKeyName: String = "id"

    // Table name: simple name of the entity type argument found up the superclass chain
    private val className: String by lazy {
        // Example: Room's generated subclass of DivisionDao has DivisionDao, a plain Class, as
        // superclass, so the loop steps once more to CommonBaseDao<DivisionModel> and the name
        // becomes "DivisionModel".
        var thisClass: Type? = this::class.java.genericSuperclass
        var parameterizedType: ParameterizedType? = null

        while (parameterizedType == null) {
            if (thisClass is ParameterizedType) {
                parameterizedType = thisClass
            } else {
                thisClass = (thisClass as Class<*>).genericSuperclass
            }
        }

        (parameterizedType.actualTypeArguments[0] as Class<*>).simpleName
    }

    @RawQuery
    protected abstract fun rawQuery(query: SupportSQLiteQuery): Int

    /**
     * Room maps each result row to T by its columns; without observedEntities, this raw query does
     * not notify any Flowable.
     */
    @RawQuery()
    protected abstract fun getRawQuery(query: SupportSQLiteQuery): List<T>

    /**
     * Runs synchronously on the calling thread, and Room by default rejects such queries on the
     * main thread.
     */
    fun getAll(): List<T> = getRawQuery(SimpleSQLiteQuery("SELECT * FROM $className"))

    /**
     * The id value is bound as a parameter, while the column name comes from primaryKeyName; when
     * no row matches, firstOrNull returns null.
     */
    fun getByIdAll(idValue: Any): T? = getRawQuery(
        SimpleSQLiteQuery(
            "SELECT * FROM $className where $primaryKeyName = ?",
            arrayOf(idValue)
        )
    ).firstOrNull()

    abstract fun deleteAll()

    abstract fun observeAll(): Flowable<List<T>>
}
