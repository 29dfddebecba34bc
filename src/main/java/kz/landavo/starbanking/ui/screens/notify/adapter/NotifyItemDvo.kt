/*
 * Holds the data for one message row, reports the ITEM view type and supplies created as the date
 * used by DateGrouping.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

import java.util.Calendar

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.simpleFormat

data class NotifyItemDvo(
    val address: String,
    val message: String,
    val created: Calendar?,
    val provider: String,
    val providerIcon: ImageLoader.RequestBuilder,
    val channel: String,
    val status: Int
) : NotifyAdapterItem, DateGrouping.DateProvider {
    /**
     * Returns the formatted creation date, or an empty string when created is null.
     */
    override fun toString(): String {
        return created?.simpleFormat() ?: ""
    }

    override val date: Calendar?
        get() = created

    override val typeNotifyAdapter: Int
        get() = NotifyAdapterItem.ITEM
}
