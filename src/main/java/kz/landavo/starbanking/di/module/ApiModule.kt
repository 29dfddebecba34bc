package kz.landavo.starbanking.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kz.landavo.starbanking.repository.remote.ServiceGenerator
import okhttp3.OkHttpClient

@Module
class ApiModule {

    /**
     * The client that loads pictures (Glide): it trusts the bank's bundled certificates like the API client, with
     * the same 60 s timeouts.
     */
    @Provides
    @Singleton
    @ApiModulePictureHttp
    fun providePictureOkHttp(context: Context): OkHttpClient =
        ServiceGenerator.trustedClient(
            context,
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
        ).build()
}
