/*
 * Describes one selectable account row shown in a diffing list adapter, with its position flags.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import kz.landavo.starbanking.ui.base.adapter.IAdapterDiffItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class DefaultAccountDvo(
    val id: String,
    val title: CharSequence,
    val subTitle: String,
    val paySys: ImageLoader.RequestBuilder?,
    val isChecked: Boolean,
    val isFirst: Boolean,
    val isLast: Boolean
) : IAdapterDiffItem {

    override fun getItemId(): String {
        return id
    }

    /**
     * Built from all constructor properties, so a changed check state or flag normally gives a
     * different hash.
     */
    override fun getItemHash(): Int {
        return hashCode()
    }
}
