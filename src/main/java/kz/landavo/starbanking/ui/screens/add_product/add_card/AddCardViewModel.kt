/*
 * Loads card products for the add-card screen from the store first: it observes stored products,
 * maps them into titled groups, and calls the API only when the first stored result is empty. The
 * progress flag starts as true and clears when data arrives or the API request ends.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.data.model.entity.products.CardTypesEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsLauncher

class AddCardViewModel(
	private val mOrdersUseCase: OrdersUseCase,
	private val mapper: NewApplicationDvoMapper
) : StrongViewModel() {

	val progress = MutableLiveData<Boolean>()
	val cards = MutableLiveData<List<ApplicationCardsDvo>>()

	init {
		progress.value = true
		mOrdersUseCase.observeCardsProducts()
			.map { mapCardsProducts(it) }
			.scheduleOnDb()
			.doOnNextFirst {
				// Request products from the API only when nothing is cached yet
				if (it.isNotEmpty()) return@doOnNextFirst
				mOrdersUseCase.requestCardsProducts()
					.scheduleOnApi()
					.doFinally { progress.value = false }
					.bindSubscribe()
			}
			.doOnNext {
				cards.value = it
				// This is non-null because init sets it first. For example, an empty cache keeps
				// it true, and a later non-empty list turns it false.
				progress.value = progress.value!! && it.isEmpty()
			}
			.bindSubscribe()
	}

	private fun mapCardsProducts(cardTypes: List<CardTypesEntity?>): List<ApplicationCardsDvo> {
		return cardTypes.map {
			ApplicationCardsDvo(
				it?.name ?: "",
				it?.cards?.sortedBy { !it.hasInstallment }?.map {
					mapper.mapToNewApplicationPopularCardDvo(it)
				} ?: listOf()
			)
		}
	}

	class Factory : ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return AddCardViewModel(
				injector.provideOrdersUseCase(),
				injector.newApplicationDvoMapper
			) as T
		}
	}

	fun openCardDetails(dvo: ApplicationCardDvo) {
		withActivity {
			it.nextFragment(
				AddCardDetailsFragment.newInstance(
					AddCardDetailsLauncher(
						dvo.system,
						dvo.productCode,
						dvo.junior,
						dvo.currency
					)
				)
			) { fadeAnimations() }
		}
	}
}
