/*
 * Describes one bank account and presents it to payment screens through the PaymentMethod
 * interface, mapping the account number, note and balance onto the generic payment-method fields.
 * The object moves between Android components as a Parcelable, so writeToParcel and the CREATOR
 * companion must handle the same fields in the same order. equals, hashCode and toString are
 * written by hand over the twenty-four constructor parameters. The body property paymentMethodName
 * therefore takes no part in comparison, hashing, printing or parceling.
 */
package kz.landavo.starbanking.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * accessLevel and isDirectCredit are var, so reassigning either one changes equality and the hash
 * code of an instance already stored in a hash-based collection.
 */
data class AccountEntity(
    val id: Long,
    val type: String,
    val account: String,
    val productCode: String,
    val note: String,
    val accountStatus: String,
    val module: String,
    val currency: String,
    var accessLevel: Int,
    val forCredit: String,
    val balance: String,
    val blocked: String,
    val accPTPSum: Int = 0,
    val openDate: String,
    val productType: String,
    val name: String,
    var isDirectCredit: Boolean,
    val visible: Boolean,
    val allowDb: Boolean,
    val allowCr: Boolean,
    val canClose: Boolean,
    val isEpv: Boolean,
    val isZhv: Boolean,
    val isCardacc: Boolean
) : Parcelable, PaymentMethod {

    /**
     * Returns the numeric id as text, so 42L becomes "42".
     */
    override val paymentMethodId: String
        get() = id.toString()

    // Pension accounts without a custom note get a localized display name
    override var paymentMethodName: String = if (isEpv && (note == account || note.isEmpty())) {
        Localizer.getString(R.string.spec_accounts_epv)
    } else {
        note
    }

    override val paymentMethodType: String
        get() = "account"

    override val paymentMethodNumber: String
        get() = account

    override val paymentMethodBalance: Amount
        get() = Amount(balance.toDoubleOrNull() ?: 0.0, currency)

    /**
     * Accounts supply no icon, so callers must handle null.
     */
    override val paymentMethodIcon: ImageLoader.RequestBuilder?
        get() = null

    override val paymentMethodAccountNumber: String
        get() = account

    fun isFullAccess(): Boolean {
        // Returns true only when accessLevel is exactly 2.
        return accessLevel == 2
    }

    fun isSpecialAccount(): Boolean {
        // True when isEpv, isZhv or both are set.
        return isEpv || isZhv
    }

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so a
     * field added, removed or moved here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(account)
        parcel.writeString(productCode)
        parcel.writeString(note)
        parcel.writeString(accountStatus)
        parcel.writeString(module)
        parcel.writeString(currency)
        parcel.writeInt(accessLevel)
        parcel.writeString(forCredit)
        parcel.writeString(balance)
        parcel.writeString(blocked)
        parcel.writeInt(accPTPSum)
        parcel.writeString(openDate)
        parcel.writeString(productType)
        parcel.writeString(name)
        // Booleans are written as the ints 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isDirectCredit) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (allowDb) 1 else 0)
        parcel.writeInt(if (allowCr) 1 else 0)
        parcel.writeInt(if (canClose) 1 else 0)
        parcel.writeInt(if (isEpv) 1 else 0)
        parcel.writeInt(if (isZhv) 1 else 0)
        parcel.writeInt(if (isCardacc) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks each constructor field in turn and returns false at the first difference. It must
     * cover the same fields as hashCode so that equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountEntity) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (account != other.account) return false
        if (productCode != other.productCode) return false
        if (note != other.note) return false
        if (accountStatus != other.accountStatus) return false
        if (module != other.module) return false
        if (currency != other.currency) return false
        if (accessLevel != other.accessLevel) return false
        if (forCredit != other.forCredit) return false
        if (balance != other.balance) return false
        if (blocked != other.blocked) return false
        if (accPTPSum != other.accPTPSum) return false
        if (openDate != other.openDate) return false
        if (productType != other.productType) return false
        if (name != other.name) return false
        if (isDirectCredit != other.isDirectCredit) return false
        if (visible != other.visible) return false
        if (allowDb != other.allowDb) return false
        if (allowCr != other.allowCr) return false
        if (canClose != other.canClose) return false
        if (isEpv != other.isEpv) return false
        if (isZhv != other.isZhv) return false
        if (isCardacc != other.isCardacc) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31, in the same order as equals. Ints are added
        // directly and booleans as 1 or 0. Overflow wraps silently.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + accountStatus.hashCode()
        result = 31 * result + module.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + accessLevel
        result = 31 * result + forCredit.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + blocked.hashCode()
        result = 31 * result + accPTPSum
        result = 31 * result + openDate.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (isDirectCredit) 1 else 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (if (allowDb) 1 else 0)
        result = 31 * result + (if (allowCr) 1 else 0)
        result = 31 * result + (if (canClose) 1 else 0)
        result = 31 * result + (if (isEpv) 1 else 0)
        result = 31 * result + (if (isZhv) 1 else 0)
        result = 31 * result + (if (isCardacc) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Lists every constructor field in declaration order but leaves out paymentMethodName.
        return "AccountEntity(id=$id, " +
                "type=$type, " +
                "account=$account, " +
                "productCode=$productCode, " +
                "note=$note, " +
                "accountStatus=$accountStatus, " +
                "module=$module, " +
                "currency=$currency, " +
                "accessLevel=$accessLevel, " +
                "forCredit=$forCredit, " +
                "balance=$balance, " +
                "blocked=$blocked, " +
                "accPTPSum=$accPTPSum, " +
                "openDate=$openDate, " +
                "productType=$productType, " +
                "name=$name, " +
                "isDirectCredit=$isDirectCredit, " +
                "visible=$visible, " +
                "allowDb=$allowDb, " +
                "allowCr=$allowCr, " +
                "canClose=$canClose, " +
                "isEpv=$isEpv, " +
                "isZhv=$isZhv, " +
                "isCardacc=$isCardacc)"
    }

    companion object CREATOR : Parcelable.Creator<AccountEntity> {
        override fun createFromParcel(parcel: Parcel): AccountEntity {
            // Reads the values in the exact order writeToParcel wrote them. Each !! throws if a
            // string slot holds null, which writeToParcel never writes because all string fields
            // are non-null.
            return AccountEntity(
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
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Array factory required by Parcelable.Creator, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<AccountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
