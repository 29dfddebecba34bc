/*
 * Turns a card, optionally with its account debt info, into a CreditDetailsDvo for the information
 * details screen, with every money field wrapped in an Amount in the card's currency. The
 * installment mapping takes the debt figures from accountsInfo.debtInfoModel, while the card
 * mapping derives them from the card's own l-prefixed fields. Both methods fill the non-money
 * fields the same way from the card: the expiry date, the card type label, the limits, the grace
 * period and the account.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.content.Context
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.localizer.Localizer

class InformationDetailsMapper(private val context: Context = Any().injector.context()) {

    /**
     * Debt figures come from the account's debt info, and limit, available limit and grace come
     * from the card. All the Amounts share entity.currency, so the debt info is assumed to be in
     * the card's currency. hasInstallment and debtStatus follow the entity and the debt info as
     * given.
     */
    fun mapInstallmentToInformationDetailsDvo(
        entity: CardEntity,
        accountsInfo: AccountsInfoModel
    ): CreditDetailsDvo {
        // The expiry is parsed as MM.yyyy and reformatted as MM/yy, so "03.2027" becomes "03/27".
        // If parsing returns null, the raw entity.expDate string is shown unchanged.
        val expiryDateStr = DateUtils.calendarFrom(entity.expDate, "MM.yyyy")?.simpleFormat("MM/yy")
        // The card type label is resolved through Localizer by isCredit, so a non-credit card
        // always gets the debit label.
        return CreditDetailsDvo(
            id = entity.id,
            cardType = if (entity.isCredit) Localizer.getString(R.string.credit_card) else Localizer.getString(R.string.debit_card),
            expDate = expiryDateStr ?: entity.expDate,
            totalMinAmount = Amount(
                accountsInfo.debtInfoModel.totalMinAmount, // Сумма обязательного платежа
                entity.currency
            ),
            payDate = entity.payDate,
            debtStatus = accountsInfo.debtInfoModel.status,
            limit = Amount(
                entity.lLimit,
                entity.currency
            ),
            endDate = entity.lastDea,
            availableLimit = Amount(
                entity.lAvailableLimit,
                entity.currency
            ),
            grace = entity.lGrace,
            graceAmount = Amount(
                accountsInfo.debtInfoModel.graceAmount,
                entity.currency
            ),
            repayAmount = Amount(
                accountsInfo.debtInfoModel.fullAmount,
                entity.currency
            ),
            credit = Amount(accountsInfo.debtInfoModel.totalDebtAmount, entity.currency),
            interest = Amount(accountsInfo.debtInfoModel.totalPrcAmount, entity.currency),
            commission = Amount(accountsInfo.debtInfoModel.totalCmsAmount, entity.currency),
            overDebtAmount = Amount(accountsInfo.debtInfoModel.overDebtAmount, entity.currency),
            fineAmount = Amount(accountsInfo.debtInfoModel.fineAmount, entity.currency),
            hasInstallment = entity.hasInstallment,
            account = entity.account,
        )
    }

    /**
     * This is the plain-card variant, which needs no account lookup. It takes the mandatory
     * payment and debt status straight from the card and always sets hasInstallment to false.
     */
    fun mapCardToInformationDetailsDvo(entity: CardEntity): CreditDetailsDvo {
        // The expiry is formatted the same way as in the installment mapping, falling back to the
        // raw string when it can't be parsed.
        val expiryDateStr = DateUtils.calendarFrom(entity.expDate, "MM.yyyy")?.simpleFormat("MM/yy")

        // fullPaymentAmount is the sum of debt, percent, overdue debt and fine, e.g. 100 + 10 + 5
        // + 2 = 117. graceAmount and commission have no card-side source, so they stay null.
        return CreditDetailsDvo(
            id = entity.id,
            cardType = if (entity.isCredit) Localizer.getString(R.string.credit_card) else Localizer.getString(R.string.debit_card),
            expDate = expiryDateStr ?: entity.expDate,
            totalMinAmount = Amount(entity.lMandatoryPay, entity.currency),
            payDate = entity.payDate,
            debtStatus = entity.debtStatus,
            limit = Amount(entity.lLimit, entity.currency),
            endDate = entity.lastDea,
            availableLimit = Amount(entity.lAvailableLimit, entity.currency),
            grace = entity.lGrace,
            graceAmount = null,
            repayAmount = Amount(
                entity.lDebtSum + entity.lPercentSum + entity.lOverDebt + entity.lFine,
                entity.currency
            ),
            credit = Amount(entity.lDebtSum, entity.currency),
            interest = Amount(entity.lPercentSum, entity.currency),
            commission = null,
            overDebtAmount = Amount(entity.lOverDebt, entity.currency),
            fineAmount = Amount(entity.lFine, entity.currency),
            hasInstallment = false,
            account = entity.account,
        )
    }
}
