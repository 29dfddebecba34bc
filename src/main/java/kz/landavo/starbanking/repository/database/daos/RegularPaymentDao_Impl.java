/*
 * Stores and reads RegularModel rows in a SQLite table through Room. An insertion adapter binds
 * each model's sixteen fields to an INSERT OR REPLACE statement, two shared statements delete one
 * row or every row, and three read paths turn cursor rows back into models. Dates and the
 * parameter list pass through DateConverter and JsonListConverter in both directions, so what save
 * writes is read back through the same converter pair. Every write runs inside a transaction that
 * commits only once setTransactionSuccessful is reached. observeAll re-queries whenever the table
 * changes, getById queries once per subscription, and the raw-query methods run at once on the
 * caller's thread.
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
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.JsonList;
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel;
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel;
import kz.landavo.starbanking.repository.database.convertors.DateConverter;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

public final class RegularPaymentDao_Impl extends RegularPaymentDao {
  /**
   * Database shared by every method here; it supplies the transactions, the statement compilation
   * and the table-change tracking that observeAll depends on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both save overloads, so the INSERT statement text
   * and its bind logic live in one place.
   */
  private final EntityInsertionAdapter<RegularModel> __insertionAdapterOfRegularModel;

  /**
   * The same converter instance encodes dates on write and decodes them on read; changing its
   * string format would leave rows already stored in the old format unreadable by toDate.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Encodes the parameters list to a string column for bind and decodes it with toTemplateParam
   * for every read path.
   */
  private final JsonListConverter __jsonListConverter = new JsonListConverter();

  /**
   * Shared statements are compiled once and then handed out with acquire; each caller must release
   * after use so the next call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegularPaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegularModel = new EntityInsertionAdapter<RegularModel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind positions 1 to 16 used in bind below, so
        // adding or moving a column means renumbering every bindX call. With OR REPLACE, a row
        // that hits a uniqueness conflict is overwritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `RegularModel` (`regularId`,`regularDesc`,`desc`,`startDate`,`endDate`,`name`,`parameters`,`status`,`transferType`,`period`,`periodName`,`periodDate`,`amount`,`currency`,`accountDbId`,`accountCrValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegularModel value) {
        // regularId, status, amount and accountDbId are primitives and are bound without null
        // checks. Every reference-typed field is checked first and bound with bindNull when it is
        // null, so a null value is stored as SQL NULL.
        stmt.bindLong(1, value.getRegularId());
        if (value.getRegularDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegularDesc());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        final String _tmp;
        // The date is converted to a string before binding; if the converter gives null, for
        // example for a missing date, the column is stored as NULL.
        _tmp = __dateConverter.fromDate(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final String _tmp_2;
        // The parameter list is stored as one encoded string, not as child rows, so it can only be
        // read back whole, through toTemplateParam.
        _tmp_2 = __jsonListConverter.fromEncodedArray(value.getParameters());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getStatus());
        if (value.getTransferType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransferType());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPeriod());
        }
        if (value.getPeriodName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPeriodName());
        }
        if (value.getPeriodDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPeriodDate());
        }
        // amount is stored as a floating-point double, so decimal values such as 0.1 are kept only
        // to double precision.
        stmt.bindDouble(13, value.getAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCurrency());
        }
        stmt.bindLong(15, value.getAccountDbId());
        if (value.getAccountCrValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccountCrValue());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RegularModel where regularId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RegularModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final RegularModel item) {
    // Guards against running this blocking call inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfRegularModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends RegularModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is inserted inside one transaction, so an exception on any item rolls back the
      // whole batch. An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfRegularModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long regularId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement stays bound until release, which
    // is why release comes in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, regularId);
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and throws no error; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned for reuse whether the
      // delete succeeded or threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in a single statement inside the transaction; the finally block then
      // releases the shared statement the same way deleteById does.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RegularModel>> observeAll() {
    final String _sql = "select * from RegularModel";
    // A query with zero bind arguments; it is reused for every emission of the returned Flowable,
    // not just the first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the RegularModel table and calls the callable again after each committed
    // change to it. Each emission is therefore a fresh full list, not a delta. The false flag
    // means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"RegularModel"}, new Callable<List<RegularModel>>() {
      @Override
      public List<RegularModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if a column is missing, which differs from the
          // lenient lookup in __entityFromCursor that falls back to defaults.
          final int _cursorIndexOfRegularId = CursorUtil.getColumnIndexOrThrow(_cursor, "regularId");
          final int _cursorIndexOfRegularDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDesc");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "periodName");
          final int _cursorIndexOfPeriodDate = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountDbId");
          final int _cursorIndexOfAccountCrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCrValue");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<RegularModel> _result = new ArrayList<RegularModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RegularModel _item;
            final long _tmpRegularId;
            _tmpRegularId = _cursor.getLong(_cursorIndexOfRegularId);
            final String _tmpRegularDesc;
            _tmpRegularDesc = _cursor.getString(_cursorIndexOfRegularDesc);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Date _tmpStartDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
            // A NULL column is passed as a null string, and what toDate returns for it is decided
            // by DateConverter.
            _tmpStartDate = __dateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __dateConverter.toDate(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final JsonList<TemplateParamModel> _tmpParameters;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
            final long _tmpStatus;
            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            final String _tmpTransferType;
            _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            final String _tmpPeriodName;
            _tmpPeriodName = _cursor.getString(_cursorIndexOfPeriodName);
            final String _tmpPeriodDate;
            _tmpPeriodDate = _cursor.getString(_cursorIndexOfPeriodDate);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final long _tmpAccountDbId;
            _tmpAccountDbId = _cursor.getLong(_cursorIndexOfAccountDbId);
            final String _tmpAccountCrValue;
            _tmpAccountCrValue = _cursor.getString(_cursorIndexOfAccountCrValue);
            // The constructor arguments follow the same sixteen-column order as the INSERT
            // statement; a mismatch here would silently swap fields of the same type.
            _item = new RegularModel(_tmpRegularId,_tmpRegularDesc,_tmpDesc,_tmpStartDate,_tmpEndDate,_tmpName,_tmpParameters,_tmpStatus,_tmpTransferType,_tmpPeriod,_tmpPeriodName,_tmpPeriodDate,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpAccountCrValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because every
      // re-run of the Flowable needs the statement to stay valid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<RegularModel> getById(final long id) {
    final String _sql = "SELECT * FROM RegularModel WHERE regularId = ?";
    // The query has a single bind argument, so the pooled statement is acquired with a count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Nothing runs until subscription. Maybe.fromCallable turns a null return into an empty
    // completion instead of an error, which is how a missing id reaches the subscriber.
    return Maybe.fromCallable(new Callable<RegularModel>() {
      @Override
      public RegularModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegularId = CursorUtil.getColumnIndexOrThrow(_cursor, "regularId");
          final int _cursorIndexOfRegularDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDesc");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfPeriodName = CursorUtil.getColumnIndexOrThrow(_cursor, "periodName");
          final int _cursorIndexOfPeriodDate = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDate");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountDbId");
          final int _cursorIndexOfAccountCrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCrValue");
          final RegularModel _result;
          // Only the first row is read; any further rows that match are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpRegularId;
            _tmpRegularId = _cursor.getLong(_cursorIndexOfRegularId);
            final String _tmpRegularDesc;
            _tmpRegularDesc = _cursor.getString(_cursorIndexOfRegularDesc);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Date _tmpStartDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
            _tmpEndDate = __dateConverter.toDate(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final JsonList<TemplateParamModel> _tmpParameters;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
            final long _tmpStatus;
            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            final String _tmpTransferType;
            _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            final String _tmpPeriodName;
            _tmpPeriodName = _cursor.getString(_cursorIndexOfPeriodName);
            final String _tmpPeriodDate;
            _tmpPeriodDate = _cursor.getString(_cursorIndexOfPeriodDate);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final long _tmpAccountDbId;
            _tmpAccountDbId = _cursor.getLong(_cursorIndexOfAccountDbId);
            final String _tmpAccountCrValue;
            _tmpAccountCrValue = _cursor.getString(_cursorIndexOfAccountCrValue);
            _result = new RegularModel(_tmpRegularId,_tmpRegularDesc,_tmpDesc,_tmpStartDate,_tmpEndDate,_tmpName,_tmpParameters,_tmpStatus,_tmpTransferType,_tmpPeriod,_tmpPeriodName,_tmpPeriodDate,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpAccountCrValue);
          } else {
            // With no matching row the result is null, so the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    // Returns the integer in the first column of the first row, or 0 when the query yields no
    // rows. For example, SELECT COUNT(*) FROM RegularModel over 3 rows returns 3; an empty result
    // and a real count of 0 both come back as 0.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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
  protected List<RegularModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Unlike observeAll, this runs at once on the calling thread and maps each row with the
      // lenient __entityFromCursor, so the caller's query may select any subset of columns.
      final List<RegularModel> _result = new ArrayList<RegularModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegularModel _item;
        _item = __entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Columns missing from the raw query result fall back to default values.
  private RegularModel __entityFromCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column absent from the result set, and each field below
    // tests for that before reading.
    final int regularIdIndex = _cursor.getColumnIndex("regularId");
    final int regularDescIndex = _cursor.getColumnIndex("regularDesc");
    final int descIndex = _cursor.getColumnIndex("desc");
    final int startDateIndex = _cursor.getColumnIndex("startDate");
    final int endDateIndex = _cursor.getColumnIndex("endDate");
    final int nameIndex = _cursor.getColumnIndex("name");
    final int parametersIndex = _cursor.getColumnIndex("parameters");
    final int statusIndex = _cursor.getColumnIndex("status");
    final int transferTypeIndex = _cursor.getColumnIndex("transferType");
    final int periodIndex = _cursor.getColumnIndex("period");
    final int periodNameIndex = _cursor.getColumnIndex("periodName");
    final int periodDateIndex = _cursor.getColumnIndex("periodDate");
    final int amountIndex = _cursor.getColumnIndex("amount");
    final int currencyIndex = _cursor.getColumnIndex("currency");
    final int accountDbIdIndex = _cursor.getColumnIndex("accountDbId");
    final int accountCrValueIndex = _cursor.getColumnIndex("accountCrValue");
    // For example, SELECT regularId, name FROM RegularModel gives models whose status and
    // accountDbId are 0, whose amount is 0.0, and whose dates, parameters and other strings are
    // null.
    final long _tmpRegularId = regularIdIndex == -1 ? 0L : _cursor.getLong(regularIdIndex);
    final String _tmpRegularDesc = regularDescIndex == -1 ? null : _cursor.getString(regularDescIndex);
    final String _tmpDesc = descIndex == -1 ? null : _cursor.getString(descIndex);
    final Date _tmpStartDate;
    // The converter is called only when the column exists; a missing column gives a null date
    // without calling toDate.
    if (startDateIndex == -1) {
      _tmpStartDate = null;
    } else {
      final String _tmp;
      _tmp = _cursor.getString(startDateIndex);
      _tmpStartDate = __dateConverter.toDate(_tmp);
    }
    final Date _tmpEndDate;
    if (endDateIndex == -1) {
      _tmpEndDate = null;
    } else {
      final String _tmp_1;
      _tmp_1 = _cursor.getString(endDateIndex);
      _tmpEndDate = __dateConverter.toDate(_tmp_1);
    }
    final String _tmpName = nameIndex == -1 ? null : _cursor.getString(nameIndex);
    final JsonList<TemplateParamModel> _tmpParameters;
    // A missing parameters column gives null directly; a present but NULL column is passed to
    // toTemplateParam, which decides the result.
    if (parametersIndex == -1) {
      _tmpParameters = null;
    } else {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(parametersIndex);
      _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
    }
    final long _tmpStatus = statusIndex == -1 ? 0L : _cursor.getLong(statusIndex);
    final String _tmpTransferType = transferTypeIndex == -1 ? null : _cursor.getString(transferTypeIndex);
    final String _tmpPeriod = periodIndex == -1 ? null : _cursor.getString(periodIndex);
    final String _tmpPeriodName = periodNameIndex == -1 ? null : _cursor.getString(periodNameIndex);
    final String _tmpPeriodDate = periodDateIndex == -1 ? null : _cursor.getString(periodDateIndex);
    final double _tmpAmount = amountIndex == -1 ? 0.0 : _cursor.getDouble(amountIndex);
    final String _tmpCurrency = currencyIndex == -1 ? null : _cursor.getString(currencyIndex);
    final long _tmpAccountDbId = accountDbIdIndex == -1 ? 0L : _cursor.getLong(accountDbIdIndex);
    final String _tmpAccountCrValue = accountCrValueIndex == -1 ? null : _cursor.getString(accountCrValueIndex);
    // The argument order matches the constructor call in observeAll and getById, so all three read
    // paths build models the same way.
    return new RegularModel(_tmpRegularId,_tmpRegularDesc,_tmpDesc,_tmpStartDate,_tmpEndDate,_tmpName,_tmpParameters,_tmpStatus,_tmpTransferType,_tmpPeriod,_tmpPeriodName,_tmpPeriodDate,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpAccountCrValue);
  }
}
