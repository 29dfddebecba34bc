/*
 * Declares a typed key-value store: paired save and get overloads for String, Int, Long, Double,
 * Float and Boolean, plus remove, clear and has. The string, int, long, double, float and boolean
 * defaults turn it into Kotlin property delegates, so a class can write var token by
 * prefs.string(), and each read or write of the property goes to get or save under a key derived
 * from that property. Implementations supply only the storage calls, and the delegates are built
 * on them.
 */
package kz.landavo.starbanking.data.dao

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface PreferenceDao {
    fun save(key: String, value: String = "")

    fun get(key: String, def: String = ""): String

    fun save(key: String, value: Int = 0)

    fun get(key: String, def: Int = 0): Int

    fun save(key: String, value: Long = 0L)

    fun get(key: String, def: Long = 0): Long

    fun save(key: String, value: Double = 0.0)

    fun get(key: String, def: Double = 0.0): Double

    fun save(key: String, value: Float = 0f)

    fun get(key: String, def: Float = 0f): Float

    fun save(key: String, value: Boolean = false)

    fun get(key: String, def: Boolean = false): Boolean

    fun remove(key: String)

    fun clear()

    fun has(key: String): Boolean

    /**
     * The key lambda defaults to the property's name, so a property called token is stored under
     * "token"; pass a lambda to map a property to another key. defaultValue is passed to get as
     * def.
     */
    fun string(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: String = ""): ReadWriteProperty<Any, String> = object : ReadWriteProperty<Any, String> {
        // Reads through get on every access with no caching, so a value saved elsewhere under the
        // same key is seen on the next read.
        override fun getValue(thisRef: Any, property: KProperty<*>): String = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) = save(key(property), value)
    }

    /**
     * Same shape as string; the types of defaultValue and value pick the matching get and save
     * overloads.
     */
    fun int(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: Int = 0): ReadWriteProperty<Any, Int> = object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) = save(key(property), value)
    }

    fun long(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: Long = 0L): ReadWriteProperty<Any, Long> = object : ReadWriteProperty<Any, Long> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) = save(key(property), value)
    }

    fun double(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: Double = 0.0): ReadWriteProperty<Any, Double> = object : ReadWriteProperty<Any, Double> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Double = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Double) = save(key(property), value)
    }

    fun float(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: Float = 0f): ReadWriteProperty<Any, Float> = object : ReadWriteProperty<Any, Float> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Float = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) = save(key(property), value)
    }

    fun boolean(key: (property: KProperty<*>) -> String = KProperty<*>::name, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = get(key(property), defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = save(key(property), value)
    }
}
