/*
 * Parcelable recipient record with names, an identifier, residency values and two type codes. It
 * derives a person category from taxPayerType and typePP, and it serialises all seven fields in
 * declaration order.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

import android.os.Parcel
import android.os.Parcelable

data class RecipientDvo(
    val name: String,
    val iin: String,
    val resident: Int,
    val ownResident: String,
    val ownName: String,
    private val taxPayerType: Int,
    val typePP: Int
) : Parcelable {

    val isLegalPerson: Boolean get() = taxPayerType == 1

    /**
     * Reads the raw field, so raw 0 with typePP 32 counts as natural here, even though
     * getTaxPayerType returns 2 for that pair.
     */
    val isNaturalPerson: Boolean get() = taxPayerType == 0

    /**
     * Raw 0 with typePP 1 gives 0. Raw 0 with any other typePP, say 64, gives 2. Any non-zero raw
     * value gives 1.
     */
    fun getTaxPayerType(): Int = if (taxPayerType == 0) if (typePP == 1) 0 else 2 else 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientDvo> = object : Parcelable.Creator<RecipientDvo> {
            override fun createFromParcel(parcel: Parcel) = RecipientDvo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<RecipientDvo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(iin)
            writeInt(resident)
            writeString(ownResident)
            writeString(ownName)
            writeInt(taxPayerType)
            writeInt(typePP)
        }
    }
}
