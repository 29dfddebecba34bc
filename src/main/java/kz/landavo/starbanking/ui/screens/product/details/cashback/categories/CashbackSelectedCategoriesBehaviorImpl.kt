/*
 * Fetches the product's selected cashback categories and turns them into adapter rows, packaged as
 * a Parcelable behavior. requestUpdates calls the cashback use case with a fixed request type and
 * maps the returned blocks through CategoriesMapper. Parceling carries no state: writeToParcel
 * writes one int, and createFromParcel reads it back and builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.usecases.products.CashbackUseCase

class CashbackSelectedCategoriesBehaviorImpl() : CashbackCategoriesBehavior {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackSelectedCategoriesBehaviorImpl> {

            override fun createFromParcel(parcel: Parcel): CashbackSelectedCategoriesBehaviorImpl {
                // The int is read only to keep the parcel position in step with writeToParcel; its
                // value is ignored.
                parcel.readInt()
                return CashbackSelectedCategoriesBehaviorImpl()
            }

            override fun newArray(size: Int): Array<CashbackSelectedCategoriesBehaviorImpl?> =
                arrayOfNulls(
                    size
                )
        }
    }

    /**
     * Resolved from the injector on every construction, including recreation from a parcel, so it
     * never needs parceling.
     */
    val cashbackUsecase: CashbackUseCase = Any().injector.cashbackUseCase
    private val mapper = CategoriesMapper()

    override fun requestUpdates(productId: Long): Single<List<CashbackCategoryAdapterItem>> {
        return cashbackUsecase.fetchCategories(productId, "GET_SELECTED_CASHBACK_CATEGORIES")
            .map { mapper.mapCategoryBlockDtoToDvos(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
