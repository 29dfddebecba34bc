/*
 * Holds a money value with a currency code and two display colors, and turns them into formatted
 * text through CurrencyFormatter and CurrencyUtils. When colors are not passed, they come from app
 * resources through the injector's context, so that context must be available before an Amount is
 * built. The plus operators return new instances rather than changing this one. Parcel support
 * writes the value, the currency and both colors in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package kz.landavo.starbanking.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.currency.CurrencyFormatter
import kz.landavo.starbanking.common.models.Amount as SharedAmount

class Amount(
    val value: BigDecimal,
    var currency: String = "KZT",
    @ColorInt
    val amountColor: Int = ContextCompat.getColor(Any().injector.context(), R.color.colorAmountBlack),
    @ColorInt
    val pensColor: Int = ContextCompat.getColor(Any().injector.context(), R.color.colorPensGray)
) : Parcelable {

    /**
     * Wraps the Double in a BigDecimal, while currency falls back to KZT and both colors to their
     * resource defaults.
     */
    constructor(amount: Double) : this(BigDecimal(amount))

    constructor(value: BigDecimal, currency: String = "KZT") : this(value, currency,
            ContextCompat.getColor(Any().injector.context(), R.color.colorAmountBlack),
            ContextCompat.getColor(Any().injector.context(), R.color.colorPensGray))

    constructor(amount: Double,
                currency: String = "KZT",
                @ColorInt
                amountColor: Int = ContextCompat.getColor(Any().injector.context(), R.color.colorAmountBlack),
                @ColorInt
                pensColor: Int = ContextCompat.getColor(Any().injector.context(), R.color.colorPensGray)
    ) : this(BigDecimal(amount), currency, amountColor, pensColor)

    /**
     * Both colors default to this instance's colors, so a caller can override either one for a
     * single rendering; the symbol comes from formattedCurrencySymbol.
     */
    fun formattedAmount(@ColorInt amountColor: Int = this.amountColor, @ColorInt pensColor: Int = this.pensColor): CharSequence =
            CurrencyFormatter.concatAmountSymbol(this.value, formattedCurrencySymbol(), amountColor, pensColor)

    fun formattedDynamicAmount(): CharSequence =
            CurrencyFormatter.concatDynamicAmountSymbol(this.value, formattedCurrencySymbol())

    /**
     * Converting the CharSequence to a String keeps only the characters, so any styling carried by
     * the formatted text is lost.
     */
    fun formattedAmountDot(): String = formattedAmount().toString()

    fun formattedCurrencySymbol(): String = CurrencyUtils.getCurrencySymbol(currency)

    /**
     * Passes an empty symbol and appends the raw currency code, so a value in KZT ends with "KZT"
     * rather than its symbol; pensColor is always this instance's own.
     */
    fun formattedAmountWithCurrency(@ColorInt amountColor: Int = this.amountColor): String {
        return "${CurrencyFormatter.concatAmountSymbol(value, "", amountColor, pensColor)}$currency"
    }

    /**
     * Same text as formattedAmountDot.
     */
    override fun toString(): String {
        return formattedAmount().toString()
    }

    /**
     * The sum keeps this amount's currency and goes back to the default colors.
     */
    operator fun plus(amount: Double): Amount = Amount(BigDecimal(amount).add(this.value), currency)

    /**
     * A null argument returns this same instance; otherwise the sum takes this amount's currency
     * whatever amount.currency is, and its colors reset to the defaults.
     */
    operator fun plus(amount: Amount?): Amount {
        return if (amount == null) {
            this
        } else {
            Amount(amount.value.add(this.value), currency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or the fields would be
     * read back into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(currency)
        parcel.writeInt(amountColor)
        parcel.writeInt(pensColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                // The !! works because currency is a non-null String, so writeToParcel never
                // stores a null for it.
                return Amount(parcel.readSerializable() as BigDecimal,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Built when the companion is first initialized, so resolving its default colors already
         * needs the injector's context at that point.
         */
        val ZERO = Amount(0.0)
    }
}

/**
 * Carries over the shared model's amount and its currency shortName; colors take their defaults.
 */
fun SharedAmount.compat(): Amount = Amount(this.amount, this.currency.shortName)
