/*
 * Abstract Exception base shared by NoInternetException, RestApiException and
 * RestApiServiceException.
 */
package kz.landavo.starbanking.usecases.exceptions

abstract class StrongException : Exception()
