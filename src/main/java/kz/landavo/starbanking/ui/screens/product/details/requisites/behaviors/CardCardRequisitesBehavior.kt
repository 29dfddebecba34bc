/*
 * Requisites behavior that keeps the inherited requisites rows and returns no product-info rows.
 * It holds no state, so parceling writes one int that createFromParcel reads and discards before
 * it builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

class CardCardRequisitesBehavior() : BaseRequisiteBehavior() {

    /**
     * Emits an empty list at once, so this behavior yields no product-info rows.
     */
    override fun getProductInfo(product: HomeItemDvo): Single<List<HintValueAdapterItem>> =
        Single.just(listOf())

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CardCardRequisitesBehavior> {
        override fun createFromParcel(parcel: Parcel): CardCardRequisitesBehavior {
            parcel.readInt()
            return CardCardRequisitesBehavior()
        }

        override fun newArray(size: Int): Array<CardCardRequisitesBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
