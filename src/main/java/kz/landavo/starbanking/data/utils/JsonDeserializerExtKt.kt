/*
 * Gson helpers that run parsing on a possibly null element and turn a null receiver or any thrown
 * exception into null.
 */
@file:JvmName("JsonDeserializerExtKt")

package kz.landavo.starbanking.data.utils

import android.util.Log

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

import kotlin.reflect.KClass

inline fun <T> JsonElement?.tryOrNull(block: JsonElement.() -> T): T? {
    if (this == null) return null
    return try {
        block()
    } catch (e: Exception) {
        Log.e("JsonDeserializerExt.kt", "", e)
        null
    }
}

/**
 * Hands the element to the context for the class's Java type, so failures are logged and return
 * null.
 */
inline fun <T : Any> JsonElement?.tryToDeserialize(
    context: JsonDeserializationContext,
    cl: KClass<T>
) = tryOrNull { context.deserialize<T>(this, cl.java) }
