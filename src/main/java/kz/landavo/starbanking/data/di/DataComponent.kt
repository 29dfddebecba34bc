/*
 * Singleton Dagger graph for the data layer, wired from ApiModule, HelpersModule and GsonModule.
 * Its builder binds the Android Context as an instance and takes the module objects. The graph
 * then exposes Gson, the qualified Retrofit and OkHttp clients, and the four helpers that
 * HelpersModule builds.
 */
package kz.landavo.starbanking.data.di

import android.content.Context
import com.google.gson.Gson
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.MapperHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Singleton
@Component(modules = [ApiModule::class, HelpersModule::class, GsonModule::class])
interface DataComponent {

    val context: Context

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder
        fun apiModule(module: ApiModule): Builder
        /**
         * HelpersModule has a constructor argument, so Dagger cannot create it itself; it must be
         * passed here before build().
         */
        fun helpersModule(module: HelpersModule): Builder
        fun build(): DataComponent
    }

    val gson: Gson

    @ApiHttp
    fun ApiHttp(): Retrofit

    @P2PHttp
    fun P2PHttp(): Retrofit

    @ApiHttpWithoutEncode
    fun ApiHttpWithoutEncode(): Retrofit

    @PaymentsSearchHttp
    fun PaymentsSearchHttp(): Retrofit

    @PictureHttp
    fun pictureOkHttp(): OkHttpClient

    fun getApiHelper(): ApiHelper

    fun getDaoHelper(): DaoHelper

    fun getMapperHelper(): MapperHelper

    fun getSaveEntityHelper(): SaveEntityHelper
}
