/*
 * Declares save operations that take API DTOs or models and return an identifier of the saved
 * entity, a String in most cases and a Long for regular payments. Most of them accept a nullable
 * input. saveListInTransaction is a generic batch helper. It maps each item through saveSingle,
 * keeps the results that pass filter, and calls optional hooks before and after saving that
 * receive a DaoHelper.
 */
package kz.landavo.starbanking.repository.helpers

import kz.landavo.starbanking.data.model.api.card.AccountsInfoDto
import kz.landavo.starbanking.data.model.api.card.CashbackInfoDto
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort
import kz.landavo.starbanking.data.model.api.rates.IncomePrefRateDto
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse
import kz.landavo.starbanking.data.model.api.templates.TemplateItemDto
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransferDto
import kz.landavo.starbanking.data.model.api.transfers.RegularTransferItemDto
import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel

/**
 * The lambdas in saveListInTransaction have SaveEntityHelper as their receiver, so they can call
 * the other save methods directly. By default, filter keeps only non-null results and both hooks
 * do nothing. beforeSaving receives the raw items of type T, while afterSaving receives the mapped
 * results of type F.
 */
interface SaveEntityHelper {
    /**
     * Return values are nullable, so callers must handle a null result. Note that
     * saveRegularPayments takes a RegularTransferItemDto, the same input type as
     * saveRegularTransfer.
     */
    fun saveTemplate(template: TemplateItemDto?): String?
    fun saveRegularTransfer(regularTransfer: RegularTransferItemDto?): String?
    fun saveRegularPayments(regularPayment: RegularTransferItemDto?): Long?
    fun saveIncomePref(incomePrefRate: IncomePrefRateDto?): String?
    fun savePaymentInvoice(invoice: GetNotifyServicesResponse.Invoice?): String?
    fun saveStatement(productId: Long, statementDto: StatementDto): String?
    fun saveCashbackInfo(cashback: CashbackInfoDto?): String?
    fun saveAccountsInfo(accountInfo: AccountsInfoDto): String?
    fun saveIncomingTransfer(incomingTransfer: IncomingTransferDto?): String?
    fun saveDivision(division: GetDivisionsResponse.Division?): String?
    fun <T,F> saveListInTransaction(
        items: List<T>?,
        saveSingle: SaveEntityHelper.(item: T) -> F,
        filter: SaveEntityHelper.(entity: F) -> Boolean = { it != null },
        beforeSaving: SaveEntityHelper.(daoHelper: DaoHelper, items: List<T>) -> Unit = { _, _ -> },
        afterSaving: SaveEntityHelper.(daoHelper: DaoHelper, items: List<F>) -> Unit = { _, _ -> },
    ) : List<F>
    /**
     * Full and short pay service inputs are saved through separate methods that both return a
     * String identifier. savePrefRateTrans, like saveAccountsInfo and saveStatement, takes a
     * non-null argument.
     */
    fun savePayServiceFull(payService: PayServiceDetail?): String?
    fun savePayServiceShort(payService: PayServiceShort?): String?
    fun savePrefRateTrans(prefRate: PrefRateTransModel): String?
}
