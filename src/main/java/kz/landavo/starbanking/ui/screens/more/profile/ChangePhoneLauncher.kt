/*
 * Carries an optional toolbar title into ChangePhoneFragment's arguments as a Parcelable.
 * writeToParcel and CREATOR keep the single nullable string in matching order.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.os.Parcel
import android.os.Parcelable

class ChangePhoneLauncher(val title: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The title is the only field written, so createFromParcel reads back exactly one string,
        // which may be null.
        parcel.writeString(title)
    }

    companion object {
        /**
         * The Bundle key shared by newInstance and the fragment's argument lookup.
         */
        const val EXTRA_LAUNCHER = "CHANGE PHONE LAUNCHER"
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePhoneLauncher> = object : Parcelable.Creator<ChangePhoneLauncher> {
            override fun createFromParcel(parcel: Parcel): ChangePhoneLauncher {
                return ChangePhoneLauncher(parcel.readString())
            }

            override fun newArray(size: Int): Array<ChangePhoneLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
