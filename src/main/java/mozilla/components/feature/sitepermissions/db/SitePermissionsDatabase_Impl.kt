/*
 * Room's concrete database for site permissions. It builds the SQLite open helper with a callback
 * that creates the single table on a new file, keeps the opened database and starts the
 * invalidation tracker, and it hands out one lazily made DAO. Each status column is an INTEGER
 * holding the id that StatusConverter writes. Because the tracker watches site_permissions, paged
 * sources made from the DAO become invalid once the table is written.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Creates the site_permissions table when the database file is new, and hands out the one DAO.
 */
@Suppress("LocalVariableName", "DEPRECATION")
class SitePermissionsDatabase_Impl : SitePermissionsDatabase() {
  /**
   * The DAO is made on first request and reused after that, so every caller of sitePermissionsDao
   * shares one instance.
   */
  private val _sitePermissionsDao: SitePermissionsDao by lazy { SitePermissionsDao_Impl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 matches the @Database version. The helper compares it with the file's stored
    // version to choose between onCreate and onUpgrade.
    val _openCallback: SupportSQLiteOpenHelper.Callback = object : SupportSQLiteOpenHelper.Callback(1) {
      override fun onCreate(db: SupportSQLiteDatabase) {
        // Column names and types must agree with SitePermissionsEntity's fields. origin is the
        // primary key, which is why a second plain insert for one origin fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))")
      }

      override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
      }

      // The database counts as open from here, which the invalidation tracker waits for before it
      // sets up its table and triggers.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
      }
    }
    // A null config.name, which Room's in-memory builder passes, makes the helper open an
    // in-memory database instead of a file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    // The factory comes from the builder's configuration, so a builder can supply a wrapping
    // factory in place of the default one.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  // Called from RoomDatabase's constructor, before this class's fields are set.
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, "site_permissions")

  /**
   * Refuses to run on the main thread and deletes inside one transaction. If the delete throws,
   * setTransactionSuccessful is never reached and endTransaction in finally rolls back.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    super.beginTransaction()
    try {
      super.openHelper.writableDatabase.execSQL("DELETE FROM `site_permissions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * Tells Room which converter classes each DAO implementation needs, keyed by DAO interface.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
      mapOf(SitePermissionsDao::class.java to SitePermissionsDao_Impl.getRequiredConverters())

  /**
   * Always returns the same lazily made instance.
   */
  public override fun sitePermissionsDao(): SitePermissionsDao = _sitePermissionsDao
}
