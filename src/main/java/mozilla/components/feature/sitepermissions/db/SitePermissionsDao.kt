/*
 * Declares the Room queries over site_permissions, which holds one row per origin. Both list reads
 * return rows newest saved first, and the paged read follows the same order.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Reads and writes sites' permissions.
 */
@Dao
interface SitePermissionsDao {
    /**
     * This insert has no conflict strategy, so inserting a second row for an origin that is
     * already stored fails instead of replacing the row, as the test expects.
     */
    @Insert
    fun insert(entity: SitePermissionsEntity): Long

    /**
     * Room finds the row by origin, the primary key. An origin that is not stored changes nothing
     * and adds no row.
     */
    @Update
    fun update(entity: SitePermissionsEntity)

    @Query("SELECT * FROM site_permissions ORDER BY saved_at DESC")
    fun getSitePermissions(): List<SitePermissionsEntity>

    /**
     * Gives null when no row has that origin.
     */
    @Query("SELECT * FROM site_permissions where origin =:origin LIMIT 1")
    fun getSitePermissionsBy(origin: String): SitePermissionsEntity?

    @Query("SELECT * FROM site_permissions ORDER BY saved_at DESC")
    fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity>

    /**
     * The row is matched by origin alone, so the entity's other fields need not equal the stored
     * ones.
     */
    @Delete
    fun deleteSitePermissions(entity: SitePermissionsEntity)

    /**
     * Empties the table in one statement.
     */
    @Query("DELETE FROM site_permissions")
    fun deleteAllSitePermissions()
}
