package mozilla.components.feature.tab.collections.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The database of tab collections and their tabs; Room opens it through
 * TabCollectionDatabase_Impl.
 */
@Database(entities = [TabCollectionEntity::class, TabEntity::class], version = 1, exportSchema = false)
abstract class TabCollectionDatabase : RoomDatabase() {
    abstract fun tabCollectionDao(): TabCollectionDao

    abstract fun tabDao(): TabDao
}
