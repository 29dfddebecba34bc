/*
 * Holds one currency pair for display, with its name, gradient colours, optional icon and both
 * rates. It is Parcelable so it can travel to the pre-exchange sheet inside a launcher.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

class CurrencyItemDvo(
    val currencySell: String,
    val currencyBuy: String,
    val currencyName: String,
    val colorFrom: String,
    val colorTo: String,
    val icon: ImageLoader.RequestBuilder?,
    val sellRate: Amount,
    val buyRate: Amount
) : CurrencyAdapterItem, Parcelable, IAdapterItem {
    /**
     * Every instance reports CURRENCY_ITEM as its row type.
     */
    override fun getTypeCurrencyAdapterItem(): Int = CurrencyAdapterItem.CURRENCY_ITEM

    /**
     * Reads fields in the same order writeToParcel writes them. The !! makes a missing string or
     * rate throw, while the icon may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(CurrencyItemDvo::class.java.classLoader),
        parcel.readParcelable(CurrencyItemDvo::class.java.classLoader)!!,
        parcel.readParcelable(CurrencyItemDvo::class.java.classLoader)!!
    ) {
    }

    /**
     * Write order must stay in step with the parcel constructor, or fields get read into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySell)
        parcel.writeString(currencyBuy)
        parcel.writeString(currencyName)
        parcel.writeString(colorFrom)
        parcel.writeString(colorTo)
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(sellRate, flags)
        parcel.writeParcelable(buyRate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild items from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CurrencyItemDvo> {
        override fun createFromParcel(parcel: Parcel): CurrencyItemDvo {
            return CurrencyItemDvo(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyItemDvo?> {
            return arrayOfNulls(size)
        }
    }
}
