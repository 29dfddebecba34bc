/*
 * Holds a credit record's terms, balance and nearest payment mostly as raw strings, and exposes it
 * to the app as a PaymentMethod. Android can pass it between components by flattening it into a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle all eighteen constructor fields
 * in the same order. The PaymentMethod members come from id, account, note, balance and currency.
 */
package kz.landavo.starbanking.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import kz.landavo.starbanking.ui.base.images.ImageLoader

class CreditEntity(
    val id: Long,
    val account: String,
    val repay: String,
    val repayId: Long,
    var note: String,
    val module: String,
    val currency: String,
    val openDate: String,
    val percent: String,
    val closeDate: String,
    val period: String,
    var accessLevel: Int,
    val balance: String,
    val amount: String,
    val name: String,
    val nearestPayAmount: Double,
    val nearestPayDate: String,
    val debtStatus: String
) : Parcelable, PaymentMethod {
    /**
     * Copied from note once, when the object is built, so later edits to note do not change it.
     * Edits to this name are not written to the Parcel either.
     */
    override var paymentMethodName: String = note
    /**
     * Parsed once, when the object is built. A balance of "1500.50" gives 1500.5, and text that is
     * not a number, such as "n/a", gives 0.0 in the record's currency.
     */
    override val paymentMethodBalance: Amount = Amount(balance.toDoubleOrNull() ?: 0.0, currency)
    override val paymentMethodId
        get() = id.toString()
    override val paymentMethodNumber
        get() = account
    override val paymentMethodAccountNumber
        get() = paymentMethodNumber
    override val paymentMethodIcon: ImageLoader.RequestBuilder?
        get() = null
    override val paymentMethodType: String
        get() = "account"

    /**
     * This write order is the Parcel layout. createFromParcel reads fields by position, so any
     * added, removed or reordered field must be changed there too, or values land in the wrong
     * slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(account)
        parcel.writeString(repay)
        parcel.writeLong(repayId)
        parcel.writeString(note)
        parcel.writeString(module)
        parcel.writeString(currency)
        parcel.writeString(openDate)
        parcel.writeString(percent)
        parcel.writeString(closeDate)
        parcel.writeString(period)
        parcel.writeInt(accessLevel)
        parcel.writeString(balance)
        parcel.writeString(amount)
        parcel.writeString(name)
        parcel.writeDouble(nearestPayAmount)
        parcel.writeString(nearestPayDate)
        parcel.writeString(debtStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditEntity> {
        /**
         * Each readString is asserted non-null, so a null string at any position throws here
         * instead of building the entity.
         */
        override fun createFromParcel(parcel: Parcel): CreditEntity {
            return CreditEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lint checks that Strings annotated with DebtStatus hold one of these four values. The
     * debtStatus field itself does not carry this annotation.
     */
    @StringDef(
        DebtStatus.NO_DEBT,
        DebtStatus.CACL_DEBT,
        DebtStatus.REQUIRED_DEBT,
        DebtStatus.EXPIRED_DEBT
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DebtStatus {

        companion object {
            const val NO_DEBT = "no_debt"
            const val CACL_DEBT = "calc_debt"
            const val REQUIRED_DEBT = "required_debt"
            const val EXPIRED_DEBT = "expired_debt"
        }

    }

}
