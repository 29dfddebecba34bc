/*
 * Suspending save contract for one item or a whole list.
 */
package kz.landavo.starbanking.data.dao

interface BaseDao<T> {
    suspend fun save(item: T)
    suspend fun save(items: List<T>)
}
