/*
 * Models the different ways an express transfer screen can be opened, and each kind can be saved
 * to and restored from an Android Parcel by hand. New carries no data but still writes one int
 * marker, which its creator reads and drops before returning the single shared instance. Retry and
 * Edit write their fields in a fixed order, and their CREATORs read them back in that same order.
 * If a field is added or moved on one side only, every later field is misread.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.transfers.express.country.CountryDvo

sealed interface ExpressTransferDvo : Parcelable {

    object New : ExpressTransferDvo {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is never checked; the writer and createFromParcel each handle exactly one
            // int, so the data that follows in the parcel stays aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<New> = object : Parcelable.Creator<New> {

            override fun createFromParcel(source: Parcel): New {
                // Consume the marker written by writeToParcel
                source.readInt()
                // Returns the shared object instead of a new instance, so identity checks against
                // New still hold after a restore.
                return New
            }

            override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
        }
    }

    /**
     * productId falls back to -1L when a caller omits it.
     */
    data class Retry(
        val productId: Long = -1L,
        val selectedCountry: CountryDvo,
        val selectedStateCode: String?,
        val selectedCityName: String?,
        val amountDb: Amount?,
        val amountCr: Amount?,
        val isSpanishFormat: Boolean,
        val firstName: String,
        val lastName: String,
        val middleName: String?,
        val isResident: Boolean,
        val iin: String?
    ) : ExpressTransferDvo {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(productId)
            // The country is written inline by its own writeToParcel, with no class name, so the
            // reader must call CountryDvo.CREATOR directly at this same position.
            selectedCountry.writeToParcel(dest, flags)
            dest.writeString(selectedStateCode)
            dest.writeString(selectedCityName)
            dest.writeParcelable(amountDb, flags)
            dest.writeParcelable(amountCr, flags)
            // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any
            // nonzero int as true.
            dest.writeInt(if (isSpanishFormat) 1 else 0)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(middleName)
            dest.writeInt(if (isResident) 1 else 0)
            dest.writeString(iin)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Retry> = object : Parcelable.Creator<Retry> {

                // firstName and lastName are asserted non-null here, so a parcel that holds null
                // at those positions throws a NullPointerException on restore.
                override fun createFromParcel(source: Parcel) = Retry(
                    productId = source.readLong(),
                    selectedCountry = CountryDvo.CREATOR.createFromParcel(source),
                    selectedStateCode = source.readString(),
                    selectedCityName = source.readString(),
                    amountDb = source.readParcelable(Retry::class.java.classLoader),
                    amountCr = source.readParcelable(Retry::class.java.classLoader),
                    isSpanishFormat = source.readInt() != 0,
                    firstName = source.readString()!!,
                    lastName = source.readString()!!,
                    middleName = source.readString(),
                    isResident = source.readInt() != 0,
                    iin = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Retry>(size)
            }
        }
    }

    data class Edit(
        val transactionId: String,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val isSpanishFormat: Boolean
    ) : ExpressTransferDvo {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(transactionId)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(middleName)
            dest.writeInt(if (isSpanishFormat) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = object : Parcelable.Creator<Edit> {

                // Every string, including middleName, is asserted non-null to match the non-null
                // constructor parameters, in the same order writeToParcel writes them.
                override fun createFromParcel(source: Parcel) = Edit(
                    transactionId = source.readString()!!,
                    firstName = source.readString()!!,
                    lastName = source.readString()!!,
                    middleName = source.readString()!!,
                    isSpanishFormat = source.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Edit>(size)
            }
        }
    }
}
