package kz.landavo.starbanking.ui.base.adapter

/**
 * IDs should stay stable across list updates so rows match between old and new lists.
 */
interface IAdapterDiffItem {
    /**
     * Для понимания равен ли object предыдущему
     * Если ID равны значит елемент тот же самый
     */
    fun getItemId(): String

    /**
     * Для понимания обновлять ли внутри вью объект
     * Если hash изменился значит объект нужно обновить
     */
    fun getItemHash() : Int
}
