/*
 * Declares product-screen operations: one-shot requests and observable streams for products and
 * junior cards, actions on a home list item, per-product flag and token changes, and a
 * bank-details download returned as a File.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.utils.Optional

interface ProductsContentUseCase {

    fun requestProducts(): Single<ProductsEntity>
    fun requestJuniorCards(): Single<List<CardEntity>>
    fun blockCard(homeItemDvo: HomeItemDvo): Completable
    fun updateNote(homeItemDvo: HomeItemDvo): Completable
    fun setAccessLevel(homeItemDvo: HomeItemDvo): Completable
    fun isHasDefaultAccount(): Single<Boolean>
    fun remove(): Completable
    fun observeJuniorCards(): Observable<List<CardEntity>>
    /**
     * The Optional lets the stream stand for the case where no products are present.
     */
    fun observe(): Observable<Optional<ProductsEntity>>
    fun deleteToken(productId: Long): Completable
    fun renameToken(newName: String, id: Long): Completable
    /**
     * Each flag setter takes the product id and the new boolean value.
     */
    fun setProlongFl(productId: Long, isProlong: Boolean): Completable
    fun setDirectCredit(productId: Long, isDirectCredit: Boolean): Completable
    fun getBankDetails(account: String): Single<File>
    fun setAlias(productId: Long, isAlias: Boolean): Completable
}
