/*
 * Holds one credit schedule row for display and lets Android pass it between components as a
 * Parcelable. The row serves as a schedule adapter item (view type 2) and as a year provider for
 * year grouping, with the year taken from the Calendar. writeToParcel and CREATOR must handle the
 * eight constructor fields in the same order.
 */
package kz.landavo.starbanking.ui.dvo.creditschedule

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapterItem
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.year

data class CreditScheduleItemDvo(
    val number: Int,
    val payDate: String,
    val dateTimeMillis: Calendar,
    val amount: String,
    val debt: String,
    val percent: String,
    val statusName: String,
    val statusCode: String
) : CreditScheduleAdapterItem, CreditScheduleYearGrouping.YearProvider, Parcelable {
    /**
     * Computed once on first access and then cached, so later changes to the mutable Calendar do
     * not change it.
     */
    override val year: String by lazy { dateTimeMillis.year().toString() }
    /**
     * Declared in the body, so it is left out of data-class equals, copy and toString, and it is
     * not parcelled.
     */
    val status: Int = 0

    override val typeAdapterItem: Int = 2

    /**
     * An empty statusName shows the cr_to_maturity string instead.
     */
    val formattedStatusName: String
        get() = if (statusName.isEmpty()) Localizer.getString(R.string.cr_to_maturity) else statusName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(payDate)
        // The Calendar is stored as a Serializable, so the reader has to cast it back.
        parcel.writeSerializable(dateTimeMillis)
        parcel.writeString(amount)
        parcel.writeString(debt)
        parcel.writeString(percent)
        parcel.writeString(statusName)
        parcel.writeString(statusCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditScheduleItemDvo> = object : Parcelable.Creator<CreditScheduleItemDvo> {
            override fun createFromParcel(parcel: Parcel): CreditScheduleItemDvo {
                // Reads fields in write order; a null string or a value that is not a Calendar
                // throws here.
                return CreditScheduleItemDvo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Calendar,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CreditScheduleItemDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
