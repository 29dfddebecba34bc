/*
 * Reads JSON files from the app's assets and decodes them into a requested class with one lazily
 * built, shared Gson instance.
 */
package kz.landavo.starbanking.data.model

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.InputStreamReader

import kotlin.reflect.KClass

import kz.landavo.starbanking.di.component.getInjector

object JsonHelper {
    val gson: Gson by lazy { GsonBuilder().create() }

    /**
     * Fetched from the injector on every access instead of being cached.
     */
    val context: Context get() = Any().getInjector().context()
    /**
     * This Kotlin-class overload only forwards to the Java-class version.
     */
    fun <T : Any> fromJson(path: String, cl: KClass<T>) = fromJson(path, cl.java)

    fun <T> fromJson(path: String, cl: Class<T>) = context.assets.open(path).let {
        val reader = InputStreamReader(it)
        val result = gson.fromJson(reader, cl)
        reader.close()
        result
    }
}
