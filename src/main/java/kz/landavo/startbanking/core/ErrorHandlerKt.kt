@file:JvmName("ErrorHandlerKt")

package kz.landavo.startbanking.core

// Runs the block and passes any failure through the handler before rethrowing it
suspend inline fun <T> withErrorHandler(errorHandler: ErrorHandler, block: suspend () -> T): T {
    return try {
        block.invoke()
    } catch (e: Throwable) {
        // This also catches CancellationException, so cancellation goes through the handler too.
        throw errorHandler.handle(e)
    }
}
