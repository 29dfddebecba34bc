/*
 * Converts saved payment templates and account-lookup API objects into the view objects used by
 * the requisites picker and the add-receiver screens. mapRequisites turns each stored template
 * into one picker row. The other public functions map account, bank, recipient and tax-payer DTOs
 * one to one, and most of them replace missing values with empty strings or zero. The class keeps
 * no state, so one injected instance can serve every caller.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite

import javax.inject.Inject
import javax.inject.Singleton

import kz.landavo.starbanking.data.model.api.account.info.Account3PDto
import kz.landavo.starbanking.data.model.api.account.info.BankDto
import kz.landavo.starbanking.data.model.api.account.info.RecipientDto
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.Account3pDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.BankDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.RecipientDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TaxPayerDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerAdapterItem

@Singleton
class RequisitesMapper @Inject constructor() {

    /**
     * Keeps the order of the templates and gives one row per template, so an empty list gives an
     * empty list.
     */
    fun mapRequisites(templates: List<TemplateModel>): List<RequisitesPickerAdapterItem> {
        return templates.map { mapToRequisite(it) }
    }

    private fun mapToRequisite(template: TemplateModel): RequisiteItemDvo {
        // The IIN, bank and transfer direction all come from the credit account, not the debit
        // one, and the row is built without a payment-system icon.
        return RequisiteItemDvo(
            template.templateId,
            template.accountDb.value,
            template.accountCr.value,
            template.desc,
            template.accountCr.iin,
            template.knp,
            template.kbe,
            template.narrative,
            template.accountCr.bank,
            template.accountCr.transferDirection,
            template.currency,
            psysIcon = null
        )
    }

    /**
     * A null bank throws NullPointerException here. A missing account number becomes an empty
     * string, and a missing recipient stays null.
     */
    fun mapToIbanAccountDvo(account: Account3PDto): Account3pDvo {
        return with(account) {
            Account3pDvo(
                account = this.account ?: "",
                currency = currency,
                bankDvo = mapToBankDvo(bank!!),
                recipientDvo = recipient?.let { mapToRecipientDvo(it) }
            )
        }
    }

    fun mapToBankDvo(bankDto: BankDto) = with(bankDto) {
        BankDvo(
            name = name ?: "",
            bic = bic ?: ""
        )
    }

    /**
     * Numeric fields fall back to 0 and text fields to an empty string, so a missing resident flag
     * reads the same as an explicit 0.
     */
    fun mapToRecipientDvo(recipient: RecipientDto): RecipientDvo = with(recipient) {
        RecipientDvo(
            name = name ?: "",
            iin = iin ?: "",
            resident = resident ?: 0,
            ownResident = ownResident ?: "",
            ownName = ownName ?: "",
            taxPayerType = taxPayerType ?: 0,
            typePP = typePP ?: 0
        )
    }

    /**
     * Unlike the other mappers, this one copies the fields without defaults, and isSuccess() is
     * evaluated once, at mapping time.
     */
    fun mapToTaxPayerDvo(taxPayer: GetTaxPayerResponse) = with(taxPayer) {
        TaxPayerDvo(
            isSuccess = isSuccess(),
            resident = resident,
            taxPayerType = taxPayerType,
            typePP = typePP,
            name = name
        )
    }
}
