/*
 * Bundles the pre-exchange screen's starting state, an optional currency rate and an
 * account-visibility behavior into one Parcelable. writeToParcel writes the state, then a 0/1
 * presence flag and the rate, then the behavior. CREATOR reads them back in that same order, so
 * the two must change together. When no behavior is passed, a PreExchangeAccountVisibilityBehavior
 * is built from the rate's buy and sell currencies, using empty strings when the rate is null.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvo
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityBehavior
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.PreExchangeAccountVisibilityBehavior

class PreExchangeLauncher(
        val state: StateDvo,
        val rate : CurrencyItemDvo? = null,
        val accountVisibilityBehavior: AccountVisibilityBehavior =
            PreExchangeAccountVisibilityBehavior(
                rate?.currencyBuy ?: "",
                rate?.currencySell ?: ""
            )
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                state.writeToParcel(parcel, flags)
                // The flag lets createFromParcel decide whether rate fields follow, since a null
                // rate writes nothing else.
                rate.let {
                        if (it == null) parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                it.writeToParcel(parcel, flags)
                        }
                }
                // writeParcelable stores the concrete class, so the reader gets back the same
                // behavior type, given a class loader that can find it.
                parcel.writeParcelable(accountVisibilityBehavior, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
                const val LAUNCHER = "PreExchangeLauncher"
                const val STATE_OPEN_ACCOUNT = 1
                const val STATE_CHANGE_ACCOUNT_VISIBILITY = 2
                const val STATE_EXCHANGE = 3

                @JvmField
                val CREATOR = object : Parcelable.Creator<PreExchangeLauncher> {
                        override fun createFromParcel(parcel: Parcel): PreExchangeLauncher {
                                // The read order must mirror writeToParcel exactly. A flag of 0
                                // yields a null rate; any other value reads a CurrencyItemDvo.
                                return PreExchangeLauncher(
                                        state = StateDvo.CREATOR.createFromParcel(parcel),
                                        rate = if (parcel.readInt() == 0) null else CurrencyItemDvo.CREATOR.createFromParcel(
                                                parcel
                                        ),
                                        accountVisibilityBehavior = parcel.readParcelable<AccountVisibilityBehavior>(
                                                PreExchangeLauncher::class.java.classLoader
                                        )!!
                                )
                        }

                        override fun newArray(size: Int): Array<PreExchangeLauncher?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
