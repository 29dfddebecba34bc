/*
 * Room converters that store JSON-wrapping types as their encoded strings. Writing reads
 * encodedArrayString or encodedObjectString off the wrapper, and reading builds a JsonMap or
 * JsonObject<String> from the column text. The companion helpers do the reading step for a
 * caller-chosen class, list wrappers included, and are not registered with Room.
 */
package kz.landavo.starbanking.data.database.convertors

import androidx.room.TypeConverter
import kotlin.reflect.KClass
import kz.landavo.starbanking.data.model.JsonListWrapper
import kz.landavo.starbanking.data.model.JsonMap
import kz.landavo.starbanking.data.model.JsonObject

class JsonObjectsConverter {

    companion object {

        /**
         * Null and empty text both give null, so an empty column never reaches the JsonObject
         * constructor.
         */
        fun <T : Any> toEncodedObject(
            value: String?,
            kClass: KClass<T>
        ): JsonObject<T>? =
            if (value.isNullOrEmpty()) null else JsonObject(value, kClass)

        fun <T, F : JsonListWrapper.Builder<T>> toJsonOriginalList(
            value: String?,
            kClass: KClass<F>
        ): JsonListWrapper<T, F>? =
            if (value.isNullOrEmpty()) null else JsonListWrapper(value, kClass)
    }

    @TypeConverter
    fun fromJsonOriginalList(
        data: JsonListWrapper<*, *>?
    ): String? = data?.encodedArrayString

    @TypeConverter
    fun toEncodedObjectString(
        value: String?
    ): JsonObject<String>? = toEncodedObject(value, String::class)

    @TypeConverter
    fun fromEncodedMap(
        data: JsonMap?
    ): String? = data?.encodedObjectString


    @TypeConverter
    fun toEncodedMap(
        value: String?
    ): JsonMap? {
        // As with the companion helpers, "" is treated like null and no JsonMap is built for it.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            JsonMap(value)
        }
    }

    @TypeConverter
    fun toEncodedObject(
        data: JsonObject<*>?
    ): String? = data?.encodedObjectString
}
