/*
 * Holds one safe's id, dates, status and prolongation choice, formats the dates for a given
 * Context with regionalFormat, and moves between screens through a Parcel. endDate and
 * isProlongationChecked are mutable, so a holder can update them after creation.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.utils.regionalFormat

class SafeProlongationDvo(
	val safeId: Long,
	val startDate: Calendar,
	var endDate: Calendar,
	val safeStatus: String,
	var isProlongationChecked: Boolean = false
) : AccountCr, Parcelable {

	fun formattedStartDate(context: Context) =
		startDate.regionalFormat(context)

	fun formattedEndDate(context: Context) =
		endDate.regionalFormat(context)

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		writeLong(safeId)
		// The Calendars go in as Serializable and come back through a cast in createFromParcel, so
		// the read order must stay as written here.
		writeSerializable(startDate)
		writeSerializable(endDate)
		writeString(safeStatus)
		// Stored as 1 or 0 and read back as true for any nonzero value.
		writeInt(if (isProlongationChecked) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<SafeProlongationDvo> {
		override fun createFromParcel(parcel: Parcel): SafeProlongationDvo = parcel.run {
			return SafeProlongationDvo(
				readLong(),
				readSerializable() as Calendar,
				readSerializable() as Calendar,
				readString(),
				readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<SafeProlongationDvo?> = arrayOfNulls(size)
	}
}
