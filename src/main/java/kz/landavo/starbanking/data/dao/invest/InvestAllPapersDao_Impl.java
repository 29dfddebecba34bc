/*
 * Maps InvestPaperOfferModel objects to and from rows of the InvestPaperOfferModel table, as the
 * concrete form of the abstract InvestAllPapersDao. The constructor builds an insert adapter and a
 * reusable DELETE statement. Both save overloads and deleteAll suspend and run their writes in a
 * transaction through CoroutinesRoom.execute. observe returns a Flow that reads the whole table
 * and reads it again after every change to it. Each read rebuilds every object from the eleven
 * columns, in the same order the insert binds them.
 */
package kz.landavo.starbanking.data.dao.invest;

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

import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel;

/**
 * Room data access for the InvestPaperOfferModel table: insert-or-replace of one row or a list, a delete of every row, and a Flow that re-reads the whole table whenever it changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvestAllPapersDao_Impl extends InvestAllPapersDao {
  private final RoomDatabase __db;

  // Feeds one object or a list into the INSERT OR REPLACE below. A row that clashes with a stored
  // key replaces the stored one instead of failing.
  private final EntityInsertionAdapter<InvestPaperOfferModel> __insertionAdapterOfInvestPaperOfferModel;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvestAllPapersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvestPaperOfferModel = new EntityInsertionAdapter<InvestPaperOfferModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InvestPaperOfferModel` (`code`,`nsin`,`tiker`,`idTerminal`,`kind`,`local`,`name`,`issuer`,`denomination`,`relativeIncome`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvestPaperOfferModel value) {
        // The eleven placeholders follow the column list. String fields become NULL when they are
        // null. local, denomination and relativeIncome are bound without a null check.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getNsin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNsin());
        }
        if (value.getTiker() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTiker());
        }
        if (value.getIdTerminal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdTerminal());
        }
        if (value.getKind() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKind());
        }
        stmt.bindLong(6, value.getLocal());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIssuer());
        }
        // denomination and relativeIncome are stored as SQLite REAL, an 8-byte double, so a value
        // such as 1000.0 or 0.075 comes back unchanged through getDouble in observe.
        stmt.bindDouble(9, value.getDenomination());
        stmt.bindDouble(10, value.getRelativeIncome());
        if (value.getCurrency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrency());
        }
      }
    };
    // A single DELETE statement shared by every call to deleteAll. It is handed out by acquire and
    // must be returned by release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InvestPaperOfferModel";
        return _query;
      }
    };
  }

  // Stores one object inside a write transaction. The suspended caller resumes with Unit after the
  // commit.
  @Override
  public Object save(final InvestPaperOfferModel item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvestPaperOfferModel.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Reaching this without setTransactionSuccessful rolls the insert back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All items share one transaction, so a failure part way keeps none of them, and an empty list
  // writes nothing. If two items share a key, the later one survives.
  @Override
  public Object save(final List<? extends InvestPaperOfferModel> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvestPaperOfferModel.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends and runs the DELETE inside a write transaction. A collector of observe then receives
  // an empty list once the delete commits.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken inside the block and given back in finally. A failing delete
        // therefore both rolls back and returns the statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every row with no ORDER BY, so the list order is whatever SQLite returns. An empty table
  // yields an empty list.
  @Override
  public Flow<List<InvestPaperOfferModel>> observe() {
    final String _sql = "SELECT * FROM InvestPaperOfferModel";
    // The query has no arguments, hence zero slots. The statement outlives each single read and is
    // released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable and emits a new list each time the InvestPaperOfferModel table is
    // written, including by save and deleteAll here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"InvestPaperOfferModel"}, new Callable<List<InvestPaperOfferModel>>() {
      @Override
      public List<InvestPaperOfferModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfNsin = CursorUtil.getColumnIndexOrThrow(_cursor, "nsin");
          final int _cursorIndexOfTiker = CursorUtil.getColumnIndexOrThrow(_cursor, "tiker");
          final int _cursorIndexOfIdTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "idTerminal");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "local");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
          final int _cursorIndexOfDenomination = CursorUtil.getColumnIndexOrThrow(_cursor, "denomination");
          final int _cursorIndexOfRelativeIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeIncome");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // Sized to the row count, so the list does not grow while the cursor is walked.
          final List<InvestPaperOfferModel> _result = new ArrayList<InvestPaperOfferModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InvestPaperOfferModel _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpNsin;
            _tmpNsin = _cursor.getString(_cursorIndexOfNsin);
            final String _tmpTiker;
            _tmpTiker = _cursor.getString(_cursorIndexOfTiker);
            final String _tmpIdTerminal;
            _tmpIdTerminal = _cursor.getString(_cursorIndexOfIdTerminal);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final int _tmpLocal;
            _tmpLocal = _cursor.getInt(_cursorIndexOfLocal);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIssuer;
            _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
            final double _tmpDenomination;
            _tmpDenomination = _cursor.getDouble(_cursorIndexOfDenomination);
            final double _tmpRelativeIncome;
            _tmpRelativeIncome = _cursor.getDouble(_cursorIndexOfRelativeIncome);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _item = new InvestPaperOfferModel(_tmpCode,_tmpNsin,_tmpTiker,_tmpIdTerminal,_tmpKind,_tmpLocal,_tmpName,_tmpIssuer,_tmpDenomination,_tmpRelativeIncome,_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each read; the statement stays acquired for the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
