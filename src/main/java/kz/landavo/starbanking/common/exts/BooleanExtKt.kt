/*
 * Runs a block only when the Boolean is true; otherwise the result is null.
 */
package kz.landavo.starbanking.common.exts

inline fun Boolean.then(block: () -> Unit) = if (this) {
    block()
    this
} else null

inline fun <T> Boolean.thenTake(block: () -> T) = if (this) {
    block()
} else null

/**
 * The check is evaluated before the call, so it does not short-circuit.
 */
inline fun Boolean.with(check: Boolean) = this && check
