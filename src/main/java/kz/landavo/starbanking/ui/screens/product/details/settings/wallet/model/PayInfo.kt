/*
 * Carries wallet and token identifiers plus an optional card network between Android components as
 * a Parcelable. createFromParcel must read values in exactly the order writeToParcel writes them:
 * two strings, a flag, then an optional network name.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.wallet.model

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.startbanking.core.pay.model.CardNetwork

data class PayInfo(
        val activeWalletId: String? = null,
        val tokenReferenceId: String? = null,
        var cardNetwork: CardNetwork? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activeWalletId)
        out.writeString(tokenReferenceId)
        val network = cardNetwork
        // A 0 or 1 flag comes before the network, so a null network writes only the flag and the
        // reader knows whether a name string follows.
        if (network == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(network.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            return PayInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        CardNetwork.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
