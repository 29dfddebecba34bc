/*
 * Carries the data needed to open the safe prolongation flow: the dates as Long values, a close
 * date as a String and the penalty as a Double. It writes them to a Parcel and reads them back in
 * the same fixed order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.os.Parcel
import android.os.Parcelable

class SafeProlongationLauncher (
	val safeId: Long,
	val startDate: Long,
	val endDate: Long,
	val safeStatus: String,
	val closeDate: String,
	val penalty: Double
) : Parcelable {

	/**
	 * True only for the exact lowercase status "expired", the same value the confirm behavior
	 * branches on.
	 */
	val isExpired get() = safeStatus == "expired"

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
		writeLong(safeId)
		writeLong(startDate)
		writeLong(endDate)
		writeString(safeStatus)
		writeString(closeDate)
		writeDouble(penalty)
	}

	companion object CREATOR : Parcelable.Creator<SafeProlongationLauncher> {
		override fun createFromParcel(parcel: Parcel): SafeProlongationLauncher = parcel.run {
			return SafeProlongationLauncher(
				readLong(),
				readLong(),
				readLong(),
				readString(),
				readString(),
				readDouble()
			)
		}

		override fun newArray(size: Int): Array<SafeProlongationLauncher?> = arrayOfNulls(size)
	}
}
