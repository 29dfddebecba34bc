/*
 * Carries the identifiers of a payment to repeat across Android component boundaries as a
 * Parcelable. writeToParcel and CREATOR must stay in step: each nullable field is written as an
 * int presence flag followed by its value, and it is read back in the same order.
 */
package kz.landavo.starbanking.ui.screens.payments.repeat

import android.os.Parcel
import android.os.Parcelable

class PaymentRepeatRequest(
    val serviceId: String,
    val templateId: Long? = null,
    val transactionId: Long? = null,
    val invoiceId: Long? = null,
    val regularId: Long? = null,
    val productId: Long? = null,
    val notifyInvoiceId: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        // A 0 flag on its own marks null. A 1 flag is followed by the Long, so the reader knows
        // whether to consume a value.
        templateId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        transactionId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        invoiceId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        regularId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        productId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        // This is the only Int-typed field, so its value is written with writeInt and must be read
        // with readInt.
        notifyInvoiceId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentRepeatRequest> {
            override fun createFromParcel(parcel: Parcel): PaymentRepeatRequest {
                // Reads the fields in exactly the order they were written. readString() is forced
                // non-null because serviceId is non-nullable, so a parcel without it throws. Each
                // flag is read before its value; for example, flag 1 followed by 42 gives
                // templateId=42.
                return PaymentRepeatRequest(
                    parcel.readString()!!,
                        templateId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        transactionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        invoiceId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        regularId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        productId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        notifyInvoiceId = if (parcel.readInt() == 0) null else parcel.readInt()
                        )
            }

            // The framework uses this to build typed arrays, and every entry starts as null.
            override fun newArray(size: Int): Array<PaymentRepeatRequest?> {
                return arrayOfNulls(size)
            }

        }
    }
}
