/*
 * Room DAO for PaymentServiceChildrenModel rows, keyed for getByIdAll by the local column instead
 * of id.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceChildrenModel

@Dao
abstract class PaymentServiceChildrenDao : CommonBaseDao<PaymentServiceChildrenModel>() {

    /**
     * getByIdAll therefore looks rows up by their local value.
     */
    override val primaryKeyName: String = PaymentServiceChildrenModel::local.name

    @Query("SELECT * FROM PaymentServiceChildrenModel")
    abstract override fun observeAll(): Flowable<List<PaymentServiceChildrenModel>>

    /**
     * Despite its name, removes every child row with the given parentCode, not a single row.
     */
    @Query("DELETE FROM PaymentServiceChildrenModel WHERE parentCode == :parentCode")
    abstract fun deleteById(parentCode: String)

    @Query("DELETE FROM PaymentServiceChildrenModel")
    abstract override fun deleteAll()
}
