/*
 * Stores and loads SitePermissionsEntity rows in the SQLite table site_permissions through Room,
 * converting each Status and AutoplayStatus field to an Int column with one shared
 * StatusConverter. Writes use statement objects built once in init, and each write runs inside its
 * own transaction, so a failed write is rolled back. Reads acquire a pooled RoomSQLiteQuery, walk
 * a Cursor column by column to rebuild entities, and always close the cursor and release the
 * query. The full list and the paged source use the same SQL, newest saved_at first, and the paged
 * source is refreshed when the table changes. Every method first asserts it is not running inside
 * one of Room's suspending transactions, so all of them are blocking calls.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor

import androidx.paging.DataSource
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * These suppressions cover the whole class, so warnings about unchecked casts, deprecated APIs or
 * explicit type arguments anywhere below stay silent.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "RemoveExplicitTypeArguments"])
public class SitePermissionsDao_Impl(
  __db: RoomDatabase,
) : SitePermissionsDao {
  /**
   * This is the database that every adapter, shared statement, transaction and query in this class
   * runs against. It is assigned in init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both directions. bind uses toInt, and the reads use toStatus or
   * toAutoplayStatus. The Int written for a value must map back to that same value, or rows come
   * back changed or make the read throw.
   */
  private val __statusConverter: StatusConverter = StatusConverter()

  /**
   * This adapter runs the INSERT OR ABORT statement below. With ABORT, a constraint violation
   * makes the insert throw instead of replacing the row that is already there.
   */
  private val __insertionAdapterOfSitePermissionsEntity: EntityInsertionAdapter<SitePermissionsEntity>

  /**
   * This adapter matches rows by origin alone, so every other field of the entity passed in is
   * ignored when deleting.
   */
  private val __deletionAdapterOfSitePermissionsEntity: EntityDeletionOrUpdateAdapter<SitePermissionsEntity>

  /**
   * This adapter rewrites all twelve columns of the row whose origin equals the entity's origin.
   */
  private val __updateAdapterOfSitePermissionsEntity: EntityDeletionOrUpdateAdapter<SitePermissionsEntity>

  /**
   * This is one compiled DELETE that is reused across calls. Each acquire must be paired with a
   * release, as deleteAllSitePermissions does in its outer finally.
   */
  private val __preparedStmtOfDeleteAllSitePermissions: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSitePermissionsEntity = object :
        EntityInsertionAdapter<SitePermissionsEntity>(__db) {
      // The column order in this list fixes what placeholders 1 to 12 mean, and bind must follow
      // exactly the same order.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // bind fills the placeholders in order: origin as text at 1, then ten permission fields at 2
      // to 11, then savedAt at 12. Each permission field is turned into an Int by the converter
      // and widened to Long, because SQLite binds integers as Long. For example, location always
      // lands at index 2, matching `location` second in the column list. Reordering either list
      // without the other would store values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        statement.bindString(1, entity.origin)
        val _tmp: Int = __statusConverter.toInt(entity.location)
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = __statusConverter.toInt(entity.notification)
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = __statusConverter.toInt(entity.microphone)
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = __statusConverter.toInt(entity.camera)
        statement.bindLong(5, _tmp_3.toLong())
        val _tmp_4: Int = __statusConverter.toInt(entity.bluetooth)
        statement.bindLong(6, _tmp_4.toLong())
        val _tmp_5: Int = __statusConverter.toInt(entity.localStorage)
        statement.bindLong(7, _tmp_5.toLong())
        // toInt is also called with the two AutoplayStatus fields. The same converter writes both
        // enum kinds into integer columns, and they are read back with toAutoplayStatus.
        val _tmp_6: Int = __statusConverter.toInt(entity.autoplayAudible)
        statement.bindLong(8, _tmp_6.toLong())
        val _tmp_7: Int = __statusConverter.toInt(entity.autoplayInaudible)
        statement.bindLong(9, _tmp_7.toLong())
        val _tmp_8: Int = __statusConverter.toInt(entity.mediaKeySystemAccess)
        statement.bindLong(10, _tmp_8.toLong())
        val _tmp_9: Int = __statusConverter.toInt(entity.crossOriginStorageAccess)
        statement.bindLong(11, _tmp_9.toLong())
        // savedAt is already a Long, so it is bound as is with no conversion.
        statement.bindLong(12, entity.savedAt)
      }
    }
    this.__deletionAdapterOfSitePermissionsEntity = object :
        EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(__db) {
      // The single placeholder is the origin key that bind fills from entity.origin.
      protected override fun createQuery(): String =
          "DELETE FROM `site_permissions` WHERE `origin` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        statement.bindString(1, entity.origin)
      }
    }
    this.__updateAdapterOfSitePermissionsEntity = object :
        EntityDeletionOrUpdateAdapter<SitePermissionsEntity>(__db) {
      // This statement has thirteen placeholders. Indices 1 to 12 are the new column values, and
      // 13 is the origin in the WHERE clause. Both come from entity.origin, so an update can never
      // change a row's origin.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `site_permissions` SET `origin` = ?,`location` = ?,`notification` = ?,`microphone` = ?,`camera` = ?,`bluetooth` = ?,`local_storage` = ?,`autoplay_audible` = ?,`autoplay_inaudible` = ?,`media_key_system_access` = ?,`cross_origin_storage_access` = ?,`saved_at` = ? WHERE `origin` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SitePermissionsEntity) {
        // Indices 1 to 12 are bound in the same order as in the insertion adapter's bind, so the
        // two must be kept in step with their column lists.
        statement.bindString(1, entity.origin)
        val _tmp: Int = __statusConverter.toInt(entity.location)
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = __statusConverter.toInt(entity.notification)
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = __statusConverter.toInt(entity.microphone)
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = __statusConverter.toInt(entity.camera)
        statement.bindLong(5, _tmp_3.toLong())
        val _tmp_4: Int = __statusConverter.toInt(entity.bluetooth)
        statement.bindLong(6, _tmp_4.toLong())
        val _tmp_5: Int = __statusConverter.toInt(entity.localStorage)
        statement.bindLong(7, _tmp_5.toLong())
        val _tmp_6: Int = __statusConverter.toInt(entity.autoplayAudible)
        statement.bindLong(8, _tmp_6.toLong())
        val _tmp_7: Int = __statusConverter.toInt(entity.autoplayInaudible)
        statement.bindLong(9, _tmp_7.toLong())
        val _tmp_8: Int = __statusConverter.toInt(entity.mediaKeySystemAccess)
        statement.bindLong(10, _tmp_8.toLong())
        val _tmp_9: Int = __statusConverter.toInt(entity.crossOriginStorageAccess)
        statement.bindLong(11, _tmp_9.toLong())
        statement.bindLong(12, entity.savedAt)
        // Index 13 selects the row to update. If no row has this origin, the statement changes
        // nothing and raises no error.
        statement.bindString(13, entity.origin)
      }
    }
    // This statement has no placeholders and no WHERE clause, so running it empties the whole
    // table.
    this.__preparedStmtOfDeleteAllSitePermissions = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM site_permissions"
        return _query
      }
    }
  }

  /**
   * insert returns the row id given by insertAndReturnId. If the insert throws, for example on an
   * ABORT conflict, setTransactionSuccessful is skipped and endTransaction in the finally rolls
   * the transaction back.
   */
  public override fun insert(entity: SitePermissionsEntity): Long {
    // This fails fast if the blocking call is made from within a suspending Room transaction,
    // where this kind of direct access is not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfSitePermissionsEntity.insertAndReturnId(entity)
      // The success flag must be set before endTransaction. Only a transaction marked successful
      // is committed when it ends.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * handle returns the number of rows matched, which is dropped here. Deleting an entity whose
   * origin has no row is a silent no-op.
   */
  public override fun deleteSitePermissions(entity: SitePermissionsEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfSitePermissionsEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * update runs the same way as deleteSitePermissions. An entity whose origin has no stored row
   * changes nothing, and the count of affected rows is discarded.
   */
  public override fun update(entity: SitePermissionsEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfSitePermissionsEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The shared statement is acquired before the transaction starts and released in the outer
   * finally. This way it goes back for reuse even when the delete or the commit throws.
   */
  public override fun deleteAllSitePermissions() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSitePermissions.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns how many rows were removed, and that count is ignored here.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllSitePermissions.release(_stmt)
    }
  }

  /**
   * getSitePermissions returns every stored row, newest saved_at first. An empty table gives an
   * empty list, not null.
   */
  public override fun getSitePermissions(): List<SitePermissionsEntity> {
    val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
    // The second argument is the number of bind arguments, zero here. The query object comes from
    // a pool and is handed back by release in the finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // Passing false means the cursor is used directly rather than copied into memory first.
    // Passing null means the query gets no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema without one of these columns fails before any row is
      // read.
      val _cursorIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, "origin")
      val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_cursor, "notification")
      val _cursorIndexOfMicrophone: Int = getColumnIndexOrThrow(_cursor, "microphone")
      val _cursorIndexOfCamera: Int = getColumnIndexOrThrow(_cursor, "camera")
      val _cursorIndexOfBluetooth: Int = getColumnIndexOrThrow(_cursor, "bluetooth")
      val _cursorIndexOfLocalStorage: Int = getColumnIndexOrThrow(_cursor, "local_storage")
      val _cursorIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(_cursor, "autoplay_audible")
      val _cursorIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(_cursor,
          "autoplay_inaudible")
      val _cursorIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(_cursor, "media_key_system_access")
      val _cursorIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(_cursor, "cross_origin_storage_access")
      val _cursorIndexOfSavedAt: Int = getColumnIndexOrThrow(_cursor, "saved_at")
      // The list is sized to the cursor's row count up front, so it does not grow while rows are
      // added.
      val _result: MutableList<SitePermissionsEntity> = ArrayList<SitePermissionsEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: SitePermissionsEntity
        val _tmpOrigin: String
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin)
        val _tmpLocation: Status
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfLocation)
        // toStatus gives null for an Int it does not map. That null becomes an
        // IllegalStateException, which abandons the whole read, and the finally still closes the
        // cursor.
        _tmpLocation = __statusConverter.toStatus(_tmp) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpNotification: Status
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotification)
        _tmpNotification = __statusConverter.toStatus(_tmp_2) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpMicrophone: Status
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfMicrophone)
        _tmpMicrophone = __statusConverter.toStatus(_tmp_4) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpCamera: Status
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfCamera)
        _tmpCamera = __statusConverter.toStatus(_tmp_6) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpBluetooth: Status
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfBluetooth)
        _tmpBluetooth = __statusConverter.toStatus(_tmp_8) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpLocalStorage: Status
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfLocalStorage)
        _tmpLocalStorage = __statusConverter.toStatus(_tmp_10) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpAutoplayAudible: AutoplayStatus
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoplayAudible)
        // The two autoplay columns use toAutoplayStatus. Its result is assigned straight to a
        // non-null AutoplayStatus, with no null check and no throw.
        _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_12)
        val _tmpAutoplayInaudible: AutoplayStatus
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfAutoplayInaudible)
        _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_13)
        val _tmpMediaKeySystemAccess: Status
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfMediaKeySystemAccess)
        _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_14) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpCrossOriginStorageAccess: Status
        val _tmp_16: Int
        _tmp_16 = _cursor.getInt(_cursorIndexOfCrossOriginStorageAccess)
        _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_16) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpSavedAt: Long
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt)
        // The constructor arguments are positional, in the same order as the columns. Swapping two
        // Status arguments would compile but store each value in the wrong field.
        _item =
            SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even when
      // building a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * getSitePermissionsBy returns the row whose origin equals the argument exactly, or null when
   * none matches. LIMIT 1 keeps the result to at most one row.
   */
  public override fun getSitePermissionsBy(origin: String): SitePermissionsEntity? {
    val _sql: String = "SELECT * FROM site_permissions where origin =? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // SQLite placeholders start at 1, so the single origin argument is bound at index 1.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, origin)
    __db.assertNotSuspendingTransaction()
    // The cursor is opened the same way as in getSitePermissions, and the same closing and release
    // happen in the finally below.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfOrigin: Int = getColumnIndexOrThrow(_cursor, "origin")
      val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(_cursor, "notification")
      val _cursorIndexOfMicrophone: Int = getColumnIndexOrThrow(_cursor, "microphone")
      val _cursorIndexOfCamera: Int = getColumnIndexOrThrow(_cursor, "camera")
      val _cursorIndexOfBluetooth: Int = getColumnIndexOrThrow(_cursor, "bluetooth")
      val _cursorIndexOfLocalStorage: Int = getColumnIndexOrThrow(_cursor, "local_storage")
      val _cursorIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(_cursor, "autoplay_audible")
      val _cursorIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(_cursor,
          "autoplay_inaudible")
      val _cursorIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(_cursor, "media_key_system_access")
      val _cursorIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(_cursor, "cross_origin_storage_access")
      val _cursorIndexOfSavedAt: Int = getColumnIndexOrThrow(_cursor, "saved_at")
      val _result: SitePermissionsEntity?
      if (_cursor.moveToFirst()) {
        val _tmpOrigin: String
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin)
        val _tmpLocation: Status
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfLocation)
        // A status Int that the converter cannot map throws here instead of returning a partial
        // entity or null.
        _tmpLocation = __statusConverter.toStatus(_tmp) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpNotification: Status
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotification)
        _tmpNotification = __statusConverter.toStatus(_tmp_2) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpMicrophone: Status
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfMicrophone)
        _tmpMicrophone = __statusConverter.toStatus(_tmp_4) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpCamera: Status
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfCamera)
        _tmpCamera = __statusConverter.toStatus(_tmp_6) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpBluetooth: Status
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfBluetooth)
        _tmpBluetooth = __statusConverter.toStatus(_tmp_8) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpLocalStorage: Status
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfLocalStorage)
        _tmpLocalStorage = __statusConverter.toStatus(_tmp_10) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpAutoplayAudible: AutoplayStatus
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfAutoplayAudible)
        _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_12)
        val _tmpAutoplayInaudible: AutoplayStatus
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfAutoplayInaudible)
        _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_13)
        val _tmpMediaKeySystemAccess: Status
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfMediaKeySystemAccess)
        _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_14) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpCrossOriginStorageAccess: Status
        val _tmp_16: Int
        _tmp_16 = _cursor.getInt(_cursorIndexOfCrossOriginStorageAccess)
        _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_16) ?:
            throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
        val _tmpSavedAt: Long
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt)
        _result =
            SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * getSitePermissionsPaged returns a factory rather than rows. The query is acquired once, when
   * this method is called, and that one query object is shared by every data source the factory
   * creates.
   */
  public override fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity> {
    val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return object : DataSource.Factory<Int, SitePermissionsEntity>() {
      // The data source is not run inside a transaction, shown by the false argument. It registers
      // its table observer right away, shown by the true argument, and it watches
      // site_permissions. Any write to that table invalidates the current source, so the pager
      // calls create again and gets fresh pages, still ordered newest saved_at first.
      public override fun create(): LimitOffsetDataSource<SitePermissionsEntity> =
          object : LimitOffsetDataSource<SitePermissionsEntity>(__db, _statement, false, true,
              *arrayOf("site_permissions")) {
        // convertRows receives the cursor for one page, a limited and offset window of the ordered
        // query. It looks up the column positions again on each call, then builds the entities the
        // same way as getSitePermissions.
        protected override fun convertRows(cursor: Cursor): List<SitePermissionsEntity> {
          val _cursorIndexOfOrigin: Int = getColumnIndexOrThrow(cursor, "origin")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(cursor, "location")
          val _cursorIndexOfNotification: Int = getColumnIndexOrThrow(cursor, "notification")
          val _cursorIndexOfMicrophone: Int = getColumnIndexOrThrow(cursor, "microphone")
          val _cursorIndexOfCamera: Int = getColumnIndexOrThrow(cursor, "camera")
          val _cursorIndexOfBluetooth: Int = getColumnIndexOrThrow(cursor, "bluetooth")
          val _cursorIndexOfLocalStorage: Int = getColumnIndexOrThrow(cursor, "local_storage")
          val _cursorIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(cursor, "autoplay_audible")
          val _cursorIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(cursor,
              "autoplay_inaudible")
          val _cursorIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(cursor, "media_key_system_access")
          val _cursorIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(cursor, "cross_origin_storage_access")
          val _cursorIndexOfSavedAt: Int = getColumnIndexOrThrow(cursor, "saved_at")
          // The list is sized to this page's row count, not to the size of the whole table.
          val _result: MutableList<SitePermissionsEntity> =
              ArrayList<SitePermissionsEntity>(cursor.getCount())
          while (cursor.moveToNext()) {
            val _item: SitePermissionsEntity
            val _tmpOrigin: String
            _tmpOrigin = cursor.getString(_cursorIndexOfOrigin)
            val _tmpLocation: Status
            val _tmp: Int
            _tmp = cursor.getInt(_cursorIndexOfLocation)
            // An unmappable status Int throws while a page is being converted, so that page fails
            // instead of holding an entity with a missing permission.
            _tmpLocation = __statusConverter.toStatus(_tmp) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpNotification: Status
            val _tmp_2: Int
            _tmp_2 = cursor.getInt(_cursorIndexOfNotification)
            _tmpNotification = __statusConverter.toStatus(_tmp_2) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpMicrophone: Status
            val _tmp_4: Int
            _tmp_4 = cursor.getInt(_cursorIndexOfMicrophone)
            _tmpMicrophone = __statusConverter.toStatus(_tmp_4) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpCamera: Status
            val _tmp_6: Int
            _tmp_6 = cursor.getInt(_cursorIndexOfCamera)
            _tmpCamera = __statusConverter.toStatus(_tmp_6) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpBluetooth: Status
            val _tmp_8: Int
            _tmp_8 = cursor.getInt(_cursorIndexOfBluetooth)
            _tmpBluetooth = __statusConverter.toStatus(_tmp_8) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpLocalStorage: Status
            val _tmp_10: Int
            _tmp_10 = cursor.getInt(_cursorIndexOfLocalStorage)
            _tmpLocalStorage = __statusConverter.toStatus(_tmp_10) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpAutoplayAudible: AutoplayStatus
            val _tmp_12: Int
            _tmp_12 = cursor.getInt(_cursorIndexOfAutoplayAudible)
            // The autoplay values are taken from toAutoplayStatus without a null check, just as in
            // the other two readers.
            _tmpAutoplayAudible = __statusConverter.toAutoplayStatus(_tmp_12)
            val _tmpAutoplayInaudible: AutoplayStatus
            val _tmp_13: Int
            _tmp_13 = cursor.getInt(_cursorIndexOfAutoplayInaudible)
            _tmpAutoplayInaudible = __statusConverter.toAutoplayStatus(_tmp_13)
            val _tmpMediaKeySystemAccess: Status
            val _tmp_14: Int
            _tmp_14 = cursor.getInt(_cursorIndexOfMediaKeySystemAccess)
            _tmpMediaKeySystemAccess = __statusConverter.toStatus(_tmp_14) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpCrossOriginStorageAccess: Status
            val _tmp_16: Int
            _tmp_16 = cursor.getInt(_cursorIndexOfCrossOriginStorageAccess)
            _tmpCrossOriginStorageAccess = __statusConverter.toStatus(_tmp_16) ?:
                throw IllegalStateException("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
            val _tmpSavedAt: Long
            _tmpSavedAt = cursor.getLong(_cursorIndexOfSavedAt)
            _item =
                SitePermissionsEntity(_tmpOrigin,_tmpLocation,_tmpNotification,_tmpMicrophone,_tmpCamera,_tmpBluetooth,_tmpLocalStorage,_tmpAutoplayAudible,_tmpAutoplayInaudible,_tmpMediaKeySystemAccess,_tmpCrossOriginStorageAccess,_tmpSavedAt)
            _result.add(_item)
          }
          return _result
        }
      }
    }
  }

  /**
   * The list of required converters is empty. StatusConverter is created directly in this class,
   * so nothing has to be supplied to the database builder for it.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
