/*
 * Loads help content for the product named by the launcher as soon as the view model is created,
 * and exposes it through the hints and answers LiveData while progress is true during the request.
 * It also opens the partners filter sheet and publishes the list that the sheet hands back through
 * filterList.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter.PartnersFilterBottomSheetDialog
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter.PartnersFilterDvo
import kz.landavo.starbanking.ui.screens.product.details.information.help.AnswerAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstalmentsHintAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstalmentsMapper
import kz.landavo.starbanking.usecases.products.CardCardUseCase

class CashbackDetailsViewModel(
    val launcher: CashbackDetailsLauncher,
    private val cardCardUseCase: CardCardUseCase = Any().injector.cardCardUseCase,
    private val mapper: InstalmentsMapper = InstalmentsMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val hints = MutableLiveData<List<InstalmentsHintAdapterItem>>()
    val answers = MutableLiveData<List<AnswerAdapterItem>>()

    val filterList = MutableLiveData<List<PartnersFilterDvo>>()

    /**
     * Passed to the filter sheet and set to false once the sheet reports a selection, so the sheet
     * sees true only until the first result arrives.
     */
    var isFirstTime = true

    init {
        requestHelp()
    }

    fun onFilterClick(filterList: List<PartnersFilterDvo> = listOf()) {
        withActivity {
            PartnersFilterBottomSheetDialog.start(it, filterList, isFirstTime) {
                isFirstTime = false
                // The class qualifier is needed because the method parameter named filterList
                // shadows this property inside the method.
                this@CashbackDetailsViewModel.filterList.value = it
            }
        }
    }

    private fun requestHelp() {
        progress.value = true
        val updates = cardCardUseCase
            .getProductHelp(launcher.productId)
            .map { mapper.mapInstalmentsHelpDto(it) }
            .scheduleOnApi()
            .doOnSuccess {
                hints.value = it.hints
                answers.value = it.answers
            }
            .doFinally { progress.value = false }

        bindSubscribe(updates, tag = "requestUpdates")
    }
}
