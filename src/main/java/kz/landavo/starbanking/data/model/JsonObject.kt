/*
 * Holds a Gson-encoded string together with its target class and decodes it into an object lazily,
 * on the first read of obj.
 */
package kz.landavo.starbanking.data.model

import com.google.gson.Gson

import kotlin.reflect.KClass

class JsonObject<T : Any>(val encodedObjectString: String, val kClass: KClass<T>) {
    /**
     * This is null when the string is empty or when Gson throws while decoding; decoding uses a
     * new default Gson.
     */
    val obj: T? by lazy { restoreObject(encodedObjectString, Gson(), kClass) }

    companion object {
        /**
         * Unlike JsonMap, the caller supplies the Gson used for encoding.
         */
        fun <T : Any> createEncodedObject(items: T, gson: Gson, kClass: KClass<T>): JsonObject<T> =
            JsonObject(gson.toJson(items), kClass)

        private fun <T : Any> restoreObject(
            raw: String,
            gson: Gson,
            kClass: KClass<T>
        ): T? {
            if (raw.isEmpty()) {
                return null
            }
            return try {
                gson.fromJson(raw, kClass.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
