/*
 * Common contract for parcelable partner-screen entries: each one supplies an id and one of the
 * type codes below, which tell the entry kinds apart.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcelable

interface PartnerAdapterItem : Parcelable {

    val id: Long
    val typePartnerAdapter: Int

    companion object {

        const val HEADER = 0
        const val ITEM = 1
        const val ITEM_INFO = 2
        const val ITEM_ADDRESS = 3
        const val ITEM_WORKTIME = 4
        const val ITEM_CONTACT = 5

    }

}
