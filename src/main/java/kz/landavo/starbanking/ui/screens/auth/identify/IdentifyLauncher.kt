/*
 * Parcelable set of options for the identify flow, carried through intents and fragment arguments:
 * the behavior, the onboard flag and whether to go straight to verification.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Parcel
import android.os.Parcelable

class IdentifyLauncher(
    val behavior: IdentifyBehavior,
    val onboard: Boolean,
    val sendToVerify: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentifyLauncher> {
        /**
         * Key used by both the activity intent and the fragment arguments.
         */
        const val LAUNCHER = "EXTRA LAUNCHER"

        /**
         * Fields are read in the order writeToParcel writes them, and the booleans travel as 0 or
         * 1 ints. A null behavior makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): IdentifyLauncher {
            return IdentifyLauncher(
                behavior = parcel.readParcelable<IdentifyBehavior>(IdentifyLauncher::class.java.classLoader)!!,
                onboard = parcel.readInt() != 0,
                sendToVerify = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IdentifyLauncher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(behavior, flags)
        out.writeInt(if (onboard) 1 else 0)
        out.writeInt(if (sendToVerify) 1 else 0)
    }
}
