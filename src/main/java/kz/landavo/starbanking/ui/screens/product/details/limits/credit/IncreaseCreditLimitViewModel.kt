/*
 * Tracks one card's credit limit and whether a limit increase is possible, then submits an
 * increase. In init, the products stream finds the card whose id matches cardId and stores its
 * contract and limit. In parallel, a permission check sets alreadyDone and date, and it clears
 * progress, which starts as true. onSend sends whatever contract the card stream has stored, which
 * stays empty until a matching card arrives. On success it opens the result screen with the amount
 * and the user's name from the local repository.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.credit

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.common.ApiException
import kz.landavo.starbanking.common.models.toCurrency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.injector.getInjector as getAppInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.optional

class IncreaseCreditLimitViewModel(val cardId: String) : StrongViewModel() {

    private val useCase = getAppInjector().domainComponent.increaseCreditLimitUseCase

    private val productsContentUseCase = getInjector().provideProductsContentUseCase()

    private val localRepo = getInjector().provideLocalRepository()

    val progress = MutableLiveData<Boolean>().def(true)
    val alreadyDone = MutableLiveData<Boolean>().def(false)
    val date = MutableLiveData<String>().def("")
    val currentLimit = MutableLiveData<Amount>()

    /**
     * Contract of the matched card, read by onSend; it is overwritten on every matching emission.
     */
    private var contract = ""

    init {
        // An emission without products or without a card whose id string equals cardId is filtered
        // out, so the fields keep their last values.
        productsContentUseCase
            .observe()
            .map { opt -> opt.getIfNull()?.cardEntities?.firstOrNull { it.id.toString() == cardId }.optional() }
            .filterOutOptional()
            .scheduleOnDb()
            .doOnNext {
                contract = it.lContract
                currentLimit.value = Amount(it.creditLimit)
            }
            .bindSubscribe()

        // A successful check marks the increase as available; either way progress turns off in
        // doFinally.
        rxSingle { useCase.checkPermissionForIncrease() }
            .scheduleOnApi()
            .doOnSuccess {
                alreadyDone.value = false
            }
            .doOnError {

                alreadyDone.value = true
                // Any error means the increase is unavailable. An ApiException's message is shown
                // as the date; other errors leave the date empty.
                date.value = (it as? ApiException)?.message ?: ""

                (it as? ApiException)?.skipBaseHandling = true
            }
            .doFinally {
                progress.value = false
            }
            .bindSubscribe()
    }

    fun onSend(amount: Amount) {
        progress.value = true
        // Converts the data-layer Amount into the common-models Amount, mapping its currency
        // through toCurrency.
        rxSingle { useCase.changeCreditLimit(kz.landavo.starbanking.common.models.Amount(amount.value, amount.currency.toCurrency()), contract) }
            .scheduleOnApi()
            .doOnSuccess {
                withActivity {
                    it.nextFragment(ResultIncreaseCreditLimitFragment(ResultIncreaseCreditLimitFragment.Launcher(amount, "${localRepo.firstName} ${localRepo.lastName}"))) {
                        fadeAnimations()
                    }
                }
            }
            .doOnError {
                // Progress is reset only on error; on success the screen navigates away while
                // progress stays on.
                progress.value = false
            }
            .bindSubscribe()
    }

}
