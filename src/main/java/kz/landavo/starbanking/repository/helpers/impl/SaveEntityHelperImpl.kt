/*
 * Writes API objects into local tables and reports the stored record's key, returning null when
 * the input or its key field is missing. Most save methods map a DTO through one of the injected
 * mappers, pass the model to the matching dao on daoHelper and return an identifier read from the
 * DTO or the model. saveListInTransaction batches any of these calls inside one daoHelper
 * transaction. It runs a before hook, saves and filters each item, runs an after hook and then
 * commits. On an exception it logs, ends the transaction without marking success and rethrows.
 */
package kz.landavo.starbanking.repository.helpers.impl

import android.util.Log
import kz.landavo.starbanking.data.mapper.AccountsInfoMapper
import kz.landavo.starbanking.data.mapper.ExchangeMapper
import kz.landavo.starbanking.data.mapper.PaymentsMapper
import kz.landavo.starbanking.data.mapper.StatementsDtoMapper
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
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.startbanking.core.CrashLoggerProvider
import timber.log.Timber

/**
 * Mappers are built fresh unless supplied, and the crash logger is resolved through the injector
 * when the object is constructed.
 */
class SaveEntityHelperImpl(
    val daoHelper: DaoHelper,
    val paymentsMapper: PaymentsMapper,
    val statementsDtoMapper: StatementsDtoMapper = StatementsDtoMapper(),
    val accountsInfoMapper: AccountsInfoMapper = AccountsInfoMapper(),
    val exchangeMapper: ExchangeMapper = ExchangeMapper(),
    private val crashLogger: CrashLoggerProvider = Any().injector.provideCrashLoggerProvider()
) : SaveEntityHelper {

    override fun saveDivision(dto: GetDivisionsResponse.Division?): String? {
        // A null dto or a null id returns before any write. A missing name is stored as an empty
        // string.
        val id = dto?.id ?: return null
        daoHelper.divisionDao.save(
            DivisionModel(
                id.toString(),
                dto?.name ?: ""
            )
        )
        return dto?.id.toString()
    }

    override fun saveTemplate(dto: TemplateItemDto?): String? {
        // The guard checks transactId, while the returned key is templateId.
        dto?.transactId ?: return null
        daoHelper.templateDao.save(paymentsMapper.mapTemplateToModel(dto))
        return dto?.templateId.toString()
    }

    override fun saveRegularTransfer(dto: RegularTransferItemDto?): String? {
        dto?.regularId ?: return null
        daoHelper.regularTransferDao.save(paymentsMapper.mapRegularTransferToModel(dto))
        return dto?.regularId.toString()
    }

    /**
     * Uses the same mapper as saveRegularTransfer but writes to regularPaymentDao and returns the
     * id as a Long.
     */
    override fun saveRegularPayments(dto: RegularTransferItemDto?): Long? {
        dto?.regularId ?: return null
        daoHelper.regularPaymentDao.save(paymentsMapper.mapRegularTransferToModel(dto))
        return dto?.regularId
    }

    override fun savePayServiceShort(dto: PayServiceShort?): String? {
        // A null or empty code is rejected, so the save and the returned key both use a non-empty
        // code.
        if (dto == null || dto.code.isNullOrEmpty()) {
            return null
        }
        daoHelper.paymentServiceDao.save(paymentsMapper.mapPayServiceToPaymentService(dto))
        return dto.code
    }

    override fun savePayServiceFull(dto: PayServiceDetail?): String? {
        if (dto == null || dto.service.isNullOrEmpty()) {
            return null
        }
        daoHelper.paymentServiceDetailsDao.save(paymentsMapper.mapServiceDetailsToPaymentServiceDetails(dto))
        return dto.service
    }


    override fun savePaymentInvoice(dto: GetNotifyServicesResponse.Invoice?): String? {
        dto?.id ?: return null
        daoHelper.paymentInvoicesDao.save(paymentsMapper.mapInvoiceDtoToPaymentInvoiceModel(dto))
        return dto.id.toString()
    }

    override fun saveIncomingTransfer(dto: IncomingTransferDto?): String? {
        dto ?: return null
        // The returned key is read from the mapped model, because this dto has no guarded id
        // field.
        val transfer = paymentsMapper.mapIncomingTrDtoToIncomingTrModel(dto)
        daoHelper.incomingTransferDao.save(transfer)
        return transfer.id.toString()
    }

    override fun saveIncomePref(dto: IncomePrefRateDto?): String? {
        dto ?: return null
        val model = exchangeMapper.mapIncomePrefNotifyDtoToModel(dto)
        daoHelper.incomePrefRateDao.save(model)
        return model.id.toString()
    }

    /**
     * There is no null guard here; the caller's model is saved unchanged.
     */
    override fun savePrefRateTrans(model: PrefRateTransModel): String? {
        daoHelper.prefRateTransDao.save(model)
        return model.transId.toString()
    }

    override fun saveStatement(productId: Long, dto: StatementDto): String? {
        val model = statementsDtoMapper.mapStatementDtoToModel(productId, dto)
        daoHelper.statementDao.save(model)
        return model.id.toString()
    }

    override fun saveAccountsInfo(dto: AccountsInfoDto): String? {
        val model = accountsInfoMapper.mapAccountsInfoDtoToModel(dto)
        daoHelper.accountsInfoDao.save(model)
        return model.id.toString()
    }

    override fun saveCashbackInfo(dto: CashbackInfoDto?): String? {
        dto ?: return null
        val model = accountsInfoMapper.mapCashbackInfoDtoToModel(dto)
        daoHelper.cashbackInfoDao.save(model)
        return model.id.toString()
    }

    /**
     * The callbacks run with this helper as receiver, so a caller can pass member references such
     * as saveCashbackInfo together with hooks that use the dao layer.
     */
    override fun <T, F> saveListInTransaction(
        items: List<T>?,
        saveSingle: SaveEntityHelper.(T) -> F,
        filter: SaveEntityHelper.(F) -> Boolean,
        beforeSaving: SaveEntityHelper.(DaoHelper, List<T>) -> Unit,
        afterSaving: SaveEntityHelper.(DaoHelper, List<F>) -> Unit
    ): List<F> {
        // A null list is treated as empty, so the transaction still opens and both hooks still
        // run.
        val itemList = items ?: listOf()
        daoHelper.beginTransaction()
        return try {
            this.beforeSaving(daoHelper, itemList)
            // The sequence is lazy, so each item is saved and then filtered before the next, and
            // toList forces every save inside the transaction. For example, take three items where
            // the second save returns null and the filter drops nulls: two keys are returned. If
            // the filter keeps a null, the non-null assertion throws and control reaches the catch
            // block.
            val result = itemList.asSequence()
                .map { this.saveSingle(it) }
                .filter { this.filter(it) }
                // every saved item left after filtering must be non-null
                .map { it!! }
                .toList()
            this.afterSaving(daoHelper, result)
            // Success is marked before endTransaction, so the end call commits the writes.
            daoHelper.setTransactionSuccessful()
            daoHelper.endTransaction()
            result
        } catch (e: Exception) {
            Timber.e("saveListInTransaction ${Log.getStackTraceString(e)}")
            crashLogger.log(e)
            // Ends the transaction without marking it successful, then rethrows so the caller
            // still sees the failure.
            daoHelper.endTransaction()
            throw e
        }
    }
}
