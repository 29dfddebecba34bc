/*
 * AppException whose message is passed in through the constructor.
 */
package kz.landavo.starbanking.domain.exceptions

import kz.landavo.starbanking.common.AppException

class NoInternetException(override val message: String) : AppException()
