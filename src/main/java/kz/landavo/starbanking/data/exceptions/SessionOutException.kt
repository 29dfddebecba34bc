/*
 * Declares a bodiless exception type that subclasses AppException.
 */
package kz.landavo.starbanking.data.exceptions

import kz.landavo.starbanking.common.AppException

class SessionOutException : AppException()
