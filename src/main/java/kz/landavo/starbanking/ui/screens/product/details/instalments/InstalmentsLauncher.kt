/*
 * Carries a product id and its help launcher to the instalment screen through a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentHelpLauncher

class InstalmentsLauncher(
        val productId: Long,
        val helpLauncher: InstallmentHelpLauncher) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The help launcher writes into the same parcel right after the id, and createFromParcel reads
     * in that exact order; changing either side alone breaks unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        helpLauncher.writeToParcel(dest, flags)
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * The help launcher is derived from the same product id.
         */
        fun create(productId: Long): InstalmentsLauncher {
            return InstalmentsLauncher(productId, InstallmentHelpLauncher.createInstallment(productId))
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InstalmentsLauncher> {
            override fun createFromParcel(source: Parcel): InstalmentsLauncher = InstalmentsLauncher(
                    source.readLong(), InstallmentHelpLauncher.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<InstalmentsLauncher?> = arrayOfNulls(size)
        }
    }
}
