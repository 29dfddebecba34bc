/*
 * Boolean helpers: null and false give 0 or null.
 */
package kz.landavo.starbanking.utils.extension

fun Boolean?.toInt() = if (this == true) 1 else 0

inline fun <T> Boolean.thenTake(block: (Boolean) -> T): T? {
    if (this) {
        return block(this)
    }
    return null
}
