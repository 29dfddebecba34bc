/*
 * Provides two singleton Gson instances: a plain one under @DefaultGson, and an unqualified one
 * that hands Resp and every subtype of it to RespDeserializer. The deserializer gets the plain
 * instance.
 */
package kz.landavo.starbanking.data.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.data.api.Resp
import kz.landavo.starbanking.data.api.deserializer.RespDeserializer

@Module
@Suppress("unused")
class GsonModule {

    @Provides
    @DefaultGson
    @Singleton
    fun provideBoldGson(): Gson = defaultGsonBuilder().create()

    /**
     * Unqualified Gson; Resp types are parsed by RespDeserializer with the default Gson.
     */
    @Provides
    @Singleton
    fun provideApiGson(@DefaultGson gson: Gson): Gson =
        defaultGsonBuilder()
            .registerTypeHierarchyAdapter(
                Resp::class.java,
                RespDeserializer(gson)
            )
            .create()

    /**
     * Each call returns a new builder, so the adapter registered for the API Gson never reaches
     * the default one.
     */
    private fun defaultGsonBuilder(): GsonBuilder = GsonBuilder()
}
