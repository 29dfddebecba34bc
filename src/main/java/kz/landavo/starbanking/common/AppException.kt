/*
 * Declares an open exception with no message or cause, for subclassing.
 */
package kz.landavo.starbanking.common

open class AppException : Exception()
