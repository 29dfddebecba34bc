package kz.landavo.starbanking.data.mapping.invests

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.invest.AllPapersResponse
import kz.landavo.starbanking.data.api.services.invest.BccInvestResponse
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel

/**
 * Absent response values default to "" for text and 0 or 0.0 for numbers, so a missing value looks
 * the same as a real zero.
 */
class InvestsMapper @Inject constructor() {

    /**
     * Arguments are positional, so their order must track the Fund constructor; swapping two
     * Double fields still compiles.
     */
    fun map(it: BccInvestResponse.FundDto): BccInvestModel.Fund =
        BccInvestModel.Fund(
            it.currency ?: "",
            it.available ?: .0,
            it.balance ?: .0,
            it.blocked1 ?: .0,
            it.total ?: .0,
            it.blocked ?: .0
        )

    fun map(it: BccInvestResponse.DivvyDto): BccInvestModel.Divvy =
        BccInvestModel.Divvy(
            it.name ?: "",
            it.count ?: .0,
            it.avgAmount ?: .0,
            it.buyAmount ?: .0,
            it.curAmount ?: .0,
            it.buyIncAmount ?: .0,
            it.incYearAmount ?: .0,
            it.incBuyProcent ?: .0,
            it.curAmountOne ?: .0,
            it.requestNum ?: "",
            it.currency ?: ""
        )

    /**
     * Same positional rule as above: many neighbouring arguments share a type, so a misordered
     * pair would compile and store values under the wrong field.
     */
    fun map(it: BccInvestResponse.PaperDto): BccInvestModel.Paper =
        BccInvestModel.Paper(
            it.tiker ?: "",
            it.name ?: "",
            it.counterAgent ?: "",
            it.count ?: 0,
            it.price ?: .0,
            it.code ?: "",
            it.codeCb ?: 0,
            it.nominee ?: 0,
            it.kind ?: "",
            it.burse ?: "",
            it.issuer ?: "",
            it.costBalance ?: .0,
            it.currencyCost ?: "",
            it.currencyAuotes ?: "",
            it.nomineeCurrency ?: "",
            it.currentPrice ?: .0,
            it.priceMobile ?: .0,
            it.purchaseCost ?: .0,
            it.absoluteIncome ?: .0,
            it.relativeIncome ?: .0,
            it.cbPrice ?: .0,
            it.currency ?: .0,
            it.isGlass ?: 0,
            it.termId ?: 0,
            it.blocked ?: 0,
            it.available ?: 0,
            it.mobileCurrent ?: .0
        )

    /**
     * A missing local flag becomes 0.
     */
    fun map(it: AllPapersResponse.PaperDto): InvestPaperOfferModel =
        InvestPaperOfferModel(
            it.code ?: "",
            it.nsin ?: "",
            it.tiker ?: "",
            it.idTerminal ?: "",
            it.kind ?: "",
            it.local ?: 0,
            it.name ?: "",
            it.issuer ?: "",
            it.denomination ?: .0,
            it.relativeIncome ?: .0,
            it.currency ?: ""
        )
}
