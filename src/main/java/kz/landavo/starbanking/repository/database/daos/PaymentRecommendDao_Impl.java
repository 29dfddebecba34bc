/*
 * Stores recommended payment service codes in the single-column PaymentServiceRecommendModel table
 * and reads them back. Writes go through one insertion adapter and a shared delete statement, each
 * run inside a transaction on the given RoomDatabase. observeAll emits the full list again each
 * time the table changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceRecommendModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentRecommendDao_Impl implements PaymentRecommendDao {
  private final RoomDatabase __db;

  // The INSERT OR REPLACE statement used by both save overloads; a row that breaks a unique or
  // primary key constraint replaces the stored row.
  private final EntityInsertionAdapter<PaymentServiceRecommendModel> __insertionAdapterOfPaymentServiceRecommendModel;

  // A reusable DELETE statement that deleteAll acquires and returns after each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentRecommendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentServiceRecommendModel = new EntityInsertionAdapter<PaymentServiceRecommendModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PaymentServiceRecommendModel` (`code`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentServiceRecommendModel value) {
        // A null code is bound as SQL NULL instead of being passed to bindString.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PaymentServiceRecommendModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final PaymentServiceRecommendModel item) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentServiceRecommendModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends PaymentServiceRecommendModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so one failing item undoes the whole list.
      __insertionAdapterOfPaymentServiceRecommendModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally after the transaction ends, so it is returned even when
    // the delete fails.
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
  public Flowable<List<PaymentServiceRecommendModel>> observeAll() {
    final String _sql = "select * from PaymentServiceRecommendModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the table is invalidated, and each run returns every row
    // as a fresh list, which is empty when the table has no rows.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceRecommendModel"}, new Callable<List<PaymentServiceRecommendModel>>() {
      @Override
      public List<PaymentServiceRecommendModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final List<PaymentServiceRecommendModel> _result = new ArrayList<PaymentServiceRecommendModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentServiceRecommendModel _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item = new PaymentServiceRecommendModel(_tmpCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because the
      // Flowable can run it repeatedly.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
