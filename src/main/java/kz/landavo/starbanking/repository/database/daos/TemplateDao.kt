/*
 * Room DAO for TemplateModel rows, keyed by templateId, with queries by id or by type for
 * observing and deleting, a name update, and whole-table clearing.
 */
package kz.landavo.starbanking.repository.database.daos

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Flowable

import kz.landavo.starbanking.data.model.entity.payments.TemplateModel

@Dao
abstract class TemplateDao : CommonBaseDao<TemplateModel>() {

    /**
     * getByIdAll looks templates up by templateId.
     */
    override val primaryKeyName: String = TemplateModel::templateId.name

    @Query("SELECT * FROM TemplateModel")
    abstract override fun observeAll(): Flowable<List<TemplateModel>>

    /**
     * Emits a list holding zero or one template rather than a single value, so a missing id gives
     * an empty list.
     */
    @Query("SELECT * FROM TemplateModel where templateId == :templateId")
    abstract fun observeByIdAll(templateId: Long): Flowable<List<TemplateModel>>

    @Query("SELECT * FROM TemplateModel where type == :type")
    abstract fun observeTypeAll(type: String): Flowable<List<TemplateModel>>

    @Query("DELETE FROM TemplateModel where templateId == :templateId")
    abstract fun deleteById(templateId: Long)

    /**
     * Removes all templates of one type in one statement, leaving other types in place.
     */
    @Query("DELETE FROM TemplateModel where type == :type")
    abstract fun deleteTypeTemplates(type: String)

    /**
     * Changes only the name column; an unknown templateId updates no row.
     */
    @Query("UPDATE TemplateModel SET name = :name where templateId == :templateId")
    abstract fun updateName(templateId: Long, name: String)

    @Query("DELETE FROM TemplateModel")
    abstract override fun deleteAll()
}
