/*
 * Splits three raw investment lists into ordinary rows and one summary row per list, exposing each
 * summary as an Amount. Papers mark their summary with kind "total_line", while dividends and
 * funds use currency "tot". All filtering and totals are computed once, when the model is
 * constructed.
 */
package kz.landavo.starbanking.data.model.invests

import kz.landavo.starbanking.common.models.Amount

class BccInvestModel(
  val allPapers: List<Paper> = emptyList(),
  val allDivvy: List<Divvy> = emptyList(),
  val allFund: List<Fund> = emptyList()
) {
  val fund: List<Fund> = allFund.filter { it.currency != "tot" }

  val papers: List<Paper> = allPapers.filter { it.kind != "total_line" }

  val divvy: List<Divvy> = allDivvy.filter { it.currency != "tot" }

  /**
   * Only the first summary row is read; if none exists the total is Amount.ZERO. Papers take their
   * total from purchaseCost, funds from total and dividends from curAmount.
   */
  val totalPapersAmount: Amount = allPapers
    .firstOrNull { it.kind == "total_line" }
    ?.let { Amount(it.purchaseCost) } ?: Amount.ZERO

  val totalFundAmount: Amount = allFund
    .firstOrNull { it.currency == "tot" }
    ?.let { Amount(it.total) } ?: Amount.ZERO

  val totalDivvyAmount: Amount = allDivvy
    .firstOrNull { it.currency == "tot" }
    ?.let { Amount(it.curAmount) } ?: Amount.ZERO

  data class Paper(
    val tiker: String,
    val name: String,
    val counterAgent: String,
    val count: Int,
    val price: Double,
    val code: String,
    val codeCb: Int,
    val nominee: Int,
    val kind: String,
    val burse: String,
    val issuer: String,
    val costBalance: Double,
    val currencyCost: String,
    val currencyAuotes: String,
    val nomineeCurrency: String,
    val currentPrice: Double,
    val priceMobile: Double,
    val purchaseCost: Double,
    val absoluteIncome: Double,
    val relativeIncome: Double,
    val cbPrice: Double,
    val currency: Double,
    val isGlass: Int,
    val termId: Int?,
    val blocked: Int,
    val available: Int,
    val mobileCurrent: Double,
    val primaryKey: String = code + "|" + tiker + "|" + currencyCost
  ) {
    /**
     * The default key joins code, tiker and currencyCost, so "A", "B" and "KZT" give "A|B|KZT";
     * passing primaryKey explicitly overrides this.
     */
    val id: String
      get() = primaryKey
  }

  data class Divvy(
    val name: String,
    val count: Double,
    val avgAmount: Double,
    val buyAmount: Double,
    val curAmount: Double,
    val buyIncAmount: Double,
    val incYearAmount: Double,
    val incBuyProcent: Double,
    val curAmountOne: Double,
    val requestNum: String,
    val currency: String
  ) {
    /**
     * The request number serves as the identity, so two rows sharing requestNum share an id.
     */
    val id: String
      get() = requestNum
  }

  data class Fund(
    val currency: String,
    val available: Double,
    val balance: Double,
    val blocked1: Double,
    val total: Double,
    val blocked: Double
  ) {
    /**
     * Currency is the identity, so a fund row is identified by its currency code.
     */
    val id: String
      get() = currency
  }
}
