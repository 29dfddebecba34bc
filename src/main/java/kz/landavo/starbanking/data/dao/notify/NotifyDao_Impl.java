/*
 * Maps NotifyModel objects to and from rows of the NotifyModel table through the RoomDatabase
 * passed in. The constructor prepares an insert adapter and a reusable DELETE statement. Both save
 * overloads suspend and write inside a transaction through CoroutinesRoom.execute. observe gives a
 * Flow of the whole table, re-read after each change, and deleteAll clears the table on the
 * calling thread.
 */
package kz.landavo.starbanking.data.dao.notify;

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

import kz.landavo.starbanking.data.model.notify.NotifyModel;

/**
 * Room data access for the NotifyModel table: insert-or-replace of one row or a list, a Flow of the whole table, and a delete of every row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifyDao_Impl implements NotifyDao {
  private final RoomDatabase __db;

  // Backs both save overloads with INSERT OR REPLACE, so saving an object whose key is already
  // stored overwrites that row instead of throwing.
  private final EntityInsertionAdapter<NotifyModel> __insertionAdapterOfNotifyModel;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotifyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyModel = new EntityInsertionAdapter<NotifyModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotifyModel` (`id`,`content`,`contentType`,`isTransfer3P`,`destinationId`,`_type`,`dataJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyModel value) {
        // id and isTransfer3P are bound as integers with no null check. The other five columns, in
        // the order of the column list, become NULL when their field is null.
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        stmt.bindLong(4, value.isTransfer3P());
        if (value.getDestinationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestinationId());
        }
        if (value.get_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.get_type());
        }
        if (value.getDataJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDataJson());
        }
      }
    };
    // A single DELETE statement reused across calls. deleteAll must release it after each acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotifyModel";
        return _query;
      }
    };
  }

  // Writes one row in a transaction. If the insert throws, endTransaction rolls it back, so the
  // table is unchanged.
  @Override
  public Object save(final NotifyModel item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotifyModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The list is written in one transaction, all or nothing, and an empty list writes nothing.
  // Among items with the same key, the last one in the list is kept.
  @Override
  public Object save(final List<? extends NotifyModel> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotifyModel.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits every row as a list, in no set order, and emits again after any write to the table. An
  // empty table gives an empty list.
  @Override
  public Flow<List<NotifyModel>> observe() {
    final String _sql = "SELECT * FROM NotifyModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the NotifyModel table name makes Room call the callable once per change to that
    // table, so save and deleteAll both trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"NotifyModel"}, new Callable<List<NotifyModel>>() {
      @Override
      public List<NotifyModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfIsTransfer3P = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransfer3P");
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationId");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final List<NotifyModel> _result = new ArrayList<NotifyModel>(_cursor.getCount());
          // Each row becomes one NotifyModel, with its fields read in the constructor's order.
          // isTransfer3P is read back as an int.
          while(_cursor.moveToNext()) {
            final NotifyModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            final int _tmpIsTransfer3P;
            _tmpIsTransfer3P = _cursor.getInt(_cursorIndexOfIsTransfer3P);
            final String _tmpDestinationId;
            _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
            final String _tmp_type;
            _tmp_type = _cursor.getString(_cursorIndexOf_type);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            _item = new NotifyModel(_tmpId,_tmpContent,_tmpContentType,_tmpIsTransfer3P,_tmpDestinationId,_tmp_type,_tmpDataJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Re-runs need the same statement, so it is returned to the pool only when this callable is
      // finalized, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread rather than suspending. The assert rejects a call from inside a
  // suspending Room transaction.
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
      // Returned in finally, so the shared statement goes back even when the delete or the commit
      // fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
