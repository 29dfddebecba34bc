/*
 * Room access to stored CurrencyRate rows: observe emits the whole table as a Flow whenever it
 * changes, and deleteAll empties the table.
 */
package kz.landavo.starbanking.data.dao.rates

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kz.landavo.starbanking.data.dao.BaseDao
import kz.landavo.starbanking.data.model.rates.CurrencyRate

@Dao
interface CurrencyRateDao : BaseDao<CurrencyRate> {
    @Query("SELECT * FROM CurrencyRate")
    fun observe(): Flow<List<CurrencyRate>>

    @Query("DELETE FROM CurrencyRate")
    fun deleteAll()
}
