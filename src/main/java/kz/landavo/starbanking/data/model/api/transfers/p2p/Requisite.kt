/*
 * Identifies one party of a P2P transfer by a required type string plus optional card number,
 * token, identifier, expiry, CVC and phone fields. Gson maps it to the annotated keys. It moves
 * through Parcels by writing and reading all seven strings in declaration order.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Requisite(
        @SerializedName("type")
        val type: String,
        @SerializedName("pan")
        val pan: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("idn")
        val idn: String? = null,
        @SerializedName("exp")
        val exp: String? = null,
        @SerializedName("cvc")
        val cvc: String? = null,
        @SerializedName("phone")
        val phone: String? = null
) : Parcelable {
    companion object {
        /**
         * These names match the optional fields pan, token, phone and idn.
         */
        const val PAN = "PAN"
        const val TOKEN = "TOKEN"
        const val PHONE = "PHONE"
        const val IDN = "IDN"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Requisite> {
            // Reads seven strings in the order writeToParcel wrote them. Type uses !!, so a parcel
            // holding null at that position throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel): Requisite {
                return with(parcel) {
                    Requisite(
                            readString()!!,
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Requisite?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Null fields are still written as null strings, which keeps every position aligned with
        // createFromParcel.
        writeString(type)
        writeString(pan)
        writeString(token)
        writeString(idn)
        writeString(exp)
        writeString(cvc)
        writeString(phone)
    }
}
