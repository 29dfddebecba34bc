package kz.landavo.starbanking.repository.remote

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property `starbanking.server` holds a URL (e.g. http://127.0.0.1:41234), every
 * request is sent to that server instead: scheme, host and port are taken from it, the path and
 * query stay. Unset, requests go out unchanged. Both HTTP stacks install it first, and the app's
 * Glide module fetches pictures by [rewrite].
 */
class ServerOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(rewrite(request.url)).build())
    }

    companion object {
        const val PROPERTY = "starbanking.server"

        /** The URL on the server the property names, or the URL itself when it is unset. */
        @JvmStatic
        fun rewrite(url: HttpUrl): HttpUrl {
            val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return url
            return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        }
    }
}
