/*
 * A Parcelable contract, so a PreExchangeLauncher can carry it. It supplies product rows as a
 * stream and checks one product entity asynchronously.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

interface AccountVisibilityBehavior : Parcelable {
    fun observeProducts(): Observable<List<ProductsAdapterItem>>
    fun getValidation(entity: ProductsEntity): Single<Boolean>
}
