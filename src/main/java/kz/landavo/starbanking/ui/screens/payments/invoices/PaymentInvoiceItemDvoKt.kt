/*
 * With tradeType "BUY" the rate currency is currencyBuy and the converted one is currencySell;
 * "SELL" swaps the two.
 */
@file:JvmName("PaymentInvoiceItemDvoKt")

package kz.landavo.starbanking.ui.screens.payments.invoices

fun IncomePrefRateDvo.rateCurrency(): String = if (tradeType == "BUY") currencyBuy else currencySell
fun IncomePrefRateDvo.rateConvertCurrency(): String = if (tradeType == "SELL") currencyBuy else currencySell
