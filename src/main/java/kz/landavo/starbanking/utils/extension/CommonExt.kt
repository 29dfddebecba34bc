/*
 * Runs a block, returning null instead of propagating any Exception.
 */
package kz.landavo.starbanking.utils.extension

inline fun <T> tryToGet(crossinline block: () -> T): T? {
    return try {
        block()
    } catch (ex: Exception) {
        null
    }
}
