/*
 * Safe cast to T that yields null instead of throwing on mismatch.
 */
package kz.landavo.starbanking.coreui.ext

inline fun <reified T> Any?.castOrNull(): T? {
    return this as? T
}
