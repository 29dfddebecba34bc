package kz.landavo.starbanking.utils.extension

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

import kotlin.reflect.KClass

import timber.log.Timber

/**
 * Обертывание block в try catch. В случае исключения вернет null
 */
fun <T> JsonElement?.tryOrNull(block: JsonElement.() -> T?): T? {
    // A null element returns null without running block.
    val element = this ?: return null
    // Any exception is logged and turned into null, so a failure looks the same as a null result.
    return try {
        element.block()
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * Обертка над [JsonDeserializationContext.deserialize] в try catch. В случае исключения вернет null
 */
fun <T : Any> JsonElement?.tryToDeserialize(
        context: JsonDeserializationContext,
        cl: KClass<T>
): T? {
    val element = this ?: return null
    return try {
        // Deserialization errors are likewise logged and become null.
        context.deserialize<T>(element, cl.java)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

/**
 * [tryOrNull] for callers that pass the element as the first argument.
 */
@JvmName("tryOrNullOf")
fun <T> tryOrNull(element: JsonElement?, block: JsonElement.() -> T?): T? = element.tryOrNull(block)

/**
 * [tryToDeserialize] for callers that pass the element as the first argument.
 */
@JvmName("tryToDeserializeOf")
fun <T : Any> tryToDeserialize(element: JsonElement?, context: JsonDeserializationContext, cl: KClass<T>): T? =
    element.tryToDeserialize(context, cl)
