/*
 * Adapter row data for a menu list: an ID value, an icon request, a title, a subtitle and a
 * divider flag that defaults to false.
 */
package kz.landavo.starbanking.ui.screens.exchange

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

internal class MenuDvo(
        val id: ID,
        val icon: ImageLoader.RequestBuilder,
        val title: String,
        val subTitle: String,
        val divider: Boolean = false
): IAdapterItem {

    enum class ID {
        RESONAL_EXCHANGE,
        DEFERRED_ORDER
    }

}
