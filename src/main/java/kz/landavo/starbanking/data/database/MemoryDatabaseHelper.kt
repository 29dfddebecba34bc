/*
 * Declares the Room database that HelpersModule builds in memory, so its tables are gone when the
 * process ends. It holds DatabaseConfiguration, invest papers, dividends, funds, paper offers,
 * card requisites, currency rates and notifications. Room generates the five DAO getters, and
 * clearMainTables wipes the cached tables one DAO at a time.
 */
package kz.landavo.starbanking.data.database

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kz.landavo.starbanking.data.dao.cards.CardRequisitesDao
import kz.landavo.starbanking.data.dao.invest.BccInvestDao
import kz.landavo.starbanking.data.dao.invest.InvestAllPapersDao
import kz.landavo.starbanking.data.dao.notify.NotifyDao
import kz.landavo.starbanking.data.dao.rates.CurrencyRateDao
import kz.landavo.starbanking.data.database.convertors.CommonConverter
import kz.landavo.starbanking.data.dao.DatabaseConfiguration
import kz.landavo.starbanking.data.model.cards.CardRequisites
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.data.model.notify.NotifyModel
import kz.landavo.starbanking.data.model.rates.CurrencyRate

@Database(
    entities = [
        DatabaseConfiguration::class, BccInvestModel.Paper::class, BccInvestModel.Divvy::class,
        BccInvestModel.Fund::class, InvestPaperOfferModel::class, CardRequisites::class,
        CurrencyRate::class, NotifyModel::class
    ],
    views = [],
    version = 10
)
/**
 * Only CommonConverter is registered here, so Date and BigDecimal are the only extra column types
 * this database can store beyond Room's built-ins.
 */
@TypeConverters(value = [CommonConverter::class])
@Keep
abstract class MemoryDatabaseHelper : RoomDatabase() {

    abstract fun getBccInvestDao(): BccInvestDao
    abstract fun getInvestPapersDao(): InvestAllPapersDao
    abstract fun getCardRequisitesDao(): CardRequisitesDao
    abstract fun getNotifyDao(): NotifyDao
    abstract fun getCurrencyRateDao(): CurrencyRateDao

    /**
     * The deletes run one after another with no enclosing transaction: if one throws, tables
     * cleared before it stay empty and the later ones keep their rows. DatabaseConfiguration rows
     * are not touched.
     */
    suspend fun clearMainTables() {
        getBccInvestDao().clear()
        getInvestPapersDao().deleteAll()
        getCardRequisitesDao().deleteAll()
        getCurrencyRateDao().deleteAll()
        getNotifyDao().deleteAll()
    }
}
