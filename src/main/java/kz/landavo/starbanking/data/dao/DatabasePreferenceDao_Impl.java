/*
 * Implements a string key/value store over the DatabaseConfiguration table with Room. `save`,
 * `deleteAll` and `delete` each run their single statement inside a transaction of their own, and
 * a statement is committed only when it finishes without throwing. Compiled delete statements are
 * shared across calls through acquire and release. `get` reads one row by key and returns null
 * when no row matches.
 */
package kz.landavo.starbanking.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabasePreferenceDao_Impl extends DatabasePreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseConfiguration> __insertionAdapterOfDatabaseConfiguration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DatabasePreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseConfiguration = new EntityInsertionAdapter<DatabaseConfiguration>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving an entry whose key conflicts with an existing row
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `DatabaseConfiguration` (`keyId`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseConfiguration value) {
        // Null fields are bound as SQL NULL rather than skipped, so both placeholders are always
        // bound.
        if (value.getKeyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DatabaseConfiguration";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DatabaseConfiguration where keyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final DatabaseConfiguration item) {
    // Fails fast if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseConfiguration.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Reuses one compiled statement; the release in the finally block hands it back even if
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, both on success and on failure.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null key binds NULL, and `keyId = NULL` is never true in SQL, so `delete(null)` removes no
    // rows.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DatabaseConfiguration get(final String key) {
    final String _sql = "select * from DatabaseConfiguration where keyId = ?";
    // Takes a pooled query with one argument slot; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no copied cursor, and the null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks either column, instead of reading from a wrong index.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final DatabaseConfiguration _result;
      // Only the first row is read, so any further rows with the same key are ignored. A missing
      // key, including null as explained for `delete`, yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpKeyId;
        _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new DatabaseConfiguration(_tmpKeyId,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, whether the read succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
