package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.content.Context
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.product.details.content.ContentUi
import kz.landavo.starbanking.ui.screens.product.details.content.StatementsView
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.products.ProductsHeaderView
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable

/**
 * Defines behavior of product details - which data is fetched, which actions are available
 */
interface ProductsDetailBehavior : Parcelable {

    /** Used to fetch data on products in header */
    fun getProducts(productId: Long): Observable<HeaderDataDvo>

    /**
     * Builds header view
     * Default is [ProductsHeaderView]
     */
    fun buildHeaderUI(context: Context): HeaderUi = ProductsHeaderView(context, null)

    /**
     * Builds views that available under header view
     * Default are statements
     */
    fun buildContentUI(context: Context): ContentUi = StatementsView(context)

    /**
     * Buttons under header view
     */
    fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>>

    /**
     * Called when a product is selected; completes immediately by default
     */
    fun onSelectProduct(product: ProductsAdapterItem): Completable = Completable.complete()

    /**
     * Whether back button is shown in the header; shown by default
     */
    fun getBackBtnVisibility(): Single<Boolean> = Single.just(true)

    /**
     * Navigation actions to perform; none by default
     */
    fun observeNavigation(): Observable<Optional<VmAction>> = Optional.empty<VmAction>().toObservable()

    /**
     * Define, if you want to cache previously viewed products only
     */
    fun cacheOnlyFirst(): Boolean = true

    /**
     * Callback on buttons clicked
     */
    fun onButtonsClicked(productDvo: ProductsAdapterItem, actionId: Int): Single<VmAction>

    /**
     * Callback on action clicked
     */
    fun onActionClick(actionId: String, productDvo: ProductsAdapterItem): Single<VmAction>
}
