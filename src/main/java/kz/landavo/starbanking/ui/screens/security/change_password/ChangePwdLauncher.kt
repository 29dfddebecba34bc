/*
 * Carries the options for opening the change-password screen as a Parcelable. writeToParcel and
 * CREATOR must use the same field order: three flags, both names, the optional password, then
 * isVisible. Each boolean is written as 1 or 0 and read back as true for any non-zero int.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

import android.os.Parcel
import android.os.Parcelable

class ChangePwdLauncher(
        val verifiedClient: Boolean = true,
        val buy: Boolean = false,
        val showOnBoard: Boolean = false,
        val firstName: String = "",
        val lastName: String = "",
        val password: String? = null,
        val isVisible: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (verifiedClient) 1 else 0)
            writeInt(if (buy) 1 else 0)
            writeInt(if (showOnBoard) 1 else 0)
            writeString(firstName)
            writeString(lastName)
            writeString(password)
            writeInt(if (isVisible) 1 else 0)
        }
    }

    companion object {

        /**
         * Key for storing this launcher as an intent extra.
         */
        const val EXTRA_LAUNCHER = "CHANGE PWD LAUNCHER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePwdLauncher> {
            override fun createFromParcel(source: Parcel): ChangePwdLauncher {
                return ChangePwdLauncher(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readInt() != 0
                )
            }

            // The array starts filled with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<ChangePwdLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
