/*
 * ErrorHandler that returns every throwable unchanged. Dagger builds it through its no-argument
 * constructor.
 */
package kz.landavo.starbanking.domain.exceptions

import javax.inject.Inject
import kz.landavo.startbanking.core.ErrorHandler

class BaseErrorHandler @Inject constructor() : ErrorHandler {

    override fun handle(e: Throwable): Throwable {
        return e
    }
}
