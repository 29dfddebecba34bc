/*
 * Builds the OkHttp clients and Retrofit instances from the URLs, debug flag and CookieManager
 * given to the constructor, each as a @Singleton binding. provideApiOkHttpClient assembles the
 * base client. Each Retrofit provider except provideApiHttp copies that client through
 * withoutEncoding, adds its own interceptors, and hands the result to retrofit. The picture client
 * does not derive from the base client; it shares the CookieManager through its own
 * JavaNetCookieJar.
 */
package kz.landavo.starbanking.data.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.api.config.AuthCookieTokenRetrieverInterceptor
import kz.landavo.starbanking.data.api.config.EncodingInterceptor
import kz.landavo.starbanking.data.api.config.P2pInterceptor
import kz.landavo.starbanking.data.api.config.SslConfig.trustedClient
import kz.landavo.starbanking.repository.remote.ServerOverrideInterceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * HTTP clients and Retrofit instances of the data layer. One API client (session cookies in the
 * shared CookieManager, the cp1251 form encoding) backs the bank, 3DS card, P2P, file and payments
 * search Retrofits; the picture client shares only the cookies.
 */
@Module
class ApiModule(
    val baseUrl: String,
    val apiUrl: String,
    val paymentsSearchUrl: String,
    val p2pUrl: String,
    val card3dsUrl: String,
    val debug: Boolean,
    val cookieManager: CookieManager
) {

    /**
     * Returns the constructor's instance, so every cookie jar built here reads and writes one
     * store.
     */
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager = cookieManager

    /**
     * The language is passed as a lambda, so it is read from oldAppDao when the interceptor calls
     * it, not once here, and a later language change reaches new requests.
     */
    @Provides
    @Singleton
    fun provideEncodingInterceptor(daoHelper: DaoHelper, cookieManager: CookieManager): EncodingInterceptor =
        EncodingInterceptor(baseUrl, apiUrl, cookieManager) { daoHelper.oldAppDao.lang }

    /**
     * Application interceptors run in the order added: ServerOverrideInterceptor, then
     * EncodingInterceptor, then the logger. The log therefore shows requests after both have
     * changed them.
     */
    @Provides
    @Singleton
    fun provideApiOkHttpClient(
        context: Context,
        cookieManager: CookieManager,
        encodingInterceptor: EncodingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerOverrideInterceptor())
        .cookieJar(JavaNetCookieJar(cookieManager))
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(encodingInterceptor)
        .addInterceptor(logger())
        .trustedClient(context)
        .build()

    /**
     * The only Retrofit here built on the unchanged base client, so only its requests pass through
     * EncodingInterceptor.
     */
    @Provides
    @Singleton
    @ApiHttp
    fun provideApiHttp(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        retrofit(apiUrl, okHttpClient, gson)

    /**
     * The card processor takes JSON, so the form encoding is left out; the session code goes in
     * the Session-Code header.
     */
    @Provides
    @Singleton
    @ApiCard3DSHttp
    fun provideApiCard3dsHttp(okHttpClient: OkHttpClient, gson: Gson, daoHelper: DaoHelper): Retrofit =
        retrofit(
            card3dsUrl,
            okHttpClient.withoutEncoding()
                .addInterceptor(AuthCookieTokenRetrieverInterceptor { daoHelper.oldAppDao.sessionCode })
                .build(),
            gson
        )

    @Provides
    @Singleton
    fun provideP2pInterceptor(daoHelper: DaoHelper): P2pInterceptor =
        P2pInterceptor { daoHelper.oldAppDao.sessionCode }

    /**
     * P2pInterceptor is appended after the logger, so logged requests do not show what it adds.
     * trustedClient is applied again to the copied builder.
     */
    @Provides
    @Singleton
    @P2PHttp
    fun provideP2PHttp(
        okHttpClient: OkHttpClient,
        p2pInterceptor: P2pInterceptor,
        context: Context,
        gson: Gson
    ): Retrofit = retrofit(
        p2pUrl,
        okHttpClient.withoutEncoding().addInterceptor(p2pInterceptor).trustedClient(context).build(),
        gson
    )

    /**
     * A fresh builder is used instead of newBuilder, so this client has neither the encoding
     * interceptor nor the logger, yet it still sends the shared session cookies.
     */
    @Provides
    @Singleton
    @PictureHttp
    fun providePictureOkHttp(context: Context, cookieManager: CookieManager): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(ServerOverrideInterceptor())
            .cookieJar(JavaNetCookieJar(cookieManager))
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .trustedClient(context)
            .build()

    /**
     * Multipart uploads go to the bank's operation path without the form re-encoding.
     */
    @Provides
    @Singleton
    @ApiHttpWithoutEncode
    fun provideFIleHttp(okHttpClient: OkHttpClient, context: Context, gson: Gson): Retrofit =
        retrofit(apiUrl, okHttpClient.withoutEncoding().trustedClient(context).build(), gson)

    @Provides
    @Singleton
    @PaymentsSearchHttp
    fun providePaymentsSearchHttp(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        retrofit(paymentsSearchUrl, okHttpClient.withoutEncoding().build(), gson)

    /**
     * newBuilder copies the settings and interceptor list without changing the source client. The
     * removal drops every EncodingInterceptor and keeps the rest in their order.
     */
    private fun OkHttpClient.withoutEncoding(): OkHttpClient.Builder = newBuilder().apply {
        interceptors().removeAll { it is EncodingInterceptor }
    }

    private fun logger() = HttpLoggingInterceptor().apply {
        // When debug is false the level stays at the default, NONE, so nothing is logged.
        if (debug) level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Retrofit's build throws unless the base URL ends in a slash, so every URL passed to this
     * module needs one.
     */
    private fun retrofit(url: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    private companion object {
        // Seconds. Used for both the connect and read timeouts.
        const val TIMEOUT = 60L
    }
}
