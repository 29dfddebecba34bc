package kz.landavo.starbanking.data.model

import com.google.gson.Gson

import kotlin.reflect.KClass

/**
 * Keeps the JSON array text; on first read each element is decoded as a Builder of kClass and built
 * into its item. Empty or unparseable text gives an empty list.
 */
class JsonListWrapper<T, F : JsonListWrapper.Builder<T>>(
    val encodedArrayString: String,
    val kClass: KClass<F>
) {
    interface Builder<T> {
        fun build(): T
    }

    val list: List<T> by lazy {
        try {
            Gson().fromJsonArray(encodedArrayString, kClass.java).map { it.build() }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun Gson.fromJsonArray(raw: String, cl: Class<F>): List<F> =
        if (raw.isEmpty()) emptyList()
        else fromJson(raw, com.google.gson.JsonArray::class.java).map { fromJson(it, cl) }
}
