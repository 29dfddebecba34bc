/*
 * Carries one reissue reason through a Parcel. createFromParcel reads the fields in exactly the
 * order writeToParcel writes them: title, subtitle, type, fee, code.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons

import android.os.Parcel
import android.os.Parcelable

data class CardReissueReasonDvo(
    val title: String,
    val subtitle: String,
    val type: String,
    val fee: Double = 0.0,
    val code: String
) : Parcelable {

    /**
     * True only for a positive fee, so the default of 0.0 counts as free.
     */
    fun isFee(): Boolean = fee > 0

    companion object CREATOR : Parcelable.Creator<CardReissueReasonDvo> {
        override fun createFromParcel(parcel: Parcel): CardReissueReasonDvo {
            return CardReissueReasonDvo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardReissueReasonDvo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(type)
        out.writeDouble(fee)
        out.writeString(code)
    }
}
