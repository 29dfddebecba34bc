package kz.landavo.starbanking.utils

fun <T> T.optional(): Optional<T> = Optional(this)

@JvmName("optionalOf")
fun <T> optional(value: T): Optional<T> = Optional(value)
