/*
 * Parcelable holder for the account id that CloseAccountFragment receives through its arguments
 * bundle.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

import android.os.Parcel
import android.os.Parcelable

class CloseAccountLauncher(val accountId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Only the id is written, so createFromParcel must read exactly one long.
            writeLong(accountId)
        }
    }

    companion object {
        /**
         * Shared key for writing and reading the launcher in the fragment arguments.
         */
        const val EXTRA_ACCOUNT_ID = "extra product id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseAccountLauncher> {
            override fun createFromParcel(parcel: Parcel): CloseAccountLauncher =
                CloseAccountLauncher(parcel.readLong())

            override fun newArray(size: Int): Array<CloseAccountLauncher?> = arrayOfNulls(size)
        }
    }
}
