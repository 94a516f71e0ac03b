/*
 * Binds a TabCollectionEntity into an INSERT OR ABORT on tab_collections, so a clashing id fails
 * the statement instead of replacing the existing row.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MoveLambdaOutsideParentheses")
class TabCollectionInsertionAdapter internal constructor(
  __db: RoomDatabase
) : EntityInsertionAdapter<TabCollectionEntity>(__db) {
  protected override fun createQuery(): String = "INSERT OR ABORT INTO `tab_collections` (`id`,`title`,`updated_at`,`created_at`) VALUES (?,?,?,?)"

  /**
   * Parameters 1 to 4 follow the column list in createQuery: id, title, updated_at, created_at; a
   * null id is bound as NULL.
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
  }
}
