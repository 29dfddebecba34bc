package kz.landavo.starbanking.utils

/**
 * Wraps this value, or null, in an [Optional].
 */
fun <T : Any> T?.optional(): Optional<T> = Optional(this)

@JvmName("optionalOf")
fun <T : Any> optional(value: T?): Optional<T> = Optional(value)
