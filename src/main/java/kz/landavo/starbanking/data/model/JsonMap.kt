/*
 * Wraps a JSON object string as a read-only Map that Gson parses only on first access. Every Map
 * member reads through the parsed obj, so each instance decodes its string at most once.
 */
package kz.landavo.starbanking.data.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonMap(val encodedObjectString: String) : Map<String, Any?> {
    /**
     * An empty string, or JSON that Gson cannot parse, gives an empty map instead of an exception.
     */
    val obj: Map<String, Any?> by lazy { restoreMap(encodedObjectString, Gson()) }

    companion object {
        /**
         * Serialises the map with Gson, so a wrapper can be built from values rather than from
         * text.
         */
        fun createEncodedObject(items: Map<String, Any?>): JsonMap {
            val gson = Gson()
            val json = gson.toJson(items)
            return JsonMap(json)
        }

        private fun restoreMap(raw: String, gson: Gson): Map<String, Any?> {
            if (raw.isEmpty()) {
                return emptyMap()
            }
            return try {
                // The anonymous TypeToken subclass keeps the generic Map type, so Gson builds a
                // string-keyed map; by Gson's default, a JSON number such as 3 comes back as the
                // Double 3.0.
                val mapType = object : TypeToken<Map<String, Any?>>() {}.type
                gson.fromJson(raw, mapType)
            } catch (e: Exception) {
                emptyMap()
            }
        }
    }

    override val entries: Set<Map.Entry<String, Any?>>
        get() = obj.entries
    override val keys: Set<String>
        get() = obj.keys
    override val size: Int
        get() = obj.size
    override val values: Collection<Any?>
        get() = obj.values

    override fun containsKey(key: String): Boolean {
        return obj.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        // A null argument is looked up in the parsed map like any other value.
        return obj.containsValue(value)
    }

    override fun get(key: String): Any? {
        return obj.get(key)
    }

    override fun isEmpty(): Boolean {
        return obj.isEmpty()
    }
}
