/*
 * Parcelable taxpayer lookup result. Its two type codes stay private and are exposed only through
 * the derived category, and its boolean travels as int 1 or 0.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

import android.os.Parcel
import android.os.Parcelable

data class TaxPayerDvo(
    val isSuccess: Boolean,
    val resident: Int,
    private val taxPayerType: Int,
    private val typePP: Int,
    val name: String
) : Parcelable {

    /**
     * Uses the derived value, unlike RecipientDvo, so raw 0 with typePP 32 yields 2 and is not
     * natural here.
     */
    val isNaturalPerson: Boolean get() = getTaxPayerType() == 0

    fun getTaxPayerType(): Int = if (taxPayerType == 0) if (typePP == 1) 0 else 2 else 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxPayerDvo> = object : Parcelable.Creator<TaxPayerDvo> {
            override fun createFromParcel(parcel: Parcel) = TaxPayerDvo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TaxPayerDvo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (isSuccess) 1 else 0)
            writeInt(resident)
            writeInt(taxPayerType)
            writeInt(typePP)
            writeString(name)
        }
    }
}
