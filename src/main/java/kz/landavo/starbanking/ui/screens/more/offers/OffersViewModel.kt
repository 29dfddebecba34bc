/*
 * Loads offers for the list screen and routes taps to the detail screen. Construction starts the
 * load: progress becomes true and each network offer is wrapped in an OfferEntity with an icon
 * source. The list is published on success, and progress is reset when the call ends either way.
 * Factory supplies the use case from the injector.
 */
package kz.landavo.starbanking.ui.screens.more.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.OfferEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.UrlImageLoader
import kz.landavo.starbanking.ui.screens.more.offers.details.OffersDetailFragment
import kz.landavo.starbanking.ui.screens.more.offers.details.OffersDetailLauncher
import kz.landavo.starbanking.usecase.offers.OffersUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class OffersViewModel(
    private val mOffersUseCase: OffersUseCase,
    val imageProvider: UrlImageLoader = Any().injector.urlImageLoader
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val offersList = MutableLiveData<List<OfferEntity>>()

    init {
        getOffers()
    }

    private fun getOffers() {
        progress.value = true
        val singleOffers = mOffersUseCase.offerList
            .map { offers ->
                offers.offers.map { network ->
                    OfferEntity(network).also {
                        // An empty img string gets the placeholder drawable; any other value is
                        // loaded as an image from img.
                        it.icon = if (it.img.isEmpty())
                            imageProvider.load(R.drawable.ic_news_place_holder)
                        else
                            imageProvider.image(it.img)
                    }
                }
            }
            .scheduleOnApi()
            .doOnSuccess {
                offersList.value = it
            }
            .doFinally {
                // doFinally runs after success and after error, so the spinner clears even when
                // loading fails. In that case offersList keeps its previous value.
                progress.value = false
            }
        bindSubscribe(singleOffers)
    }

    fun onOffersItemsClicked(offerId: Int) {
        invokeAction(VmAction {
            val dvo = OffersDetailLauncher(
                offersId = offerId
            )
            // The action builds a launcher carrying only the tapped id, then opens the detail
            // fragment with fade animations on the target that invokeAction hands in.
            it.nextFragment(OffersDetailFragment(dvo)) { fadeAnimations() }
        })
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // create ignores modelClass and always returns an OffersViewModel cast to T, so this
            // factory fits only that class.
            val offersUseCase = injector.provideOffersUseCase()
            return OffersViewModel(offersUseCase) as T
        }
    }
}
