package mozilla.components.feature.addons.update.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Creates the update_attempts table when the database file is new, and hands out the one DAO.
 */
@Suppress("LocalVariableName", "DEPRECATION")
class UpdateAttemptsDatabase_Impl : UpdateAttemptsDatabase() {
  private val _updateAttemptDao: UpdateAttemptDao by lazy { UpdateAttemptDao_Impl(this) }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = object : SupportSQLiteOpenHelper.Callback(1) {
      override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `update_attempts` (`addon_id` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` INTEGER NOT NULL, `error_message` TEXT, `error_trace` TEXT, PRIMARY KEY(`addon_id`))")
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
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  // Called from RoomDatabase's constructor, before this class's fields are set.
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, "update_attempts")

  public override fun clearAllTables() {
    super.assertNotMainThread()
    super.beginTransaction()
    try {
      super.openHelper.writableDatabase.execSQL("DELETE FROM `update_attempts`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
      mapOf(UpdateAttemptDao::class.java to UpdateAttemptDao_Impl.getRequiredConverters())

  public override fun updateAttemptDao(): UpdateAttemptDao = _updateAttemptDao
}
