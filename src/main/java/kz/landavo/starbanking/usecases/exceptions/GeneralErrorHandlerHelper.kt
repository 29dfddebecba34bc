/*
 * Maps connectivity failures (unknown host, socket timeout, failed connection) to
 * NoInternetException. HTTP errors and all other throwables are returned unchanged, so only the
 * three network types are replaced.
 */
package kz.landavo.starbanking.usecases.exceptions

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class GeneralErrorHandlerHelper : ErrorHandlerHelper {

    override fun handle(throwable: Throwable): Throwable {
        return when {
            // The new NoInternetException is created empty, so the original network exception is
            // not attached to it.
            throwable is UnknownHostException ||
                    throwable is SocketTimeoutException ||
                    throwable is ConnectException -> NoInternetException()
            throwable is HttpException -> {
                throwable
            }
            else -> throwable
        }
    }
}
