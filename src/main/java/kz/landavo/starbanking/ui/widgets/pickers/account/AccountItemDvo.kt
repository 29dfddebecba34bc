/*
 * Holds one selectable account, card, PAN or token entry for the account picker and passes it
 * between Android components as a Parcelable. The accountType string controls display. It decides
 * whether the masked PAN or the full account number is shown, and whether the balance is appended
 * to the name. isEqual decides whether two entries denote the same account even when they fill
 * different identifier fields. writeToParcel and CREATOR must write and read fields in exactly the
 * same order.
 */
package kz.landavo.starbanking.ui.widgets.pickers.account

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.mask

data class AccountItemDvo(
    val id: String,
    val type: String,
    val name: String,
    val amount: Amount?,
    val fullAccount: String,
    val paySys: ImageLoader.RequestBuilder?,
    val targetOnly: Boolean = false,
    val accountType: String = UNDEFINED_ITEM,
    val hasInstallment: Boolean = false,
    var idn: String = "",
    var token: String = "",
    var request: P2pCardRequest? = null,
    val isDirectCredit: Boolean = false,
    val subType: String = "",
    var isDomestic: Boolean = true,
    var holder: String = "",
    var countryCode: String = "",
    override val typeAccountsPickerAdapter: Int = AccountsPickerAdapterItem.ACCOUNT_ITEM,
    private val pan: String = "",
    val additionalData: String? = null,
    val productCode: String? = null,
    val isAlias: Boolean? = null

) : AccountsPickerAdapterItem, AccountCr, Parcelable {

    /**
     * Card, token and pan entries show pan passed through mask(). Every other type shows
     * fullAccount unchanged, so an undefined entry with an empty fullAccount yields an empty
     * string.
     */
    val mask: String
        get() = when (accountType) {
            PAN_ITEM, "card", "token" -> pan.mask()
            else -> fullAccount
        }

    fun nameWithAmountFormatted(context: Context): CharSequence {
        // Only pan and token entries skip the balance, so card entries still get it.
        return if (accountType == PAN_ITEM || accountType == "token") {
            this.name
        } else {
            // Appends the name and two spaces, then the amount inside a secondary-colour span
            // scaled by AMOUNT_RELATIVE_TEXT_SIZE. Both spans are popped before build. A null
            // amount leaves the name followed only by the spaces.
            Truss()
                .append(this.name).append("  ")
                .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.payments_colorSecondaryDarkText)))
                .pushSpan(RelativeSizeSpan(AMOUNT_RELATIVE_TEXT_SIZE))
                .append(this.amount?.formattedAmountDot() ?: "")
                .popSpan().popSpan()
                .build()
        }
    }

    // Accounts match on any non-empty shared identifier: id, idn, full account or card PAN
    fun isEqual(account: AccountItemDvo): Boolean {
        // Empty ids never match, even when both sides are empty, because each check requires both
        // values to be non-empty.
        if (id.isNotEmpty() && account.id.isNotEmpty() && id == account.id){
            return true
        }
        if (idn.isNotEmpty() && account.idn.isNotEmpty() && idn == account.idn){
            return true
        }
        if (fullAccount.isNotEmpty() && account.fullAccount.isNotEmpty() && fullAccount == account.fullAccount){
            return true
        }
        if (request != null && account.request != null){
            // Once both requests exist, a missing PAN on either side ends the comparison as false.
            if (request?.pan.isNullOrEmpty() || account.request?.pan.isNullOrEmpty()) return false
            if (request?.pan == account.request?.pan) return true
        }
        return false
    }

    /**
     * The field order here is the parcel format. createFromParcel reads in the same sequence, so
     * adding or reordering a field needs matching changes in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type)
        writeString(name)
        writeParcelable(amount, flags)
        writeString(fullAccount)
        writeParcelable(paySys, flags)
        writeInt(if (targetOnly) 1 else 0)
        writeString(accountType)
        writeInt(if (hasInstallment) 1 else 0)
        writeString(idn)
        writeString(token)
        writeParcelable(request, flags)
        writeInt(if (isDirectCredit) 1 else 0)
        writeString(subType)
        writeInt(if (isDomestic) 1 else 0)
        writeString(holder)
        writeString(countryCode)
        writeInt(typeAccountsPickerAdapter)
        writeString(pan)
        writeString(additionalData)
        writeString(productCode)
        // isAlias is written as a presence flag followed by the value: null writes 0, true writes
        // 1 then 1, and false writes 1 then 0.
        isAlias?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Scale applied to the balance text relative to the name, so the amount renders at 87.5%
         * size.
         */
        const val AMOUNT_RELATIVE_TEXT_SIZE = 0.875f
        const val UNDEFINED_ITEM = "undefined"
        const val PAN_ITEM = "pan"
        @JvmField val CREATOR = object : Parcelable.Creator<AccountItemDvo> {
            // Non-null strings are read with !!, so a parcel that holds null in those positions
            // throws instead of building an entry.
            override fun createFromParcel(parcel: Parcel) = AccountItemDvo(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                name = parcel.readString()!!,
                amount = parcel.readParcelable(AccountItemDvo::class.java.classLoader),
                fullAccount = parcel.readString()!!,
                paySys = parcel.readParcelable(AccountItemDvo::class.java.classLoader),
                targetOnly = parcel.readInt() != 0,
                accountType = parcel.readString()!!,
                hasInstallment = parcel.readInt() != 0,
                idn = parcel.readString()!!,
                token = parcel.readString()!!,
                request = parcel.readParcelable(AccountItemDvo::class.java.classLoader),
                isDirectCredit = parcel.readInt() != 0,
                subType = parcel.readString()!!,
                isDomestic = parcel.readInt() != 0,
                holder = parcel.readString()!!,
                countryCode = parcel.readString()!!,
                typeAccountsPickerAdapter = parcel.readInt(),
                pan = parcel.readString()!!,
                additionalData = parcel.readString(),
                productCode = parcel.readString(),
                isAlias = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<AccountItemDvo>(size)
        }
    }
}
