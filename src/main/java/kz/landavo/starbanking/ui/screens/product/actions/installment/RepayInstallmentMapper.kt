/*
 * Turns an accounts info model and a card into a RepayInstallmentDvo, tagging every amount with
 * the card's currency. Debt figures come from model.debtInfoModel, while the grace flag and the
 * expired status come from the card. The optional installment block goes through
 * mapDebtInstallment. The class keeps no state between calls.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.DebtInstallmentModel

class RepayInstallmentMapper {

    /**
     * The grace flag is stored raw here, and RepayInstallmentDvo also requires a positive grace
     * amount before exposing it. For example, lGrace 1 with a grace amount of 0 still gives
     * graceAvailable false.
     */
    fun mapDebtInfoToDvo(model: AccountsInfoModel, card: CardEntity) : RepayInstallmentDvo {
        return RepayInstallmentDvo(
                totalMinAmount = Amount(model.debtInfoModel.totalMinAmount, card.currency),

                creditLineMinAmount = Amount(model.debtInfoModel.creditLine.minAmount ,card.currency),
                creditLinePayAmount = Amount(model.debtInfoModel.creditLine.payAmount, card.currency),
                creditLinePrcAmount = Amount(model.debtInfoModel.creditLine.prcAmount, card.currency),
                creditLineCmsAmount = Amount(model.debtInfoModel.creditLine.cmsAmount, card.currency),

                installment = mapDebtInstallment(model.debtInfoModel.installment, card.currency),

                _graceAmount = Amount(model.debtInfoModel.graceAmount, card.currency),
                _graceAvailable = card.lGrace == 1,

                overDebtAmount = Amount(model.debtInfoModel.overDebtAmount, card.currency),
                fineAmount = Amount(model.debtInfoModel.fineAmount, card.currency),

                // only the debt status "expired_debt" marks the debt as expired
                showExpired = card.debtStatus == "expired_debt"
        )
    }

    /**
     * Null input yields null, so the Dvo carries no installment part; otherwise all three amounts
     * share the given currency.
     */
    private fun mapDebtInstallment(installment: DebtInstallmentModel?, currency: String) : DebtInstallmentDvo? {
        return if (installment == null) null else DebtInstallmentDvo(
                installmentMinAmount = Amount(installment.minAmount, currency),
                installmentPayAmount = Amount(installment.payAmount, currency),
                installmentCmsAmount = Amount(installment.cmsAmount, currency)
        )
    }
}
