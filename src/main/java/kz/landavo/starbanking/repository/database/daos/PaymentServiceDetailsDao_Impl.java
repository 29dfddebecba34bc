/*
 * Stores payment service detail rows in one SQLite table through Room and reads them back as
 * PaymentServiceDetailsModel objects. Both save methods bind each model's nine fields into an
 * INSERT OR REPLACE statement, and the shared JsonListConverter turns the parameters and
 * navigation lists into strings. Every read path parses those strings back with the same
 * converter. observeAll and observeById return Flowables that run their query again each time Room
 * reports the table as changed, while rawQuery and getRawQuery run a query from the caller once,
 * on the calling thread. Each write runs in its own transaction, which commits only if the insert
 * or delete returns without throwing.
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

import kz.landavo.starbanking.data.model.JsonList;
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel;
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentServiceDetailsDao_Impl extends PaymentServiceDetailsDao {
    // The database every statement here runs against; the constructor also hands it to the
    // insertion adapter and the delete statement.
    private final RoomDatabase __db;
    // Holds the insert SQL and the binding logic; with OR REPLACE, a row that conflicts with an
    // existing one on a unique or primary key replaces it instead of failing.
    private final EntityInsertionAdapter<PaymentServiceDetailsModel> __insertionAdapterOfPaymentServiceDetailsModel;
    // One converter instance serves both directions: fromEncodedArray on write, and
    // toPaymentServiceDetailsModelParam or toPaymentServiceModelNavigation on read, so the stored
    // strings must round-trip through these methods.
    private final JsonListConverter __jsonListConverter = new JsonListConverter();
    // A reusable statement; each use takes it with acquire and hands it back with release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public PaymentServiceDetailsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPaymentServiceDetailsModel = new EntityInsertionAdapter<PaymentServiceDetailsModel>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indices 1 to 9 that bind below must
                // fill in the same order.
                return "INSERT OR REPLACE INTO `PaymentServiceDetailsModel` (`service`,`operationType`,`checkType`,`notify`,`parameters`,`serviceDesc`,`serviceProvider`,`logo`,`navigation`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PaymentServiceDetailsModel value) {
                // A null string is bound as SQL NULL on purpose, because bindString does not
                // accept null.
                if (value.getService() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getService());
                }
                if (value.getOperationType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOperationType());
                }
                // checkType is a primitive int, so it needs no null check and is stored as an
                // integer.
                stmt.bindLong(3, value.getCheckType());
                final int _tmp;
                // The boolean is stored as 1 or 0; readers treat any nonzero value as true.
                _tmp = value.getNotify() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final String _tmp_1;
                // The parameters list is encoded to a single string; if the converter returns
                // null, the column gets NULL.
                _tmp_1 = __jsonListConverter.fromEncodedArray(value.getParameters());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (value.getServiceDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getServiceDesc());
                }
                if (value.getServiceProvider() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getServiceProvider());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLogo());
                }
                final String _tmp_2;
                // navigation takes the same encoding path as parameters and goes into the last
                // placeholder.
                _tmp_2 = __jsonListConverter.fromEncodedArray(value.getNavigation());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement removes every row in the table.
                final String _query = "delete from PaymentServiceDetailsModel";
                return _query;
            }
        };
    }

    @Override
    public void save(final PaymentServiceDetailsModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPaymentServiceDetailsModel.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void save(final List<? extends PaymentServiceDetailsModel> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPaymentServiceDetailsModel.insert(items);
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
    public Flowable<List<PaymentServiceDetailsModel>> observeAll() {
        final String _sql = "select * from PaymentServiceDetailsModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceDetailsModel"}, new Callable<List<PaymentServiceDetailsModel>>() {
            @Override
            public List<PaymentServiceDetailsModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once per query, and getColumnIndexOrThrow fails
                    // if a column is missing, whereas __entityFromCursor falls back to defaults in
                    // that case.
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
                    final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
                    final int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                    final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
                    final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
                    final int _cursorIndexOfServiceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDesc");
                    final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
                    // The list is sized up front from the cursor's row count.
                    final List<PaymentServiceDetailsModel> _result = new ArrayList<PaymentServiceDetailsModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PaymentServiceDetailsModel _item;
                        final String _tmpService;
                        _tmpService = _cursor.getString(_cursorIndexOfService);
                        final String _tmpOperationType;
                        _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
                        final int _tmpCheckType;
                        _tmpCheckType = _cursor.getInt(_cursorIndexOfCheckType);
                        final boolean _tmpNotify;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNotify);
                        // Any nonzero stored value reads back as true; for example, 1 gives true
                        // and 0 gives false.
                        _tmpNotify = _tmp != 0;
                        final JsonList<PaymentServiceDetailsModel.Param> _tmpParameters;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfParameters);
                        // The stored string is parsed back into the parameters list by the same
                        // converter that encoded it.
                        _tmpParameters = __jsonListConverter.toPaymentServiceDetailsModelParam(_tmp_1);
                        final String _tmpServiceDesc;
                        _tmpServiceDesc = _cursor.getString(_cursorIndexOfServiceDesc);
                        final String _tmpServiceProvider;
                        _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
                        final String _tmpLogo;
                        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
                        _tmpNavigation = __jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
                        // The constructor arguments follow the column order of the insert, from
                        // service through navigation.
                        _item = new PaymentServiceDetailsModel(_tmpService,_tmpOperationType,_tmpCheckType,_tmpNotify,_tmpParameters,_tmpServiceDesc,_tmpServiceProvider,_tmpLogo,_tmpNavigation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a conversion throws partway through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is kept alive across emissions, so it is released only when
                // this callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<PaymentServiceDetailsModel>> observeById(final String id) {
        final String _sql = "select * from PaymentServiceDetailsModel where service = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // This row mapping is the same as in observeAll, limited to the rows whose service matches
        // the bound id.
        return RxRoom.createFlowable(__db, false, new String[]{"PaymentServiceDetailsModel"}, new Callable<List<PaymentServiceDetailsModel>>() {
            @Override
            public List<PaymentServiceDetailsModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
                    final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
                    final int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                    final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
                    final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
                    final int _cursorIndexOfServiceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDesc");
                    final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
                    final List<PaymentServiceDetailsModel> _result = new ArrayList<PaymentServiceDetailsModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PaymentServiceDetailsModel _item;
                        final String _tmpService;
                        _tmpService = _cursor.getString(_cursorIndexOfService);
                        final String _tmpOperationType;
                        _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
                        final int _tmpCheckType;
                        _tmpCheckType = _cursor.getInt(_cursorIndexOfCheckType);
                        final boolean _tmpNotify;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNotify);
                        _tmpNotify = _tmp != 0;
                        final JsonList<PaymentServiceDetailsModel.Param> _tmpParameters;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfParameters);
                        _tmpParameters = __jsonListConverter.toPaymentServiceDetailsModelParam(_tmp_1);
                        final String _tmpServiceDesc;
                        _tmpServiceDesc = _cursor.getString(_cursorIndexOfServiceDesc);
                        final String _tmpServiceProvider;
                        _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
                        final String _tmpLogo;
                        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfNavigation);
                        _tmpNavigation = __jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
                        _item = new PaymentServiceDetailsModel(_tmpService,_tmpOperationType,_tmpCheckType,_tmpNotify,_tmpParameters,_tmpServiceDesc,_tmpServiceProvider,_tmpLogo,_tmpNavigation);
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
    protected List<PaymentServiceDetailsModel> getRawQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<PaymentServiceDetailsModel> _result = new ArrayList<PaymentServiceDetailsModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PaymentServiceDetailsModel _item;
                _item = __entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Each column is looked up by name, and -1 means the column is absent: object fields then
    // become null, checkType becomes 0 and notify becomes false. For example, "select service from
    // PaymentServiceDetailsModel" yields models in which only service is set. Absent list columns
    // skip the converter entirely.
    private PaymentServiceDetailsModel __entityFromCursor(Cursor _cursor) {
        final String _tmpService;
        final int __cursorIndexOfService = _cursor.getColumnIndex("service");
        if (__cursorIndexOfService == -1) {
            _tmpService = null;
        } else {
            _tmpService = _cursor.getString(__cursorIndexOfService);
        }
        final String _tmpOperationType;
        final int __cursorIndexOfOperationType = _cursor.getColumnIndex("operationType");
        if (__cursorIndexOfOperationType == -1) {
            _tmpOperationType = null;
        } else {
            _tmpOperationType = _cursor.getString(__cursorIndexOfOperationType);
        }
        final int _tmpCheckType;
        final int __cursorIndexOfCheckType = _cursor.getColumnIndex("checkType");
        if (__cursorIndexOfCheckType == -1) {
            _tmpCheckType = 0;
        } else {
            _tmpCheckType = _cursor.getInt(__cursorIndexOfCheckType);
        }
        final boolean _tmpNotify;
        final int __cursorIndexOfNotify = _cursor.getColumnIndex("notify");
        if (__cursorIndexOfNotify == -1) {
            _tmpNotify = false;
        } else {
            final int _tmp;
            _tmp = _cursor.getInt(__cursorIndexOfNotify);
            _tmpNotify = _tmp != 0;
        }
        final JsonList<PaymentServiceDetailsModel.Param> _tmpParameters;
        final int __cursorIndexOfParameters = _cursor.getColumnIndex("parameters");
        if (__cursorIndexOfParameters == -1) {
            _tmpParameters = null;
        } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(__cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toPaymentServiceDetailsModelParam(_tmp_1);
        }
        final String _tmpServiceDesc;
        final int __cursorIndexOfServiceDesc = _cursor.getColumnIndex("serviceDesc");
        if (__cursorIndexOfServiceDesc == -1) {
            _tmpServiceDesc = null;
        } else {
            _tmpServiceDesc = _cursor.getString(__cursorIndexOfServiceDesc);
        }
        final String _tmpServiceProvider;
        final int __cursorIndexOfServiceProvider = _cursor.getColumnIndex("serviceProvider");
        if (__cursorIndexOfServiceProvider == -1) {
            _tmpServiceProvider = null;
        } else {
            _tmpServiceProvider = _cursor.getString(__cursorIndexOfServiceProvider);
        }
        final String _tmpLogo;
        final int __cursorIndexOfLogo = _cursor.getColumnIndex("logo");
        if (__cursorIndexOfLogo == -1) {
            _tmpLogo = null;
        } else {
            _tmpLogo = _cursor.getString(__cursorIndexOfLogo);
        }
        final JsonList<PaymentServiceModel.Navigation> _tmpNavigation;
        final int __cursorIndexOfNavigation = _cursor.getColumnIndex("navigation");
        if (__cursorIndexOfNavigation == -1) {
            _tmpNavigation = null;
        } else {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(__cursorIndexOfNavigation);
            _tmpNavigation = __jsonListConverter.toPaymentServiceModelNavigation(_tmp_2);
        }
        final PaymentServiceDetailsModel _entity = new PaymentServiceDetailsModel(_tmpService,_tmpOperationType,_tmpCheckType,_tmpNotify,_tmpParameters,_tmpServiceDesc,_tmpServiceProvider,_tmpLogo,_tmpNavigation);
        return _entity;
    }
}
