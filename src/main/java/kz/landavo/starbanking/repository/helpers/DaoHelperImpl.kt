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

/**
 * Each DAO comes from one of two stores, databaseHelper or memoryDatabaseHelper. Moving a DAO from
 * one to the other changes which store clearAll and the transaction calls reach for it.
 */
class DaoHelperImpl (
    val databaseHelper: DatabaseHelper,
    val memoryDatabaseHelper: MemoryDatabaseHelper,
    override val secureSharePreference: CipherPreferenceRepository,
    private val remoteConfDao: RemoteConfigDao,
) : DaoHelper {
    override fun getPayPaymentServiceChildrenDao(): PaymentServiceChildrenDao {
        return databaseHelper.payPaymentServiceChildren
    }
    override fun getPaymentServiceDetailsDao(): PaymentServiceDetailsDao {
        return databaseHelper.paymentServiceDetailsDao
    }

    /**
     * Injected through the constructor, not taken from either helper. clearAll and the transaction
     * methods never call it.
     */
    override fun getRemoteConfigDao(): RemoteConfigDao {
        return remoteConfDao
    }
    override fun getPaymentRecommendDao(): PaymentRecommendDao {
        return memoryDatabaseHelper.paymentRecommendDao
    }
    override fun getTemplateDao(): TemplateDao {
        return memoryDatabaseHelper.templateDao
    }
    override fun getRegularTransferDao(): RegularTransferDao {
        return memoryDatabaseHelper.regularTransferDao
    }
    override fun getRegularPaymentDao(): RegularPaymentDao {
        return memoryDatabaseHelper.regularPaymentDao
    }
    override fun getPaymentServiceDao(): PaymentServiceDao {
        return databaseHelper.paymentServiceDao
    }
    override fun getPaymentInvoicesDao(): PaymentInvoicesDao {
        return memoryDatabaseHelper.paymentInvoicesDao
    }
    override fun getDivisionDao(): DivisionDao {
        return databaseHelper.divisionDao
    }
    override fun getIncomingTransferDao(): IncomingTransferDao {
        return memoryDatabaseHelper.incomingTransferDao
    }
    override fun getIncomePrefRateDao(): IncomePrefRateDao {
        return memoryDatabaseHelper.incomePrefRateDao
    }
    override fun getPrefRateTransDao(): PrefRateTransDao {
        return databaseHelper.prefRateTransDao
    }
    override fun getStatementDao(): StatementDao {
        return memoryDatabaseHelper.statementDao
    }
    override fun getCashbackInfoDao(): CashbackInfoDao {
        return memoryDatabaseHelper.cashbackInfoDao
    }
    override fun getAccountsInfoDao(): AccountsInfoDao {
        return memoryDatabaseHelper.accountsInfoDao
    }
    /**
     * Clears databaseHelper first. If that throws, memoryDatabaseHelper is not cleared.
     */
    override fun clearAll() {
        databaseHelper.clearMainTables()
        memoryDatabaseHelper.clearMainTables()
    }

    /**
     * Begins separate transactions on the two helpers, one after the other. Call these through
     * runInTransaction so the begin, successful and end steps stay paired on both.
     */
    override fun beginTransaction() {
        databaseHelper.beginTransaction()
        memoryDatabaseHelper.beginTransaction()
    }

    /**
     * runInTransaction calls this only after its block completes. It marks both helpers in the
     * same order they began.
     */
    override fun setTransactionSuccessful() {
        databaseHelper.setTransactionSuccessful()
        memoryDatabaseHelper.setTransactionSuccessful()
    }

    /**
     * Ends databaseHelper before memoryDatabaseHelper, the same order as begin, not the reverse.
     */
    override fun endTransaction() {
        databaseHelper.endTransaction()
        memoryDatabaseHelper.endTransaction()
    }
}
