/*
 * Supplies the product list for picking an account in a preferential-rate exchange, and can be
 * written to and restored from a Parcel. Each products emission, with empty Optionals dropped, is
 * mapped into cards, current accounts and deposits. Each group is narrowed to showProductIds when
 * that list is set, and gets a localized header only if something remains. getValidation marks an
 * entity valid when the preferential checker does not hide it for convertType. Only convertType
 * and showProductIds are parcelled; the injected collaborators are looked up through getters on
 * each access.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo
import kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts.AccountVisibilityBehavior
import kz.landavo.starbanking.ui.screens.exchange.preferential.PrefAccountVisibilityChecker
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class PrefRateAccountVisibilityBehavior(
	val convertType: String,
	private val showProductIds: List<Long>? = null
) : AccountVisibilityBehavior {

	private val context: Context get() = injector.context()
	private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
	private val productDvoMapper: ProductDvoMapper get() = Any().injector.provideHomeDvoMapper()

	/**
	 * Each instance has its own checker; it is not parcelled, so a restored instance creates a new
	 * one.
	 */
	private val prefChecker = PrefAccountVisibilityChecker()

	override fun getValidation(entity: ProductsEntity): Single<Boolean> = Single.just(!prefChecker.isAccountHidden(convertType, entity))

	override fun observeProducts(): Observable<List<ProductsAdapterItem>> =
		accountsUseCase.observe().filterOutOptional().map {
			getValidation(it).subscribeOn(Schedulers.io()).subscribe({}, {})
			mapToProducts(it)
		}

	private fun mapToProducts(productsEntity: ProductsEntity): List<ProductsAdapterItem> {
		val list = mutableListOf<ProductsAdapterItem>()
		if (productsEntity.cardEntities.isNotEmpty()) {
			val products = productsEntity.cardEntities.map { productDvoMapper.mapToCardDvo(it, null, true) }
			// A null showProductIds shows every product, while an empty list hides them all; for
			// example, ids [7] keeps only the card whose id is 7.
			val shownProducts = if (showProductIds == null) products else products.filter { showProductIds.contains(it.id) }
			// If the filter removes everything, no header is added and addAll adds nothing, so the
			// whole group disappears.
			if (shownProducts.isNotEmpty())
				list.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_cards)))
			list.addAll(shownProducts)
		}
		if (productsEntity.accountEntities.isNotEmpty()) {
			val products = productDvoMapper.mapToAccountDvo(productsEntity.accountEntities)
			val shownProducts = if (showProductIds == null) products else products.filter { showProductIds.contains(it.id) }
			if (shownProducts.isNotEmpty())
				list.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_current_accounts)))
			list.addAll(shownProducts)
		}
		if (productsEntity.depositEntities.isNotEmpty()) {
			val products = productDvoMapper.mapToDepositDvo(productsEntity.depositEntities)
			val shownProducts = if (showProductIds == null) products else products.filter { showProductIds.contains(it.id) }
			if (shownProducts.isNotEmpty())
				list.add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_deposits)))
			list.addAll(shownProducts)
		}
		return list
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The write order must match createFromParcel: convertType, then a 0/1 null flag, then for
		// a list its size and each id. For example, [5, 9] writes 1, 2, 5, 9 after the string.
		dest.writeString(convertType)
		if (showProductIds == null)
			dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(showProductIds.size)
			showProductIds.forEach { dest.writeLong(it) }
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<PrefRateAccountVisibilityBehavior> = object : Parcelable.Creator<PrefRateAccountVisibilityBehavior> {
			override fun createFromParcel(parcel: Parcel): PrefRateAccountVisibilityBehavior =
				PrefRateAccountVisibilityBehavior(
					parcel.readString()!!,
					if (parcel.readInt() == 0) null else {
						mutableListOf<Long>().apply {
							val size = parcel.readInt()
							repeat(size) { add(parcel.readLong()) }
						}
					}
				)

			override fun newArray(size: Int): Array<PrefRateAccountVisibilityBehavior?> = arrayOfNulls(size)
		}

	}

}
