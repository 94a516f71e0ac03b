/*
 * Persists and removes TabEntity rows in the `tabs` table of a Room database. The init block
 * builds two statement adapters once, each holding its SQL and column bindings. insertTab and
 * deleteTab each run their adapter inside a transaction of their own, which is marked successful
 * only when the adapter returns without throwing. Neither method may be called from inside a
 * suspending transaction.
 */
package mozilla.components.feature.tab.collections.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class TabDao_Impl(private val __db: RoomDatabase) : TabDao {
    private val __insertionAdapterOfTabEntity: EntityInsertionAdapter<TabEntity>

    private val __deletionAdapterOfTabEntity: EntityDeletionOrUpdateAdapter<TabEntity>
    init {
        this.__insertionAdapterOfTabEntity = object : EntityInsertionAdapter<TabEntity>(__db) {
            // OR ABORT makes an insert whose id already exists fail with an exception, leaving the
            // table unchanged.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `tabs` (`id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: TabEntity) {
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                // Bind indices are 1-based and follow the column order in the query, so
                // `stat_file` at index 4 takes stateFile.
                statement.bindString(2, entity.title)
                statement.bindString(3, entity.url)
                statement.bindString(4, entity.stateFile)
                statement.bindLong(5, entity.tabCollectionId)
                statement.bindLong(6, entity.createdAt)
            }
        }
        this.__deletionAdapterOfTabEntity = object : EntityDeletionOrUpdateAdapter<TabEntity>(__db) {
            protected override fun createQuery(): String = "DELETE FROM `tabs` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: TabEntity) {
                val _tmpId: Long? = entity.id
                // With a null id the WHERE clause compares with NULL, which matches no row, so
                // nothing is deleted.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }
        }
    }

    public override fun insertTab(tab: TabEntity): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls the transaction back.
            val _result: Long = __insertionAdapterOfTabEntity.insertAndReturnId(tab)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    public override fun deleteTab(tab: TabEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // A tab whose id matches no row is not an error; nothing changes and the transaction
            // still commits.
            __deletionAdapterOfTabEntity.handle(tab)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
