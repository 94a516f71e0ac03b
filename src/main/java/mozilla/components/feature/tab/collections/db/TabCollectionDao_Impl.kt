/*
 * Stores and reads tab collections and their tabs through one RoomDatabase. Insert, delete and
 * update each wrap one adapter call in a blocking transaction. The list readers build
 * TabCollectionWithTabs objects in two passes over one cursor. The first pass gathers collection
 * ids into a LongSparseArray, the relationship fetch fills the tab lists with one IN query, and
 * the second pass pairs each collection row with its list. The Flow and paged readers keep their
 * acquired statement for repeated runs, while the one-shot readers release it after use.
 */
package mozilla.components.feature.tab.collections.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implements TabCollectionDao on a single RoomDatabase; the three adapters are built once per
 * instance and reused by every write.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "MoveLambdaOutsideParentheses")
class TabCollectionDao_Impl(
  private val __db: RoomDatabase
) : TabCollectionDao {
  /**
   * Runs INSERT OR ABORT, so a row whose id already exists makes the insert fail rather than
   * replace the stored collection.
   */
  private val __insertionAdapterOfTabCollectionEntity: EntityInsertionAdapter<TabCollectionEntity> = TabCollectionInsertionAdapter(__db)

  /**
   * Deletes by id alone; the title and timestamps of the passed entity play no part.
   */
  private val __deletionAdapterOfTabCollectionEntity: EntityDeletionOrUpdateAdapter<TabCollectionEntity> =
      TabCollectionDeletionAdapter(__db)

  /**
   * Overwrites all columns of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfTabCollectionEntity: EntityDeletionOrUpdateAdapter<TabCollectionEntity> =
      TabCollectionUpdateAdapter(__db)

  /**
   * Returns the row id from insertAndReturnId. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls back. The assert rejects calling this blocking
   * method while a suspending transaction is held.
   */
  override fun insertTabCollection(collection: TabCollectionEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfTabCollectionEntity.insertAndReturnId(collection)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insert. A collection with a null id binds NULL, and `id = NULL`
   * matches no row, so nothing is deleted.
   */
  override fun deleteTabCollection(collection: TabCollectionEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfTabCollectionEntity.handle(collection)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A collection whose id has no stored row, or a null id, leaves the table unchanged.
   */
  override fun updateTabCollection(collection: TabCollectionEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfTabCollectionEntity.handle(collection)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * LEFT JOIN with GROUP BY yields one row per collection, including collections with no tabs,
   * newest created_at first. The statement is acquired once here and shared by every data source
   * the factory creates, along with the two table names.
   */
  override fun getTabCollectionsPaged(): DataSource.Factory<Int, TabCollectionWithTabs> {
    val _sql: String = "\n" +
        "        SELECT tab_collections.id, tab_collections.title, tab_collections.created_at, tab_collections.updated_at\n" +
        "        FROM tab_collections LEFT JOIN tabs ON tab_collections.id = tab_collection_id\n" +
        "        GROUP BY tab_collections.id\n" +
        "        ORDER BY tab_collections.created_at DESC\n" +
        "    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return object : DataSource.Factory<Int, TabCollectionWithTabs>() {
      public override fun create(): LimitOffsetDataSource<TabCollectionWithTabs> =
          TabCollectionsPagedDataSource(_statement, this@TabCollectionDao_Impl, __db, "tabs",
          "tab_collections")
    }
  }

  override fun getTabCollections(): Flow<List<TabCollectionWithTabs>> {
    val _sql: String = "\n" +
        "        SELECT *\n" +
        "        FROM tab_collections\n" +
        "        ORDER BY created_at DESC\n" +
        "    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Emits a fresh list whenever `tabs` or `tab_collections` change. The `true` flag runs the
    // callable in a transaction, so the collection rows and the tab query see the same state.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("tabs","tab_collections"), object :
        Callable<List<TabCollectionWithTabs>> {
      public override fun call(): List<TabCollectionWithTabs> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _itemKeyIndex: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            // Maps each collection id to the list that will receive its tabs: keys are added in
            // the first pass, filled by the fetch, then read in the second pass.
            val _collectionTabs: LongSparseArray<ArrayList<TabEntity>> = LongSparseArray<ArrayList<TabEntity>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getLong(_itemKeyIndex)
              }
              if (_tmpKey != null) {
                // A repeated id keeps its first list, so one collection's tabs never end up split
                // across two lists.
                if (!_collectionTabs.containsKey(_tmpKey)) {
                  _collectionTabs.put(_tmpKey, ArrayList())
                }
              }
            }
            // Rewinds to before the first row, so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1)
            // Appends tabs to the lists in place; ids without tabs keep their empty list.
            __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_collectionTabs)
            val _result: MutableList<TabCollectionWithTabs> = ArrayList<TabCollectionWithTabs>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: TabCollectionWithTabs
              val _tmpCollection: TabCollectionEntity
              val _tmpId: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getLong(_itemKeyIndex)
              }
              val _tmpTitle: String
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              // Constructor order is id, title, updatedAt, createdAt, unlike the SELECT order of
              // the fetch query.
              _tmpCollection = TabCollectionEntity(_tmpId,_tmpTitle,_tmpUpdatedAt,_tmpCreatedAt)
              val _tmpKey_1: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex)
              }
              val _tmpTabsCollection: ArrayList<TabEntity>?
              if (_tmpKey_1 != null) {
                _tmpTabsCollection = _collectionTabs.get(_tmpKey_1)
              } else {
                _tmpTabsCollection = ArrayList<TabEntity>()
              }
              if (_tmpTabsCollection == null) {
                throw IllegalStateException("Required value was null.")
              }

              _item = TabCollectionWithTabs()
              _item.collection = _tmpCollection
              _item.tabs = _tmpTabsCollection

              _result.add(_item)
            }
            // Reached only after both passes finish; any exception leaves the transaction to roll
            // back in endTransaction.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The flow may call call() again on every table change, so the statement cannot be released
      // after each run and is released here instead.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same two-pass read as getTabCollections, but run once. The cancellation signal lets a
   * cancelled coroutine abort the running query.
   */
  public override suspend fun getTabCollectionsList(): List<TabCollectionWithTabs> {
    val _sql: String = "\n" +
        "        SELECT *\n" +
        "        FROM tab_collections\n" +
        "        ORDER BY created_at DESC\n" +
        "    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<List<TabCollectionWithTabs>> {
      public override fun call(): List<TabCollectionWithTabs> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, _cancellationSignal)
          try {
            val _itemKeyIndex: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _collectionTabs: LongSparseArray<ArrayList<TabEntity>> = LongSparseArray<ArrayList<TabEntity>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getLong(_itemKeyIndex)
              }
              if (_tmpKey != null) {
                if (!_collectionTabs.containsKey(_tmpKey)) {
                  _collectionTabs.put(_tmpKey, ArrayList())
                }
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_collectionTabs)
            val _result: MutableList<TabCollectionWithTabs> = ArrayList<TabCollectionWithTabs>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: TabCollectionWithTabs
              val _tmpCollection: TabCollectionEntity
              val _tmpId: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getLong(_itemKeyIndex)
              }
              val _tmpTitle: String
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              val _tmpUpdatedAt: Long
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              _tmpCollection = TabCollectionEntity(_tmpId,_tmpTitle,_tmpUpdatedAt,_tmpCreatedAt)
              val _tmpKey_1: Long?
              if (_cursor.isNull(_itemKeyIndex)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex)
              }
              val _tmpTabsCollection: ArrayList<TabEntity>?
              if (_tmpKey_1 != null) {
                _tmpTabsCollection = _collectionTabs.get(_tmpKey_1)
              } else {
                _tmpTabsCollection = ArrayList<TabEntity>()
              }
              if (_tmpTabsCollection == null) {
                throw IllegalStateException("Required value was null.")
              }

              _item = TabCollectionWithTabs()
              _item.collection = _tmpCollection
              _item.tabs = _tmpTabsCollection

              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Released right after the cursor closes, since this statement serves this single
            // call.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Reads outside any transaction. COUNT(*) returns one row, so the 0 branch covers only an empty
   * cursor.
   */
  public override fun countTabCollections(): Int {
    val _sql: String = "SELECT COUNT(*) FROM tab_collections"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Loads every tab whose tab_collection_id is a key of _map and appends it to that key's list,
   * changing the map's lists in place. Tabs are added in the order the cursor returns them.
   */
  internal fun __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_map:
      LongSparseArray<ArrayList<TabEntity>>) {
    // No keys means nothing to look up, so no query is run.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query's bind parameters: fetch in chunks instead.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the map into smaller maps and calls this method on each, so no single query exceeds
      // the bind-parameter limit.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // This column order fixes the constant indexes 0 to 5 read further down.
    _stringBuilder.append("SELECT `id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at` FROM `tabs` WHERE `tab_collection_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, so three keys give three `?` inside IN, and _argCount equals the
    // key count.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // SQLite bind indexes start at 1, so key i is bound at index i + 1.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Looked up by name; if the column is missing, the method returns and every list stays as it
      // was.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "tab_collection_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Hard-coded positions that must track the SELECT list above; reordering that list without
      // these breaks the mapping.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfTitle: Int = 1
      val _cursorIndexOfUrl: Int = 2
      val _cursorIndexOfStatFile: Int = 3
      val _cursorIndexOfTabCollectionId: Int = 4
      val _cursorIndexOfCreatedAt: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Null when the row's collection id is not a requested key, and such rows are skipped.
        val _tmpRelation: ArrayList<TabEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: TabEntity
          val _tmpId: Long?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId)
          }
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpStateFile: String
          _tmpStateFile = _cursor.getString(_cursorIndexOfStatFile)
          val _tmpTabCollectionId: Long
          _tmpTabCollectionId = _cursor.getLong(_cursorIndexOfTabCollectionId)
          val _tmpCreatedAt_1: Long
          _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOfCreatedAt)
          _item_1 = TabEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpStateFile,_tmpTabCollectionId,_tmpCreatedAt_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  companion object {
    /**
     * Returns an empty list: every column here maps straight to Long or String.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
