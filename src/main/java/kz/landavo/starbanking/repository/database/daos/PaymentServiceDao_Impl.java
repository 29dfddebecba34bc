/*
 * Maps PaymentServiceModel rows to and from a SQLite table through the Room library, and offers
 * blocking writes, one-shot reads and RxJava Flowable reads. Writes go through a shared insert
 * adapter and a shared delete statement, each run inside its own transaction. Every typed read
 * does the same thing: it binds the arguments, runs the query, looks up the eight column indexes
 * and builds one model per row. The two protected raw-query methods take caller-built queries
 * instead. The single jsonListConverter instance turns the navigation list into one text column
 * and back, in both directions.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.JsonList;
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentServiceDao_Impl extends PaymentServiceDao {
  // The database that every statement, transaction and Flowable in this class runs against; it is
  // fixed at construction.
  private final RoomDatabase __db;

  // A reusable insert statement that is bound once per entity; both save overloads share it.
  private final EntityInsertionAdapter<PaymentServiceModel> __insertionAdapterOfPaymentServiceModel;

  // Turns the navigation field into a string column on write and back into a JsonList on read, so
  // the same converter must be used in both directions.
  private final JsonListConverter jsonListConverter = new JsonListConverter();

  // A single compiled DELETE statement that deleteAll acquires and releases, so it is reused
  // rather than recompiled on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentServiceModel = new EntityInsertionAdapter<PaymentServiceModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes saving idempotent: a row that collides on a unique or primary
        // key is deleted and rewritten, not rejected, so saving the same code twice leaves one row
        // holding the latest values.
        return "INSERT OR REPLACE INTO `PaymentServiceModel` (`code`,`description`,`subtitle`,`isParent`,`directOnline`,`logoImg`,`navigation`,`isRegular`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentServiceModel value) {
        // Nullable strings need bindNull, because a null cannot be passed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0; the readers treat any nonzero
        // value as true.
        _tmp = value.isParent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDirectOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getLogoImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogoImg());
        }
        final String _tmp_2;
        // The navigation list is stored as the converter's string form; if the converter returns
        // null, the column gets SQL NULL.
        _tmp_2 = jsonListConverter.fromEncodedArray(value.getNavigation());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRegular() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An unconditional delete that empties the whole table; no row filter is applied.
        final String _query = "delete from PaymentServiceModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final PaymentServiceModel item) {
    // Room rejects blocking calls made from inside a suspending transaction; this check fails fast
    // before any statement runs.
    __db.assertNotSuspendingTransaction();
    // The begin, success and end sequence makes the insert atomic; if insert throws,
    // endTransaction runs without setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentServiceModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends PaymentServiceModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is bound and executed in turn on the shared adapter statement.
      __insertionAdapterOfPaymentServiceModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, so it is never returned for reuse while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release is in finally so the shared statement is handed back even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PaymentServiceModel>> observeAll(final String parentCode) {
    // Returns the models whose code appears as a childCode under the given parentCode in
    // PaymentServiceChildrenModel. The join selects PaymentServiceModel.* so that the column names
    // match the lookups below. A code listed twice under the same parent yields two copies of the
    // model.
    final String _sql = "\n"
            + "        select PaymentServiceModel.*\n"
            + "        from PaymentServiceChildrenModel\n"
            + "        inner join PaymentServiceModel ON PaymentServiceModel.code = PaymentServiceChildrenModel.childCode\n"
            + "        where PaymentServiceChildrenModel.parentCode = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentCode is bound as NULL, and because NULL = NULL is not true in SQL, the Flowable
    // then emits empty lists.
    if (parentCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCode);
    }
    // Both tables are observed, so a change to the child links or to the models themselves re-runs
    // the query and emits a fresh list. The second argument, false, means the query does not run
    // inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceChildrenModel","PaymentServiceModel"}, new Callable<List<PaymentServiceModel>>() {
      @Override
      public List<PaymentServiceModel> call() throws Exception {
        // The callable reuses the same bound _statement on every re-run, which is why the
        // statement is released only in finalize rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are resolved once per run, not per row; getColumnIndexOrThrow fails
          // if the query ever stops returning one of these eight columns.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
          final int _cursorIndexOfDirectOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "directOnline");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          // getCount sizes the list to the number of rows, so no resizing happens while rows are
          // added.
          final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentServiceModel _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final boolean _tmpIsParent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsParent);
            // Converts the stored integer back to a flag, so 0 gives false and 1, or any other
            // nonzero value such as 2, gives true.
            _tmpIsParent = _tmp != 0;
            final boolean _tmpDirectOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirectOnline);
            _tmpDirectOnline = _tmp_1 != 0;
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
            // The navigation text goes through the same converter used by bind, so the stored
            // string form and the parsed form stay in step.
            _tmpNavigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
            final boolean _tmpIsRegular;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_3 != 0;
            // Constructor arguments follow the column order of the insert, from code through
            // isRegular.
            _item = new PaymentServiceModel(_tmpCode,_tmpDescription,_tmpSubtitle,_tmpIsParent,_tmpDirectOnline,_tmpLogoImg,_tmpNavigation,_tmpIsRegular);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is garbage collected, because
        // the Flowable may re-run the query at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PaymentServiceModel>> observeById(final String id) {
    // The result is a list rather than a single model, so a missing code gives an empty list
    // instead of an error.
    final String _sql = "select * from PaymentServiceModel where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row under SQL comparison rules, so each emission is
    // empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only PaymentServiceModel is observed, so any write to that table, even one to another code,
    // re-runs this query and emits again.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceModel"}, new Callable<List<PaymentServiceModel>>() {
      @Override
      public List<PaymentServiceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
          final int _cursorIndexOfDirectOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "directOnline");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentServiceModel _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final boolean _tmpIsParent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsParent);
            _tmpIsParent = _tmp != 0;
            final boolean _tmpDirectOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirectOnline);
            _tmpDirectOnline = _tmp_1 != 0;
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
            _tmpNavigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
            final boolean _tmpIsRegular;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_3 != 0;
            _item = new PaymentServiceModel(_tmpCode,_tmpDescription,_tmpSubtitle,_tmpIsParent,_tmpDirectOnline,_tmpLogoImg,_tmpNavigation,_tmpIsRegular);
            _result.add(_item);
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
  public Flowable<List<PaymentServiceModel>> observeByIds(final List<String> ids) {
    // The SQL is built at call time because the IN list needs one placeholder per id; for example,
    // three ids give "where code in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from PaymentServiceModel where code in (");
    // ids must not be null, since size() is called on it before anything else, and the placeholder
    // count is fixed from this size.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 + form counts the fixed arguments before the list; here there are none, so the
    // argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1; a null entry binds NULL and so matches
    // nothing, and duplicate ids do not duplicate rows.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The id list is bound once here; later changes to the caller's list do not affect the query,
    // because the values are already bound into _statement.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceModel"}, new Callable<List<PaymentServiceModel>>() {
      @Override
      public List<PaymentServiceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
          final int _cursorIndexOfDirectOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "directOnline");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The row variable is named _item_1 because _item is already the loop variable of the
            // binding loop above.
            final PaymentServiceModel _item_1;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final boolean _tmpIsParent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsParent);
            _tmpIsParent = _tmp != 0;
            final boolean _tmpDirectOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirectOnline);
            _tmpDirectOnline = _tmp_1 != 0;
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
            _tmpNavigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
            final boolean _tmpIsRegular;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_3 != 0;
            _item_1 = new PaymentServiceModel(_tmpCode,_tmpDescription,_tmpSubtitle,_tmpIsParent,_tmpDirectOnline,_tmpLogoImg,_tmpNavigation,_tmpIsRegular);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the other Flowables, the statement lives as long as the callable, since it must
        // stay bound for each re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PaymentServiceModel>> observeAll() {
    // With zero arguments the pooled statement needs no binding, and the full table is mapped on
    // each emission.
    final String _sql = "select * from PaymentServiceModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only PaymentServiceModel is observed, so changes to PaymentServiceChildrenModel do not cause
    // a re-emission here.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceModel"}, new Callable<List<PaymentServiceModel>>() {
      @Override
      public List<PaymentServiceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
          final int _cursorIndexOfDirectOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "directOnline");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentServiceModel _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final boolean _tmpIsParent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsParent);
            _tmpIsParent = _tmp != 0;
            final boolean _tmpDirectOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirectOnline);
            _tmpDirectOnline = _tmp_1 != 0;
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
            _tmpNavigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
            final boolean _tmpIsRegular;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_3 != 0;
            _item = new PaymentServiceModel(_tmpCode,_tmpDescription,_tmpSubtitle,_tmpIsParent,_tmpDirectOnline,_tmpLogoImg,_tmpNavigation,_tmpIsRegular);
            _result.add(_item);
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
  public List<PaymentServiceModel> getAllById(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from PaymentServiceModel where code in (");
    final int _inputSize = ids.size();
    // The same placeholder expansion as observeByIds; ids is dereferenced here, so a null list
    // throws before any query runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This check runs after binding, but still before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The statement is queried right away and then released in finally, because unlike the
    // Flowable variants nothing re-runs it later.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
      final int _cursorIndexOfDirectOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "directOnline");
      final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
      final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentServiceModel _item_1;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final boolean _tmpIsParent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsParent);
        _tmpIsParent = _tmp != 0;
        final boolean _tmpDirectOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDirectOnline);
        _tmpDirectOnline = _tmp_1 != 0;
        final String _tmpLogoImg;
        _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
        final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
        _tmpNavigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
        final boolean _tmpIsRegular;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRegular);
        _tmpIsRegular = _tmp_3 != 0;
        _item_1 = new PaymentServiceModel(_tmpCode,_tmpDescription,_tmpSubtitle,_tmpIsParent,_tmpDirectOnline,_tmpLogoImg,_tmpNavigation,_tmpIsRegular);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool; both are freed even when
      // mapping throws.
      _statement.release();
    }
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst is false when there are no rows, and that case falls back to 0 instead of
      // reading from an empty cursor.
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
  protected List<PaymentServiceModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PaymentServiceModel> _result = new ArrayList<PaymentServiceModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentServiceModel _item;
        // Mapping by column name keeps this loop independent of the order and count of the columns
        // the caller selected.
        _item = convertEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds a model from the current cursor row and looks up each column by name. A column that is
  // absent (index -1) leaves the default: null for strings and navigation, and false for flags.
  // For example, a cursor holding only code and isParent = 1 yields a model with that code,
  // isParent true, and every other field null or false.
  private PaymentServiceModel convertEntity(final Cursor cur) {
    String code = null;
    // getColumnIndex returns -1 instead of throwing, so absent columns can be skipped rather than
    // treated as errors.
    int index = cur.getColumnIndex("code");
    if (index != -1) {
      code = cur.getString(index);
    }
    String description = null;
    index = cur.getColumnIndex("description");
    if (index != -1) {
      description = cur.getString(index);
    }
    String subtitle = null;
    index = cur.getColumnIndex("subtitle");
    if (index != -1) {
      subtitle = cur.getString(index);
    }
    boolean isParent = false;
    index = cur.getColumnIndex("isParent");
    if (index != -1) {
      isParent = cur.getInt(index) != 0;
    }
    boolean directOnline = false;
    index = cur.getColumnIndex("directOnline");
    if (index != -1) {
      directOnline = cur.getInt(index) != 0;
    }
    String logoImg = null;
    index = cur.getColumnIndex("logoImg");
    if (index != -1) {
      logoImg = cur.getString(index);
    }
    // When the column is absent the converter is not called at all and navigation stays null; when
    // the column is present but NULL, the result is whatever the converter returns for a null
    // string.
    JsonList<PaymentServiceModel.Navigation> navigation = null;
    index = cur.getColumnIndex("navigation");
    if (index != -1) {
      final String _tmp;
      _tmp = cur.getString(index);
      navigation = jsonListConverter.toPaymentServiceModelNavigation(_tmp);
    }
    boolean isRegular = false;
    index = cur.getColumnIndex("isRegular");
    if (index != -1) {
      isRegular = cur.getInt(index) != 0;
    }
    // The argument order matches the typed readers, so both paths build the model the same way.
    final PaymentServiceModel item = new PaymentServiceModel(code,description,subtitle,isParent,directOnline,logoImg,navigation,isRegular);
    return item;
  }
}
