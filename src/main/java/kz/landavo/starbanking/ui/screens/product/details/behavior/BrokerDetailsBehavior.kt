/*
 * Supplies broker product data for a details header by streaming accounts, filtering them, mapping
 * broker entities to display objects and picking the one whose id matches. It is parcelable
 * without real state: one int is written, then read back and ignored before a new instance is
 * built.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.utils.extension.filterOutOptional

class BrokerDetailsBehavior :
    BaseProductsDetailBehavior(), Parcelable {

    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        // If no broker product has the requested id, first throws NoSuchElementException, which
        // ends the stream with an error.
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { ProductsFilter.filterOut(it) }
            .map { productDvoMapper.mapToBrokerDvo(it.brokerEntities) }
            .map { products ->
                HeaderDataDvo(
                    products,
                    products.first { it.id == productId }
                )
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, so the write and read must stay paired.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrokerDetailsBehavior> {
        override fun createFromParcel(parcel: Parcel): BrokerDetailsBehavior {
            parcel.readInt()
            return BrokerDetailsBehavior()
        }

        override fun newArray(size: Int): Array<BrokerDetailsBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
