package mozilla.components.feature.tab.collections.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

/**
 * Adds tabs to collections and removes them.
 */
@Dao
interface TabDao {
    @Insert
    fun insertTab(tab: TabEntity): Long

    @Delete
    fun deleteTab(tab: TabEntity)
}
