/*
 * Resumes a continuation only while it is active, and prints rather than rethrows an
 * IllegalStateException.
 */
package kz.landavo.starbanking.common.exts

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.safeResume(value: T) {
    try {
        if (isActive) {
            resume(value)
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}
