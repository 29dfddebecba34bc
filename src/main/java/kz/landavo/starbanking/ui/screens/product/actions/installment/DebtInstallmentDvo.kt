/*
 * Holds three installment amounts of a debt, built by RepayInstallmentMapper from a
 * DebtInstallmentModel.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import kz.landavo.starbanking.data.model.entity.Amount

data class DebtInstallmentDvo (
        val installmentMinAmount: Amount,
        val installmentPayAmount: Amount,
        val installmentCmsAmount: Amount
)
