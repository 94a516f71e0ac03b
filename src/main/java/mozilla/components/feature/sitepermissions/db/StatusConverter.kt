package mozilla.components.feature.sitepermissions.db

import androidx.room.TypeConverter
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * Turns permission statuses into the Ints that the site_permissions columns hold, and back.
 */
class StatusConverter {
    @TypeConverter
    fun toInt(status: Status): Int = status.id

    @TypeConverter
    fun toInt(status: AutoplayStatus): Int = status.id

    /**
     * Null for an Int that no Status carries.
     */
    @TypeConverter
    fun toStatus(index: Int): Status? = Status.values().find { it.id == index }

    @TypeConverter
    fun toAutoplayStatus(index: Int): AutoplayStatus = AutoplayStatus.values().first { it.id == index }
}
