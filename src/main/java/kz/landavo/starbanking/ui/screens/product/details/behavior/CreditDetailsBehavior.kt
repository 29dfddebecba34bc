/*
 * Supplies the product-details screen for credit products. The header stream maps each accounts
 * snapshot to a list of credit items and picks the one whose id matches. The content below the
 * header is a schedule view, and the buttons are a fixed requisites-and-rename pair. Parceling
 * writes one int that the creator reads and discards, so a restored instance carries no state.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable

import kz.landavo.starbanking.ui.screens.product.details.content.ContentUi
import kz.landavo.starbanking.ui.screens.product.details.content.CreditScheduleView
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable

class CreditDetailsBehavior : BaseProductsDetailBehavior() {
    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        // Each emission becomes a header holding the credit list plus the entry whose id equals
        // productId. first throws NoSuchElementException when no credit has that id, which errors
        // the stream.
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { ProductsFilter.filterOut(it) }
            .map { productDvoMapper.mapToCreditDvo(it.creditEntities) }
            .map { HeaderDataDvo(it, it.first { it.id == productId }) }
    }

    override fun buildContentUI(context: Context): ContentUi = CreditScheduleView(context)

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        // The buttons do not depend on productId or account data, so the list is wrapped with
        // toObservable without touching the use case. context and imageLoader are inherited from
        // the base class.
        return mutableListOf<ProductDetailsButtonDvo>()
            .apply {
                add(ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader))
                add(ProductDetailsButtonDvo.newRenameBtn(context, imageLoader))
            }
            .toObservable()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditDetailsBehavior> = object : Parcelable.Creator<CreditDetailsBehavior> {
            override fun createFromParcel(parcel: Parcel): CreditDetailsBehavior {
                // The marker int is read only to stay in step with writeToParcel, and its value is
                // ignored.
                parcel.readInt()
                return CreditDetailsBehavior()
            }
            override fun newArray(size: Int): Array<CreditDetailsBehavior?> = arrayOfNulls(size)
        }
    }
}
