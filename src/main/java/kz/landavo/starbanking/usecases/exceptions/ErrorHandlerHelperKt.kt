/*
 * Extension operators that replace any error from a Single or Completable with the throwable
 * returned by ErrorHandlerHelper.handle. Successful values pass through untouched.
 */
@file:JvmName("ErrorHandlerHelperKt")

package kz.landavo.starbanking.usecases.exceptions

import io.reactivex.Completable
import io.reactivex.Single

fun <T> Single<T>.handleErrors(errorHandler: ErrorHandlerHelper): Single<T> {
    return onErrorResumeNext { Single.error(errorHandler.handle(it)) }
}

fun Completable.handleErrors(
    errorHandler: ErrorHandlerHelper
): Completable {
    return onErrorResumeNext { Completable.error(errorHandler.handle(it)) }
}
