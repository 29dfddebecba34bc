/*
 * Holds the options for opening the passcode screen, a mode flag and three booleans, and writes
 * them to a Parcel. By default it checks an existing passcode for a verified client.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

import android.os.Parcel
import android.os.Parcelable

class PassCodeLauncher(
    val mode: Int = CHECK_PASSCODE,
    val withFingerprintAsk: Boolean = false,
    val withEnableFingerprintAfterSuccess: Boolean = false,
    val isClientVerified: Boolean = true
) : Parcelable {

    companion object {
        /**
         * SETUP is 1 and CHECK is 3, so CHECK also has SETUP's low bit set.
         */
        const val SETUP_PASSCODE = 0b1
        const val CHECK_PASSCODE = 0b11

        @JvmField val CREATOR = object : Parcelable.Creator<PassCodeLauncher> {
            // Reads the fields in the order writeToParcel writes them, and decodes each boolean as
            // any non-zero int.
            override fun createFromParcel(parcel: Parcel) = PassCodeLauncher(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<PassCodeLauncher>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode)
        parcel.writeInt(if (withFingerprintAsk) 1 else 0)
        parcel.writeInt(if (withEnableFingerprintAfterSuccess) 1 else 0)
        parcel.writeInt(if (isClientVerified) 1 else 0)
    }
}
