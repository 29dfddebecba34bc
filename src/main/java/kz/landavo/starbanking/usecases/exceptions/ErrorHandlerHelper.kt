/*
 * Contract for turning a raw failure into the throwable passed downstream.
 */
package kz.landavo.starbanking.usecases.exceptions

interface ErrorHandlerHelper {
    fun handle(throwable: Throwable): Throwable
}
