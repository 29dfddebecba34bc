/*
 * Room DAO for the cards_requisites table, looked up by idn. It offers a one-shot suspend lookup
 * and a Flow whose list holds at most one matching row; inserts and updates come from BaseDao.
 */
package kz.landavo.starbanking.data.dao.cards

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kz.landavo.starbanking.data.dao.BaseDao
import kz.landavo.starbanking.data.model.cards.CardRequisites

@Dao
interface CardRequisitesDao : BaseDao<CardRequisites> {
    @Query("SELECT * FROM cards_requisites WHERE idn = :idn LIMIT 1")
    suspend fun findById(idn: String): CardRequisites?

    @Query("SELECT * FROM cards_requisites WHERE idn = :idn LIMIT 1")
    fun observeById(idn: String): Flow<List<CardRequisites>>

    /**
     * This is not a suspend function, so by default Room rejects it on the main thread.
     */
    @Query("DELETE FROM cards_requisites")
    fun deleteAll()
}
