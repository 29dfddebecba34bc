/*
 * Declares a Room database whose six entity tables hold payment services with their children and
 * details, PrefRateTransModel rows, divisions and selected divisions. Room generates the concrete
 * class, and each abstract property hands out the DAO through which callers save, read, observe
 * and delete rows of its tables. Date and JsonList fields pass through the converter classes
 * listed on the class.
 */
package kz.landavo.starbanking.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.data.model.entity.SelectedDivisionModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceChildrenModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel
import kz.landavo.starbanking.repository.database.convertors.DateConverter
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter
import kz.landavo.starbanking.repository.database.daos.DivisionDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceChildrenDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDao
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDetailsDao
import kz.landavo.starbanking.repository.database.daos.PrefRateTransDao

/**
 * These converters apply to every entity and DAO of this database, so each Date or JsonList field
 * is stored as a text column.
 */
@TypeConverters(
    DateConverter::class,
    JsonListConverter::class
)
/**
 * Room checks version 39 against the version stored on the device, so a change to any listed
 * entity's columns needs this number raised; with exportSchema off, no schema file is written at
 * build time.
 */
@Database(
    entities = [
        PaymentServiceModel::class,
        PaymentServiceChildrenModel::class,
        PaymentServiceDetailsModel::class,
        PrefRateTransModel::class,
        DivisionModel::class,
        SelectedDivisionModel::class
    ],
    version = 39,
    exportSchema = false
)
abstract class DatabaseHelper : RoomDatabase() {

    abstract val paymentServiceDao: PaymentServiceDao
    /**
     * Returns the DAO for PaymentServiceChildrenModel rows.
     */
    abstract val payPaymentServiceChildren: PaymentServiceChildrenDao
    abstract val paymentServiceDetailsDao: PaymentServiceDetailsDao
    abstract val prefRateTransDao: PrefRateTransDao
    abstract val divisionDao: DivisionDao

    fun clearMainTables() {
        runInTransaction {
        }
    }
}
