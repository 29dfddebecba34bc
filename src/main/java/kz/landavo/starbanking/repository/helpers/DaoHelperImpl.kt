/*
 * Implements DaoHelper by routing each DAO getter to one of two backing helpers, databaseHelper or
 * memoryDatabaseHelper; the remote config DAO is injected directly instead. clearAll and the three
 * transaction methods send the same call to both helpers, always databaseHelper first and
 * memoryDatabaseHelper second. A runInTransaction call therefore begins, marks and ends a
 * transaction on each of the two helpers in turn. The getters cache nothing, so each read fetches
 * the DAO from its helper at that moment.
 */
package kz.landavo.starbanking.repository.helpers

import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.data.dao.RemoteConfigDao
import kz.landavo.starbanking.repository.database.DatabaseHelper
import kz.landavo.starbanking.repository.database.MemoryDatabaseHelper
import kz.landavo.starbanking.repository.database.daos.AccountsInfoDao
import kz.landavo.starbanking.repository.database.daos.CashbackInfoDao
import kz.landavo.starbanking.repository.database.daos.DivisionDao
import kz.landavo.starbanking.repository.database.daos.IncomePrefRateDao
import kz.landavo.starbanking.repository.database.daos.IncomingTransferDao
import kz.landavo.starbanking.repository.database.daos.PaymentInvoicesDao
import kz.landavo.starbanking.repository.database.daos.PaymentRecommendDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceChildrenDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDetailsDao
import kz.landavo.starbanking.repository.database.daos.PrefRateTransDao
import kz.landavo.starbanking.repository.database.daos.RegularPaymentDao
import kz.landavo.starbanking.repository.database.daos.RegularTransferDao
import kz.landavo.starbanking.repository.database.daos.StatementDao
import kz.landavo.starbanking.repository.database.daos.TemplateDao

class DaoHelperImpl (
    val databaseHelper: DatabaseHelper,
    val memoryDatabaseHelper: MemoryDatabaseHelper,
    override val secureSharePreference: CipherPreferenceRepository,
    private val remoteConfDao: RemoteConfigDao,
) : DaoHelper {
    /**
     * The payment service children, details and service DAOs come from databaseHelper, along with
     * the division and prefRateTrans DAOs. The others come from memoryDatabaseHelper, except
     * remoteConfigDao, which comes from the constructor.
     */
    override val payPaymentServiceChildrenDao: PaymentServiceChildrenDao
        get() = databaseHelper.payPaymentServiceChildren
    override val paymentServiceDetailsDao: PaymentServiceDetailsDao
        get() = databaseHelper.paymentServiceDetailsDao

    override val remoteConfigDao: RemoteConfigDao
        get() = remoteConfDao
    override val paymentRecommendDao: PaymentRecommendDao
        get() = memoryDatabaseHelper.paymentRecommendDao
    override val templateDao: TemplateDao
        get() = memoryDatabaseHelper.templateDao
    override val regularTransferDao: RegularTransferDao
        get() = memoryDatabaseHelper.regularTransferDao
    override val regularPaymentDao: RegularPaymentDao
        get() = memoryDatabaseHelper.regularPaymentDao
    override val paymentServiceDao: PaymentServiceDao
        get() = databaseHelper.paymentServiceDao
    override val paymentInvoicesDao: PaymentInvoicesDao
        get() = memoryDatabaseHelper.paymentInvoicesDao
    override val divisionDao: DivisionDao
        get() = databaseHelper.divisionDao
    override val incomingTransferDao: IncomingTransferDao
        get() = memoryDatabaseHelper.incomingTransferDao
    override val incomePrefRateDao: IncomePrefRateDao
        get() = memoryDatabaseHelper.incomePrefRateDao
    override val prefRateTransDao: PrefRateTransDao
        get() = databaseHelper.prefRateTransDao
    override val statementDao: StatementDao
        get() = memoryDatabaseHelper.statementDao
    override val cashbackInfoDao: CashbackInfoDao
        get() = memoryDatabaseHelper.cashbackInfoDao
    override val accountsInfoDao: AccountsInfoDao
        get() = memoryDatabaseHelper.accountsInfoDao
    /**
     * Each helper clears its own main tables in sequence. If the first clear throws, the second
     * helper is not cleared.
     */
    override fun clearAll() {
        databaseHelper.clearMainTables()
        memoryDatabaseHelper.clearMainTables()
    }

    /**
     * Both helpers start a transaction, so work done through DAOs from either helper falls between
     * the same begin and end calls.
     */
    override fun beginTransaction() {
        databaseHelper.beginTransaction()
        memoryDatabaseHelper.beginTransaction()
    }

    /**
     * Both helpers are marked, so a block that completes marks the transaction on each helper
     * before endTransaction runs.
     */
    override fun setTransactionSuccessful() {
        databaseHelper.setTransactionSuccessful()
        memoryDatabaseHelper.setTransactionSuccessful()
    }

    /**
     * Ends the transactions in the same helper order as they were begun and marked.
     */
    override fun endTransaction() {
        databaseHelper.endTransaction()
        memoryDatabaseHelper.endTransaction()
    }
}
