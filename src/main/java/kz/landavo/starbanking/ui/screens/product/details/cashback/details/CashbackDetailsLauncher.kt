/*
 * Parcelable launch arguments for the cashback details screen: the product id, a help launcher
 * that defaults to the cashback one for that product, and which tab opens first.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentHelpLauncher

@Parcelize
class CashbackDetailsLauncher(
    val productId: Long,
    val helpLauncher: InstallmentHelpLauncher = InstallmentHelpLauncher.createCashback(productId),
    val isAboutCashback: Boolean
) : Parcelable
