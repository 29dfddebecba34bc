/*
 * Carries one flag, whether fast auth should be shown, between screens as a Parcelable;
 * writeToParcel and CREATOR must read and write the same single int.
 */
package kz.landavo.starbanking.ui.screens.auth

import android.os.Parcel
import android.os.Parcelable

class AuthLauncher(val needFastAuthShow: Boolean = true) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (needFastAuthShow) 1 else 0)
    }

    companion object {
        const val LAUNCHER = "extra_launcher"
        @JvmField
        val CREATOR: Parcelable.Creator<AuthLauncher> = object : Parcelable.Creator<AuthLauncher> {
            override fun createFromParcel(parcel: Parcel): AuthLauncher {
                return AuthLauncher(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AuthLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
