package kz.landavo.starbanking.repository.remote

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property `starbanking.server` holds a URL (e.g. http://127.0.0.1:41234), every
 * request is sent to that server instead: scheme, host and port are taken from it, the path and
 * query stay. Unset, requests go out unchanged. Both HTTP stacks install it first.
 */
class ServerOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "starbanking.server"
    }
}
