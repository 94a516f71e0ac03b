package mozilla.components.feature.sitepermissions.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * The database of sites' permissions; Room opens it through SitePermissionsDatabase_Impl.
 */
@Database(entities = [SitePermissionsEntity::class], version = 1, exportSchema = false)
@TypeConverters(StatusConverter::class)
abstract class SitePermissionsDatabase : RoomDatabase() {
    abstract fun sitePermissionsDao(): SitePermissionsDao
}
