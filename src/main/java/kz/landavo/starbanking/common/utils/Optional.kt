/*
 * Wraps a nullable value with presence checks, defaults and mapping; the extensions wrap any value
 * and return the default even when the Optional itself is null.
 */
package kz.landavo.starbanking.common.utils

fun <T> T.optional(): Optional<T> {
  return Optional(this)
}

fun <T> Optional<T>?.getOrDefault(defaultValue: T): T {
  return this?.let {
    it.getOrDefault(defaultValue) ?: defaultValue
  } ?: defaultValue
}

data class Optional<T>(private val reference: T?) {
  companion object {
    fun <T> empty(): Optional<T> = Optional(null)

    fun <T> of(t: T?): Optional<T> = Optional(t)
  }

  val isPresent: Boolean get() = reference != null

  val isNotPresent: Boolean get() = !isPresent

  /**
   * Throws when empty, so check isPresent first.
   */
  fun get(): T = reference!!

  fun getOrDefault(defaultValue: T?): T? {
    return reference ?: defaultValue
  }

  fun <F> get(block: (T?) -> F?): F? = block(reference)

  val ifNull: T?
    get() = reference

  /**
   * block runs only for a non-null value; otherwise the result wraps null.
   */
  fun <F> map(block: (T?) -> F?): Optional<F?> = ifNull?.let(block).optional()
}
