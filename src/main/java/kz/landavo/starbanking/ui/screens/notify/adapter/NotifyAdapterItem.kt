/*
 * Marks list rows and fixes their view types: HEADER is 0 and ITEM is 1.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

interface NotifyAdapterItem {
    val typeNotifyAdapter: Int

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
