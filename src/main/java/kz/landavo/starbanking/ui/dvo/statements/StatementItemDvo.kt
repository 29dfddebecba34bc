/*
 * Holds one row of the product-details statement list: the operation's dates, amounts, card and
 * transaction fields. It picks an adapter view type from which of those fields are filled in and
 * gives its Calendar to DateGrouping. It also travels through an Android Parcel, where
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order
 * with matching encodings, so adding or moving a field means changing both.
 */
package kz.landavo.starbanking.ui.dvo.statements

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.utils.DateGrouping

data class StatementItemDvo(
    val id: Long = 0,
    val isBlocked: Boolean,
    val operationDate: String,
    val operationTime: String,
    val transactionDate: String,
    val transactionTime: String,
    val dateTimeMillis: Calendar,
    val title: String,
    val amount: Amount,
    val isIncome: Boolean,
    val cms: Amount?,
    val cashback: Amount?,
    val bonus: Amount?,
    val icon: ImageLoader.RequestBuilder?,

    val instalement: InstallmentDvo?,

    val code: String,
    val description: String,
    val mask: String,
    val psys: ImageLoader.RequestBuilder?,
    val accountName: String,
    val productCode: String,
    val bonusType: String,
    val expfl: Boolean,
    val monthfl: Boolean,

    val status: String,
    val rrn: String,
    val transactionId: Int,
    val eci: String,
    val operDate: String,
    val operTime: String

) : StatementAdapterItem, DateGrouping.DateProvider, Parcelable {

    /**
     * Gives DateGrouping.DateProvider the dateTimeMillis Calendar itself, so grouping goes by this
     * item's operation moment.
     */
    override val date get() = dateTimeMillis

    // Instalment items first; card operations with mask, payment system and account get their own view types
    override val typeStatementAdapterItem: Int = when {
       instalement != null -> TYPE_INSTALMENT
        // Fixed once at construction. For example, mask "1234", a non-null psys, accountName
        // "Main" and bonusType "W" give 6, any other bonusType gives 5, and an empty accountName
        // falls through to 2.
        mask.isNotEmpty() && psys != null && accountName.isNotEmpty() -> if (bonusType=="W") TYPE_TRANSFER_WITHDRAWAL else TYPE_TRANSFER
        else -> TYPE_STATEMENT
    }

    /**
     * Reads in exactly the order writeToParcel writes. Booleans come back as ints where any
     * non-zero value is true, and the non-null String fields throw on a null read. Instalment data
     * sits behind a 0/1 marker and is read through InstallmentDvo's CREATOR looked up by
     * reflection, because writeToParcel writes only the marker and its fields, with no class name.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Calendar,
        parcel.readString()!!,
        parcel.readParcelable(StatementItemDvo::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readParcelable(StatementItemDvo::class.java.classLoader),
        parcel.readParcelable(StatementItemDvo::class.java.classLoader),
        parcel.readParcelable(StatementItemDvo::class.java.classLoader),
        parcel.readParcelable(StatementItemDvo::class.java.classLoader),
        if (parcel.readInt() == 0) null else (InstallmentDvo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<InstallmentDvo>).createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(StatementItemDvo::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object {

        // These integers are what typeStatementAdapterItem returns, and the adapter tells rows
        // apart by them.
        const val TYPE_STATEMENT = 2
        const val TYPE_TRANSFER = 5
        const val TYPE_TRANSFER_WITHDRAWAL = 6
        const val TYPE_INSTALMENT = 4

        // @JvmField exposes CREATOR as a static field, which the Parcelable machinery needs to
        // find.
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatementItemDvo> {
            override fun createFromParcel(parcel: Parcel): StatementItemDvo {
                return StatementItemDvo(parcel)
            }

            // Arrays start filled with nulls, which is why the element type is nullable.
            override fun newArray(size: Int): Array<StatementItemDvo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeString(operationDate)
        parcel.writeString(operationTime)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionTime)
        // The Calendar goes in as a Serializable, and the constructor casts it back.
        parcel.writeSerializable(dateTimeMillis)
        parcel.writeString(title)
        parcel.writeParcelable(amount, flags)
        parcel.writeInt(if (isIncome) 1 else 0)
        // writeParcelable accepts null, and readParcelable gives null back, so these optional
        // amounts need no marker of their own.
        parcel.writeParcelable(cms, flags)
        parcel.writeParcelable(cashback, flags)
        parcel.writeParcelable(bonus, flags)
        parcel.writeParcelable(icon,flags)
        // The marker tells the reader whether instalment fields follow, since the raw fields carry
        // no null encoding of their own.
        if(instalement==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            instalement.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(mask)
        parcel.writeParcelable(psys,flags)
        parcel.writeString(accountName)
        parcel.writeString(productCode)
        parcel.writeString(bonusType)
        parcel.writeInt(if (expfl) 1 else 0)
        parcel.writeInt(if (monthfl) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(rrn)
        parcel.writeInt(transactionId)
        parcel.writeString(eci)
        parcel.writeString(operDate)
        parcel.writeString(operTime)
    }
}
