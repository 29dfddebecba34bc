/*
 * Holds a loan's full-repayment breakdown as six Amount values, including the total.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import kz.landavo.starbanking.data.model.entity.Amount

class LoanFullRepayDvo(
    val principal: Amount,
    val interest: Amount,
    val penalty: Amount,
    val cmsAmount: Amount,
    val delayed: Amount,
    val totalAmount: Amount
)
