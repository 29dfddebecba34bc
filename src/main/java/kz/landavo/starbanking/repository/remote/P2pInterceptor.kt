/*
 * Holds one session code in memory and, as an OkHttp interceptor, adds it as a Session-Code header
 * to each outgoing request while it is set and non-empty; otherwise requests pass through
 * unchanged. The code stays until setSessionCode replaces it, and @Singleton gives injected users
 * one shared instance.
 */
package kz.landavo.starbanking.repository.remote

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor

import timber.log.Timber

@Singleton
class P2pInterceptor @Inject constructor(
) : Interceptor {

    companion object {
        private const val SESSION_CODE = "Session-Code"
    }

    private var _sessionCode: String? = null

    val sessionCode: String?
        get() = _sessionCode

    fun setSessionCode(sessionId: String) {
        _sessionCode = sessionId
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        Timber.d("intercept sessionCode present: %s", !sessionCode.isNullOrEmpty())
        sessionCode?.apply {
            if (isNotEmpty()) {
                request = request
                    .newBuilder()
                    .addHeader(SESSION_CODE, sessionCode!!)
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
