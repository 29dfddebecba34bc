/*
 * Stores divisions, and the ids of selected divisions, in two Room tables and publishes each table
 * as its own RxJava stream. DivisionModel rows are written with insert-or-replace and
 * SelectedDivisionModel rows with insert-or-ignore, so the two tables resolve key conflicts in
 * opposite ways. Each write or delete runs in its own transaction that rolls back if the statement
 * throws. Through Room's change tracking, each write triggers a re-query in whichever of
 * observeAll or observeAllSelected watches the table it touched. The two tables are filled and
 * cleared by separate methods.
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

import kz.landavo.starbanking.data.model.entity.DivisionModel;
import kz.landavo.starbanking.data.model.entity.SelectedDivisionModel;

@SuppressWarnings("unchecked")
public final class DivisionDao_Impl extends DivisionDao {
  private final RoomDatabase roomDatabase;

  /**
   * Writes id and name into DivisionModel; used by both save overloads.
   */
  private final EntityInsertionAdapter<DivisionModel> divisionInsertionAdapter;

  /**
   * Writes only divisionId into SelectedDivisionModel; used by insertSelected.
   */
  private final EntityInsertionAdapter<SelectedDivisionModel> selectedDivisionInsertionAdapter;

  /**
   * A single compiled DELETE with one placeholder, reused by deleteSelected through acquire and
   * release.
   */
  private final SharedSQLiteStatement deleteSelectedStatement;

  private final SharedSQLiteStatement deleteAllSelectedStatement;

  private final SharedSQLiteStatement deleteAllDivisionsStatement;

  public DivisionDao_Impl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.divisionInsertionAdapter = new EntityInsertionAdapter<DivisionModel>(roomDatabase) {
      @Override
      public String createQuery() {
        // A save that collides with a stored row's key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `DivisionModel` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DivisionModel value) {
        // Both string columns are bound as NULL when the model returns null, instead of passing
        // null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.selectedDivisionInsertionAdapter = new EntityInsertionAdapter<SelectedDivisionModel>(roomDatabase) {
      @Override
      public String createQuery() {
        // OR IGNORE means an insert that collides with a stored row is skipped silently; the
        // existing row stays and no error is raised.
        return "INSERT OR IGNORE INTO `SelectedDivisionModel` (`divisionId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedDivisionModel value) {
        if (value.getDivisionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDivisionId());
        }
      }
    };
    this.deleteSelectedStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        final String _query = "delete from SelectedDivisionModel where divisionId = ?";
        return _query;
      }
    };
    this.deleteAllSelectedStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        final String _query = "delete from SelectedDivisionModel";
        return _query;
      }
    };
    this.deleteAllDivisionsStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        final String _query = "delete from DivisionModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final DivisionModel item) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // Runs inside a transaction so that a failing insert is rolled back by endTransaction in the
      // finally block.
      divisionInsertionAdapter.insert(item);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends DivisionModel> items) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // All elements share one transaction, so either every row of the list is written or, if one
      // fails, none is; an empty list commits with no change.
      divisionInsertionAdapter.insert(items);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void insertSelected(final SelectedDivisionModel item) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // A row skipped by OR IGNORE still counts as success, so the transaction commits even though
      // nothing changed.
      selectedDivisionInsertionAdapter.insert(item);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public void deleteSelected(final String id) {
    roomDatabase.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and is released only after
    // endTransaction, so it returns to the cache even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteSelectedStatement.acquire();
    // A null id is bound as NULL, and because "divisionId = NULL" is never true in SQL, such a
    // call deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteSelectedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllSelected() {
    roomDatabase.assertNotSuspendingTransaction();
    // Clears only SelectedDivisionModel; stored divisions stay until deleteAllDivisions is called.
    final SupportSQLiteStatement _stmt = deleteAllSelectedStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteAllSelectedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllDivisions() {
    roomDatabase.assertNotSuspendingTransaction();
    // Clears only DivisionModel, following the same acquire, execute and release order as the
    // other deletes.
    final SupportSQLiteStatement _stmt = deleteAllDivisionsStatement.acquire();
    roomDatabase.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteAllDivisionsStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<DivisionModel>> observeAll() {
    final String _sql = "select * from DivisionModel";
    // The query has no placeholders and is reused each time the callable re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only DivisionModel, so re-runs are triggered by save and deleteAllDivisions but not
    // by changes to the selected table.
    return RxRoom.createFlowable(roomDatabase, false, new String[]{"DivisionModel"}, new Callable<List<DivisionModel>>() {
      @Override
      public List<DivisionModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Throwing on a missing column is acceptable here because select * returns every mapped
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the row count; an empty table gives an empty list.
          final List<DivisionModel> _result = new ArrayList<DivisionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DivisionModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new DivisionModel(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, since the Flowable may
        // re-run it on every table change until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SelectedDivisionModel>> observeAllSelected() {
    final String _sql = "select * from SelectedDivisionModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only SelectedDivisionModel, so saving or clearing divisions does not make this
    // stream emit.
    return RxRoom.createFlowable(roomDatabase, false, new String[]{"SelectedDivisionModel"}, new Callable<List<SelectedDivisionModel>>() {
      @Override
      public List<SelectedDivisionModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final List<SelectedDivisionModel> _result = new ArrayList<SelectedDivisionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedDivisionModel _item;
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            _item = new SelectedDivisionModel(_tmpDivisionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this stream's own query object, independently of the one held by observeAll.
        _statement.release();
      }
    });
  }

  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    roomDatabase.assertNotSuspendingTransaction();
    // Stays 0 when the query returns no rows; otherwise it takes the integer in the first column
    // of the first row, so a first row of (3, ...) gives 3 and later rows are ignored.
    int _result = 0;
    final Cursor _cursor = DBUtil.query(roomDatabase, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<DivisionModel> getRawQuery(final SupportSQLiteQuery query) {
    roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(roomDatabase, query, false, null);
    try {
      final List<DivisionModel> _result = new ArrayList<DivisionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DivisionModel _item;
        // Rows are mapped leniently, so a caller's query may select only some of the columns.
        _item = __entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private DivisionModel __entityFromCursor(final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final String _tmpId;
    // A column absent from the result has index -1 and maps to null rather than throwing; a query
    // selecting only id gives models whose name is null.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final DivisionModel _item = new DivisionModel(_tmpId,_tmpName);
    return _item;
  }
}
