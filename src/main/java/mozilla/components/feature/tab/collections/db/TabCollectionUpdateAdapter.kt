/*
 * Binds a TabCollectionEntity into an UPDATE OR ABORT that rewrites all four columns of the
 * tab_collections row with the same id.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MoveLambdaOutsideParentheses")
class TabCollectionUpdateAdapter internal constructor(
  __db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<TabCollectionEntity>(__db) {
  protected override fun createQuery(): String = "UPDATE OR ABORT `tab_collections` SET `id` = ?,`title` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?"

  /**
   * The id is bound twice: parameter 1 sets the column and parameter 5 picks the row in WHERE.
   * Both come from entity.id, so an update never moves a row to another id, and a null id matches
   * nothing.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: TabCollectionEntity) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    statement.bindString(2, entity.title)
    statement.bindLong(3, entity.updatedAt)
    statement.bindLong(4, entity.createdAt)
    val _tmpId_1: Long? = entity.id
    if (_tmpId_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpId_1)
    }
  }
}
