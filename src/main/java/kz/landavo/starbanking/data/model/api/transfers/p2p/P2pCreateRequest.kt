/*
 * Describes a P2P transfer to submit: the debit and credit requisites, the amount, the currency
 * and an optional card holder. Gson maps it to the annotated keys, and it can pass between Android
 * components as a Parcelable. Writing and reading go through the fields in the same fixed order.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class P2pCreateRequest constructor(
        @SerializedName("debit")
        val debit: Requisite,
        @SerializedName("credit")
        val credit: Requisite,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("cardHolder")
        val cardHolder: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Each Requisite is written inline with no class header. CREATOR therefore reads them back
        // through Requisite.CREATOR directly, debit first and then credit.
        debit.writeToParcel(this, flags)
        credit.writeToParcel(this, flags)
        writeDouble(amount)
        writeString(currency)
        writeString(cardHolder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<P2pCreateRequest> {
            override fun createFromParcel(parcel: Parcel): P2pCreateRequest {
                return with(parcel) {
                    // Reads must follow writeToParcel's order exactly. Currency was written from a
                    // non-null String, so the !! holds for parcels written by this class.
                    P2pCreateRequest(
                            Requisite.CREATOR.createFromParcel(this),
                            Requisite.CREATOR.createFromParcel(this),
                            readDouble(),
                            readString()!!,
                            readString())
                }
            }

            override fun newArray(size: Int): Array<P2pCreateRequest?> = arrayOfNulls(size)
        }
    }
}
