/*
 * Tests the tab collection DAOs on an in-memory Room database. Fixtures are inserted while the
 * test object is built: Work (created 100) with tabs docs and mail, Empty (200) with none, and
 * News (300) with paper. Reads are compared as pairs of collection and tab list, so both the rows
 * and their grouping are checked. Other tests cover the Flow's re-emission, cancelling the suspend
 * read, paging with tabs, and clearing all tables.
 */
package mozilla.components.feature.tab.collections.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagedList
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabCollectionDaoTest {
    /**
     * Declared before the fixtures, because their initializers insert through it. Being in memory,
     * each test starts from only those fixtures.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TabCollectionDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * Both DAOs come from one database, so tabs that one writes show up in the other's collection
     * reads.
     */
    private val collections = database.tabCollectionDao()
    private val tabs = database.tabDao()

    // Newest first: news, empty, work.
    private val work = collection("Work", 100L)
    /**
     * News is created last, so it comes first in every read.
     */
    private val news = collection("News", 300L)
    private val empty = collection("Empty", 200L)
    /**
     * Tabs are built after their collections, because tab needs the collection's assigned id.
     */
    private val docs = tab(work, "docs")
    private val mail = tab(work, "mail")
    private val paper = tab(news, "paper")

    private fun collection(title: String, createdAt: Long): TabCollectionEntity {
        // updatedAt is one more than createdAt, so the two columns differ and a swap would show.
        // The null id lets SQLite pick one.
        val entity = TabCollectionEntity(null, title, createdAt + 1, createdAt)
        // Copies in the returned id so the fixture equals the stored row.
        return entity.copy(id = collections.insertTabCollection(entity))
    }

    private fun tab(collection: TabCollectionEntity, name: String): TabEntity {
        // Each tab gets a distinct url, state file and createdAt (its collection's plus 5), and
        // its collection's id, which must already be set.
        val entity = TabEntity(null, name, "https://$name.org", "$name.state", collection.id!!, collection.createdAt + 5)
        // Copies in the new id so the fixture equals the row later read back.
        return entity.copy(id = tabs.insertTab(entity))
    }

    /**
     * Pairs keep each tab list next to its collection, so a failure shows which collection held
     * which tabs.
     */
    private fun List<TabCollectionWithTabs>.contents() = map { it.collection to it.tabs }

    /**
     * runBlocking lets the non-suspending tests call the suspend read.
     */
    private fun stored() = runBlocking { collections.getTabCollectionsList() }.contents()

    @After
    fun close() = database.close()

    @Test
    fun insertTabCollectionReturnsTheNewId() {
        // 400 is newer than every fixture, so the new collection comes first.
        val entity = TabCollectionEntity(null, "Recipes", 400L, 400L)
        val id = collections.insertTabCollection(entity)
        // The stored row equals the entity with the returned id and no other change.
        assertEquals(entity.copy(id = id), stored().first().first)
    }

    @Test
    fun updateTabCollectionChangesThatCollectionOnly() {
        collections.updateTabCollection(work.copy(title = "Office"))
        // Id 99 is not stored, so this update changes nothing and adds no row.
        collections.updateTabCollection(TabCollectionEntity(99L, "Nobody", 1L, 1L))
        // Work keeps its place (created 100) under its new title.
        assertEquals(listOf("News", "Empty", "Office"), stored().map { it.first.title })
    }

    @Test
    fun deleteTabCollectionUnlistsIt() {
        collections.deleteTabCollection(news)
        // Only the collection row is checked here; paper's row is not.
        assertEquals(listOf(empty, work), stored().map { it.first })
    }

    @Test
    fun insertTabListsItUnderItsCollectionAlone() {
        val added = tab(empty, "music")
        // The test expects tabs within a collection in insertion order, docs then mail, and the
        // new tab only under Empty.
        assertEquals(listOf(news to listOf(paper), empty to listOf(added), work to listOf(docs, mail)), stored())
    }

    @Test
    fun deleteTabRemovesIt() {
        tabs.deleteTab(docs)
        // last() is Work, the oldest collection.
        assertEquals(listOf(mail), stored().last().second)
    }

    @Test
    fun getTabCollectionsEmitsAgainAfterATabIsAdded() = runBlocking {
        // UNLIMITED means send never suspends, however often the Flow emits.
        val emissions = Channel<List<Pair<TabCollectionEntity, List<TabEntity>>>>(Channel.UNLIMITED)
        // Collects on the IO dispatcher, so the Flow's reads run off the runBlocking thread.
        val job = launch(Dispatchers.IO) { collections.getTabCollections().collect { emissions.send(it.contents()) } }
        // Bounds the wait, so a Flow that never re-emits fails the test instead of hanging.
        withTimeout(10_000L) {
            // The first emission is the starting state.
            assertEquals(listOf(news to listOf(paper), empty to emptyList(), work to listOf(docs, mail)), emissions.receive())
            val added = tab(empty, "music")
            // Skips emissions until one shows the new tab under Empty, which is index 1 in
            // newest-first order. More than one emission may arrive before that.
            while (emissions.receive()[1].second != listOf(added)) continue
        }
        // Without this cancel, the endless collect would keep runBlocking from returning.
        job.cancel()
    }

    @Test
    fun getTabCollectionsListReadsAllWithTheirTabs() {
        assertEquals(listOf(news to listOf(paper), empty to emptyList(), work to listOf(docs, mail)), stored())
    }

    @Test
    fun getTabCollectionsListAbortsItsQueryWhenTheCallerIsCancelled() = runBlocking {
        // The caller is cancelled just as the collections query starts; the query must then not run.
        val queryRan = CompletableDeferred<Boolean>()
        // lateinit because the query wrapper below must cancel the job that is only launched
        // later.
        lateinit var caller: Job
        // A second database whose open helper wraps the framework one, so each query can be
        // intercepted.
        val cancelling = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TabCollectionDatabase::class.java)
            .openHelperFactory { config ->
                val helper = FrameworkSQLiteOpenHelperFactory().create(config)
                // Delegates every helper call to the real helper except writableDatabase.
                object : SupportSQLiteOpenHelper by helper {
                    // Each access wraps the real database, delegating everything except the two
                    // query overloads.
                    override val writableDatabase: SupportSQLiteDatabase get() = object : SupportSQLiteDatabase by helper.writableDatabase {
                        // Sends the overload without a signal through the other one, so both paths
                        // are intercepted.
                        override fun query(query: SupportSQLiteQuery): Cursor = query(query, null)
                        override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
                            // Only the collection query triggers the cancel; the tabs relation
                            // query does not.
                            val collectionsQuery = "tab_collections" in query.sql
                            // Cancels the caller while its query is in flight, before the query
                            // reaches SQLite.
                            if (collectionsQuery) caller.cancel()
                            // Uses the signal when there is one. runCatching records whether the
                            // real query succeeded before passing on its result or error.
                            return runCatching { cancellationSignal?.let { helper.writableDatabase.query(query, it) } ?: helper.writableDatabase.query(query) }
                                .also { if (collectionsQuery) queryRan.complete(it.isSuccess) }.getOrThrow()
                        }
                    }
                }
            }.build()
        // Launched in runBlocking's scope, so it starts only once the test coroutine suspends in
        // await below.
        caller = launch { cancelling.tabCollectionDao().getTabCollectionsList() }
        // false means the collections query was reached but did not succeed, because the caller
        // had been cancelled.
        assertFalse(withTimeout(10_000L) { queryRan.await() })
        // Closed here, because the @After close only covers the shared database.
        cancelling.close()
    }

    @Test
    fun getTabCollectionsPagedPagesNewestFirstWithTheirTabs() {
        // Run-now executors load pages on the test thread. With page size 2, News and Empty load
        // first.
        val pages = PagedList.Builder(collections.getTabCollectionsPaged().create(), PagedList.Config.Builder().setPageSize(2)
            .setInitialLoadSizeHint(2).setEnablePlaceholders(false).build()).setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()
        assertEquals(listOf(news to listOf(paper), empty to emptyList()), pages.snapshot().contents())
        // Reaching index 1 loads the next page, which brings Work with both of its tabs.
        pages.loadAround(1)
        assertEquals(listOf(news to listOf(paper), empty to emptyList(), work to listOf(docs, mail)), pages.snapshot().contents())
    }

    @Test
    fun countTabCollectionsCountsThem() {
        // The three fixtures.
        assertEquals(3, collections.countTabCollections())
        // Empties both tables in one transaction, so the count drops to 0.
        database.clearAllTables()
        assertEquals(0, collections.countTabCollections())
    }
}
