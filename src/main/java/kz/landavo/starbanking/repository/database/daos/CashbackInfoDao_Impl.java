/*
 * Keeps cashback records in the CashbackInfoModel table of a Room database and hands them to
 * callers as an RxJava stream. Writes use one insert-or-replace adapter and one shared delete
 * statement. Each write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached and otherwise rolls back in endTransaction. observeAll
 * re-runs its select whenever Room reports the table changed, so each save or deleteAll pushes a
 * fresh list to subscribers. rawQuery and getRawQuery run queries built by the caller; getRawQuery
 * maps rows leniently, so queries that select only some columns still yield models.
 */
package kz.landavo.starbanking.repository.database.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel;

@SuppressWarnings("unchecked")
public final class CashbackInfoDao_Impl extends CashbackInfoDao {
  private final RoomDatabase roomDatabase;

  /**
   * Holds the insert statement and binds a model's seven fields into it; both save overloads use
   * it.
   */
  private final EntityInsertionAdapter<CashbackInfoModel> insertionAdapter;

  /**
   * acquire hands out the cached compiled DELETE, or a new one while the cached one is busy, and
   * release returns it to the cache.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public CashbackInfoDao_Impl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter<CashbackInfoModel>(roomDatabase) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a stored key is overwritten rather than
        // raising an error.
        return "INSERT OR REPLACE INTO `CashbackInfoModel` (`id`,`iban`,`monthAmount`,`monthDiff`,`monthReach`,`transDiff`,`transReach`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashbackInfoModel value) {
        stmt.bindLong(1, value.getId());
        // A null IBAN is bound explicitly as NULL instead of being passed to bindString.
        if (value.getIban() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIban());
        }
        stmt.bindDouble(3, value.getMonthAmount());
        stmt.bindDouble(4, value.getMonthDiff());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as an integer, with true as 1 and
        // false as 0; the readers below turn any nonzero value back into true.
        _tmp = value.getMonthReach() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindDouble(6, value.getTransDiff());
        final int _tmp_1;
        _tmp_1 = value.getTransReach() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        final String _query = "delete from CashbackInfoModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final CashbackInfoModel item) {
    // Guards against a blocking call made inside a suspending transaction, before any transaction
    // is opened.
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      insertionAdapter.insert(item);
      // This line is reached only if insert did not throw; otherwise endTransaction in the finally
      // block rolls the write back.
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends CashbackInfoModel> items) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // Every element goes through the same compiled statement inside one transaction, so if any
      // row fails none of the list is kept; an empty list commits with no change.
      insertionAdapter.insert(items);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    roomDatabase.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and is handed back in finally after it
    // ends, so it returns to the cache even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CashbackInfoModel>> observeAll() {
    final String _sql = "select * from CashbackInfoModel";
    // The count of bind arguments is zero because the SQL has no placeholders; this query object
    // is reused on every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations re-run call(); false means the read is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(roomDatabase, false, new String[]{"CashbackInfoModel"}, new Callable<List<CashbackInfoModel>>() {
      @Override
      public List<CashbackInfoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Throwing on a missing column is acceptable here because select * on this table returns
          // every mapped column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfMonthAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthAmount");
          final int _cursorIndexOfMonthDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDiff");
          final int _cursorIndexOfMonthReach = CursorUtil.getColumnIndexOrThrow(_cursor, "monthReach");
          final int _cursorIndexOfTransDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "transDiff");
          final int _cursorIndexOfTransReach = CursorUtil.getColumnIndexOrThrow(_cursor, "transReach");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<CashbackInfoModel> _result = new ArrayList<CashbackInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CashbackInfoModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            final double _tmpMonthAmount;
            _tmpMonthAmount = _cursor.getDouble(_cursorIndexOfMonthAmount);
            final double _tmpMonthDiff;
            _tmpMonthDiff = _cursor.getDouble(_cursorIndexOfMonthDiff);
            final boolean _tmpMonthReach;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMonthReach);
            // For example, a stored 1 gives true, 0 gives false, and 2 would also give true.
            _tmpMonthReach = _tmp != 0;
            final double _tmpTransDiff;
            _tmpTransDiff = _cursor.getDouble(_cursorIndexOfTransDiff);
            final boolean _tmpTransReach;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTransReach);
            _tmpTransReach = _tmp_1 != 0;
            _item = new CashbackInfoModel(_tmpId,_tmpIban,_tmpMonthAmount,_tmpMonthDiff,_tmpMonthReach,_tmpTransDiff,_tmpTransReach);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool only when the callable is garbage-collected,
        // because the Flowable may run it again on every table change until then.
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    roomDatabase.assertNotSuspendingTransaction();
    // Starts at 0 so that a query returning no rows yields 0; otherwise only the first column of
    // the first row is read, so a first row beginning with 7 yields 7 and later rows are ignored.
    int _result = 0;
    final Cursor _cursor = DBUtil.query(roomDatabase, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<CashbackInfoModel> getRawQuery(final SupportSQLiteQuery query) {
    roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(roomDatabase, query, false, null);
    try {
      final List<CashbackInfoModel> _result = new ArrayList<CashbackInfoModel>(_cursor.getCount());
      // Each row goes through __entityFromCursor, so the caller's query may select any subset of
      // the columns.
      while(_cursor.moveToNext()) {
        final CashbackInfoModel _item;
        _item = __entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private CashbackInfoModel __entityFromCursor(final Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the result instead of throwing; each such
    // field then falls back to 0, null or false. For example, a query selecting only id and iban
    // gives monthAmount, monthDiff and transDiff of 0.0 and both flags false.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIban = cursor.getColumnIndex("iban");
    final int _cursorIndexOfMonthAmount = cursor.getColumnIndex("monthAmount");
    final int _cursorIndexOfMonthDiff = cursor.getColumnIndex("monthDiff");
    final int _cursorIndexOfMonthReach = cursor.getColumnIndex("monthReach");
    final int _cursorIndexOfTransDiff = cursor.getColumnIndex("transDiff");
    final int _cursorIndexOfTransReach = cursor.getColumnIndex("transReach");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpIban;
    if (_cursorIndexOfIban == -1) {
      _tmpIban = null;
    } else {
      _tmpIban = cursor.getString(_cursorIndexOfIban);
    }
    final double _tmpMonthAmount;
    if (_cursorIndexOfMonthAmount == -1) {
      _tmpMonthAmount = 0;
    } else {
      _tmpMonthAmount = cursor.getDouble(_cursorIndexOfMonthAmount);
    }
    final double _tmpMonthDiff;
    if (_cursorIndexOfMonthDiff == -1) {
      _tmpMonthDiff = 0;
    } else {
      _tmpMonthDiff = cursor.getDouble(_cursorIndexOfMonthDiff);
    }
    final boolean _tmpMonthReach;
    if (_cursorIndexOfMonthReach == -1) {
      _tmpMonthReach = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfMonthReach);
      // Uses the same nonzero-is-true rule as observeAll.
      _tmpMonthReach = _tmp != 0;
    }
    final double _tmpTransDiff;
    if (_cursorIndexOfTransDiff == -1) {
      _tmpTransDiff = 0;
    } else {
      _tmpTransDiff = cursor.getDouble(_cursorIndexOfTransDiff);
    }
    final boolean _tmpTransReach;
    if (_cursorIndexOfTransReach == -1) {
      _tmpTransReach = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfTransReach);
      _tmpTransReach = _tmp_1 != 0;
    }
    final CashbackInfoModel _item = new CashbackInfoModel(_tmpId,_tmpIban,_tmpMonthAmount,_tmpMonthDiff,_tmpMonthReach,_tmpTransDiff,_tmpTransReach);
    return _item;
  }
}
