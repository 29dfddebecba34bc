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

/**
 * Hands out DAOs for both stores and drives one transaction across both.
 */
interface DaoHelper {
    fun getPayPaymentServiceChildrenDao(): PaymentServiceChildrenDao
    fun getPaymentServiceDetailsDao(): PaymentServiceDetailsDao
    fun getRemoteConfigDao(): RemoteConfigDao
    fun getPaymentRecommendDao(): PaymentRecommendDao
    fun getTemplateDao(): TemplateDao
    fun getRegularTransferDao(): RegularTransferDao
    fun getRegularPaymentDao(): RegularPaymentDao
    fun getPaymentServiceDao(): PaymentServiceDao
    fun getPaymentInvoicesDao(): PaymentInvoicesDao
    fun getDivisionDao(): DivisionDao
    fun getIncomingTransferDao(): IncomingTransferDao
    fun getIncomePrefRateDao(): IncomePrefRateDao
    fun getPrefRateTransDao(): PrefRateTransDao
    fun getStatementDao(): StatementDao
    fun getCashbackInfoDao(): CashbackInfoDao
    fun getAccountsInfoDao(): AccountsInfoDao
    fun clearAll()
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    val secureSharePreference: CipherPreferenceRepository

    /**
     * Runs block in a transaction. An exception from block skips setTransactionSuccessful, so the
     * transaction ends unmarked, and the exception still propagates after endTransaction.
     */
    fun runInTransaction(block: () -> Unit) {
        beginTransaction()
        try {
            block.invoke()
            // Reached only if block returns normally.
            setTransactionSuccessful()
        } finally {
            // In finally, so every beginTransaction is matched by an end even when block throws.
            endTransaction()
        }
    }
}
