/*
 * Gives Room-generated access to the update_attempts table. addon_id is that table's primary key,
 * so each add-on has at most one stored attempt, and every method here finds its row by that id.
 */
package mozilla.components.feature.addons.update.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Reads and writes add-ons' update attempts.
 */
@Dao
interface UpdateAttemptDao {
    /**
     * With REPLACE, inserting a row for an addon_id that is already stored deletes the old row and
     * writes the new one. The table keeps one attempt per add-on, and the returned Long is the row
     * id SQLite gives the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entity: UpdateAttemptEntity): Long

    /**
     * Gives null when the add-on has no stored attempt.
     */
    @Query("SELECT * FROM update_attempts where addon_id =:addonId")
    fun getUpdateAttemptFor(addonId: String): UpdateAttemptEntity?

    @Query("DELETE FROM update_attempts where addon_id =:addonId")
    fun deleteUpdateAttempt(addonId: String)
}
