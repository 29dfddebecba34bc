/*
 * Room DAO for the invest_all_papers table. It adds a full wipe and a Flow of every row, which
 * re-emits on each table change, to the writes inherited from BaseDao.
 */
package kz.landavo.starbanking.data.dao.invest

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kz.landavo.starbanking.data.dao.BaseDao
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel

@Dao
abstract class InvestAllPapersDao : BaseDao<InvestPaperOfferModel> {
    @Query("DELETE FROM invest_all_papers")
    abstract suspend fun deleteAll()

    @Query("SELECT * FROM invest_all_papers")
    abstract fun observe(): Flow<List<InvestPaperOfferModel>>
}
