/*
 * Stores, reads and deletes update-attempt rows in the update_attempts table of a Room database,
 * keyed by add-on id. The constructor builds two objects on the shared database: an insert adapter
 * and a reusable DELETE statement. insertOrUpdate and deleteUpdateAttempt each wrap their single
 * write in a transaction. getUpdateAttemptFor runs a parameterized SELECT and turns the first
 * matching row back into an UpdateAttemptEntity. Every method first asserts it is not running
 * inside a suspending transaction.
 */
package mozilla.components.feature.addons.update.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UpdateAttemptDao_Impl implements UpdateAttemptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UpdateAttemptEntity> __insertionAdapterOfUpdateAttemptEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateAttempt;

  public UpdateAttemptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateAttemptEntity = new EntityInsertionAdapter<UpdateAttemptEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a table constraint replace the existing row
        // instead of failing the insert, which is what lets insertOrUpdate overwrite earlier data.
        return "INSERT OR REPLACE INTO `update_attempts` (`addon_id`,`date`,`status`,`error_message`,`error_trace`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAttemptEntity value) {
        // Placeholders are bound by 1-based position in the query's column order, so the five
        // binds must keep the same order as the column list above; null strings are bound as SQL
        // NULL.
        if (value.getAddonId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddonId());
        }
        // Date and status are primitives, so they are bound without a null check; the int status
        // widens to a long.
        stmt.bindLong(2, value.getDate());
        stmt.bindLong(3, value.getStatus());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorMessage());
        }
        if (value.getErrorTrace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getErrorTrace());
        }
      }
    };
    // The DELETE is compiled once and handed out through acquire, so every acquire must be paired
    // with release.
    this.__preparedStmtOfDeleteUpdateAttempt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM update_attempts where addon_id =?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(final UpdateAttemptEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id; without setTransactionSuccessful before
      // endTransaction the insert would be rolled back.
      long _result = __insertionAdapterOfUpdateAttemptEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpdateAttempt(final String addonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateAttempt.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since addon_id = NULL is never true in SQL, no row is deleted.
    if (addonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addonId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the shared statement even when the delete throws.
      __preparedStmtOfDeleteUpdateAttempt.release(_stmt);
    }
  }

  @Override
  public UpdateAttemptEntity getUpdateAttemptFor(final String addonId) {
    final String _sql = "SELECT * FROM update_attempts where addon_id =?";
    // The pooled query is sized for the one placeholder and must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addonId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
      final int _cursorIndexOfErrorTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "error_trace");
      final UpdateAttemptEntity _result;
      // Only the first matching row is mapped and any others are ignored; with no match, or with a
      // null id, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpAddonId;
        if (_cursor.isNull(_cursorIndexOfAddonId)) {
          _tmpAddonId = null;
        } else {
          _tmpAddonId = _cursor.getString(_cursorIndexOfAddonId);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpErrorTrace;
        if (_cursor.isNull(_cursorIndexOfErrorTrace)) {
          _tmpErrorTrace = null;
        } else {
          _tmpErrorTrace = _cursor.getString(_cursorIndexOfErrorTrace);
        }
        _result = new UpdateAttemptEntity(_tmpAddonId,_tmpDate,_tmpStatus,_tmpErrorMessage,_tmpErrorTrace);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
