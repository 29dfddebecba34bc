/*
 * Holds the six amounts of an early loan repayment breakdown; the mapper fills each one, using
 * zero for absent values.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import kz.landavo.starbanking.data.model.entity.Amount

class EarlyRepaymentDvo(
        val principal: Amount,
        val interest: Amount,
        val penalty: Amount,
        val cmsAmount: Amount,
        val delayed: Amount,
        val totalAmount: Amount
)
