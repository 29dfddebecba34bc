/*
 * Builds the details state for one fund holding, chosen by id. It subscribes to the invest use
 * case's stream, picks the entry in divvy whose id matches, and posts the holding's name as the
 * title together with six labelled rows. If no entry matches an emission, nothing is posted and
 * the last state stays on screen. onActionClicked starts the general payment flow with a buy
 * behaviour for the same id.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx2.asObservable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.post
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.bcc_invest.invests.buy.InvestFondBuyBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.GeneralPayBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.create
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class InvestFondDetailsViewModel(val id: String) : StrongViewModel() {
    /**
     * Taken from the injector once, when the view model is constructed.
     */
    private val bccInvestUseCase: BccInvestUseCase = injector.domainComponent.bccInvestUseCase
    val state = MutableLiveData<InvestsDetailsDvo>()

    init {
        // asObservable turns the use case's coroutine Flow into an Rx Observable, so every new
        // emission rebuilds the rows.
        bindSubscribe(bccInvestUseCase.observeBccInvest().asObservable().scheduleOnDb().doOnNext { fond ->
            fond.divvy.firstOrNull { it.id == id }?.let {
                // Rows run in a fixed order: name, count, avgAmount, buyAmount, curAmountOne and
                // curAmount, and each amount is formatted in the holding's own currency.
                InvestsDetailsDvo(
                    it.name, mutableListOf(
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_paev),
                            it.name
                        ),
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_count),
                            it.count.toString()
                        ),
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_paev_price),
                            it.avgAmount.toAmount(it.currency).toString()
                        ),
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_price),
                            it.buyAmount.toAmount(it.currency).toString()
                        ),
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_current_price),
                            it.curAmountOne.toAmount(it.currency).toString()
                        ),
                        PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.products_invests_fond_paket_price),
                            it.curAmount.toAmount(it.currency).toString()
                        ),
                    )
                )
            }?.let { state.postValue(it) }
        })
    }

    /**
     * Opens the payment creation screen titled with the buy string; the id is passed through so
     * the purchase is for this same holding.
     */
    fun onActionClicked() {
        router.navigateTo(
            Screens.Payments.create(
                GeneralPayBehavior(
                    InvestFondBuyBehavior(id),
                    false,
                    Localizer.getString(R.string.products_invests_buy)
                )
            )
        )
    }
}
