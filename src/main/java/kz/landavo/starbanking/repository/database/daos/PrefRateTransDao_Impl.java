/*
 * Stores PrefRateTransModel rows, each a transId and a createdTime kept as integers, and reads
 * them back through Room. The save methods insert with OR REPLACE inside a transaction, and
 * deleteAll clears the table. delete removes the rows whose transId appears in a list, building an
 * IN clause with one placeholder per element. observeAll emits the whole table again each time
 * Room reports it as changed, while rawQuery and getRawQuery run a query from the caller once, on
 * the calling thread.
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

import kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrefRateTransDao_Impl extends PrefRateTransDao {
    private final RoomDatabase __db;
    // Binds transId and createdTime to placeholders 1 and 2, in the column order of its insert
    // SQL.
    private final EntityInsertionAdapter<PrefRateTransModel> __insertionAdapterOfPrefRateTransModel;
    // A reusable statement that is acquired and released around each deleteAll call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public PrefRateTransDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrefRateTransModel = new EntityInsertionAdapter<PrefRateTransModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PrefRateTransModel` (`transId`,`createdTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrefRateTransModel value) {
                // Both fields are primitive longs, so no null handling is needed.
                stmt.bindLong(1, value.getTransId());
                stmt.bindLong(2, value.getCreatedTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from PrefRateTransModel";
                return _query;
            }
        };
    }

    @Override
    public void save(final PrefRateTransModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPrefRateTransModel.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final List<? extends PrefRateTransModel> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPrefRateTransModel.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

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

    @Override
    public Flowable<List<PrefRateTransModel>> observeAll() {
        final String _sql = "select * from PrefRateTransModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"PrefRateTransModel"}, new Callable<List<PrefRateTransModel>>() {
            @Override
            public List<PrefRateTransModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "transId");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final List<PrefRateTransModel> _result = new ArrayList<PrefRateTransModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PrefRateTransModel _item;
                        final long _tmpTransId;
                        _tmpTransId = _cursor.getLong(_cursorIndexOfTransId);
                        final long _tmpCreatedTime;
                        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        _item = new PrefRateTransModel(_tmpTransId,_tmpCreatedTime);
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
    public void delete(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from PrefRateTransModel where transId in (");
        final int _inputSize = ids.size();
        // Writes one "?" per id; for example, 3 ids give "delete from PrefRateTransModel where
        // transId in (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound in list order starting at index 1; a null element binds NULL, which
        // matches no row in an IN test.
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The statement is compiled and bound before the transaction starts; only the execution
        // runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected int rawQuery(final SupportSQLiteQuery query) {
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
    protected List<PrefRateTransModel> getRawQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<PrefRateTransModel> _result = new ArrayList<PrefRateTransModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PrefRateTransModel _item;
                _item = __entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // A column that is absent from the cursor (index -1) leaves its field at 0; for example,
    // "select transId from PrefRateTransModel" gives models whose createdTime is 0.
    private PrefRateTransModel __entityFromCursor(Cursor _cursor) {
        final long _tmpTransId;
        final int __cursorIndexOfTransId = _cursor.getColumnIndex("transId");
        if (__cursorIndexOfTransId == -1) {
            _tmpTransId = 0;
        } else {
            _tmpTransId = _cursor.getLong(__cursorIndexOfTransId);
        }
        final long _tmpCreatedTime;
        final int __cursorIndexOfCreatedTime = _cursor.getColumnIndex("createdTime");
        if (__cursorIndexOfCreatedTime == -1) {
            _tmpCreatedTime = 0;
        } else {
            _tmpCreatedTime = _cursor.getLong(__cursorIndexOfCreatedTime);
        }
        final PrefRateTransModel _entity = new PrefRateTransModel(_tmpTransId,_tmpCreatedTime);
        return _entity;
    }
}
