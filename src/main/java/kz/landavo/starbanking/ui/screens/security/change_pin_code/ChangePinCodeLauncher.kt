/*
 * Carries whether PIN sign-in is on into the change-PIN screen. It is written to a Parcel as one
 * int, 1 for true and 0 for false; createFromParcel reads any non-zero int as true.
 */
package kz.landavo.starbanking.ui.screens.security.change_pin_code

import android.os.Parcel
import android.os.Parcelable

class ChangePinCodeLauncher(val authPinBoolean: Boolean): Parcelable{
    companion object {
        const val AUTH_PIN_CODE = "auth_pin_code"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePinCodeLauncher> {
            override fun createFromParcel(parcel: Parcel) = ChangePinCodeLauncher(parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<ChangePinCodeLauncher>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (authPinBoolean) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
