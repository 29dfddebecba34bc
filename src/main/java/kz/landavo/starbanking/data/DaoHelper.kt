/*
 * Gives one access point to the app's DAOs, and handles clearing and transactions across
 * databaseHelper and memoryDatabaseHelper. Callers read DAOs from the properties, wipe user data
 * through clearUserData, and group writes to databaseHelper with runInTransaction.
 */
package kz.landavo.starbanking.data

import androidx.room.withTransaction
import kz.landavo.starbanking.data.dao.AppDaoBridge
import kz.landavo.starbanking.data.dao.PreferenceDao
import kz.landavo.starbanking.data.dao.cards.CardRequisitesDao
import kz.landavo.starbanking.data.dao.invest.BccInvestDao
import kz.landavo.starbanking.data.dao.invest.InvestAllPapersDao
import kz.landavo.starbanking.data.dao.notify.NotifyDao
import kz.landavo.starbanking.data.dao.rates.CurrencyRateDao
import kz.landavo.starbanking.data.database.DatabaseHelper
import kz.landavo.starbanking.data.database.MemoryDatabaseHelper

/**
 * The five defaulted DAOs come from memoryDatabaseHelper and are fetched at construction unless a
 * caller passes its own. This works because memoryDatabaseHelper is declared before them.
 */
class DaoHelper(
        private val databaseHelper: DatabaseHelper,
        private val memoryDatabaseHelper: MemoryDatabaseHelper,
        val sharePreferenceDao: PreferenceDao,
        val oldAppDao: AppDaoBridge,
        val bccInvestDao: BccInvestDao = memoryDatabaseHelper.getBccInvestDao(),
        val investAllPapersDao: InvestAllPapersDao = memoryDatabaseHelper.getInvestPapersDao(),
        val currencyRateDao: CurrencyRateDao = memoryDatabaseHelper.getCurrencyRateDao(),
        val cardRequisitesDao: CardRequisitesDao = memoryDatabaseHelper.getCardRequisitesDao(),
        val notifyDao: NotifyDao = memoryDatabaseHelper.getNotifyDao(),
) {

    suspend fun clearAll() {
        clearUserData()
    }

    suspend fun clearUserData() {
        // memoryDatabaseHelper is cleared first; if that call throws, databaseHelper's tables are
        // left untouched.
        memoryDatabaseHelper.clearMainTables()
        databaseHelper.clearMainTables()
    }

    /**
     * Room's withTransaction covers only databaseHelper, so writes made in block through
     * memoryDatabaseHelper's DAOs are outside the transaction.
     */
    suspend fun <T> runInTransaction(block: suspend () -> T): T = databaseHelper.withTransaction(block)
}
