/*
 * Presents three Room tables (papers, dividends and funds) as a single BccInvestModel. observe()
 * merges the three table flows, save() inserts each list into its table, and clear() empties all
 * three. The Room-generated queries stay protected, so apart from getPapers() callers work through
 * these three methods.
 */
package kz.landavo.starbanking.data.dao.invest

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kz.landavo.starbanking.data.model.invests.BccInvestModel

@Dao
abstract class BccInvestDao {
    fun observe(): Flow<BccInvestModel> {
        // combine waits until every table flow has emitted once. After that it builds a fresh
        // model from the latest three lists whenever any table changes.
        return combine(
            observePapers(),
            observeDivvies(),
            observeFund()
        ) { papers, dividends, funds ->
            BccInvestModel(papers, dividends, funds)
        }
    }

    /**
     * The three inserts run one after another, so observe() can emit between them. The same model
     * is returned unchanged.
     */
    suspend fun save(bccInvestModel: BccInvestModel): BccInvestModel {
        saveDivvies(bccInvestModel.allDivvy)
        saveFunds(bccInvestModel.allFund)
        savePapers(bccInvestModel.allPapers)
        return bccInvestModel
    }


    /**
     * Deletes every row of all three tables, leaving observe() to emit three empty lists.
     */
    suspend fun clear() {
        deleteDivvies()
        deleteFund()
        deletePapers()
    }

    @Query("SELECT * FROM invest_papers")
    abstract suspend fun getPapers(): List<BccInvestModel.Paper>

    @Query("DELETE FROM invest_papers")
    protected abstract suspend fun deletePapers()

    @Query("DELETE FROM invest_funds")
    protected abstract suspend fun deleteFund()

    @Query("DELETE FROM invest_divided")
    protected abstract suspend fun deleteDivvies()

    @Query("SELECT * FROM invest_divided")
    protected abstract fun observeDivvies(): Flow<List<BccInvestModel.Divvy>>

    @Query("SELECT * FROM invest_funds")
    protected abstract fun observeFund(): Flow<List<BccInvestModel.Fund>>

    @Query("SELECT * FROM invest_papers")
    protected abstract fun observePapers(): Flow<List<BccInvestModel.Paper>>

    @Insert
    protected abstract suspend fun saveDivvies(items: List<BccInvestModel.Divvy>)

    @Insert
    protected abstract suspend fun saveFunds(items: List<BccInvestModel.Fund>)

    @Insert
    protected abstract suspend fun savePapers(items: List<BccInvestModel.Paper>)
}
