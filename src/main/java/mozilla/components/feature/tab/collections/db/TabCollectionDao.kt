/*
 * Room queries over tab_collections, returned newest created first. The @Transaction reads fill
 * each collection's tabs through the relation in TabCollectionWithTabs, so the collection query
 * and the tab query run in one transaction and see the same state.
 */
package mozilla.components.feature.tab.collections.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes tab collections; their tabs come along on every read.
 */
@Dao
interface TabCollectionDao {
    /**
     * When the entity's id is null, SQLite picks a new id, and that id is returned.
     */
    @Insert
    fun insertTabCollection(collection: TabCollectionEntity): Long

    /**
     * Matches the row by id only.
     */
    @Delete
    fun deleteTabCollection(collection: TabCollectionEntity)

    /**
     * Matches the row by id. An id that is not stored changes nothing and adds no row.
     */
    @Update
    fun updateTabCollection(collection: TabCollectionEntity)

    /**
     * The LEFT JOIN with GROUP BY gives one row per collection and keeps collections that have no
     * tabs. Only the collection columns are selected; the tabs are loaded separately for each
     * page.
     */
    @Transaction
    @Query(
        """
        SELECT tab_collections.id, tab_collections.title, tab_collections.created_at, tab_collections.updated_at
        FROM tab_collections LEFT JOIN tabs ON tab_collections.id = tab_collection_id
        GROUP BY tab_collections.id
        ORDER BY tab_collections.created_at DESC
    """,
    )
    /**
     * The pages come from TabCollectionsPagedDataSource, which fetches the tabs for each page's
     * collections in one batch.
     */
    fun getTabCollectionsPaged(): DataSource.Factory<Int, TabCollectionWithTabs>

    /**
     * The Flow emits again after either table changes, as the test that adds a tab checks.
     */
    @Transaction
    @Query("SELECT * FROM tab_collections ORDER BY created_at DESC")
    fun getTabCollections(): Flow<List<TabCollectionWithTabs>>

    /**
     * Suspends instead of blocking. Cancelling the caller can stop the query before it runs, which
     * a test checks.
     */
    @Transaction
    @Query("SELECT * FROM tab_collections ORDER BY created_at DESC")
    suspend fun getTabCollectionsList(): List<TabCollectionWithTabs>

    /**
     * Counts collection rows only; tabs are not counted.
     */
    @Query("SELECT COUNT(*) FROM tab_collections")
    fun countTabCollections(): Int
}
