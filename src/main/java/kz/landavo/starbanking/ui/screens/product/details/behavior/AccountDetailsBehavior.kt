/*
 * Supplies the account-specific data for the product details screen: a header with the filtered
 * account list and the selected account, and the action buttons for that account. getProducts
 * caches the latest account entities and observeButtons reads that cache, so the buttons reflect
 * the accounts only after getProducts has emitted. Parceling carries no state.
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

class AccountDetailsBehavior() : BaseProductsDetailBehavior() {

    /**
     * Empty until getProducts emits; while it is empty, observeButtons finds no account and falls
     * to the default button set.
     */
    private var accounts: List<AccountEntity> = emptyList()

    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        return accountsUseCase.observe()
                .filterOutOptional()
                .map { ProductsFilter.filterOut(it) }
                .map { accountsProvide ->
                    accounts = accountsProvide.accountEntities
                    // The cache is replaced on every emission before mapping; in the next step,
                    // first errors the stream with NoSuchElementException if no product matches
                    // productId.
                    productDvoMapper.mapToAccountDvo(accountsProvide.accountEntities)
                }.map { products ->
                    HeaderDataDvo(
                            products,
                            products.first { it.id == productId }
                    )
                }
    }

    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        val account = accounts.firstOrNull { it.id == productId }
        return when {
            account?.isSpecialAccount() ?: false -> {
                listOf(
                        ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader),
                        ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
                ).toObservable()
            }
            else -> {
                // Example: with allowDb true the buttons are details, cash order and rename; with
                // false, or no cached account, they are details and rename.
                val buttons: MutableList<ProductDetailsButtonDvo> = mutableListOf()

                buttons.add(ProductDetailsButtonDvo.newDetailsBtn(context, imageLoader))
                if (account?.allowDb == true) {
                    buttons.add(ProductDetailsButtonDvo.newCashOrderBtn(context, imageLoader))
                }
                buttons.add(ProductDetailsButtonDvo.newRenameBtn(context, imageLoader))

                buttons.toObservable()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker int is written, and createFromParcel reads it back and discards it, so a
        // restored behavior starts with an empty cache.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AccountDetailsBehavior> {
        override fun createFromParcel(parcel: Parcel): AccountDetailsBehavior = AccountDetailsBehavior().apply { parcel.readInt() }

        override fun newArray(size: Int): Array<AccountDetailsBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
