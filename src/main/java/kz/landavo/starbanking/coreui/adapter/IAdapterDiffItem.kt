/*
 * Supplies a string identity and a content hash for comparing adapter items.
 */
package kz.landavo.starbanking.coreui.adapter

interface IAdapterDiffItem {
    fun getItemId(): String
    fun getItemHash(): Int
}
