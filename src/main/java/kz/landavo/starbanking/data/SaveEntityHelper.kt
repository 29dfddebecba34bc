/*
 * Saves items one by one inside one DAO transaction, with hooks before and after, and returns the
 * results it keeps.
 */
package kz.landavo.starbanking.data

class SaveEntityHelper(
    internal val daoHelper: DaoHelper,
    internal val mapperHelper: MapperHelper
) {
    suspend fun <T, F> saveListInTransaction(
        items: List<T>?,
        saveSingle: suspend (SaveEntityHelper, T) -> F?,
        filter: (SaveEntityHelper, F?) -> Boolean = { _, it -> it != null },
        beforeSaving: suspend (SaveEntityHelper, DaoHelper, List<T>) -> Unit = { _, _, _ -> },
        afterSaving: suspend (SaveEntityHelper, DaoHelper, List<F>) -> Unit = { _, _, _ -> }
    ): List<F> {
        return daoHelper.runInTransaction {
            buildList {
                // A null list is treated as empty, so both hooks still run.
                val savingItems = items.orEmpty()

                beforeSaving.invoke(this@SaveEntityHelper, daoHelper, savingItems)

                for (toSaveItem in savingItems) {
                    val savedItem = saveSingle.invoke(this@SaveEntityHelper, toSaveItem)
                    // The default filter keeps non-null results. A filter that accepts null makes
                    // the !! below throw.
                    if (filter.invoke(this@SaveEntityHelper, savedItem))
                        add(savedItem!!)
                }

                // The hook gets a copy of the kept results.
                afterSaving.invoke(this@SaveEntityHelper, daoHelper, this.toList())
            }
        }
    }
}
