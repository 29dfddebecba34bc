/*
 * Room DAO for PaymentInvoiceModel rows. It observes and clears the whole table, and invoice
 * parameters come back through the JsonList converter.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel

@Dao
abstract class PaymentInvoicesDao : CommonBaseDao<PaymentInvoiceModel>() {

    @Query("SELECT * FROM PaymentInvoiceModel")
    abstract override fun observeAll(): Flowable<List<PaymentInvoiceModel>>

    @Query("DELETE FROM PaymentInvoiceModel")
    abstract override fun deleteAll()
}
