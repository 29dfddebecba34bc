/*
 * Builds the Retrofit PushService from an OkHttp client carrying ServerOverrideInterceptor and a
 * logging interceptor, with Gson conversion and RxJava2 call adapters, pointed at BASE_URL. The
 * flavor checks compare two fixed strings, so the stage branches never run here.
 */
package kz.landavo.starbanking.repository.remote

import com.google.gson.GsonBuilder

import kz.landavo.starbanking.repository.remote.service.PushService

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://push.example/api/"
private const val TEST_BASE_URL = "https://push-test.example/"

fun ServiceGenerator.createPushNotification(): PushService {
    val httpClient = OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor())

    // HttpLoggingInterceptor starts at level NONE, so while the flavor check stays false it is
    // added but logs nothing.
    val logging = HttpLoggingInterceptor()
    // Build flavor is "prod"; only the "stage" flavor logs traffic
    if ("prod" == "stage") {
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS).level =
            HttpLoggingInterceptor.Level.BODY
    }

    httpClient.addInterceptor(logging)

    val baseUrl = if ("prod" == "stage") TEST_BASE_URL else BASE_URL
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(PushService::class.java)
}
