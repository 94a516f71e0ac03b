/*
 * Turns each page's cursor of collection rows into TabCollectionWithTabs items. It loads the tabs
 * for the whole page in one fetch instead of one query per row. LimitOffsetDataSource runs the
 * page query, and convertRows reads that cursor twice: first to collect the ids, then to build the
 * items.
 */
package mozilla.components.feature.tab.collections.db

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow

/**
 * Pages of collections with their tabs, for TabCollectionDao_Impl.getTabCollectionsPaged. Each
 * page's query and the query for its tabs run in one transaction, and a change to any of the given
 * tables invalidates the source.
 */
@Suppress("LocalVariableName")
class TabCollectionsPagedDataSource(
  statement: RoomSQLiteQuery,
  private val dao: TabCollectionDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetDataSource<TabCollectionWithTabs>(db, statement, true, true, *tables) {
  /**
   * Expects the cursor before its first row, and leaves it after its last row.
   */
  protected override fun convertRows(cursor: Cursor): List<TabCollectionWithTabs> {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updated_at")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
    // Keys are collection ids. Each starts with an empty list, which tells the fetch which ids to
    // load and where to put each tab.
    val _collectionTabs: LongSparseArray<ArrayList<TabEntity>> = LongSparseArray<ArrayList<TabEntity>>()
    while (cursor.moveToNext()) {
      _collectionTabs.put(cursor.getLong(_cursorIndexOfId), ArrayList())
    }
    // Rewinds the cursor so the second pass sees every row again. Without this, the second loop
    // would build nothing.
    cursor.moveToPosition(-1)
    // Fills the lists in _collectionTabs from the tabs table for all of the page's ids at once.
    dao.__fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_collectionTabs)
    // Sized to the row count, one item per row.
    val _result: MutableList<TabCollectionWithTabs> = ArrayList<TabCollectionWithTabs>(cursor.count)
    while (cursor.moveToNext()) {
      val _id: Long = cursor.getLong(_cursorIndexOfId)
      val _item = TabCollectionWithTabs()
      _item.collection = TabCollectionEntity(_id, cursor.getString(_cursorIndexOfTitle),
          cursor.getLong(_cursorIndexOfUpdatedAt), cursor.getLong(_cursorIndexOfCreatedAt))
      // A collection without tabs keeps its empty list. For example, if the page holds ids 3 and 5
      // and only 5 has tabs, item 3 gets []. The fallback covers an id that is missing from the
      // map.
      _item.tabs = _collectionTabs.get(_id) ?: ArrayList()
      _result.add(_item)
    }
    return _result
  }
}
