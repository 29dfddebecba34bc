/*
 * A token status result: Success also reports whether the token is selected, while Failure carries
 * only the code.
 */
package kz.landavo.startbanking.core.pay.model

sealed class PayTokenStatus {
    abstract val statusCode: PayTokenStatusCode

    class Success(
        override val statusCode: PayTokenStatusCode,
        val isSelected: Boolean
    ) : PayTokenStatus()

    class Failure(
        override val statusCode: PayTokenStatusCode
    ) : PayTokenStatus()
}
