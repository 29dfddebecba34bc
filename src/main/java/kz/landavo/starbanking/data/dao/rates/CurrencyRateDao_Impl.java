/*
 * Maps CurrencyRate objects to and from rows of the CurrencyRate table through the RoomDatabase
 * passed in. The constructor sets up an insert adapter and a shared DELETE statement. The two save
 * overloads suspend and write inside a transaction via CoroutinesRoom.execute. observe returns a
 * Flow of the full table that Room refreshes after each change, and deleteAll blocks the calling
 * thread while it clears the table.
 */
package kz.landavo.starbanking.data.dao.rates;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kz.landavo.starbanking.data.model.rates.CurrencyRate;

/**
 * Room data access for the CurrencyRate table: insert-or-replace of one row or a list, a Flow of the whole table, and a delete of every row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyRateDao_Impl implements CurrencyRateDao {
  private final RoomDatabase __db;

  // Drives the INSERT OR REPLACE used by both save overloads. A row whose key is already present
  // is replaced rather than rejected.
  private final EntityInsertionAdapter<CurrencyRate> __insertionAdapterOfCurrencyRate;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrencyRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyRate = new EntityInsertionAdapter<CurrencyRate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CurrencyRate` (`division`,`currency`,`purchase`,`sell`,`curdate`,`purchaseDelta`,`sellDelta`,`value`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyRate value) {
        // The column order is division, currency, purchase, sell, curdate, purchaseDelta,
        // sellDelta, value, id, and the placeholders must match it. Nullable strings are written
        // as NULL when missing.
        if (value.getDivision() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDivision());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        // purchase, sell and both deltas are doubles stored as REAL with no null check. For
        // example, a purchase of 470.5 reads back as exactly 470.5 through getDouble.
        stmt.bindDouble(3, value.getPurchase());
        stmt.bindDouble(4, value.getSell());
        if (value.getCurdate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurdate());
        }
        stmt.bindDouble(6, value.getPurchaseDelta());
        stmt.bindDouble(7, value.getSellDelta());
        // value is written as a 64-bit integer and read back with getLong, so any long survives
        // the round trip.
        stmt.bindLong(8, value.getValue());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // The DELETE is kept for reuse. Each deleteAll call acquires it and releases it once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrencyRate";
        return _query;
      }
    };
  }

  // Inserts one rate in a write transaction. The suspended caller resumes with Unit after the
  // commit.
  @Override
  public Object save(final CurrencyRate item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrencyRate.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // One transaction covers the whole list, so a failed row discards the rest, and an empty list
  // writes nothing. For items with equal keys, the later one in the list remains.
  @Override
  public Object save(final List<? extends CurrencyRate> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrencyRate.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits the whole table as a list, in no set order, and emits again whenever the CurrencyRate
  // table is written. An empty table gives an empty list.
  @Override
  public Flow<List<CurrencyRate>> observe() {
    final String _sql = "SELECT * FROM CurrencyRate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the CurrencyRate table ties re-runs to writes on that table, including save and
    // deleteAll in this class.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CurrencyRate"}, new Callable<List<CurrencyRate>>() {
      @Override
      public List<CurrencyRate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase");
          final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
          final int _cursorIndexOfCurdate = CursorUtil.getColumnIndexOrThrow(_cursor, "curdate");
          final int _cursorIndexOfPurchaseDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDelta");
          final int _cursorIndexOfSellDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "sellDelta");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Given the cursor's row count as its initial capacity, so appending never resizes the
          // list.
          final List<CurrencyRate> _result = new ArrayList<CurrencyRate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrencyRate _item;
            final String _tmpDivision;
            _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final double _tmpPurchase;
            _tmpPurchase = _cursor.getDouble(_cursorIndexOfPurchase);
            final double _tmpSell;
            _tmpSell = _cursor.getDouble(_cursorIndexOfSell);
            final String _tmpCurdate;
            _tmpCurdate = _cursor.getString(_cursorIndexOfCurdate);
            final double _tmpPurchaseDelta;
            _tmpPurchaseDelta = _cursor.getDouble(_cursorIndexOfPurchaseDelta);
            final double _tmpSellDelta;
            _tmpSellDelta = _cursor.getDouble(_cursorIndexOfSellDelta);
            final long _tmpValue;
            // value comes back through getLong, and id, the ninth column, comes last, matching the
            // order of the CurrencyRate constructor.
            _tmpValue = _cursor.getLong(_cursorIndexOfValue);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new CurrencyRate(_tmpDivision,_tmpCurrency,_tmpPurchase,_tmpSell,_tmpCurdate,_tmpPurchaseDelta,_tmpSellDelta,_tmpValue,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of the query, so it is released only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocks the calling thread instead of suspending. The assert rejects a call made inside a
  // suspending Room transaction, and release in finally always returns the shared statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
