/*
 * Declares the two row-building calls, requisites and product info, each returning rows as a
 * Single, and makes every behavior Parcelable so it can be written to a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors

import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

interface RequisiteBehavior : Parcelable {
    fun getRequisites(product: HomeItemDvo): Single<List<HintValueAdapterItem>>
    fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>>
}
