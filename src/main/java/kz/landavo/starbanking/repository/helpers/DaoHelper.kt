/*
 * Declares a set of DAO accessors, a secure preference repository and a transaction API, along
 * with a clearAll method. runInTransaction wraps a caller's block in the required begin,
 * mark-successful and end sequence, so callers do not have to order those calls themselves.
 */
package kz.landavo.starbanking.repository.helpers

import kz.landavo.starbanking.cipher.CipherPreferenceRepository
import kz.landavo.starbanking.data.dao.RemoteConfigDao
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

interface DaoHelper {
    val payPaymentServiceChildrenDao: PaymentServiceChildrenDao
    val paymentServiceDetailsDao: PaymentServiceDetailsDao
    val remoteConfigDao: RemoteConfigDao
    val paymentRecommendDao: PaymentRecommendDao
    val templateDao: TemplateDao
    val regularTransferDao: RegularTransferDao
    val regularPaymentDao: RegularPaymentDao
    val paymentServiceDao: PaymentServiceDao
    val paymentInvoicesDao: PaymentInvoicesDao
    val divisionDao: DivisionDao
    val incomingTransferDao: IncomingTransferDao
    val incomePrefRateDao: IncomePrefRateDao
    val prefRateTransDao: PrefRateTransDao
    val statementDao: StatementDao
    val cashbackInfoDao: CashbackInfoDao
    val accountsInfoDao: AccountsInfoDao
    fun clearAll()
    /**
     * Callers are expected to use these three methods in order: beginTransaction, then
     * setTransactionSuccessful only when the work succeeded, then endTransaction after every
     * begin, whatever the outcome.
     */
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    val secureSharePreference: CipherPreferenceRepository

    /**
     * setTransactionSuccessful is reached only when block returns normally. If block throws, the
     * finally clause still calls endTransaction without the successful mark, and the exception
     * then propagates to the caller.
     */
    fun runInTransaction(block: () -> Unit) {
        beginTransaction()
        try {
            block.invoke()
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
