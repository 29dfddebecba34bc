/*
 * Date header row whose view type is always HEADER.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

import java.util.Calendar

data class NotifyHeaderDvo(val date: Calendar) : NotifyAdapterItem {
    override val typeNotifyAdapter: Int
        get() = NotifyAdapterItem.HEADER
}
