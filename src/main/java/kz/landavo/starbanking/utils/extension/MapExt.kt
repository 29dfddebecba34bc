package kz.landavo.starbanking.utils.extension

fun <T, F> Map<T, F>.firstOrNull(): Pair<T, F>? {
    // "First" follows the map's iteration order, e.g. insertion order for mapOf.
    return entries.map { it.key to it.value }.firstOrNull()
}

/**
 * Берет первую пару ключ-значение каждой непустой мапы и применяет к ней block
 */
fun <T, F, R> List<Map<T, F>>.mapFirstKeysValues(block: (Pair<T, F>) -> R): List<R> {
    // Empty maps are skipped, so the result can be shorter than the input list.
    return asSequence()
        .filter { it.firstOrNull() != null }
        .map { it.firstOrNull()!! }
        .map { block(it) }
        .toList()
}
