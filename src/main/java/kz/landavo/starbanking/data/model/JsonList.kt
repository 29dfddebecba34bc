package kz.landavo.starbanking.data.model

import com.google.gson.Gson

import kotlin.reflect.KClass

/**
 * Read-only List view over a JSON array string; kClass is the array class the elements are decoded
 * with. Parsing waits until the first read.
 */
class JsonList<T>(val encodedArrayString: String, val kClass: KClass<Array<T>>) : List<T> {
    val list: List<T> by lazy { restoreList(encodedArrayString, Gson(), kClass) }

    companion object {
        // Array<T>::class compiles to Object[] (elements came back as maps); a T[] instance names the element class.
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> createJsonList(items: List<T>): JsonList<T> =
            JsonList(Gson().toJson(items), arrayOfNulls<T>(0)::class as KClass<Array<T>>)

        /**
         * Empty or unparseable input yields an empty list instead of throwing.
         */
        private fun <T> restoreList(raw: String, gson: Gson, kClass: KClass<Array<T>>): List<T> {
            if (raw.isEmpty()) {
                return emptyList()
            }
            return try {
                gson.fromJson(raw, kClass.java)?.toList().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    override val size: Int
        get() = list.size

    override fun contains(element: T): Boolean = list.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = list.containsAll(elements)

    override fun get(index: Int): T = list[index]

    override fun indexOf(element: T): Int = list.indexOf(element)

    override fun isEmpty(): Boolean = list.isEmpty()

    override fun iterator(): Iterator<T> = list.iterator()

    override fun lastIndexOf(element: T): Int = list.lastIndexOf(element)

    override fun listIterator(): ListIterator<T> = list.listIterator()

    override fun listIterator(index: Int): ListIterator<T> = list.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<T> = list.subList(fromIndex, toIndex)
}
