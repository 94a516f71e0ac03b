/*
 * Tests SitePermissionsDao and StatusConverter on an in-memory Room database. The three fixtures
 * have different saved_at values: mozilla 100, wikipedia 200 and example 300. That gives the
 * newest-first order example, wikipedia, mozilla. The tests cover insert conflicts, update and
 * delete by origin, paging and its invalidation, and reading a stored Int that matches no status.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.PagedList
import androidx.room.Room
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDaoTest {
    /**
     * Held in memory, so each test instance starts with an empty table. Main-thread queries let
     * the tests call the DAO directly.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SitePermissionsDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.sitePermissionsDao()

    // Statuses that differ from column to column, so that a value read into the wrong field shows.
    private val mozilla = SitePermissionsEntity("https://mozilla.org", Status.ALLOWED, Status.BLOCKED, Status.NO_DECISION,
        Status.ALLOWED, Status.BLOCKED, Status.NO_DECISION, AutoplayStatus.ALLOWED, AutoplayStatus.BLOCKED,
        Status.BLOCKED, Status.ALLOWED, 100L)
    /**
     * The statuses are mostly different from mozilla's column by column, so copying example over
     * mozilla's origin changes most fields.
     */
    private val example = SitePermissionsEntity("https://example.com", Status.BLOCKED, Status.NO_DECISION, Status.ALLOWED,
        Status.BLOCKED, Status.ALLOWED, Status.BLOCKED, AutoplayStatus.BLOCKED, AutoplayStatus.ALLOWED,
        Status.NO_DECISION, Status.BLOCKED, 300L)
    /**
     * Takes example's statuses with another origin, location ALLOWED and savedAt 200, which places
     * it between mozilla and example. Some tests never insert it, so updating it targets a missing
     * row.
     */
    private val wikipedia = example.copy(origin = "https://wikipedia.org", location = Status.ALLOWED, savedAt = 200L)

    @After
    fun close() = database.close()

    @Test
    fun insertSavesASiteAndRefusesASecondRowForItsOrigin() {
        dao.insert(mozilla)
        dao.insert(example)
        // The second insert for mozilla's origin hits the primary key and throws, and the stored
        // row stays as first written.
        assertThrows(Exception::class.java) { dao.insert(mozilla.copy(camera = Status.BLOCKED)) }
        assertEquals(mozilla, dao.getSitePermissionsBy(mozilla.origin))
        // Still two rows after the failed insert.
        assertEquals(2, dao.getSitePermissions().size)
    }

    @Test
    fun updateChangesEveryFieldOfThatOriginOnly() {
        dao.insert(mozilla)
        dao.insert(example)
        // Puts all of example's statuses and its savedAt under mozilla's origin, so every column
        // of that row must change.
        val changed = example.copy(origin = mozilla.origin)
        dao.update(changed)
        // wikipedia was never inserted, so this update matches no row and adds none.
        dao.update(wikipedia)
        assertEquals(changed, dao.getSitePermissionsBy(mozilla.origin))
        assertEquals(example, dao.getSitePermissionsBy(example.origin))
        assertNull(dao.getSitePermissionsBy(wikipedia.origin))
    }

    @Test
    fun getSitePermissionsByGivesTheStoredSiteOrNull() {
        dao.insert(mozilla)
        dao.insert(example)
        assertEquals(example, dao.getSitePermissionsBy(example.origin))
        assertNull(dao.getSitePermissionsBy("https://unknown.org"))
    }

    @Test
    fun getSitePermissionsListsNewestFirst() {
        // Inserted with savedAt 100, 300 and 200, so insertion order differs from the expected
        // order.
        listOf(mozilla, example, wikipedia).forEach { dao.insert(it) }
        // Sorted by saved_at as 300, 200, 100, not by insertion order.
        assertEquals(listOf(example, wikipedia, mozilla), dao.getSitePermissions())
    }

    @Test
    fun getSitePermissionsPagedPagesNewestFirstAndIsInvalidatedByAWrite() {
        listOf(mozilla, example, wikipedia).forEach { dao.insert(it) }
        // A single DataSource, so the test can check afterwards whether this exact source was
        // invalidated.
        val source = dao.getSitePermissionsPaged().create()
        // Page size and initial hint of 2 load two rows first, leaving mozilla for a later load.
        // The run-now executors do all loading on the test thread.
        val pages = PagedList.Builder(source, PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2)
            .setEnablePlaceholders(false).build()).setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()
        assertEquals(listOf(example, wikipedia), pages.snapshot())
        // Touching index 1, the end of what is loaded, makes the list fetch the next page right
        // away.
        pages.loadAround(1)
        assertEquals(listOf(example, wikipedia, mozilla), pages.snapshot())
        assertFalse(source.isInvalid)
        // The delete writes site_permissions, which the tracker watches, so the source must be
        // marked invalid.
        dao.deleteSitePermissions(wikipedia)
        assertTrue(source.isInvalid)
    }

    @Test
    fun deleteSitePermissionsRemovesOnlyThatOrigin() {
        dao.insert(mozilla)
        dao.insert(example)
        // Only the origin has to match: the copy's changed camera status still deletes mozilla's
        // row.
        dao.deleteSitePermissions(mozilla.copy(camera = Status.NO_DECISION))
        assertEquals(listOf(example), dao.getSitePermissions())
    }

    @Test
    fun deleteAllSitePermissionsEmptiesTheTable() {
        dao.insert(mozilla)
        dao.insert(example)
        dao.deleteAllSitePermissions()
        assertEquals(emptyList<SitePermissionsEntity>(), dao.getSitePermissions())
    }

    @Test
    fun aStatusThatMapsToNoValueFailsTheRead() {
        dao.insert(mozilla)
        // Writes 7, which no Status carries, straight into the camera column so the converter is
        // bypassed.
        database.openHelper.writableDatabase.execSQL("UPDATE site_permissions SET camera = ? WHERE origin = ?", arrayOf(7, mozilla.origin))
        // toStatus gives null for 7 while camera is non-null. The test expects the read to fail
        // with IllegalStateException for both the single read and the list read.
        assertThrows(IllegalStateException::class.java) { dao.getSitePermissionsBy(mozilla.origin) }
        assertThrows(IllegalStateException::class.java) { dao.getSitePermissions() }
    }

    @Test
    fun statusConverterGivesBackEveryValueItWrote() {
        val converter = StatusConverter()
        // Each value must come back unchanged after toInt and then the matching reader.
        Status.values().forEach { assertEquals(it, converter.toStatus(converter.toInt(it))) }
        AutoplayStatus.values().forEach { assertEquals(it, converter.toAutoplayStatus(converter.toInt(it))) }
        // 7 matches no Status id, so toStatus gives null instead of throwing.
        assertNull(converter.toStatus(7))
    }
}
