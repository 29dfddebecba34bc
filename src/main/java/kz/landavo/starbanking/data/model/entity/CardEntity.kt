/*
 * Models a bank card that can be passed between Android components as a Parcelable and offered as
 * a PaymentMethod. The PaymentMethod properties are read from the constructor fields: the card id,
 * account, card number and balance. writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order and encoding, and CREATOR uses that constructor to rebuild
 * cards. The companion maps cardGroup strings to drawables and colours, and payment-system codes
 * to icon resources. Card status is a string in which "00" means unblocked; changeBlockedStatus
 * and isBlocked share that rule.
 */
package kz.landavo.starbanking.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.psysIcon

/**
 * The mutable fields are accessLevel, cardStatus, isDirectCredit and isAlias; every other field is
 * fixed at construction. Every String except cardType is non-null, which is what lets the Parcel
 * constructor apply !! to each of those reads.
 */
class CardEntity(
        val id: Long,
        val idn: String,
        val type: String,
        val account: String,
        val lContract: String,
        val cardNum: String,
        val note: String,
        val module: String,
        val currency: String,
        val holder: String,
        val expDate: String,
        val branch: String,
        val productCode: String,
        val reissue: Boolean = false,
        val creditLimit: Double,
        var accessLevel: Int,
        val repayAmount: Double,
        val debt: Int,
        val crIntPay: Double,
        val crExpPay: Int,
        val limit: String,
        val blocked: String,
        val balance: String,
        val ownBalance: Double,
        var cardStatus: String,
        val percent: String,
        val closeDate: String,
        val cardType: String? = null,
        val psys: String,
        val productType: String,
        val name: String,
        val cashback: String,
        var isDirectCredit: Boolean,
        val isJunior: Boolean,
        val juniorInfo: JuniorInfoEntity,
        val isWithDeposit: Boolean,
        val visible: Boolean,
        val cardGroup: String,
        val lMandatoryPay: Double,
        val lFine: Double,
        val lDebtSum: Double,
        val lOverDebt: Double,
        val lPercentSum: Double,
        val lLimit: Double,
        val lStartDate: String,
        val lEndDate: String,
        val lastDea: String,
        val lGrace: Int,
        val lAvailableLimit: Double,
        val debtStatus: String,
        val virtual: Boolean,
        val hasInstallment: Boolean,
        val payDate: String,
        val allowDb: Boolean,
        val allowCr: Boolean,
        val nearestPayDate: String,
        val cardDesign: String,
        val cardTextColor: String,
        val isSocial: Boolean,
        val isExtConversion: Boolean,
        val multicard: Boolean,
        val multiaccs: List<AccountEntity>,
        var isAlias: Boolean) : Parcelable, PaymentMethod {

    // Starts as a copy of note and may be changed later. It is not written to the parcel, so a
    // restored card shows note again.
    override var paymentMethodName: String = note

    // A null cardType makes both isCredit and isDebit false.
    val isCredit: Boolean
        get() = cardType == "credit"

    override val paymentMethodId: String
        get() = "$id"

    override val paymentMethodAccountNumber: String
        get() = account

    override val paymentMethodNumber: String
        get() = cardNum

    // Built anew on each read. The image loader comes from the injector, so the entity holds no
    // reference to it.
    override val paymentMethodIcon: ImageLoader.RequestBuilder
        get() = getInjector().provideImageLoader().load(psysIcon(true))

    override val paymentMethodBalance: Amount
        get() = Amount(balance.toDoubleOrNull() ?: 0.0, currency)

    override val paymentMethodType: String
        get() = "card"

    // Reads the fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            JuniorInfoEntity.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            mutableListOf<AccountEntity>().apply {
                // The writer puts the list size before the entries, so this reads exactly that
                // many AccountEntity records before the final isAlias flag. The result is a fresh
                // MutableList.
                repeat(parcel.readInt()) { add(AccountEntity.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readInt() != 0

    )

    // Only swaps between "00" and "01". Any other code, such as "05", becomes "00", which
    // isBlocked then treats as unblocked.
    fun changeBlockedStatus() {
        cardStatus = (if (cardStatus == "00") "01" else "00")
    }

    fun isDebit() = cardType == "debit"

    // Returns hasInstallment under a different name.
    fun isCardCard() = hasInstallment

    // Only an accessLevel of exactly 2 counts as full access. Since accessLevel is a var, the
    // answer can change after construction.
    fun isFullAccess(): Boolean {
        return accessLevel == 2
    }

    // The write order must match the Parcel constructor read for read. Inserting, removing or
    // reordering a field here without the same change there shifts every later read onto the wrong
    // value. Booleans go out as 1 or 0 and are read back as "not 0".
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(idn)
            writeString(type)
            writeString(account)
            writeString(lContract)
            writeString(cardNum)
            writeString(note)
            writeString(module)
            writeString(currency)
            writeString(holder)
            writeString(expDate)
            writeString(branch)
            writeString(productCode)
            writeInt(if (reissue) 1 else 0)
            writeDouble(creditLimit)
            writeInt(accessLevel)
            writeDouble(repayAmount)
            writeInt(debt)
            writeDouble(crIntPay)
            writeInt(crExpPay)
            writeString(limit)
            writeString(blocked)
            writeString(balance)
            writeDouble(ownBalance)
            writeString(cardStatus)
            writeString(percent)
            writeString(closeDate)
            // The only nullable string field. The reader calls readString without !! at this
            // position so a null can come back.
            writeString(cardType)
            writeString(psys)
            writeString(productType)
            writeString(name)
            writeString(cashback)
            writeInt(if (isDirectCredit) 1 else 0)
            writeInt(if (isJunior) 1 else 0)
            // Written inline, not as a nested Parcelable. JuniorInfoEntity.CREATOR on the reading
            // side must consume exactly the bytes written here.
            juniorInfo.writeToParcel(parcel, flags)
            writeInt(if (isWithDeposit) 1 else 0)
            writeInt(if (visible) 1 else 0)
            writeString(cardGroup)
            writeDouble(lMandatoryPay)
            writeDouble(lFine)
            writeDouble(lDebtSum)
            writeDouble(lOverDebt)
            writeDouble(lPercentSum)
            writeDouble(lLimit)
            writeString(lStartDate)
            writeString(lEndDate)
            writeString(lastDea)
            writeInt(lGrace)
            writeDouble(lAvailableLimit)
            writeString(debtStatus)
            writeInt(if (virtual) 1 else 0)
            writeInt(if (hasInstallment) 1 else 0)
            writeString(payDate)
            writeInt(if (allowDb) 1 else 0)
            writeInt(if (allowCr) 1 else 0)
            writeString(nearestPayDate)
            writeString(cardDesign)
            writeString(cardTextColor)
            writeInt(if (isSocial) 1 else 0)
            writeInt(if (isExtConversion) 1 else 0)
            writeInt(if (multicard) 1 else 0)
            // The count must come before the entries so the reader knows how many AccountEntity
            // records to read.
            writeInt(multiaccs.size)
            multiaccs.forEach { it.writeToParcel(this, flags) }
            writeInt(if (isAlias) 1 else 0)
        }
    }

    // Returns 0 because the card writes only primitives, strings and nested entity fields, with no
    // file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Group codes compared against cardGroup by the companion's lookup functions. Codes not listed
    // here fall through to each function's green default.
    interface GROUP {

        companion object {

            const val ZERO = "GROUP_0"
            const val ONE = "GROUP_1"
            const val TWO = "GROUP_2"
            const val THREE = "GROUP_3"
            const val FOUR = "GROUP_4"
            const val FIVE = "GROUP_5"
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardEntity> = object : Parcelable.Creator<CardEntity> {

            override fun createFromParcel(parcel: Parcel): CardEntity {
                return CardEntity(parcel)
            }

            // Array slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<CardEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Any status other than "00" counts as blocked, including "01" set by changeBlockedStatus
         * and any other code from the data.
         */
        fun isBlocked(cardStatus: String): Boolean {
            return cardStatus != "00"
        }

        /**
         * GROUP_0 and GROUP_2 both give the blue card shape. An unknown group, for example
         * "GROUP_9", gets the green shape.
         */
        fun getCardMainBackgroundDrawableId(group: String): Int {
            return when (group) {
                GROUP.ZERO -> R.drawable.account_item_card_blue_shape
                GROUP.ONE -> R.drawable.account_item_card_green_shape
                GROUP.TWO -> R.drawable.account_item_card_blue_shape
                GROUP.THREE -> R.drawable.account_item_card_gold_shape
                GROUP.FOUR -> R.drawable.account_item_card_gray_shape
                GROUP.FIVE -> R.drawable.account_item_card_black_shape
                else -> R.drawable.account_item_card_green_shape
            }
        }

        /**
         * Uses the same group-to-colour choice as getCardMainBackgroundDrawableId, but returns the
         * card-details drawable variants.
         */
        fun getCardDetailBackgroundDrawableId(group: String): Int {
            return when (group) {
                GROUP.ZERO -> R.drawable.card_details_item_blue_shape
                GROUP.ONE -> R.drawable.card_details_item_green_shape
                GROUP.TWO -> R.drawable.card_details_item_blue_shape
                GROUP.THREE -> R.drawable.card_details_item_gold_shape
                GROUP.FOUR -> R.drawable.card_details_item_gray_shape
                GROUP.FIVE -> R.drawable.card_details_item_black_shape
                else -> R.drawable.card_details_item_green_shape
            }
        }

        /**
         * Returns a colour resource id, not a resolved colour, so callers still have to resolve it
         * against a Context.
         */
        fun getStatusBarColor(group: String): Int {
            return when (group) {
                GROUP.ZERO -> R.color.colorStatusBarCardBlue
                GROUP.ONE -> R.color.colorStatusBarCardGreen
                GROUP.TWO -> R.color.colorStatusBarCardBlue
                GROUP.THREE -> R.color.colorStatusBarCardGold
                GROUP.FOUR -> R.color.colorStatusBarCardGold
                GROUP.FIVE -> R.color.colorStatusBarCardBlack
                else -> R.color.colorStatusBarCardGreen
            }
        }

        /**
         * Unknown groups fall back to the green app bar colour, as in the drawable lookups.
         */
        fun getAppBarColor(group: String): Int {
            return when (group) {
                GROUP.ZERO -> R.color.colorAppBarCardBlue
                GROUP.ONE -> R.color.colorAppBarCardGreen
                GROUP.TWO -> R.color.colorAppBarCardBlue
                GROUP.THREE -> R.color.colorAppBarCardGold
                GROUP.FOUR -> R.color.colorAppBarCardGray
                GROUP.FIVE -> R.color.colorAppBarCardBlack
                else -> R.color.colorAppBarCardGreen
            }
        }

        /**
         * Returns a drawable id for the payment-system code, or 0 for any code other than "MC",
         * "VISA" or "UPI". Callers must treat 0 as no icon. For example, createIcon("VISA",
         * "GROUP_1", true) gives ic_visa_blue.
         */
        fun createIcon(merchantType: String, cardGroup: String, isBlue: Boolean): Int {
            return if (merchantType == "MC") {
                if (isBlue) R.drawable.ic_strong_mastercard
                else {
                    // Only the gold group ("GROUP_3") on a non-blue background gets the
                    // white-bordered Mastercard: createIcon("MC", "GROUP_3", false) gives
                    // ic_mastercard_white_border, while the same call with "GROUP_5" gives
                    // ic_strong_mastercard.
                    if (cardGroup == "GROUP_3") R.drawable.ic_mastercard_white_border
                    else R.drawable.ic_strong_mastercard
                }
            } else if (merchantType == "VISA") {
                // Unlike Mastercard, VISA ignores the card group; only isBlue picks between the
                // blue and white icons.
                if (isBlue) R.drawable.ic_visa_blue else R.drawable.ic_visa_white
            } else if (merchantType == "UPI") {
                if (isBlue) R.drawable.ic_union_pay_blue else R.drawable.ic_union_pay_white
            } else 0
        }
    }
}
