/*
 * Holds a person's name parts, nickname, birth date and phone as non-null strings. Android can
 * pass it between components through a Parcel. writeToParcel and CREATOR must keep the same field
 * order.
 */
package kz.landavo.starbanking.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class JuniorInfoEntity(
    val lastname: String,
    val firstname: String,
    val middlename: String,
    val nickname: String,
    val birthDate: String,
    val phone: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastname)
        parcel.writeString(firstname)
        parcel.writeString(middlename)
        parcel.writeString(nickname)
        parcel.writeString(birthDate)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JuniorInfoEntity> {
        /**
         * Fields are read back in the order they were written. A null string at any position
         * throws from the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): JuniorInfoEntity {
            return JuniorInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<JuniorInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
