/*
 * Stores and reads IncomePrefRateModel rows in a single SQLite table through Room, implementing
 * IncomePrefRateDao. The constructor prepares one insert-or-replace statement and two reusable
 * delete statements, all tied to the given database. Each save and delete call runs in its own
 * transaction and gives its borrowed statement back afterwards. observeAll returns a Flowable that
 * runs a full-table select again whenever Room reports the table changed. rawQuery and getRawQuery
 * run a caller-supplied query at once and turn the cursor into an int or into model objects.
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

import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IncomePrefRateDao_Impl extends IncomePrefRateDao {
  // Database that every statement, query and transaction in this class goes through.
  private final RoomDatabase __db;

  // Writes whole models with INSERT OR REPLACE, so a row that clashes with an existing unique or
  // primary key is overwritten instead of making the insert fail.
  private final EntityInsertionAdapter<IncomePrefRateModel> __insertionAdapterOfIncomePrefRateModel;

  // Shared statements are acquired and released on each call, which lets the compiled SQL be
  // reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  public IncomePrefRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncomePrefRateModel = new EntityInsertionAdapter<IncomePrefRateModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes below: for example tradeType is the
        // eighth column and bound at 8, and amount is the ninth and bound at 9.
        return "INSERT OR REPLACE INTO `IncomePrefRateModel` (`id`,`transId`,`date`,`rejectFl`,`subject`,`note`,`tradeName`,`tradeType`,`amount`,`rate`,`currencySell`,`currencyBuy`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomePrefRateModel value) {
        // id and transId are primitive longs, so they are always bound and never NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTransId());
        // A null String field is written with bindNull instead of bindString; the same pattern
        // repeats for every nullable text column.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getRejectFl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRejectFl());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        if (value.getNote() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNote());
        }
        if (value.getTradeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTradeName());
        }
        if (value.getTradeType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTradeType());
        }
        // amount and rate are primitive doubles, so they are always stored as numbers with no null
        // case.
        stmt.bindDouble(9, value.getAmount());
        stmt.bindDouble(10, value.getRate());
        if (value.getCurrencySell() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrencySell());
        }
        if (value.getCurrencyBuy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrencyBuy());
        }
        if (value.getTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "delete from IncomePrefRateModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the id argument in deleteBy.
        final String _query = "delete from IncomePrefRateModel where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final IncomePrefRateModel item) {
    // Room's check that this blocking call is not made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert commits only if setTransactionSuccessful is reached; if insert throws,
      // endTransaction in the finally block rolls it back.
      __insertionAdapterOfIncomePrefRateModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends IncomePrefRateModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back
      // every item in the batch.
      __insertionAdapterOfIncomePrefRateModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBy(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // If no row has this id, nothing is deleted and no error is raised.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public Flowable<List<IncomePrefRateModel>> observeAll() {
    final String _sql = "select * from IncomePrefRateModel";
    // The second argument is 0 because the select has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction. Only changes to the named
    // table cause the callable to run again, so each new change sends a fresh full list.
    return RxRoom.createFlowable(__db, false, new String[]{"IncomePrefRateModel"}, new Callable<List<IncomePrefRateModel>>() {
      @Override
      public List<IncomePrefRateModel> call() throws Exception {
        // The statement is queried again on every run of the callable, not once when the Flowable
        // is created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the cursor converter further down, each lookup here throws if the column is
          // missing, because this select always returns every column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "transId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRejectFl = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectFl");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfTradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeName");
          final int _cursorIndexOfTradeType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeType");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCurrencySell = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySell");
          final int _cursorIndexOfCurrencyBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyBuy");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<IncomePrefRateModel> _result = new ArrayList<IncomePrefRateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncomePrefRateModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTransId;
            _tmpTransId = _cursor.getLong(_cursorIndexOfTransId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpRejectFl;
            _tmpRejectFl = _cursor.getString(_cursorIndexOfRejectFl);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpTradeName;
            _tmpTradeName = _cursor.getString(_cursorIndexOfTradeName);
            final String _tmpTradeType;
            _tmpTradeType = _cursor.getString(_cursorIndexOfTradeType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final String _tmpCurrencySell;
            _tmpCurrencySell = _cursor.getString(_cursorIndexOfCurrencySell);
            final String _tmpCurrencyBuy;
            _tmpCurrencyBuy = _cursor.getString(_cursorIndexOfCurrencyBuy);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            // The constructor arguments must follow the same field order used in the insert.
            _item = new IncomePrefRateModel(_tmpId,_tmpTransId,_tmpDate,_tmpRejectFl,_tmpSubject,_tmpNote,_tmpTradeName,_tmpTradeType,_tmpAmount,_tmpRate,_tmpCurrencySell,_tmpCurrencyBuy,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because the
        // Flowable may run it many times before then.
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs whatever query the caller built, with no placeholders added here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first column of the first row is read. For example, a count query on a table with
      // 5 rows returns 5, and a query that matches nothing returns 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<IncomePrefRateModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each row goes through the converter below, which accepts queries that select only some of
      // the columns.
      final List<IncomePrefRateModel> result = new ArrayList<IncomePrefRateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncomePrefRateModel _item = __entityCursorConverter_kzBccStarbankingDataModelEntityRateIncomePrefRateModel(_cursor);
        result.add(_item);
      }
      return result;
    } finally {
      _cursor.close();
    }
  }

  private IncomePrefRateModel __entityCursorConverter_kzBccStarbankingDataModelEntityRateIncomePrefRateModel(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, and each field below falls
    // back to a default in that case.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTransId = cursor.getColumnIndex("transId");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfRejectFl = cursor.getColumnIndex("rejectFl");
    final int _cursorIndexOfSubject = cursor.getColumnIndex("subject");
    final int _cursorIndexOfNote = cursor.getColumnIndex("note");
    final int _cursorIndexOfTradeName = cursor.getColumnIndex("tradeName");
    final int _cursorIndexOfTradeType = cursor.getColumnIndex("tradeType");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfRate = cursor.getColumnIndex("rate");
    final int _cursorIndexOfCurrencySell = cursor.getColumnIndex("currencySell");
    final int _cursorIndexOfCurrencyBuy = cursor.getColumnIndex("currencyBuy");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final long _tmpId;
    // A missing numeric column becomes 0. For example, a query selecting only id and amount gives
    // a model with transId 0 and rate 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpTransId;
    if (_cursorIndexOfTransId == -1) {
      _tmpTransId = 0;
    } else {
      _tmpTransId = cursor.getLong(_cursorIndexOfTransId);
    }
    final String _tmpDate;
    if (_cursorIndexOfDate == -1) {
      // A missing text column becomes null, which matches how a stored SQL NULL reads back.
      _tmpDate = null;
    } else {
      _tmpDate = cursor.getString(_cursorIndexOfDate);
    }
    final String _tmpRejectFl;
    if (_cursorIndexOfRejectFl == -1) {
      _tmpRejectFl = null;
    } else {
      _tmpRejectFl = cursor.getString(_cursorIndexOfRejectFl);
    }
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else {
      _tmpSubject = cursor.getString(_cursorIndexOfSubject);
    }
    final String _tmpNote;
    if (_cursorIndexOfNote == -1) {
      _tmpNote = null;
    } else {
      _tmpNote = cursor.getString(_cursorIndexOfNote);
    }
    final String _tmpTradeName;
    if (_cursorIndexOfTradeName == -1) {
      _tmpTradeName = null;
    } else {
      _tmpTradeName = cursor.getString(_cursorIndexOfTradeName);
    }
    final String _tmpTradeType;
    if (_cursorIndexOfTradeType == -1) {
      _tmpTradeType = null;
    } else {
      _tmpTradeType = cursor.getString(_cursorIndexOfTradeType);
    }
    final double _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      // An unselected amount reads as 0, so it looks the same as a stored amount of zero.
      _tmpAmount = 0;
    } else {
      _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
    }
    final double _tmpRate;
    if (_cursorIndexOfRate == -1) {
      _tmpRate = 0;
    } else {
      _tmpRate = cursor.getDouble(_cursorIndexOfRate);
    }
    final String _tmpCurrencySell;
    if (_cursorIndexOfCurrencySell == -1) {
      _tmpCurrencySell = null;
    } else {
      _tmpCurrencySell = cursor.getString(_cursorIndexOfCurrencySell);
    }
    final String _tmpCurrencyBuy;
    if (_cursorIndexOfCurrencyBuy == -1) {
      _tmpCurrencyBuy = null;
    } else {
      _tmpCurrencyBuy = cursor.getString(_cursorIndexOfCurrencyBuy);
    }
    final String _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      _tmpTime = cursor.getString(_cursorIndexOfTime);
    }
    // Uses the same argument order as the constructor call in observeAll.
    return new IncomePrefRateModel(_tmpId,_tmpTransId,_tmpDate,_tmpRejectFl,_tmpSubject,_tmpNote,_tmpTradeName,_tmpTradeType,_tmpAmount,_tmpRate,_tmpCurrencySell,_tmpCurrencyBuy,_tmpTime);
  }
}
