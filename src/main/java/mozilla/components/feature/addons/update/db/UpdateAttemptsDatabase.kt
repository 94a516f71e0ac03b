package mozilla.components.feature.addons.update.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The database of add-ons' update attempts; Room opens it through UpdateAttemptsDatabase_Impl.
 */
@Database(entities = [UpdateAttemptEntity::class], version = 1, exportSchema = false)
abstract class UpdateAttemptsDatabase : RoomDatabase() {
    abstract fun updateAttemptDao(): UpdateAttemptDao
}
