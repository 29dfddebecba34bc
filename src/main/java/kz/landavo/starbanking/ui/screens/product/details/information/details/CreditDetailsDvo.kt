/*
 * Holds the values of one credit product for its details screen as immutable fields, with
 * data-class equality and copy.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import kz.landavo.starbanking.data.model.entity.Amount

/**
 * graceAmount and commission are the only nullable Amount fields, so any code that reads them must
 * handle null.
 */
data class CreditDetailsDvo(
    val id: Long,
    val cardType: String,
    val expDate: String,
    val totalMinAmount: Amount,
    val payDate: String,
    val debtStatus: String,
    val limit: Amount,
    val endDate: String,
    val availableLimit: Amount,
    val grace: Int,
    val graceAmount: Amount?,
    val repayAmount: Amount,
    val credit: Amount,
    val interest: Amount,
    val commission: Amount?,
    val overDebtAmount: Amount,
    val fineAmount: Amount,
    val hasInstallment: Boolean,
    val account: String,
)
