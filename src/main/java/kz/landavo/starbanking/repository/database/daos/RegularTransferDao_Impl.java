/*
 * Saves, deletes and reads recurring-transfer rows in the RegularModel table through Room. Every
 * write runs inside its own transaction. Saves go through one INSERT OR REPLACE adapter, and
 * deletes through two shared statements that are acquired and released on each call. Reads turn
 * cursor rows back into RegularModel objects, using the same DateConverter and JsonListConverter
 * instances that encode the two dates and the parameters list when binding. observeAll gives a
 * Flowable that re-queries when the table changes, getById gives a Single that fails when no row
 * matches, and the two raw-query methods run caller-supplied SQL synchronously on the calling
 * thread.
 */
package kz.landavo.starbanking.repository.database.daos;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.JsonList;
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel;
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel;
import kz.landavo.starbanking.repository.database.convertors.DateConverter;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegularTransferDao_Impl extends RegularTransferDao {
  // Database that every statement, cursor query and transaction in this DAO runs against.
  private final RoomDatabase db;

  // Compiles the INSERT OR REPLACE statement once and binds each RegularModel into it. Both save
  // overloads share it.
  private final EntityInsertionAdapter<RegularModel> __insertionAdapterOfRegularModel;

  // One converter instance is shared by bind and every read path, so the text that fromDate writes
  // is the text that toDate must parse back.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes the parameters list to text on write (fromEncodedArray) and decodes it on read
  // (toTemplateParam). The two methods must stay inverse to each other for rows to round-trip.
  private final JsonListConverter __jsonListConverter = new JsonListConverter();

  // Reused statement for deleteById. Each acquire must be paired with a release, or later calls
  // cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reused statement for deleteAll. It has no placeholders, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegularTransferDao_Impl(RoomDatabase db) {
    this.db = db;
    // The adapter is built against the same database, so its compiled statement belongs to that
    // connection.
    this.__insertionAdapterOfRegularModel = new EntityInsertionAdapter<RegularModel>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a constraint conflict into a row replacement instead of an error. The
        // sixteen placeholders follow the column order listed here, and the 1-based indexes in
        // bind must match that order exactly.
        return "INSERT OR REPLACE INTO `RegularModel` (`regularId`,`regularDesc`,`desc`,`startDate`,`endDate`,`name`,`parameters`,`status`,`transferType`,`period`,`periodName`,`periodDate`,`amount`,`currency`,`accountDbId`,`accountCrValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegularModel value) {
        // regularId, status, amount and accountDbId are bound without a null check. Every other
        // column can be bound as SQL NULL.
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
        // The start date is stored as the converter's text form. When the converter returns null,
        // the column is written as NULL rather than an empty string.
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
        // The parameters list is stored as one encoded text value in column 7. A null encoding
        // becomes SQL NULL.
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
        // Amount is stored as a floating-point REAL, so fractional values keep double precision,
        // not exact decimal.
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
    // Single-placeholder delete. Its argument is bound fresh on each acquire in deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RegularModel where regularId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from RegularModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final RegularModel item) {
    // Room throws here if the call is made while a suspending transaction is active on this
    // thread.
    this.db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if insert returns normally. endTransaction in
    // finally then either commits or, after an exception, rolls back.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfRegularModel.insert(item);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends RegularModel> items) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfRegularModel.insert(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long regularId) {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete fails.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Index 1 is the only placeholder in the delete-by-id query.
    _stmt.bindLong(_argIndex, regularId);
    this.db.beginTransaction();
    try {
      // The affected-row count is discarded. Deleting an id that has no row runs without error and
      // changes nothing.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteById, with no argument to bind.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // Removes every row in the table in a single statement, inside one transaction.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RegularModel>> observeAll() {
    // Selects every column of every row, so the column lookups below all expect to find their
    // names.
    final String _sql = "select * from RegularModel";
    // The query is acquired with zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable whenever the listed table is invalidated, so each write through
    // this DAO leads to a fresh list emission. The false argument means the query is not wrapped
    // in a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"RegularModel"}, new Callable<List<RegularModel>>() {
      @Override
      public List<RegularModel> call() throws Exception {
        // Each run opens a new cursor, and finally closes it even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once per query. A column missing from the result throws
          // an exception instead of producing a default value.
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
          // Presizing to the row count avoids regrowth. For an empty table, an empty list is
          // emitted rather than null.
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
            // The stored text goes through toDate. A NULL column reaches the converter as a null
            // string.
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
            // Decodes the stored parameters text back into a JsonList of TemplateParamModel.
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
            // Constructor arguments follow the same field order as the insert's column list.
            // Reordering either one silently swaps fields.
            _item = new RegularModel(_tmpRegularId,_tmpRegularDesc,_tmpDesc,_tmpStartDate,_tmpEndDate,_tmpName,_tmpParameters,_tmpStatus,_tmpTransferType,_tmpPeriod,_tmpPeriodName,_tmpPeriodDate,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpAccountCrValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is collected, because the Flowable
        // may run the same query again on every table change.
        _statement.release();
      }
    });
  }

  @Override
  public Single<RegularModel> getById(final long id) {
    // Looks up rows by regularId. Only the first returned row is used below.
    final String _sql = "SELECT * FROM RegularModel WHERE regularId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when getById is called, so every subscription to the returned Single
    // queries that same id.
    _statement.bindLong(_argIndex, id);
    // createSingle defers the query until subscription and delivers the callable's result or its
    // exception to the subscriber.
    return RxRoom.createSingle(new Callable<RegularModel>() {
      @Override
      public RegularModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
          // Only the first row is read. If several rows matched, the rest would be ignored.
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
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException error instead of a null value. For
          // example, getById(42) with no row 42 fails the Single, and subscribers must handle that
          // error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on collection for the same reason as in observeAll, since the Single may be
        // subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    // The cursor is closed in finally whether or not reading the value throws.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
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
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // An empty result yields an empty list, not null.
      final List<RegularModel> _result = new ArrayList<RegularModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegularModel _item;
        // Each row goes through the name-based converter, which tolerates missing columns.
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityTransfersRegularModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private RegularModel __entityCursorConverter_kzBccStarbankingDataModelEntityTransfersRegularModel(
      final Cursor cursor) {
    final RegularModel _entity;
    final long _tmpRegularId;
    // getColumnIndex returns -1 when the name is not in the result. Each field below checks for
    // that before reading.
    final int _cursorRegularId = cursor.getColumnIndex("regularId");
    if (_cursorRegularId == -1) {
      _tmpRegularId = 0;
    } else {
      _tmpRegularId = cursor.getLong(_cursorRegularId);
    }
    final String _tmpRegularDesc;
    final int _cursorRegularDesc = cursor.getColumnIndex("regularDesc");
    if (_cursorRegularDesc == -1) {
      _tmpRegularDesc = null;
    } else {
      _tmpRegularDesc = cursor.getString(_cursorRegularDesc);
    }
    final String _tmpDesc;
    final int _cursorDesc = cursor.getColumnIndex("desc");
    if (_cursorDesc == -1) {
      _tmpDesc = null;
    } else {
      _tmpDesc = cursor.getString(_cursorDesc);
    }
    final Date _tmpStartDate;
    final int _cursorStartDate = cursor.getColumnIndex("startDate");
    if (_cursorStartDate == -1) {
      _tmpStartDate = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorStartDate);
      // Conversion runs only when the column exists. An absent column skips the converter and
      // leaves the date null.
      _tmpStartDate = __dateConverter.toDate(_tmp);
    }
    final Date _tmpEndDate;
    final int _cursorEndDate = cursor.getColumnIndex("endDate");
    if (_cursorEndDate == -1) {
      _tmpEndDate = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorEndDate);
      _tmpEndDate = __dateConverter.toDate(_tmp_1);
    }
    final String _tmpName;
    final int _cursorName = cursor.getColumnIndex("name");
    if (_cursorName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorName);
    }
    final JsonList<TemplateParamModel> _tmpParameters;
    final int _cursorParameters = cursor.getColumnIndex("parameters");
    if (_cursorParameters == -1) {
      _tmpParameters = null;
    } else {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorParameters);
      // An absent parameters column leaves the list null without calling the decoder.
      _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
    }
    final long _tmpStatus;
    final int _cursorStatus = cursor.getColumnIndex("status");
    if (_cursorStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getLong(_cursorStatus);
    }
    final String _tmpTransferType;
    final int _cursorTransferType = cursor.getColumnIndex("transferType");
    if (_cursorTransferType == -1) {
      _tmpTransferType = null;
    } else {
      _tmpTransferType = cursor.getString(_cursorTransferType);
    }
    final String _tmpPeriod;
    final int _cursorPeriod = cursor.getColumnIndex("period");
    if (_cursorPeriod == -1) {
      _tmpPeriod = null;
    } else {
      _tmpPeriod = cursor.getString(_cursorPeriod);
    }
    final String _tmpPeriodName;
    final int _cursorPeriodName = cursor.getColumnIndex("periodName");
    if (_cursorPeriodName == -1) {
      _tmpPeriodName = null;
    } else {
      _tmpPeriodName = cursor.getString(_cursorPeriodName);
    }
    final String _tmpPeriodDate;
    final int _cursorPeriodDate = cursor.getColumnIndex("periodDate");
    if (_cursorPeriodDate == -1) {
      _tmpPeriodDate = null;
    } else {
      _tmpPeriodDate = cursor.getString(_cursorPeriodDate);
    }
    final double _tmpAmount;
    final int _cursorAmount = cursor.getColumnIndex("amount");
    if (_cursorAmount == -1) {
      // An absent amount becomes 0.0, which looks the same as a stored zero amount.
      _tmpAmount = 0;
    } else {
      _tmpAmount = cursor.getDouble(_cursorAmount);
    }
    final String _tmpCurrency;
    final int _cursorCurrency = cursor.getColumnIndex("currency");
    if (_cursorCurrency == -1) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(_cursorCurrency);
    }
    final long _tmpAccountDbId;
    final int _cursorAccountDbId = cursor.getColumnIndex("accountDbId");
    if (_cursorAccountDbId == -1) {
      _tmpAccountDbId = 0;
    } else {
      _tmpAccountDbId = cursor.getLong(_cursorAccountDbId);
    }
    final String _tmpAccountCrValue;
    final int _cursorAccountCrValue = cursor.getColumnIndex("accountCrValue");
    if (_cursorAccountCrValue == -1) {
      _tmpAccountCrValue = null;
    } else {
      _tmpAccountCrValue = cursor.getString(_cursorAccountCrValue);
    }
    // Same constructor argument order as the other read paths, so all three mappings must change
    // together when a field is added.
    _entity = new RegularModel(_tmpRegularId,_tmpRegularDesc,_tmpDesc,_tmpStartDate,_tmpEndDate,_tmpName,_tmpParameters,_tmpStatus,_tmpTransferType,_tmpPeriod,_tmpPeriodName,_tmpPeriodDate,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpAccountCrValue);
    return _entity;
  }
}
