/*
 * Stores parent and child payment service code pairs in the PaymentServiceChildrenModel table and
 * reads them back through Room. Writes use one insertion adapter plus two shared delete
 * statements, one filtered by parentCode and one for the whole table; each runs inside a
 * transaction on the given RoomDatabase. observeAll re-runs its query on every change to the
 * table. rawQuery and getRawQuery run queries the caller supplies and return at once, mapping rows
 * through a converter that tolerates missing columns.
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

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceChildrenModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentServiceChildrenDao_Impl extends PaymentServiceChildrenDao {
  private final RoomDatabase __db;

  // The INSERT OR REPLACE statement used by both save overloads; a row that breaks a unique or
  // primary key constraint replaces the stored row rather than failing.
  private final EntityInsertionAdapter<PaymentServiceChildrenModel> __insertionAdapterOfPaymentServiceChildrenModel;

  // A shared delete statement whose single placeholder is the parentCode.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentServiceChildrenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentServiceChildrenModel = new EntityInsertionAdapter<PaymentServiceChildrenModel>(__db) {
      @Override
      public String createQuery() {
        // The three placeholders are filled by position in bind, so the column list and the bind
        // indices must change together.
        return "INSERT OR REPLACE INTO `PaymentServiceChildrenModel` (`parentCode`,`childCode`,`local`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentServiceChildrenModel value) {
        // Each nullable string is checked first so that a missing value is stored as SQL NULL.
        if (value.getParentCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentCode());
        }
        if (value.getChildCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChildCode());
        }
        if (value.getLocal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocal());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every child row under one parent code, however many there are; a code that
        // matches nothing deletes no rows and does not fail.
        final String _query = "delete from PaymentServiceChildrenModel where parentCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PaymentServiceChildrenModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final PaymentServiceChildrenModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentServiceChildrenModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends PaymentServiceChildrenModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so any failing item rolls back the batch.
      __insertionAdapterOfPaymentServiceChildrenModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String parentCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Binding NULL here matches no rows, because "parentCode = NULL" is never true in SQL; a null
    // argument therefore deletes nothing.
    if (parentCode == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, parentCode);
    }
    // The parameter is bound before the transaction starts, and the statement is released in
    // finally after it ends, so it is returned for reuse even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The same acquire, transaction and release order as deleteById, but with no parameter to
    // bind.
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

  @Override
  public Flowable<List<PaymentServiceChildrenModel>> observeAll() {
    final String _sql = "select * from PaymentServiceChildrenModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again whenever the table is invalidated, and each run emits every row as a
    // new list.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceChildrenModel"}, new Callable<List<PaymentServiceChildrenModel>>() {
      @Override
      public List<PaymentServiceChildrenModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop; getColumnIndexOrThrow fails if the
          // table lacks a column with that name.
          final int _cursorIndexOfParentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCode");
          final int _cursorIndexOfChildCode = CursorUtil.getColumnIndexOrThrow(_cursor, "childCode");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final List<PaymentServiceChildrenModel> _result = new ArrayList<PaymentServiceChildrenModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentServiceChildrenModel _item;
            final String _tmpParentCode;
            _tmpParentCode = _cursor.getString(_cursorIndexOfParentCode);
            final String _tmpChildCode;
            _tmpChildCode = _cursor.getString(_cursorIndexOfChildCode);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            _item = new PaymentServiceChildrenModel(_tmpParentCode,_tmpChildCode,_tmpLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because the
      // Flowable may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    // Returns the first column of the first row as an int, or 0 when the query returns no rows.
    // For example, a count query on an empty table returns one row holding 0.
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
  protected List<PaymentServiceChildrenModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Rows are mapped one at a time by the lenient converter, so the caller's query may select
    // only some of the columns.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PaymentServiceChildrenModel> _result = new ArrayList<PaymentServiceChildrenModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentServiceChildrenModel _item;
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsPaymentServiceChildrenModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Looks up each column by name with getColumnIndex, which returns -1 for a column the query did
  // not return, and leaves that field null. For example, "select parentCode from
  // PaymentServiceChildrenModel" yields models whose childCode and local are null.
  private PaymentServiceChildrenModel __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsPaymentServiceChildrenModel(
      Cursor cursor) {
    final PaymentServiceChildrenModel _entity;
    final String _entityParentCode;
    final int _cursorIndexOfParentCode = cursor.getColumnIndex("parentCode");
    if (_cursorIndexOfParentCode == -1) {
      _entityParentCode = null;
    } else {
      _entityParentCode = cursor.getString(_cursorIndexOfParentCode);
    }
    final String _entityChildCode;
    final int _cursorIndexOfChildCode = cursor.getColumnIndex("childCode");
    if (_cursorIndexOfChildCode == -1) {
      _entityChildCode = null;
    } else {
      _entityChildCode = cursor.getString(_cursorIndexOfChildCode);
    }
    final String _entityLocal;
    final int _cursorIndexOfLocal = cursor.getColumnIndex("local");
    if (_cursorIndexOfLocal == -1) {
      _entityLocal = null;
    } else {
      _entityLocal = cursor.getString(_cursorIndexOfLocal);
    }
    _entity = new PaymentServiceChildrenModel(_entityParentCode,_entityChildCode,_entityLocal);
    return _entity;
  }
}
