/*
 * Carries a currency conversion's currencies, amount, rate, type and transaction id between
 * Android components as a Parcelable, and picks which currency belongs to the debit or credit side
 * from the type. writeToParcel and CREATOR must keep the same six-field order.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository

class ConvertLauncher(
        val currencyDb: String,
        val currencyCr: String,
        val amount: Double,
        val rate: Double,
        val convertType: String,
        val transId: Long
) :
    Parcelable {

    /**
     * Resolved through the injector on every access and not stored in the instance, so it is never
     * parceled.
     */
    private val localRepository: LocalRepository
        get() = Any().injector.provideLocalRepository()

    fun title(): String {
        // Both branches build the same key; type "SELL" with currencyCr "USD" gives
        // "CONVERSION_SELL_USD".
        return if (convertType == "BUY")
            localRepository.getTranslationTextString("CONVERSION_" + convertType + "_" + currencyCr)
        else
            localRepository.getTranslationTextString("CONVERSION_" + convertType + "_" + currencyCr)
    }

    fun accountDbCurrency(): String = if (convertType == "BUY") currencyDb else currencyCr

    /**
     * The debit side uses currencyDb only for "BUY" and the credit side only for "SELL", so any
     * other type resolves both sides to currencyCr.
     */
    fun accountCrCurrency(): String = if (convertType == "SELL") currencyDb else currencyCr

    fun amountDbCurrency(): String = if (convertType == "BUY") currencyDb else currencyCr

    fun amountCrCurrency(): String = if (convertType == "SELL") currencyDb else currencyCr

    companion object {

        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<ConvertLauncher> {
            // Each readString()!! throws if that string was written as null.
            override fun createFromParcel(parcel: Parcel) = ConvertLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<ConvertLauncher>(size)
        }

        const val LAUNCHER = "operation launcher"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyDb)
        out.writeString(currencyCr)
        out.writeDouble(amount)
        out.writeDouble(rate)
        out.writeString(convertType)
        out.writeLong(transId)
    }
}
