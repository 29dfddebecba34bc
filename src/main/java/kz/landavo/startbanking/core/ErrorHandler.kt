/*
 * Turns a caught throwable into the one to throw; withErrorHandler rethrows whatever handle
 * returns.
 */
package kz.landavo.startbanking.core

interface ErrorHandler {
    fun handle(e: Throwable): Throwable
}
