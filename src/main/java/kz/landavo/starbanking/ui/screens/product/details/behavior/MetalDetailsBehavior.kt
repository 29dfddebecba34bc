/*
 * Supplies the product-details screen for metal accounts. The header stream maps each accounts
 * snapshot to metal items and selects the one with the requested id. The buttons are a fixed
 * settings-and-rename pair. Parceling writes one int that the creator discards, so the accounts
 * field is not restored.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable

import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable

class MetalDetailsBehavior : BaseProductsDetailBehavior() {
    /**
     * Holds the raw metal entities from the latest emission. It is reassigned as a side effect
     * inside the map, and stays empty until getProducts is subscribed and emits.
     */
    private var accounts = emptyList<AccountEntity>()

    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        return accountsUseCase.observe()
            .filterOutOptional()
            .map { ProductsFilter.filterOut(it) }
            .map {
                accounts = it.metalEntities
                productDvoMapper.mapToMetalDvo(it.metalEntities)
            }
            .map { HeaderDataDvo(it, it.first { it.id == productId }) }
    }

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        // Unlike the deposit case, this list ignores productId and never consults account data.
        return listOf(
            ProductDetailsButtonDvo.newSettingsBtn(context, imageLoader),
            ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
        ).toObservable()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetalDetailsBehavior> = object : Parcelable.Creator<MetalDetailsBehavior> {
            override fun createFromParcel(parcel: Parcel): MetalDetailsBehavior {
                parcel.readInt()
                return MetalDetailsBehavior()
            }
            override fun newArray(size: Int): Array<MetalDetailsBehavior?> = arrayOfNulls(size)
        }
    }
}
