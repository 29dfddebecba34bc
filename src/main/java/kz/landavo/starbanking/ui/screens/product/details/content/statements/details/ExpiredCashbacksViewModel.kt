/*
 * Loads one product's statements for a period built from the launcher's date, turns them into
 * display items and publishes them through expiredCashbacks. Loading starts in init, so it runs
 * once per view model. It takes only the first list the stream emits, drops welcome-bonus entries,
 * resolves icons and converts amounts before setting the LiveData. Clicking an item opens the
 * payment details screen for that item's id.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsDetailsActivity
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.setFirstDay
import kz.landavo.starbanking.utils.setLastDay

class ExpiredCashbacksViewModel(
    val launcher: ExpiredCashbacksLauncher,
    private val statementsUseCase: StatementsUseCase = Any().injector.statementsUseCase,
    private val statementsImageLoader: StatementsImageLoader = Any().injector.statementsImageLoader,
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) : StrongViewModel() {

    val expiredCashbacks = MutableLiveData<List<ExpiredCashbackItem>>()

    init {
        // The bounds are built by applying setFirstDay and setLastDay to copy() results rather
        // than to launcher.date itself.
        val from = launcher.date.copy().setFirstDay()
        val to = launcher.date.copy().setLastDay()
        // firstOrError turns the stream into a Single that fails if it completes before emitting.
        // A null or non-numeric cashback string becomes 0.0, so "12.5" gives 12.5 and null gives
        // 0.0.
        val obs = statementsUseCase.observeStatements(launcher.productId, from, to)
            .firstOrError()
            // skip welcome bonuses
            .map { it.filter { it.bonusType != "W" } }
            .map { items ->
                items.mapIndexed { i, it ->
                    ExpiredCashbackDvo(
                        id = it.id,
                        title = it.title,
                        amount = Amount(it.amount, it.currency),
                        icon = statementsImageLoader.image(it.imageUrl),
                        cashback = Amount(it.cashback?.toDoubleOrNull() ?: 0.0, it.currency),
                        mask = it.mask,
                        psys = imageLoader.load(it.pSysDrawableId())
                    )

                }
            }.scheduleOnDb()
            .doOnSuccess { expiredCashbacks.value = it }

        obs.bindSubscribe(tag = "observeExpiredCashbacks")
    }

    fun onItemClick(item: ExpiredCashbackItem) {
        withActivity {
            // The clicked item's id is passed as a string, together with the "KZT" currency code,
            // into StatementDetailsBehavior.
            it.startNewActivity(PaymentsDetailsActivity::class,
                PaymentsDetailsActivity.args(PaymentResultLauncher(
                    StatementDetailsBehavior(item.id.toString(), "KZT", null),
                    null,
                    true
                )))
        }
    }
}
