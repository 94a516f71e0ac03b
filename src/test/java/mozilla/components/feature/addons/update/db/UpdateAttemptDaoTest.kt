/*
 * Tests UpdateAttemptDao against a Room database under Robolectric, with main-thread queries
 * allowed so the tests can call the blocking DAO directly. The two fixtures differ in every field,
 * one with error texts and one with nulls, so a dropped or swapped column fails an equality check.
 * The database is closed after each test.
 */
package mozilla.components.feature.addons.update.db

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateAttemptDaoTest {
    /**
     * Given a name, so Room opens a file database instead of an in-memory one.
     * allowMainThreadQueries lets the test thread make the DAO calls.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UpdateAttemptsDatabase::class.java, "update_attempts")
        .allowMainThreadQueries().build()
    private val dao = database.updateAttemptDao()
    /**
     * Carries both error texts, so both nullable columns must round-trip with a value.
     */
    private val first = UpdateAttemptEntity("first@addon", 10L, 2, "timed out", "trace")
    /**
     * Both error fields are null, so the nullable columns must also round-trip null.
     */
    private val second = UpdateAttemptEntity("second@addon", 20L, 1, null, null)

    @After
    fun close() = database.close()

    @Test
    fun insertOrUpdateReplacesAnAddonsEarlierAttempt() {
        dao.insertOrUpdate(first)
        dao.insertOrUpdate(second)
        // Same addon_id as first, with every other field changed, so REPLACE must overwrite them
        // all.
        val retry = UpdateAttemptEntity("first@addon", 30L, 3, null, null)
        dao.insertOrUpdate(retry)
        assertEquals(retry, dao.getUpdateAttemptFor("first@addon"))
        assertEquals(second, dao.getUpdateAttemptFor("second@addon"))
        // Two rows, because the retry replaced first's row instead of adding a third.
        assertEquals(2, database.query("SELECT * FROM update_attempts", null).use { it.count })
    }

    @Test
    fun getUpdateAttemptForGivesEveryFieldOrNull() {
        dao.insertOrUpdate(first)
        assertEquals(first, dao.getUpdateAttemptFor("first@addon"))
        // An id that was never stored gives null rather than throwing.
        assertNull(dao.getUpdateAttemptFor("unknown@addon"))
    }

    @Test
    fun deleteUpdateAttemptForgetsOnlyThatAddon() {
        dao.insertOrUpdate(first)
        dao.insertOrUpdate(second)
        // Only first@addon's row is deleted; second's row stays intact.
        dao.deleteUpdateAttempt("first@addon")
        assertNull(dao.getUpdateAttemptFor("first@addon"))
        assertEquals(second, dao.getUpdateAttemptFor("second@addon"))
    }
}
