/*
 * Binds a TabCollectionEntity's id into a DELETE keyed on `id`, so each call removes at most one
 * tab_collections row.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MoveLambdaOutsideParentheses")
class TabCollectionDeletionAdapter internal constructor(
  __db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<TabCollectionEntity>(__db) {
  protected override fun createQuery(): String = "DELETE FROM `tab_collections` WHERE `id` = ?"

  /**
   * A null id binds NULL, which equals no id, so no row is deleted.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: TabCollectionEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
  }
}
