/*
 * Stores typed preferences as key/value text rows in the Configuration table through Room. Every
 * typed save turns its value into a string and writes one DatabaseConfiguration row. Every typed
 * get reads that row back by key and parses it, returning the caller's default when the row is
 * missing or unparsable. The has, remove and clear methods map onto the same key lookup, a
 * single-key delete and a whole-table delete.
 */
package kz.landavo.starbanking.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Dao
abstract class DatabasePreferenceDao : PreferenceDao {
    override fun save(key: String, value: String) {
        save(DatabaseConfiguration(key, value))
    }

    /**
     * Numbers go through toString, so 3 is stored as "3" and 1.5f as "1.5", which is text the
     * matching get parses back.
     */
    override fun save(key: String, value: Int) {
        save(DatabaseConfiguration(key, value.toString()))
    }

    override fun save(key: String, value: Float) {
        save(DatabaseConfiguration(key, value.toString()))
    }

    override fun save(key: String, value: Double) {
        save(DatabaseConfiguration(key, value.toString()))
    }

    override fun save(key: String, value: Boolean) {
        save(DatabaseConfiguration(key, value.toString()))
    }

    override fun save(key: String, value: Long) {
        save(DatabaseConfiguration(key, value.toString()))
    }

    override fun get(key: String, def: String): String {
        return get(key)?.value ?: def
    }

    /**
     * A value saved under another type falls back to def when unparsable; for example, "1.5" read
     * as Long gives def, not 1.
     */
    override fun get(key: String, def: Long): Long {
        return get(key)?.value?.toLongOrNull() ?: def
    }

    override fun get(key: String, def: Int): Int {
        return get(key)?.value?.toIntOrNull() ?: def
    }

    override fun get(key: String, def: Float): Float {
        return get(key)?.value?.toFloatOrNull() ?: def
    }

    /**
     * toBoolean never yields null, so def applies only to a missing key; a stored "TRUE" reads as
     * true and "yes" reads as false.
     */
    override fun get(key: String, def: Boolean): Boolean {
        return get(key)?.value?.toBoolean() ?: def
    }

    override fun get(key: String, def: Double): Double {
        return get(key)?.value?.toDoubleOrNull() ?: def
    }

    override fun has(key: String): Boolean {
        return get(key) != null
    }

    override fun remove(key: String) {
        delete(key)
    }

    override fun clear() {
        deleteAll()
    }

    /**
     * REPLACE makes a second save under an existing keyId overwrite its value instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(item: DatabaseConfiguration)

    @Query("DELETE FROM Configuration WHERE keyId = :key")
    abstract fun delete(key: String)

    @Query("DELETE FROM Configuration")
    abstract fun deleteAll()

    @Query("SELECT * FROM Configuration WHERE keyId = :key")
    abstract fun get(key: String): DatabaseConfiguration?

    override fun boolean(
        property: (KProperty<*>) -> String,
        default: Boolean
    ): ReadWriteProperty<Any, Boolean> {
        // Returns PreferenceDao's default delegate unchanged; the other delegate overrides below
        // do the same.
        return super.boolean(property, default)
    }

    override fun double(
        property: (KProperty<*>) -> String,
        default: Double
    ): ReadWriteProperty<Any, Double> {
        return super.double(property, default)
    }

    override fun float(
        property: (KProperty<*>) -> String,
        default: Float
    ): ReadWriteProperty<Any, Float> {
        return super.float(property, default)
    }

    override fun int(property: (KProperty<*>) -> String, default: Int): ReadWriteProperty<Any, Int> {
        return super.int(property, default)
    }

    override fun long(property: (KProperty<*>) -> String, default: Long): ReadWriteProperty<Any, Long> {
        return super.long(property, default)
    }

    override fun string(
        property: (KProperty<*>) -> String,
        default: String
    ): ReadWriteProperty<Any, String> {
        return super.string(property, default)
    }
}
