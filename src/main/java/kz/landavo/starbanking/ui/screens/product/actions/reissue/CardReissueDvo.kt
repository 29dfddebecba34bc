/*
 * Holds the details of a card product offered for reissue, including its fees, colors, design and
 * the reasons a reissue may cite, and lets the whole object travel in an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Adding, removing or reordering a field therefore means changing both
 * sides together.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo

data class CardReissueDvo(
        val paySystem: String,
        val productCode: String,
        val description: String,
        val currency: String,
        val validity: Int,
        val issueFee: Int,
        val pin: Int,
        val firstYearFee: Int,
        val coBrand: String,
        val colorFrom: String,
        val colorTo: String,
        val cardDesign: String,
        val cardTextColor: String,
        val reissueReasons: List<CardReissueReasonDvo>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardReissueDvo> = object : Parcelable.Creator<CardReissueDvo> {
            // Each readString() is force-unwrapped with !!, so a null string in the parcel throws
            // a NullPointerException before any object is built.
            override fun createFromParcel(parcel: Parcel): CardReissueDvo {
                return CardReissueDvo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        mutableListOf<CardReissueReasonDvo>().apply {
                            // The count written ahead of the reasons sets how many to read. For
                            // example, a count of 2 calls the reason CREATOR twice, and each call
                            // consumes one reason's fields from the same parcel.
                            repeat(parcel.readInt()) {
                                add(CardReissueReasonDvo.CREATOR.createFromParcel(parcel))
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<CardReissueDvo?> = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paySystem)
        parcel.writeString(productCode)
        parcel.writeString(description)
        parcel.writeString(currency)
        parcel.writeInt(validity)
        parcel.writeInt(issueFee)
        parcel.writeInt(pin)
        parcel.writeInt(firstYearFee)
        parcel.writeString(coBrand)
        parcel.writeString(colorFrom)
        parcel.writeString(colorTo)
        parcel.writeString(cardDesign)
        parcel.writeString(cardTextColor)
        // The size goes first so the reader knows where the reason list ends. Each reason then
        // writes itself in place, which relies on CardReissueReasonDvo's writeToParcel matching
        // its CREATOR.
        parcel.writeInt(reissueReasons.size)
        reissueReasons.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

}
