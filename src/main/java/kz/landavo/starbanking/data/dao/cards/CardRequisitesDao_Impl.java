/*
 * Maps CardRequisites objects to and from rows of the CardRequisites table through the
 * RoomDatabase passed in. The constructor builds an insert adapter and a reusable DELETE
 * statement, which the save overloads and deleteAll share. Both save overloads and findById
 * suspend and hand their work to CoroutinesRoom.execute. observeById returns a Flow that re-runs
 * its query whenever the table changes. deleteAll blocks the calling thread.
 */
package kz.landavo.starbanking.data.dao.cards;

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

import kz.landavo.starbanking.data.model.cards.CardRequisites;

/**
 * Room data access for the CardRequisites table: insert-or-replace of one row or a list, a one-shot read and a Flow by card id, and a delete of every row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardRequisitesDao_Impl implements CardRequisitesDao {
  private final RoomDatabase __db;

  // Turns one object or a list into runs of the INSERT OR REPLACE below. A stored row that clashes
  // on a key is deleted, and the new one is written in its place.
  private final EntityInsertionAdapter<CardRequisites> __insertionAdapterOfCardRequisites;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CardRequisitesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardRequisites = new EntityInsertionAdapter<CardRequisites>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CardRequisites` (`cardIdn`,`pan`,`exp`,`holder`,`CVVType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardRequisites value) {
        // Placeholders are 1-based and follow the column list in createQuery. Reordering one
        // without the other writes values into the wrong columns. Each null field is written as
        // SQL NULL.
        if (value.getCardIdn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardIdn());
        }
        if (value.getPan() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPan());
        }
        if (value.getExp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExp());
        }
        if (value.getHolder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHolder());
        }
        if (value.getCVVType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCVVType());
        }
      }
    };
    // A single DELETE statement kept for reuse. acquire hands it out and release returns it, so
    // every use must pair the two.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CardRequisites";
        return _query;
      }
    };
  }

  // The true flag marks the block as a write run in a transaction. The suspended caller resumes
  // with Unit once the row is stored.
  @Override
  public Object save(final CardRequisites item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCardRequisites.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful has not run, ending the transaction rolls it back. An
          // insert that throws therefore leaves the table as it was.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The whole list goes in under one transaction: if any row fails, none are kept, and an empty
  // list changes nothing. When two items share a key, the later one in the list is the one that
  // stays.
  @Override
  public Object save(final List<? extends CardRequisites> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCardRequisites.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first row whose cardIdn equals idn, or null when there is none. A null idn is
  // bound as NULL, and cardIdn = NULL is never true in SQL, so that case also yields null.
  @Override
  public Object findById(final String idn, final Continuation<? super CardRequisites> continuation) {
    final String _sql = "SELECT * FROM CardRequisites WHERE cardIdn = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idn);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<CardRequisites>() {
      @Override
      public CardRequisites call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "cardIdn");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
          final int _cursorIndexOfCVVType = CursorUtil.getColumnIndexOrThrow(_cursor, "CVVType");
          final CardRequisites _result;
          // LIMIT 1 allows at most one row. An empty cursor makes moveToFirst false, so the result
          // is null.
          if(_cursor.moveToFirst()) {
            final CardRequisites _item;
            final String _tmpCardIdn;
            _tmpCardIdn = _cursor.getString(_cursorIndexOfCardIdn);
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpExp;
            _tmpExp = _cursor.getString(_cursorIndexOfExp);
            final String _tmpHolder;
            _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
            final String _tmpCVVType;
            _tmpCVVType = _cursor.getString(_cursorIndexOfCVVType);
            _item = new CardRequisites(_tmpCardIdn,_tmpPan,_tmpExp,_tmpHolder,_tmpCVVType);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement was acquired for this one read only, so it goes back to Room's pool
          // together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Uses the same query as findById but returns a Flow of lists. Each emission therefore holds
  // zero or one CardRequisites, and a null idn gives a Flow of empty lists.
  @Override
  public Flow<List<CardRequisites>> observeById(final String idn) {
    final String _sql = "SELECT * FROM CardRequisites WHERE cardIdn = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idn);
    }
    // Naming the CardRequisites table makes Room re-run the callable and emit a fresh list after
    // any write to that table. This includes writes that touch other card ids.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CardRequisites"}, new Callable<List<CardRequisites>>() {
      @Override
      public List<CardRequisites> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "cardIdn");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
          final int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
          final int _cursorIndexOfCVVType = CursorUtil.getColumnIndexOrThrow(_cursor, "CVVType");
          final List<CardRequisites> _result = new ArrayList<CardRequisites>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CardRequisites _item;
            final String _tmpCardIdn;
            _tmpCardIdn = _cursor.getString(_cursorIndexOfCardIdn);
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpExp;
            _tmpExp = _cursor.getString(_cursorIndexOfExp);
            final String _tmpHolder;
            _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
            final String _tmpCVVType;
            _tmpCVVType = _cursor.getString(_cursorIndexOfCVVType);
            _item = new CardRequisites(_tmpCardIdn,_tmpPan,_tmpExp,_tmpHolder,_tmpCVVType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused by every re-run of the query, so it cannot be released after
      // one read. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocks the calling thread, unlike the other methods here. The assert rejects a call made from
  // inside a suspending Room transaction.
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
      // Release sits in finally, so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
