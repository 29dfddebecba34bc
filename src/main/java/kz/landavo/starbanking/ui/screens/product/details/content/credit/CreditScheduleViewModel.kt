/*
 * Loads one product's credit schedule and exposes it to the screen through LiveData. Construction
 * and each product change set the id on the use case and start a request, whose result is mapped
 * to adapter items while progress stays raised. Item clicks open the schedule detail screen only
 * when the partial repayment toggle is on.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.creditschedule.CreditScheduleItemDvo
import kz.landavo.starbanking.ui.screens.product.actions.credit.scheduleDetail.CreditScheduleDetailLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapterItem
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase

class CreditScheduleViewModel(
    private val productId: Long,
    private val productActionsUseCase: ProductActionsUseCase = Any().injector.provideProductActionsUseCase(),
    private val creditScheduleMapper: CreditScheduleMapper = Any().injector.provideCreditScheduleMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()

    val creditSchedules = MutableLiveData<List<CreditScheduleAdapterItem>>()

    init {
        onProductChanged(productId)
    }

    /**
     * The id must reach the use case before fetchCreditSchedule asks it for the schedule.
     */
    fun onProductChanged(productId: Long) {
        productActionsUseCase.setProductId(productId)
        fetchCreditSchedule()
    }

    fun fetchCreditSchedule() {
        progress.value = true
        val creditScheduleSingle = productActionsUseCase.creditSchedule()

        // The currency is fixed to KZT. A ParseException from the mapper inside map ends the
        // request with an error instead of updating creditSchedules, and doFinally clears progress
        // on success, error or disposal alike.
        val creditScheduleRequest = creditScheduleSingle.scheduleOnApi()
            .map { creditScheduleMapper.mapToCreditScheduleDvo(it.creditSchedule, "KZT") }
            .doOnSuccess { creditSchedules.value = it }
            .doFinally { progress.value = false }

        bindSubscribe(creditScheduleRequest)
    }

    fun onItemClicked(item: CreditScheduleItemDvo) {
        if (FeatureToggle.creditPartRepayment.isEnable()) {
            router.navigateTo(Screens.CreditScheduleDetail(CreditScheduleDetailLauncher(item)))
        }
    }

    class Factory(
        private val productId: Long
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not checked, and the cast assumes the caller asked for this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CreditScheduleViewModel(productId) as T
        }
    }
}
