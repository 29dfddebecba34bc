/*
 * Supplies the product-details screen for deposits. The header stream maps each accounts snapshot
 * to deposit items and selects the requested one. The button stream re-reads the same source and
 * picks a button set from the deposit's allowDb flag. Because both streams follow the accounts use
 * case, the buttons are rebuilt whenever the account data emits again.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable

import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable

class DepositDetailsBehavior : BaseProductsDetailBehavior() {
    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        // first throws NoSuchElementException when productId is not among the mapped deposits,
        // which turns the emission into a stream error.
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { ProductsFilter.filterOut(it) }
            .map { productDvoMapper.mapToDepositDvo(it.depositEntities) }
            .map { HeaderDataDvo(it, it.first { it.id == productId }) }
    }

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { ProductsFilter.filterOut(it) }
            .map {
                // The deposit is looked up in the raw entities rather than the mapped items. A
                // missing productId throws here too, so this stream fails the same way getProducts
                // does.
                val allowCashOrder = it.depositEntities.first { it.id == productId }.allowDb
                mutableListOf<ProductDetailsButtonDvo>()
                    .apply {
                        // Example: allowDb true gives details, cash order, rename, while false
                        // gives settings, requisites, rename. Both sets have three buttons, with
                        // rename last.
                        if (allowCashOrder) {
                            add(ProductDetailsButtonDvo.newDetailsBtn(context, imageLoader))
                            add(ProductDetailsButtonDvo.newCashOrderBtn(context, imageLoader))
                            add(ProductDetailsButtonDvo.newRenameBtn(context, imageLoader))
                        } else {
                            add(ProductDetailsButtonDvo.newSettingsBtn(context, imageLoader))
                            add(ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader))
                            add(ProductDetailsButtonDvo.newRenameBtn(context, imageLoader))
                        }
                    }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only a placeholder int. CREATOR reads it back and builds a fresh instance, so nothing
     * about the deposit survives parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositDetailsBehavior> = object : Parcelable.Creator<DepositDetailsBehavior> {
            override fun createFromParcel(parcel: Parcel): DepositDetailsBehavior {
                parcel.readInt()
                return DepositDetailsBehavior()
            }
            override fun newArray(size: Int): Array<DepositDetailsBehavior?> = arrayOfNulls(size)
        }
    }
}
