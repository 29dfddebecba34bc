/*
 * OkHttp interceptor that adds a token header, named Session-Code by default, to every request.
 */
package kz.landavo.starbanking.data.api.config

import okhttp3.Interceptor
import okhttp3.Response

class AuthCookieTokenRetrieverInterceptor(
    val headerName: String = "Session-Code",
    val tokenProvider: () -> String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // The token is fetched for each request. addHeader appends and does not replace an
        // existing header of the same name.
        requestBuilder.addHeader(headerName, tokenProvider.invoke())
        return chain.proceed(requestBuilder.build())
    }
}
