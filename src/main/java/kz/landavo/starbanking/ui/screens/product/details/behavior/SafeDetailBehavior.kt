/*
 * Supplies the detail screen for safe products. getProducts observes accounts, skips empty values
 * and filters them through ProductsFilter. It then maps the safe entities to view objects and
 * pairs that list with the entry matching the requested id. The button list is fixed, and the
 * parcel form carries a single int.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable

class SafeDetailBehavior(): BaseProductsDetailBehavior() {

    /**
     * first throws NoSuchElementException when no mapped safe has productId, so a missing id ends
     * this stream with an error instead of emitting a header.
     */
    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        return accountsUseCase
            .observe()
            .filterOutOptional()
            .map { accounts: ProductsEntity -> ProductsFilter.filterOut(accounts) }
            .map { filtered: ProductsEntity -> productDvoMapper.mapToSafeDvo(filtered.safeEntities) }
            .map { safes ->
                HeaderDataDvo(
                    safes,
                    safes.first { accountDvo -> accountDvo.id == productId }
                )
            }
    }

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        return listOf(
            ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader),
            ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
        ).toObservable()
    }

   override fun describeContents(): Int = 0

    /**
     * Only one int is written; createFromParcel reads exactly one int back so both sides consume
     * the same bytes, then restores through the no-argument constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SafeDetailBehavior> {
            override fun createFromParcel(parcel: Parcel): SafeDetailBehavior {
                parcel.readInt()
                return SafeDetailBehavior()
            }

            override fun newArray(size: Int): Array<SafeDetailBehavior?> {
                return arrayOfNulls(size)
            }


        }
    }

}
