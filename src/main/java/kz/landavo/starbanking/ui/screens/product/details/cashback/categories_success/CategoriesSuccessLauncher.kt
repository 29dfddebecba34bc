/*
 * Parcelable argument that carries the chosen cashback categories to the success screen. LAUNCHER
 * is the bundle key used both to write it and to read it.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoryDvo

@Parcelize
data class CategoriesSuccessLauncher(
        val categories: List<CashbackCategoryDvo>
): Parcelable {
    companion object {
        const val LAUNCHER = "LAUNCHER"
    }
}
