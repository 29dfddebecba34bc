/*
 * Carries the start options of the verification screen through a Bundle as a hand-written
 * Parcelable.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

import android.os.Parcel
import android.os.Parcelable

class IdentifyVerificationLauncher(
    val showOnboard: Boolean,
    val status: Int? = null,
    val note: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes showOnboard as 1 or 0. It then writes a 1-or-0 presence flag, followed by status only
     * when status is present, and finally note. For showOnboard true and status 5, the ints
     * written are 1, 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showOnboard) 1 else 0)
        status?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(note)
    }

    @Suppress("unused")
    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<IdentifyVerificationLauncher> =
            object : Parcelable.Creator<IdentifyVerificationLauncher> {
                // Fields must be read in exactly the order writeToParcel wrote them. The status
                // value is read only after a nonzero flag, so a null status takes up one int in
                // the parcel.
                override fun createFromParcel(source: Parcel): IdentifyVerificationLauncher {
                    return IdentifyVerificationLauncher(
                        source.readInt() != 0,
                        if (source.readInt() != 0) {
                            source.readInt()
                        } else {
                            null
                        },
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<IdentifyVerificationLauncher?> =
                    arrayOfNulls(size)

            }
    }

}
