/*
 * Stores payment invoice rows in the PaymentInvoiceModel table through Room and reads them back as
 * model objects. Every write goes through one insertion adapter whose bind step maps each model
 * field to a numbered parameter. The date and the parameter list are turned into strings by the
 * two converter instances, and every read path uses those same converters to turn them back, so
 * both sides must agree on column order and string format. The save methods and deleteAll run
 * inside a database transaction. observeAll re-runs its query whenever the table changes, while
 * rawQuery and getRawQuery run queries the caller supplies and return at once; every method uses
 * the one RoomDatabase given to the constructor.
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kz.landavo.starbanking.data.model.JsonList;
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel;
import kz.landavo.starbanking.repository.database.convertors.DateConverter;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentInvoicesDao_Impl extends PaymentInvoicesDao {
  // The database that every statement, transaction and query in this class runs against; it is set
  // once by the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used by both save overloads, so a row that breaks a
  // unique or primary key constraint replaces the stored row instead of failing.
  private final EntityInsertionAdapter<PaymentInvoiceModel> __insertionAdapterOfPaymentInvoiceModel;

  // Writes dateToPay as a string and parses it back; because it is used both when binding and when
  // reading, changing its format affects how existing rows are read.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes the parameters list into a single string column on write and decodes it on read.
  private final JsonListConverter __jsonListConverter = new JsonListConverter();

  // A reusable DELETE statement that each deleteAll call acquires and releases.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentInvoicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentInvoiceModel = new EntityInsertionAdapter<PaymentInvoiceModel>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list, and bind fills them by position 1 to 12;
        // adding or moving a column means changing the column list, the placeholder count and the
        // bind indices together.
        return "INSERT OR REPLACE INTO `PaymentInvoiceModel` (`id`,`code`,`logoImg`,`description`,`amountToPay`,`dateToPay`,`payStatus`,`notifyInvoiceId`,`transactionId`,`checkDetails`,`parameterLine`,`parameters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentInvoiceModel value) {
        // Each nullable string is checked first so that a missing value is stored as SQL NULL
        // through bindNull rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getLogoImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoImg());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // amountToPay, payStatus and notifyInvoiceId are primitives, so they are bound without a
        // null check; the int values widen to long for bindLong.
        stmt.bindDouble(5, value.getAmountToPay());
        // The date is converted before binding, and a null result from the converter is stored as
        // NULL.
        final String _tmp = __dateConverter.fromDate(value.getDateToPay());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getPayStatus());
        stmt.bindLong(8, value.getNotifyInvoiceId());
        if (value.getTransactionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransactionId());
        }
        if (value.getCheckDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCheckDetails());
        }
        if (value.getParameterLine() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParameterLine());
        }
        // The parameter list is stored as one encoded string; observeAll and the cursor converter
        // decode it with toPaymentInvoiceParam.
        final String _tmp_1 = __jsonListConverter.fromEncodedArray(value.getParameters());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PaymentInvoiceModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final PaymentInvoiceModel item) {
    // A Room guard that stops this blocking call from running while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only after insert returns, so an exception skips it and
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentInvoiceModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends PaymentInvoiceModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any item rolls back the
      // entire batch.
      __insertionAdapterOfPaymentInvoiceModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public Flowable<List<PaymentInvoiceModel>> observeAll() {
    final String _sql = "select * from PaymentInvoiceModel";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable calls this Callable again each time the listed table is invalidated, and each
    // emission is a fresh snapshot of every row; false means the query is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"PaymentInvoiceModel"}, new Callable<List<PaymentInvoiceModel>>() {
      @Override
      public List<PaymentInvoiceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop;
          // getColumnIndexOrThrow fails if the table has no column with that name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmountToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "amountToPay");
          final int _cursorIndexOfDateToPay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToPay");
          final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
          final int _cursorIndexOfNotifyInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyInvoiceId");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfCheckDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDetails");
          final int _cursorIndexOfParameterLine = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterLine");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          // The list is sized to the row count, so an empty table yields an empty list rather than
          // null.
          final List<PaymentInvoiceModel> _result = new ArrayList<PaymentInvoiceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentInvoiceModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final double _tmpAmountToPay;
            _tmpAmountToPay = _cursor.getDouble(_cursorIndexOfAmountToPay);
            final Date _tmpDateToPay;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDateToPay);
            // A NULL column gives a null string, which is passed to the converter unchanged.
            _tmpDateToPay = __dateConverter.toDate(_tmp);
            final int _tmpPayStatus;
            _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
            final int _tmpNotifyInvoiceId;
            _tmpNotifyInvoiceId = _cursor.getInt(_cursorIndexOfNotifyInvoiceId);
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            final String _tmpCheckDetails;
            _tmpCheckDetails = _cursor.getString(_cursorIndexOfCheckDetails);
            final String _tmpParameterLine;
            _tmpParameterLine = _cursor.getString(_cursorIndexOfParameterLine);
            final JsonList<PaymentInvoiceModel.Param> _tmpParameters;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toPaymentInvoiceParam(_tmp_1);
            // The arguments follow the model constructor's parameter order, which here matches the
            // column order.
            _item = new PaymentInvoiceModel(_tmpId,_tmpCode,_tmpLogoImg,_tmpDescription,_tmpAmountToPay,_tmpDateToPay,_tmpPayStatus,_tmpNotifyInvoiceId,_tmpTransactionId,_tmpCheckDetails,_tmpParameterLine,_tmpParameters);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because the
      // Flowable may run it any number of times and has no single point of last use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    // Runs the caller's query at once and reads only the first column of the first row as an int.
    // For example, a count query on an empty table returns one row holding 0, and a query that
    // returns no rows also yields 0.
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
  protected List<PaymentInvoiceModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Each row is mapped by the lenient cursor converter because the caller's query may select
    // only some of the columns.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<PaymentInvoiceModel> _result = new ArrayList<PaymentInvoiceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentInvoiceModel _item;
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsPaymentInvoiceModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Looks up each column by name with getColumnIndex, which returns -1 when the column is absent.
  // Absent object fields become null, and absent numeric fields become 0.0 or 0. For example,
  // "select id, code from PaymentInvoiceModel" yields models with only id and code set,
  // amountToPay 0.0 and payStatus 0.
  private PaymentInvoiceModel __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsPaymentInvoiceModel(
      Cursor cursor) {
    final PaymentInvoiceModel _entity;
    final String _entityId;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    if (_cursorIndexOfId == -1) {
      _entityId = null;
    } else {
      _entityId = cursor.getString(_cursorIndexOfId);
    }
    final String _entityCode;
    final int _cursorIndexOfCode = cursor.getColumnIndex("code");
    if (_cursorIndexOfCode == -1) {
      _entityCode = null;
    } else {
      _entityCode = cursor.getString(_cursorIndexOfCode);
    }
    final String _entityLogoImg;
    final int _cursorIndexOfLogoImg = cursor.getColumnIndex("logoImg");
    if (_cursorIndexOfLogoImg == -1) {
      _entityLogoImg = null;
    } else {
      _entityLogoImg = cursor.getString(_cursorIndexOfLogoImg);
    }
    final String _entityDescription;
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    if (_cursorIndexOfDescription == -1) {
      _entityDescription = null;
    } else {
      _entityDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final double _entityAmountToPay;
    final int _cursorIndexOfAmountToPay = cursor.getColumnIndex("amountToPay");
    if (_cursorIndexOfAmountToPay == -1) {
      _entityAmountToPay = 0.0;
    } else {
      _entityAmountToPay = cursor.getDouble(_cursorIndexOfAmountToPay);
    }
    final Date _entityDateToPay;
    // The date converter is called only when the column is present; otherwise dateToPay stays
    // null.
    final int _cursorIndexOfDateToPay = cursor.getColumnIndex("dateToPay");
    if (_cursorIndexOfDateToPay == -1) {
      _entityDateToPay = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDateToPay);
      _entityDateToPay = __dateConverter.toDate(_tmp);
    }
    final int _entityPayStatus;
    final int _cursorIndexOfPayStatus = cursor.getColumnIndex("payStatus");
    if (_cursorIndexOfPayStatus == -1) {
      _entityPayStatus = 0;
    } else {
      _entityPayStatus = cursor.getInt(_cursorIndexOfPayStatus);
    }
    final int _entityNotifyInvoiceId;
    final int _cursorIndexOfNotifyInvoiceId = cursor.getColumnIndex("notifyInvoiceId");
    if (_cursorIndexOfNotifyInvoiceId == -1) {
      _entityNotifyInvoiceId = 0;
    } else {
      _entityNotifyInvoiceId = cursor.getInt(_cursorIndexOfNotifyInvoiceId);
    }
    final String _entityTransactionId;
    final int _cursorIndexOfTransactionId = cursor.getColumnIndex("transactionId");
    if (_cursorIndexOfTransactionId == -1) {
      _entityTransactionId = null;
    } else {
      _entityTransactionId = cursor.getString(_cursorIndexOfTransactionId);
    }
    final String _entityCheckDetails;
    final int _cursorIndexOfCheckDetails = cursor.getColumnIndex("checkDetails");
    if (_cursorIndexOfCheckDetails == -1) {
      _entityCheckDetails = null;
    } else {
      _entityCheckDetails = cursor.getString(_cursorIndexOfCheckDetails);
    }
    final String _entityParameterLine;
    final int _cursorIndexOfParameterLine = cursor.getColumnIndex("parameterLine");
    if (_cursorIndexOfParameterLine == -1) {
      _entityParameterLine = null;
    } else {
      _entityParameterLine = cursor.getString(_cursorIndexOfParameterLine);
    }
    final JsonList<PaymentInvoiceModel.Param> _entityParameters;
    final int _cursorIndexOfParameters = cursor.getColumnIndex("parameters");
    // An absent parameters column leaves the list null instead of decoding anything.
    if (_cursorIndexOfParameters == -1) {
      _entityParameters = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(_cursorIndexOfParameters);
      _entityParameters = __jsonListConverter.toPaymentInvoiceParam(_tmp_1);
    }
    _entity = new PaymentInvoiceModel(_entityId,_entityCode,_entityLogoImg,_entityDescription,_entityAmountToPay,_entityDateToPay,_entityPayStatus,_entityNotifyInvoiceId,_entityTransactionId,_entityCheckDetails,_entityParameterLine,_entityParameters);
    return _entity;
  }
}
