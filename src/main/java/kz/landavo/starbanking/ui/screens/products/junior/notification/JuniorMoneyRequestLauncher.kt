/*
 * Carries a product id through a Bundle as a Parcelable. writeToParcel writes the single string,
 * and CREATOR reads it back in the same order.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

import android.os.Parcel
import android.os.Parcelable

class JuniorMoneyRequestLauncher(val productId: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
    }

    companion object {
        /**
         * Bundle key used by JuniorMoneyRequestFragment both to store the launcher and to read it
         * back.
         */
        const val PRODUCT_ID = "PRODUCT_ID"
        @JvmField
        val CREATOR: Parcelable.Creator<JuniorMoneyRequestLauncher> =
            object : Parcelable.Creator<JuniorMoneyRequestLauncher> {
                override fun createFromParcel(parcel: Parcel): JuniorMoneyRequestLauncher {
                    // The non-null assertion depends on writeToParcel having written the non-null
                    // productId.
                    return JuniorMoneyRequestLauncher(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<JuniorMoneyRequestLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
