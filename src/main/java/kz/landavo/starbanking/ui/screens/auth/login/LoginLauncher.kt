/*
 * Holds the login screen's needFastAuthShow flag in Parcelable form; the class is open, so
 * subclasses can carry more.
 */
package kz.landavo.starbanking.ui.screens.auth.login

import android.os.Parcel
import android.os.Parcelable

open class LoginLauncher(val needFastAuthShow: Boolean = true) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int: true writes 1 and false writes 0. On reading, any nonzero
        // value counts as true.
        parcel.writeInt(if (needFastAuthShow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginLauncher> = object : Parcelable.Creator<LoginLauncher> {
            override fun createFromParcel(parcel: Parcel): LoginLauncher {
                return LoginLauncher(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LoginLauncher?> {
                return arrayOfNulls(size)
            }
        }
        const val EXTRA_LOGIN_LAUNCHER = "extra_login_launcher"
    }
}
