/*
 * Carries one flag across a Parcel as an int: whether a language change should restart
 * MainActivity. writeToParcel stores 1 for true and 0 for false, and CREATOR reads any nonzero int
 * back as true.
 */
package kz.landavo.starbanking.ui.screens.more.language

import android.os.Parcel
import android.os.Parcelable

class LanguageLauncher(val startMainActivity: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (startMainActivity) 1 else 0)
    }

    companion object {
        const val EXTRA_LANGUAGE = "extra_language"
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageLauncher> {
            override fun createFromParcel(parcel: Parcel): LanguageLauncher {
                return LanguageLauncher(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LanguageLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
