/*
 * Loads the referral FAQ when the view model is created and publishes each step through state as a
 * copied ReferralFaqScreenState. Success clears the error and sets the title and items; failure
 * sets a retry error and keeps the old items.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info.faq

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstalmentsMapper
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.extension.replaceTo

class ReferralFaqViewModel : StrongViewModel() {

    private val referralUseCase get() = getInjector().referralUseCase
    private val mapper = InstalmentsMapper()

    val state = MutableLiveData(
        ReferralFaqScreenState(true, null, listOf(), "")
    )


    init {
        fetchData()
    }

    /**
     * The action id is ignored; every retry just runs fetchData again.
     */
    fun onRetry(actionId: Int) {
        fetchData()
    }

    private fun fetchData() {
        state.replaceTo { copy(progress = true) }
        referralUseCase.fetchFAQ()
            .scheduleOnApi()
            .doOnSuccess {
                state.replaceTo {
                    // A null title becomes an empty string, and a null faq list becomes an empty
                    // list.
                    copy(
                        progress = false,
                        error = null,
                        title = it.title ?: "",
                        data = (it.faq ?: listOf())
                            .map { mapper.mapAnswerDto(it) }

                    )
                }
            }
            .doOnError { state.replaceTo { copy(error = RetryDvo(1), progress = false) } }
            .bindSubscribe(tag = "fetchData")

    }
}
