/*
 * Turns investment API DTOs into non-null app models by replacing each missing value with a
 * default. Strings default to an empty string and numbers to 0 or 0.0, so later code never checks
 * for null. The portfolio mappers (fund, divvy, paper) feed saveMyInvests, and the offer mapper
 * feeds saveInvestsPapers.
 */
package kz.landavo.starbanking.data.mapping.invests

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.invest.AllPapersResponse
import kz.landavo.starbanking.data.api.services.invest.BccInvestResponse
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel

class InvestsMapper @Inject constructor() {

    /**
     * Every value is passed by position, so the constructor's parameter order must match. Because
     * most fields are Double, reordering them would compile but silently swap values. For example,
     * a DTO with currency null and balance 12.5 maps to a Fund with currency "" and balance 12.5.
     */
    fun map(dto: BccInvestResponse.FundDto): BccInvestModel.Fund =
        BccInvestModel.Fund(
            dto.currency ?: "",
            dto.available ?: .0,
            dto.balance ?: .0,
            dto.blocked1 ?: .0,
            dto.total ?: .0,
            dto.blocked ?: .0
        )

    /**
     * Here two String fields, requestNum and currency, sit at the end, after nine Double values.
     */
    fun map(dto: BccInvestResponse.DivvyDto): BccInvestModel.Divvy =
        BccInvestModel.Divvy(
            dto.name ?: "",
            dto.count ?: .0,
            dto.avgAmount ?: .0,
            dto.buyAmount ?: .0,
            dto.curAmount ?: .0,
            dto.buyIncAmount ?: .0,
            dto.incYearAmount ?: .0,
            dto.incBuyProcent ?: .0,
            dto.curAmountOne ?: .0,
            dto.requestNum ?: "",
            dto.currency ?: ""
        )

    /**
     * This mixes Int and Double defaults: count, codeCb, nominee, isGlass, termId, blocked and
     * available fall back to 0, while price-like fields fall back to 0.0. currency takes a Double
     * default here, unlike the String currency in the other mappers.
     */
    fun map(dto: BccInvestResponse.PaperDto): BccInvestModel.Paper =
        BccInvestModel.Paper(
            dto.tiker ?: "",
            dto.name ?: "",
            dto.counterAgent ?: "",
            dto.count ?: 0,
            dto.price ?: .0,
            dto.code ?: "",
            dto.codeCb ?: 0,
            dto.nominee ?: 0,
            dto.kind ?: "",
            dto.burse ?: "",
            dto.issuer ?: "",
            dto.costBalance ?: .0,
            dto.currencyCost ?: "",
            dto.currencyAuotes ?: "",
            dto.nomineeCurrency ?: "",
            dto.currentPrice ?: .0,
            dto.priceMobile ?: .0,
            dto.purchaseCost ?: .0,
            dto.absoluteIncome ?: .0,
            dto.relativeIncome ?: .0,
            dto.cbPrice ?: .0,
            dto.currency ?: .0,
            dto.isGlass ?: 0,
            dto.termId ?: 0,
            dto.blocked ?: 0,
            dto.available ?: 0,
            dto.mobileCurrent ?: .0
        )

    /**
     * Offers from the all-papers list carry local as an Int and denomination as a Double. Every
     * other field defaults to an empty string.
     */
    fun map(dto: AllPapersResponse.PaperDto): InvestPaperOfferModel =
        InvestPaperOfferModel(
            dto.code ?: "",
            dto.nsin ?: "",
            dto.tiker ?: "",
            dto.idTerminal ?: "",
            dto.kind ?: "",
            dto.local ?: 0,
            dto.name ?: "",
            dto.issuer ?: "",
            dto.denomination ?: .0,
            dto.relativeIncome ?: .0,
            dto.currency ?: ""
        )
}
