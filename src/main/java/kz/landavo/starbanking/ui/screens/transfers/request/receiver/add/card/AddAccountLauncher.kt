/*
 * Parcelable argument for adding an account. It carries a type code and, when an existing card is
 * edited, its request. Writing and reading follow one fixed order, so the creator rebuilds an
 * equal launcher.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.card

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest

class AddAccountLauncher(
    val accountType: Int,
    val request: P2pCardRequest? = null
) : Parcelable {

    /**
     * True only when accountType equals 0.
     */
    val isAccountDb: Boolean
        get() = accountType == 0
    /**
     * A present request puts the screen in edit mode.
     */
    val isEditMode: Boolean
        get() = request != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel: the type int first, then the nullable request.
        parcel.writeInt(accountType)
        parcel.writeParcelable(request, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val LAUNCHER = "EXTRA_LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<AddAccountLauncher> =
            object : Parcelable.Creator<AddAccountLauncher> {
                override fun createFromParcel(parcel: Parcel): AddAccountLauncher {
                    return AddAccountLauncher(
                        parcel.readInt(),
                        parcel.readParcelable(AddAccountLauncher::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<AddAccountLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
