/*
 * Runs the preference DAO over an in-memory Room database built for each test instance and closed
 * after each test. Values are read back in the type of the default passed to get.
 */
package kz.landavo.starbanking.data.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kz.landavo.starbanking.data.database.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabasePreferenceDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getPreferenceDao()

    @After
    fun close() = db.close()

    @Test
    fun savingAKeyAgainReplacesItsValue() {
        // The same key is saved twice, and the second value replaces the first, so get returns
        // "kz".
        dao.save("lang", "ru")
        dao.save("lang", "kz")
        assertEquals("kz", dao.get("lang", ""))
    }

    @Test
    fun valueThatDoesNotParseAsTheAskedTypeGivesTheDefault() {
        dao.save("count", "abc")
        // "abc" does not parse as a Long, so get returns the default 7L.
        assertEquals(7L, dao.get("count", 7L))
        dao.remove("count")
        assertFalse(dao.has("count"))
    }
}
