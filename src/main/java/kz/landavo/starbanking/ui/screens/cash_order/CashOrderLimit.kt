/*
 * Parcelable limit for one currency, holding a currency code and an integer limit, carried inside
 * CashOrderLauncher.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CashOrderLimit(
    val currency: String,
    val limit: Int
) : Parcelable
