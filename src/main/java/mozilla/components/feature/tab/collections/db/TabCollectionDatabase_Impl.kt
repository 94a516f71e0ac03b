/*
 * Room's concrete database for tab collections. Its open callback creates both tables on a new
 * file, keeps the opened database and starts the invalidation tracker over both tables. It hands
 * out one lazily made DAO of each kind. A tabs row points to its collection only through the
 * tab_collection_id value, and the relation in TabCollectionWithTabs matches on that value when
 * reading.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Creates the tab_collections and tabs tables when the database file is new, and hands out one
 * DAO of each kind.
 */
@Suppress("LocalVariableName", "DEPRECATION")
class TabCollectionDatabase_Impl : TabCollectionDatabase() {
  /**
   * Made on first use and shared by every later call.
   */
  private val _tabCollectionDao: TabCollectionDao by lazy { TabCollectionDao_Impl(this) }

  /**
   * Made on first use and shared by every later call.
   */
  private val _tabDao: TabDao by lazy { TabDao_Impl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 matches the @Database version. The helper compares it with the file's stored
    // version to choose between onCreate and onUpgrade.
    val _openCallback: SupportSQLiteOpenHelper.Callback = object : SupportSQLiteOpenHelper.Callback(1) {
      override fun onCreate(db: SupportSQLiteDatabase) {
        // Because id is INTEGER PRIMARY KEY, inserting a null id makes SQLite pick a new one. The
        // columns match TabCollectionEntity's fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_collections` (`id` INTEGER PRIMARY KEY, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
        // stat_file is the column behind TabEntity.stateFile. tab_collection_id is a plain
        // integer, with no constraint tying it to a collection row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER PRIMARY KEY, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `stat_file` TEXT NOT NULL, `tab_collection_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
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
    // in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    // The factory comes from the builder, so a test can hand in a factory that wraps the helper it
    // returns.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  // Called from RoomDatabase's constructor, before this class's fields are set.
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, "tab_collections", "tabs")

  /**
   * Refuses to run on the main thread. Both deletes share one transaction, so if the second
   * throws, endTransaction rolls back the first as well.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    super.beginTransaction()
    try {
      super.openHelper.writableDatabase.execSQL("DELETE FROM `tab_collections`")
      super.openHelper.writableDatabase.execSQL("DELETE FROM `tabs`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * Gives one entry per DAO, each naming the converter classes that DAO's implementation needs.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mapOf(
      TabCollectionDao::class.java to TabCollectionDao_Impl.getRequiredConverters(),
      TabDao::class.java to TabDao_Impl.getRequiredConverters())

  /**
   * Always returns the same lazily made instance.
   */
  public override fun tabCollectionDao(): TabCollectionDao = _tabCollectionDao

  /**
   * Always returns the same lazily made instance.
   */
  public override fun tabDao(): TabDao = _tabDao
}
