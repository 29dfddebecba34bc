/*
 * OkHttp interceptor that adds a Session-Code header when the provider returns a non-empty code.
 * Otherwise it passes the request on unchanged.
 */
package kz.landavo.starbanking.data.api.config

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class P2pInterceptor(val sessionCodeProvider: () -> String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Read on every request, so a changed session code takes effect on the next call.
        val sessionCode = sessionCodeProvider.invoke()
        Timber.d("intercept sessionCode: %s", sessionCode)
        if (!sessionCode.isNullOrEmpty()) {
            request = request
                .newBuilder()
                .addHeader(SESSION_CODE, sessionCode)
                .build()
        }

        return chain.proceed(request)
    }

    companion object {
        private const val SESSION_CODE = "Session-Code"
    }
}
