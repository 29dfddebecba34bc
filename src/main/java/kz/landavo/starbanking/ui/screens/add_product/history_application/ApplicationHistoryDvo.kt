/*
 * Holds one application history entry in display form and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, because a Parcel stores no field names. Nullable doubles and the
 * optional account are each preceded by an int flag, 0 for null and 1 for present. Each list is
 * preceded by its size. Nested account, attachment and parameter values are written inline with
 * their own writeToParcel and read back through their own CREATOR.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

class ApplicationHistoryDvo(
        val id: Long,
        val code: String,
        val note: String,
        val redo: Boolean,
        val date: String,
        val type: String,
        val time: String,
        val icon: ImageLoader.RequestBuilder,
        val bgColor: Int,
        val status: Int,
        val statusName: CharSequence,
        val amount: Amount?,
        val rate: Double?,
        val payAmount: Double?,
        val error: String = "",
        val accountCr: OrderAccountDvo?,
        val attachments: List<OrderAttachmentDvo>,
        val params: List<OrderParamDvo> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplicationHistoryDvo> {
            override fun createFromParcel(parcel: Parcel): ApplicationHistoryDvo {
                val id = parcel.readLong()
                val code = parcel.readString()!!
                val note = parcel.readString()!!
                // Any nonzero int means true, matching the 1 or 0 written for redo.
                val redo = if (parcel.readInt() != 0) true else false
                val date = parcel.readString()!!
                val type = parcel.readString()!!
                val time = parcel.readString()!!
                val icon = parcel.readParcelable<ImageLoader.RequestBuilder>(ApplicationHistoryDvo::class.java.classLoader) as ImageLoader.RequestBuilder
                val bgColor = parcel.readInt()
                val status = parcel.readInt()
                // Reads with TextUtils so that the colour spans written for statusName are
                // restored, not only its plain text.
                val statusName = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                // readParcelable returns null when writeParcelable was given a null amount, so the
                // nullable type is kept.
                val amount = parcel.readParcelable<Amount>(ApplicationHistoryDvo::class.java.classLoader)
                // The flag is read first; a 0 flag consumes no double, matching the null branch of
                // writeToParcel.
                val rate = if (parcel.readInt() == 0) null else parcel.readDouble()
                val payAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                val error = parcel.readString()!!
                // The account was written inline with no class name, so it is read with
                // OrderAccountDvo.CREATOR rather than readParcelable.
                val accountCr = if (parcel.readInt() == 0) null else OrderAccountDvo.CREATOR.createFromParcel(parcel)
                val attachments = ArrayList<OrderAttachmentDvo>().apply {
                    // The count is read once before the loop; (0 until n).count() is n for n ≥ 0,
                    // so a written size of 2 reads exactly two attachments.
                    repeat((0 until parcel.readInt()).count()) {
                        add(OrderAttachmentDvo.CREATOR.createFromParcel(parcel))
                    }
                }
                val params = ArrayList<OrderParamDvo>().apply {
                    repeat((0 until parcel.readInt()).count()) {
                        add(OrderParamDvo.CREATOR.createFromParcel(parcel))
                    }
                }
                return ApplicationHistoryDvo(
                        id, code, note, redo, date, type, time, icon, bgColor, status, statusName, amount, rate, payAmount, error, accountCr, attachments, params)
            }

            override fun newArray(size: Int): Array<ApplicationHistoryDvo?> {
                return arrayOfNulls(size)
            }
        }

        const val CODE_DEFORDER = "DEFORDER"
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(note)
        dest.writeInt(if (redo) 1 else 0)
        dest.writeString(date)
        dest.writeString(type)
        dest.writeString(time)
        dest.writeParcelable(icon, flags)
        dest.writeInt(bgColor)
        dest.writeInt(status)
        // Paired with TextUtils.CHAR_SEQUENCE_CREATOR in createFromParcel, so spans are preserved.
        TextUtils.writeToParcel(statusName, dest, flags)
        dest.writeParcelable(amount, flags)
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rate)
        }
        if (payAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(payAmount)
        }
        dest.writeString(error)
        // Writing the flag before the account lets the reader know whether an account follows at
        // all.
        if (accountCr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountCr.writeToParcel(dest, flags)
        }
        // The size must precede the elements, because createFromParcel reads the count first to
        // know how many entries to read.
        dest.writeInt(attachments.size)
        attachments.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(params.size)
        params.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
