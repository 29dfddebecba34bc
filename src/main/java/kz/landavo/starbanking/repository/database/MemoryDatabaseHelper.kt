/*
 * Declares a second Room database for per-user data: invoices, templates, regular payments and
 * transfers, recommendations, incoming transfers, rates, statements, accounts and cashback. Each
 * abstract property yields a DAO over one table; the regular payment and regular transfer DAOs
 * share the RegularModel table and split it by its type column. clearMainTables empties the tables
 * in one step through those DAOs.
 */
package kz.landavo.starbanking.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceRecommendModel
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.repository.database.convertors.DateConverter
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter
import kz.landavo.starbanking.repository.database.daos.AccountsInfoDao
import kz.landavo.starbanking.repository.database.daos.CashbackInfoDao
import kz.landavo.starbanking.repository.database.daos.IncomePrefRateDao
import kz.landavo.starbanking.repository.database.daos.IncomingTransferDao
import kz.landavo.starbanking.repository.database.daos.PaymentInvoicesDao
import kz.landavo.starbanking.repository.database.daos.PaymentRecommendDao
import kz.landavo.starbanking.repository.database.daos.RegularPaymentDao
import kz.landavo.starbanking.repository.database.daos.RegularTransferDao
import kz.landavo.starbanking.repository.database.daos.StatementDao
import kz.landavo.starbanking.repository.database.daos.TemplateDao

/**
 * Same converter pair as the other database, so Date and JsonList fields are stored in the same
 * text form here.
 */
@TypeConverters(
    DateConverter::class,
    JsonListConverter::class
)
/**
 * Nine entities, so nine tables; version 39 must be raised whenever any of them changes its
 * columns.
 */
@Database(
    entities = [
        PaymentInvoiceModel::class,
        IncomePrefRateModel::class,
        RegularModel::class,
        PaymentServiceRecommendModel::class,
        TemplateModel::class,
        IncomingTransferModel::class,
        StatementModel::class,
        AccountsInfoModel::class,
        CashbackInfoModel::class
    ],
    version = 39
)
abstract class MemoryDatabaseHelper : RoomDatabase() {

    abstract val paymentInvoicesDao: PaymentInvoicesDao
    abstract val templateDao: TemplateDao
    /**
     * Sees only RegularModel rows whose type marks them as regular payments.
     */
    abstract val regularPaymentDao: RegularPaymentDao
    /**
     * Sees only RegularModel rows whose type marks them as regular transfers; the other kind is
     * handled by regularPaymentDao.
     */
    abstract val regularTransferDao: RegularTransferDao
    abstract val paymentRecommendDao: PaymentRecommendDao
    abstract val incomingTransferDao: IncomingTransferDao
    abstract val incomePrefRateDao: IncomePrefRateDao
    abstract val statementDao: StatementDao
    abstract val accountsInfoDao: AccountsInfoDao
    abstract val cashbackInfoDao: CashbackInfoDao

    /**
     * Runs every delete inside one transaction, so either all ten take effect or, if one throws,
     * none do, and Flowable observers of these tables see the change only after the commit.
     */
    fun clearMainTables() {
        runInTransaction {
            paymentInvoicesDao.deleteAll()
            templateDao.deleteAll()
            // This delete and the next remove only the rows of their own type, so RegularModel
            // rows whose type matches neither query stay in the table.
            regularPaymentDao.deleteAll()
            regularTransferDao.deleteAll()
            paymentRecommendDao.deleteAll()
            incomingTransferDao.deleteAll()
            incomePrefRateDao.deleteAll()
            statementDao.deleteAll()
            accountsInfoDao.deleteAll()
            cashbackInfoDao.deleteAll()
        }
    }
}
