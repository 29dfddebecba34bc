/*
 * Carries a moneybox's name, account id and end date as a Parcelable, so it can be passed inside a
 * fragment's arguments Bundle.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AcceleratorCreateLauncher(
    val moneyboxName: String,
    val moneyboxAccountId: String,
    val moneyboxDateTo: String
): Parcelable
