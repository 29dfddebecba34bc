/*
 * Turns the invest data streams into the details content for one paper and starts buying or
 * selling it. At construction it combines held investments with market offers, finds the paper by
 * id in the set chosen by myPaper, and posts a PaperDetailsDvo to paper for the fragment; if the
 * paper is absent it goes back. onActionClicked picks a sell or buy payment behavior on the same
 * flag and navigates to the payment screen.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.asObservable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.post
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.DvoMapper
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy.InvestPaperBuyBehavior
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy.InvestPaperSellBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.GeneralPayBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.create
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class PaperDetailsViewModel(
    val paperId: String,
    val paperCode: String,
    val myPaper: Boolean
) : StrongViewModel() {

    val paper = MutableLiveData<PaperDetailsDvo>()

    private val bccInvestUseCase = getInjector().domainComponent.bccInvestUseCase
    private val dvoMapper = DvoMapper()

    init {
        // combineLatest waits until both streams have emitted once, then reruns the lookup
        // whenever either emits, so paper updates each time holdings or offers change.
        Observable.combineLatest(
            bccInvestUseCase.observeBccInvest().asObservable(),
            bccInvestUseCase.observePapersOffers().asObservable(),
            BiFunction { bccInvest, offers ->
                if (myPaper) {
                    // When no held paper matches paperId, the let is skipped and the elvis branch
                    // closes the screen via the activity's back press.
                    bccInvest.papers.firstOrNull { it.id == paperId }?.let(::postMyPaper)
                        ?: withActivity { it.onBackPressed() }
                } else {
                    offers.firstOrNull { it.id == paperId }?.let(::postOfferPaper)
                        ?: withActivity { it.onBackPressed() }
                }
            }
        )
            .scheduleOnDb()
            .bindSubscribe()
    }

    private fun postMyPaper(ownedPaper: BccInvestModel.Paper) {
        // Owned papers show purchase cost as the amount, five rows ending with the price in the
        // cost currency, and a sell label.
        paper.post = (
            PaperDetailsDvo(
                ownedPaper.tiker,
                ownedPaper.purchaseCost.toAmount(ownedPaper.currencyCost).toString(),
                dvoMapper.mapRelativeIncome(ownedPaper.relativeIncome),
                mutableListOf(
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_tiker), ownedPaper.tiker),
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_type), ownedPaper.kind),
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_available), ownedPaper.available.toString()),
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_blocked), ownedPaper.blocked.toString()),
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_price), ownedPaper.price.toAmount(ownedPaper.currencyCost).formattedAmount()),
                ),
                Localizer.getString(R.string.products_invests_sell)
            )
        )
    }

    private fun postOfferPaper(offer: InvestPaperOfferModel) {
        // Offers show the denomination as the amount, only ticker and kind rows, and a buy label.
        paper.post = (
            PaperDetailsDvo(
                offer.tiker,
                offer.denomination.toAmount(offer.currency).formattedAmount(),
                dvoMapper.mapRelativeIncome(offer.relativeIncome),
                mutableListOf(
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_tiker), offer.tiker),
                    PaymentConfirmationRowDvo(Localizer.getString(R.string.products_invests_type), offer.kind),
                ),
                Localizer.getString(R.string.products_invests_buy)
            )
        )
    }

    fun onActionClicked() {
        // Selling needs both paperId and paperCode, while buying passes only paperId; both
        // wrappers get the same false flag and a title matching the button label.
        val behavior = if (myPaper) GeneralPayBehavior(
            InvestPaperSellBehavior(paperId, paperCode),
            false,
            Localizer.getString(R.string.products_invests_sell)
        )
        else GeneralPayBehavior(
            InvestPaperBuyBehavior(paperId),
            false,
            Localizer.getString(R.string.products_invests_buy)
        )
        // Navigation goes through the view model's router to the payment screen built from the
        // chosen behavior.
        router.navigateTo(Screens.Payments.create(behavior))
    }
}
