/*
 * Holds one rate trade record as plain values: ids, date and time as strings, a rejectFl string,
 * amount, rate, and sold and bought currencies.
 */
package kz.landavo.starbanking.data.model.entity.rate

data class IncomePrefRateModel(
  val id: Long,
  val transId: Long,
  val date: String,
  val rejectFl:String,
  val subject: String,
  val note: String,
  val tradeName: String,
  val tradeType: String,
  val amount: Double,
  val rate: Double,
  val currencySell: String,
  val currencyBuy: String,
  val time: String
)
