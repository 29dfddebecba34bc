/*
 * Wraps a PartnerDvo so it can travel in fragment arguments as a Parcelable. Writing delegates to
 * the partner's own writeToParcel and reading delegates to PartnerDvo.CREATOR. The launcher adds
 * no fields of its own, so its parcel layout is exactly the partner's.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerDvo

class PartnerDetailsLauncher(
    val partnerDvo: PartnerDvo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        partnerDvo.writeToParcel(this, flags)
    }

    companion object {
        /**
         * This is the argument key shared by the writer, PartnerDetailsFragment.newInstance, and
         * the reader, onViewCreated.
         */
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<PartnerDetailsLauncher> =
            object : Parcelable.Creator<PartnerDetailsLauncher> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    PartnerDetailsLauncher(
                        partnerDvo = PartnerDvo.CREATOR.createFromParcel(parcel)
                    )
                }

                // Creates a null-filled array of the requested size, which Parcelable.Creator
                // requires when unparcelling arrays.
                override fun newArray(size: Int): Array<PartnerDetailsLauncher?> =
                    arrayOfNulls(size)
            }
    }

}
