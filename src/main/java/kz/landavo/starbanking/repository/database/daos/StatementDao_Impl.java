/*
 * Persists StatementModel rows in a Room database table and reads them back, either once or as
 * live RxJava streams. Writes go through an INSERT OR REPLACE adapter inside a transaction, and
 * deletes reuse two shared prepared statements. Each observe method binds its arguments once and
 * returns a Flowable that re-runs the query when the StatementModel table changes, turning every
 * cursor row into a StatementModel. The nested InstallmentModel is spread over nine columns of the
 * same row. Dates pass through one DateConverter in both directions, and the two raw-query methods
 * run caller-built queries synchronously.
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

import kz.landavo.starbanking.data.model.entity.InstallmentModel;
import kz.landavo.starbanking.data.model.entity.StatementModel;
import kz.landavo.starbanking.repository.database.convertors.DateConverter;

/**
 * Implements every abstract query of StatementDao against one RoomDatabase. The unchecked warning
 * is silenced for the whole class because the entity and query plumbing uses generic Room types.
 */
@SuppressWarnings("unchecked")
public final class StatementDao_Impl extends StatementDao {
  /**
   * Database that every operation runs against. Transactions begin and end on it, and the
   * Flowables register their table observers on it, so all reads and writes here share its
   * connection and its change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the logic that binds one StatementModel to it. Both
   * save overloads reuse this single adapter.
   */
  private final EntityInsertionAdapter<StatementModel> __insertionAdapterOfStatementModel;

  /**
   * The one converter used by bind() and by all three row readers. Strings written by fromDate are
   * read back with toDate on this same instance, so the two conversions must keep agreeing on one
   * format or stored dates stop round-tripping.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Reusable statement that empties the whole table. Callers take it with acquire() and hand it
   * back with release() on every run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with a single placeholder that deletes the rows of one productId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  /**
   * Builds the adapter and the two shared statements once for this database. The anonymous classes
   * only supply SQL text and binding logic, and Room compiles the statements when they are first
   * acquired, so construction does no database work.
   */
  public StatementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for StatementModel. createQuery and bind must list the same 40 columns in the
    // same order, because bind addresses the placeholders purely by position.
    this.__insertionAdapterOfStatementModel = new EntityInsertionAdapter<StatementModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on the primary key or a unique constraint overwrite
        // the old row instead of failing. nullif(?, 0) turns a bound id of 0 into NULL, and for an
        // integer primary key SQLite then picks the next rowid; any other id replaces the row that
        // has it.
        return "INSERT OR REPLACE INTO `StatementModel` (`id`,`productId`,`operationDate`,`operationTime`,`operationDateInMillis`,`transactionDate`,`transactionTime`,`isBlocked`,`isIncome`,`title`,`amount`,`currency`,`cms`,`imageUrl`,`cashback`,`bonus`,`code`,`description`,`mask`,`psys`,`accountName`,`productCode`,`bonusType`,`expfl`,`monthfl`,`status`,`rrn`,`transactionId`,`eci`,`operDate`,`operTime`,`installment_code`,`totalAmount`,`totalCommission`,`payAmount`,`payCommission`,`paidAmount`,`leftAmount`,`paidCount`,`paysCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 40 placeholders, 1-based, in column-list order. Nullable references become SQL
      // NULL and booleans become 1 or 0. Primitive fields are bound directly, so they never write
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, StatementModel value) {
        // Position 1 goes through nullif in the SQL, so an id of 0 here means "let the database
        // choose" rather than "store row 0".
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        final String _tmp;
        // The Date is stored as the converter's string. If the converter returns null, for example
        // because the date is null, the column is written as NULL.
        _tmp = __dateConverter.fromDate(value.getOperationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Plain nullable strings follow this pattern: NULL when absent, text otherwise. Readers
        // recover null from getString on a NULL column.
        if (value.getOperationTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOperationTime());
        }
        // Stored as a raw long. observeByPeriod filters on this column with BETWEEN, so it has to
        // be filled consistently for range queries to find the row.
        stmt.bindLong(5, value.getOperationDateInMillis());
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromDate(value.getTransactionDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTransactionTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransactionTime());
        }
        // isBlocked() returns text here. It is bound with bindString and read back with getString,
        // not turned into a 0/1 flag like isIncome.
        if (value.isBlocked() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.isBlocked());
        }
        final int _tmp_2;
        // The boolean is stored as 1 for true and 0 for false. Readers treat any non-zero value as
        // true, so a stored 2 would also read back as true.
        _tmp_2 = value.isIncome() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        // amount is a primitive double, so the column always gets a number; 0.0 is stored as 0.0,
        // not as NULL.
        stmt.bindDouble(11, value.getAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        // cms is a nullable Double. Binding NULL here, and checking isNull in the readers, keeps
        // "no value" apart from 0.0 on the way back.
        if (value.getCms() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getCms());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        // cashback is text, unlike bonus, which is numeric. The two columns are bound with
        // different methods and must be read with matching ones.
        if (value.getCashback() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCashback());
        }
        // bonus is a nullable Double, handled like cms: NULL in, null out.
        if (value.getBonus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getBonus());
        }
        if (value.getCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDescription());
        }
        if (value.getMask() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMask());
        }
        if (value.getPsys() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPsys());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAccountName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductCode());
        }
        if (value.getBonusType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBonusType());
        }
        // expfl and monthfl follow the same 1/0 boolean encoding as isIncome.
        final int _tmp_3;
        _tmp_3 = value.getExpfl() ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getMonthfl() ? 1 : 0;
        stmt.bindLong(25, _tmp_4);
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getRrn() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRrn());
        }
        // transactionId is bound as a long in position 28.
        stmt.bindLong(28, value.getTransactionId());
        if (value.getEci() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEci());
        }
        if (value.getOperDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOperDate());
        }
        if (value.getOperTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOperTime());
        }
        // The installment has no table of its own. Its nine fields are flattened into columns 32
        // to 40 of this row, so one row stores a statement and its optional installment together.
        final InstallmentModel _tmpInstallment = value.getInstallment();
        if (_tmpInstallment != null) {
          // The installment code can be null even when the installment exists, and it is then
          // stored as NULL in installment_code.
          if (_tmpInstallment.getCode() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpInstallment.getCode());
          }
          // The eight numeric installment fields are primitives, so a present installment always
          // writes numbers into columns 33 to 40, including 0.0 and 0.
          stmt.bindDouble(33, _tmpInstallment.getTotalAmount());
          stmt.bindDouble(34, _tmpInstallment.getTotalCommission());
          stmt.bindDouble(35, _tmpInstallment.getPayAmount());
          stmt.bindDouble(36, _tmpInstallment.getPayCommission());
          stmt.bindDouble(37, _tmpInstallment.getPaidAmount());
          stmt.bindDouble(38, _tmpInstallment.getLeftAmount());
          stmt.bindLong(39, _tmpInstallment.getPaidCount());
          stmt.bindLong(40, _tmpInstallment.getPaysCount());
        } else {
          // A missing installment writes NULL into all nine columns. Readers rebuild null only
          // when every one of those columns is NULL. For example, an installment with a null code
          // and all amounts 0 still stores 0.0 in column 33, so it reads back as an
          // InstallmentModel with a null code, not as null.
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // Shared statement for deleteAll. Its SQL has no placeholders, so nothing is bound before it
    // runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StatementModel";
        return _query;
      }
    };
    // Shared statement for deleteBy. The single placeholder is the productId, bound fresh on every
    // call.
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from StatementModel where productId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one statement row. The insert runs in its own transaction, which commits
   * only if it completes.
   */
  @Override
  public void save(final StatementModel item) {
    // Room's guard against being called from inside a suspending transaction context. It throws
    // there instead of running the write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the item through the adapter and runs the OR REPLACE insert. An exception here skips
      // setTransactionSuccessful, so endTransaction rolls the write back.
      __insertionAdapterOfStatementModel.insert(item);
      // Marking success after the insert is what lets endTransaction commit. Removing this line
      // would make every save roll back silently.
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction on both paths, which stops a failed insert from
      // leaving the database locked in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every row lands or, if any insert throws,
   * none does. An empty list commits an empty transaction. Two items with the same non-zero id end
   * up as one row holding the later item, because OR REPLACE overwrites the earlier one.
   */
  @Override
  public void save(final List<? extends StatementModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the items with the one compiled statement, rebinding it for each
      // element.
      __insertionAdapterOfStatementModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in one transaction. Once it commits, Room's change tracking marks the
   * StatementModel table as changed, so live observe streams re-query and emit their new, empty
   * lists.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, so no other caller gets it while this delete is still using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The return value, the number of deleted rows, is ignored. An already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the delete throws. Without
      // this, later calls would have to compile a fresh statement each time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one productId in a transaction. A productId with no rows deletes nothing
   * and returns normally.
   */
  @Override
  public void deleteBy(final long productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    // Binds position 1, the only placeholder, before the transaction starts, so the statement is
    // fully prepared when it executes.
    _stmt.bindLong(_argIndex, productId);
    __db.beginTransaction();
    try {
      // Runs the bound delete. Any failure skips the success mark below, so the transaction rolls
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // As in deleteAll, the statement goes back to the shared slot whatever the outcome.
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  /**
   * Streams every row of the table. The Flowable emits the current list on subscription and again
   * each time the StatementModel table changes, for example after save or a delete.
   */
  @Override
  public Flowable<List<StatementModel>> observeAll() {
    // SELECT * here, so the column lookups below rely on the table having every mapped column
    // name. A missing one throws rather than yielding a default.
    final String _sql = "select * from StatementModel";
    // The query object is taken from Room's pool with zero arguments. It is reused for every
    // re-run of the callable, not for just one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties re-emission to changes. The false flag means the query is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"StatementModel"}, new Callable<List<StatementModel>>() {
      @Override
      public List<StatementModel> call() throws Exception {
        // The cursor is opened again on each re-run, so every emission reflects the table as it is
        // at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run rather than once per row.
          // getColumnIndexOrThrow throws instead of returning -1, so a renamed or dropped column
          // fails loudly here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOperationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDate");
          final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
          final int _cursorIndexOfOperationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDateInMillis");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTime");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCms = CursorUtil.getColumnIndexOrThrow(_cursor, "cms");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCashback = CursorUtil.getColumnIndexOrThrow(_cursor, "cashback");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfPsys = CursorUtil.getColumnIndexOrThrow(_cursor, "psys");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfBonusType = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusType");
          final int _cursorIndexOfExpfl = CursorUtil.getColumnIndexOrThrow(_cursor, "expfl");
          final int _cursorIndexOfMonthfl = CursorUtil.getColumnIndexOrThrow(_cursor, "monthfl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfEci = CursorUtil.getColumnIndexOrThrow(_cursor, "eci");
          final int _cursorIndexOfOperDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operDate");
          final int _cursorIndexOfOperTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operTime");
          // The installment's code column is named installment_code so it does not clash with the
          // statement's own code column looked up above. The other installment columns keep their
          // plain names.
          final int _cursorIndexOfInstallmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_code");
          final int _cursorIndexOfInstallmentTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfInstallmentTotalCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCommission");
          final int _cursorIndexOfInstallmentPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
          final int _cursorIndexOfInstallmentPayCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "payCommission");
          final int _cursorIndexOfInstallmentPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfInstallmentLeftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "leftAmount");
          final int _cursorIndexOfInstallmentPaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidCount");
          final int _cursorIndexOfInstallmentPaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paysCount");
          // The list is pre-sized from the row count. An empty table yields an empty list, never
          // null.
          final List<StatementModel> _result = new ArrayList<StatementModel>(_cursor.getCount());
          // Each pass of the loop reads one row into local values, then passes them all to one
          // constructor call, so an item is only created once every field has been read.
          while(_cursor.moveToNext()) {
            final StatementModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final Date _tmpOperationDate;
            final String _tmp;
            // The stored string is turned back into a Date by the shared converter. A NULL column
            // gives a null string, and the converter decides what that maps to.
            _tmp = _cursor.getString(_cursorIndexOfOperationDate);
            _tmpOperationDate = __dateConverter.toDate(_tmp);
            final String _tmpOperationTime;
            _tmpOperationTime = _cursor.getString(_cursorIndexOfOperationTime);
            final long _tmpOperationDateInMillis;
            // Read with getLong to match the bindLong write, which keeps the full millisecond
            // value.
            _tmpOperationDateInMillis = _cursor.getLong(_cursorIndexOfOperationDateInMillis);
            final Date _tmpTransactionDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTransactionDate);
            _tmpTransactionDate = __dateConverter.toDate(_tmp_1);
            final String _tmpTransactionTime;
            _tmpTransactionTime = _cursor.getString(_cursorIndexOfTransactionTime);
            final String _tmpIsBlocked;
            // Read as text, matching the bindString used for isBlocked on the way in.
            _tmpIsBlocked = _cursor.getString(_cursorIndexOfIsBlocked);
            final boolean _tmpIsIncome;
            final int _tmp_2;
            // Any non-zero stored value becomes true, so 1 reads as true and 0 as false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final double _tmpAmount;
            // amount is never written as NULL by bind, so a plain getDouble is enough here.
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Double _tmpCms;
            // The isNull check is what preserves null: without it getDouble would turn a NULL cms
            // into 0.0.
            if (_cursor.isNull(_cursorIndexOfCms)) {
              _tmpCms = null;
            } else {
              _tmpCms = _cursor.getDouble(_cursorIndexOfCms);
            }
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCashback;
            // cashback comes back as text, matching the bindString write.
            _tmpCashback = _cursor.getString(_cursorIndexOfCashback);
            final Double _tmpBonus;
            if (_cursor.isNull(_cursorIndexOfBonus)) {
              _tmpBonus = null;
            } else {
              _tmpBonus = _cursor.getDouble(_cursorIndexOfBonus);
            }
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMask;
            _tmpMask = _cursor.getString(_cursorIndexOfMask);
            final String _tmpPsys;
            _tmpPsys = _cursor.getString(_cursorIndexOfPsys);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpProductCode;
            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            final String _tmpBonusType;
            _tmpBonusType = _cursor.getString(_cursorIndexOfBonusType);
            final boolean _tmpExpfl;
            final int _tmp_3;
            // expfl and monthfl use the same non-zero-is-true decoding as isIncome.
            _tmp_3 = _cursor.getInt(_cursorIndexOfExpfl);
            _tmpExpfl = _tmp_3 != 0;
            final boolean _tmpMonthfl;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthfl);
            _tmpMonthfl = _tmp_4 != 0;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpRrn;
            _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            final String _tmpEci;
            _tmpEci = _cursor.getString(_cursorIndexOfEci);
            final String _tmpOperDate;
            _tmpOperDate = _cursor.getString(_cursorIndexOfOperDate);
            final String _tmpOperTime;
            _tmpOperTime = _cursor.getString(_cursorIndexOfOperTime);
            final InstallmentModel _tmpInstallment;
            // The installment is null only when all nine of its columns are NULL, which is exactly
            // what bind writes for a null installment. If even one column holds a value, an
            // InstallmentModel is built, and any remaining NULL numeric columns read as 0 or 0.0.
            if ((_cursor.isNull(_cursorIndexOfInstallmentCode) && _cursor.isNull(_cursorIndexOfInstallmentTotalAmount) && _cursor.isNull(_cursorIndexOfInstallmentTotalCommission) && _cursor.isNull(_cursorIndexOfInstallmentPayAmount) && _cursor.isNull(_cursorIndexOfInstallmentPayCommission) && _cursor.isNull(_cursorIndexOfInstallmentPaidAmount) && _cursor.isNull(_cursorIndexOfInstallmentLeftAmount) && _cursor.isNull(_cursorIndexOfInstallmentPaidCount) && _cursor.isNull(_cursorIndexOfInstallmentPaysCount))) {
              _tmpInstallment = null;
            } else {
              // The installment code is read with getString, so a NULL installment_code gives a
              // null code inside a non-null installment.
              final String _tmpCode_1;
              _tmpCode_1 = _cursor.getString(_cursorIndexOfInstallmentCode);
              final double _tmpTotalAmount;
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfInstallmentTotalAmount);
              final double _tmpTotalCommission;
              _tmpTotalCommission = _cursor.getDouble(_cursorIndexOfInstallmentTotalCommission);
              final double _tmpPayAmount;
              _tmpPayAmount = _cursor.getDouble(_cursorIndexOfInstallmentPayAmount);
              final double _tmpPayCommission;
              _tmpPayCommission = _cursor.getDouble(_cursorIndexOfInstallmentPayCommission);
              final double _tmpPaidAmount;
              _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfInstallmentPaidAmount);
              final double _tmpLeftAmount;
              _tmpLeftAmount = _cursor.getDouble(_cursorIndexOfInstallmentLeftAmount);
              final int _tmpPaidCount;
              _tmpPaidCount = _cursor.getInt(_cursorIndexOfInstallmentPaidCount);
              final int _tmpPaysCount;
              _tmpPaysCount = _cursor.getInt(_cursorIndexOfInstallmentPaysCount);
              // The arguments follow the InstallmentModel constructor order: code first, then the
              // six amounts, then the two counts.
              _tmpInstallment = new InstallmentModel(_tmpCode_1,_tmpTotalAmount,_tmpTotalCommission,_tmpPayAmount,_tmpPayCommission,_tmpPaidAmount,_tmpLeftAmount,_tmpPaidCount,_tmpPaysCount);
            }
            // The constructor takes its arguments in a different order from the column list; the
            // installment sits between bonus and code here. Adding a field means matching the
            // constructor order, not the SQL order.
            _item = new StatementModel(_tmpId,_tmpProductId,_tmpOperationDate,_tmpOperationTime,_tmpOperationDateInMillis,_tmpTransactionDate,_tmpTransactionTime,_tmpIsBlocked,_tmpIsIncome,_tmpTitle,_tmpAmount,_tmpCurrency,_tmpCms,_tmpImageUrl,_tmpCashback,_tmpBonus,_tmpInstallment,_tmpCode,_tmpDescription,_tmpMask,_tmpPsys,_tmpAccountName,_tmpProductCode,_tmpBonusType,_tmpExpfl,_tmpMonthfl,_tmpStatus,_tmpRrn,_tmpTransactionId,_tmpEci,_tmpOperDate,_tmpOperTime);
            _result.add(_item);
          }
          // The finished list is what this emission of the Flowable carries.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a conversion
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // The same RoomSQLiteQuery serves every re-run, so it cannot be released after one call. It
      // goes back to Room's pool only when the callable itself is finalized.
      @Override
      protected void finalize() {
        // Returns the pooled query object so that later queries can reuse its buffers.
        _statement.release();
      }
    });
  }

  /**
   * Streams the rows of one productId whose operationDateInMillis lies within the given range, and
   * re-emits on every change to the table. The three arguments are bound once, so later emissions
   * keep the same bounds.
   */
  @Override
  public Flowable<List<StatementModel>> observeByPeriod(final long productId, final long startDate,
      final long endDate) {
    // BETWEEN includes both ends. With startDate 1000 and endDate 2000, rows at 1000, at 1500 and
    // at 2000 all match. If startDate is greater than endDate, the list is empty.
    final String _sql = "select * from StatementModel where productId = ? and operationDateInMillis BETWEEN ? AND ?";
    // Acquired with room for three arguments, matching the three placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Positions follow the placeholder order in the SQL: 1 is productId, 2 is the lower bound and
    // 3 is the upper bound. Swapping them would change the filter without any error.
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    // Re-queries on every StatementModel table change, even changes to other products, and emits
    // the filtered list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"StatementModel"}, new Callable<List<StatementModel>>() {
      @Override
      public List<StatementModel> call() throws Exception {
        // The row mapping below repeats the one in observeAll step for step. A change to the
        // entity has to be made in every copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOperationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDate");
          final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
          final int _cursorIndexOfOperationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDateInMillis");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTime");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCms = CursorUtil.getColumnIndexOrThrow(_cursor, "cms");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCashback = CursorUtil.getColumnIndexOrThrow(_cursor, "cashback");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfPsys = CursorUtil.getColumnIndexOrThrow(_cursor, "psys");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfBonusType = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusType");
          final int _cursorIndexOfExpfl = CursorUtil.getColumnIndexOrThrow(_cursor, "expfl");
          final int _cursorIndexOfMonthfl = CursorUtil.getColumnIndexOrThrow(_cursor, "monthfl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfEci = CursorUtil.getColumnIndexOrThrow(_cursor, "eci");
          final int _cursorIndexOfOperDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operDate");
          final int _cursorIndexOfOperTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operTime");
          final int _cursorIndexOfInstallmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_code");
          final int _cursorIndexOfInstallmentTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfInstallmentTotalCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCommission");
          final int _cursorIndexOfInstallmentPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
          final int _cursorIndexOfInstallmentPayCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "payCommission");
          final int _cursorIndexOfInstallmentPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfInstallmentLeftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "leftAmount");
          final int _cursorIndexOfInstallmentPaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidCount");
          final int _cursorIndexOfInstallmentPaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paysCount");
          // Pre-sized from the row count, as in observeAll. A range with no rows gives an empty
          // list.
          final List<StatementModel> _result = new ArrayList<StatementModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StatementModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final Date _tmpOperationDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOperationDate);
            _tmpOperationDate = __dateConverter.toDate(_tmp);
            final String _tmpOperationTime;
            _tmpOperationTime = _cursor.getString(_cursorIndexOfOperationTime);
            final long _tmpOperationDateInMillis;
            _tmpOperationDateInMillis = _cursor.getLong(_cursorIndexOfOperationDateInMillis);
            final Date _tmpTransactionDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTransactionDate);
            _tmpTransactionDate = __dateConverter.toDate(_tmp_1);
            final String _tmpTransactionTime;
            _tmpTransactionTime = _cursor.getString(_cursorIndexOfTransactionTime);
            final String _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getString(_cursorIndexOfIsBlocked);
            final boolean _tmpIsIncome;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Double _tmpCms;
            if (_cursor.isNull(_cursorIndexOfCms)) {
              _tmpCms = null;
            } else {
              _tmpCms = _cursor.getDouble(_cursorIndexOfCms);
            }
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCashback;
            _tmpCashback = _cursor.getString(_cursorIndexOfCashback);
            final Double _tmpBonus;
            if (_cursor.isNull(_cursorIndexOfBonus)) {
              _tmpBonus = null;
            } else {
              _tmpBonus = _cursor.getDouble(_cursorIndexOfBonus);
            }
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMask;
            _tmpMask = _cursor.getString(_cursorIndexOfMask);
            final String _tmpPsys;
            _tmpPsys = _cursor.getString(_cursorIndexOfPsys);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpProductCode;
            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            final String _tmpBonusType;
            _tmpBonusType = _cursor.getString(_cursorIndexOfBonusType);
            final boolean _tmpExpfl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExpfl);
            _tmpExpfl = _tmp_3 != 0;
            final boolean _tmpMonthfl;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthfl);
            _tmpMonthfl = _tmp_4 != 0;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpRrn;
            _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            final String _tmpEci;
            _tmpEci = _cursor.getString(_cursorIndexOfEci);
            final String _tmpOperDate;
            _tmpOperDate = _cursor.getString(_cursorIndexOfOperDate);
            final String _tmpOperTime;
            _tmpOperTime = _cursor.getString(_cursorIndexOfOperTime);
            final InstallmentModel _tmpInstallment;
            // The same all-nine-NULL rule decides whether the installment is null.
            if ((_cursor.isNull(_cursorIndexOfInstallmentCode) && _cursor.isNull(_cursorIndexOfInstallmentTotalAmount) && _cursor.isNull(_cursorIndexOfInstallmentTotalCommission) && _cursor.isNull(_cursorIndexOfInstallmentPayAmount) && _cursor.isNull(_cursorIndexOfInstallmentPayCommission) && _cursor.isNull(_cursorIndexOfInstallmentPaidAmount) && _cursor.isNull(_cursorIndexOfInstallmentLeftAmount) && _cursor.isNull(_cursorIndexOfInstallmentPaidCount) && _cursor.isNull(_cursorIndexOfInstallmentPaysCount))) {
              _tmpInstallment = null;
            } else {
              final String _tmpCode_1;
              _tmpCode_1 = _cursor.getString(_cursorIndexOfInstallmentCode);
              final double _tmpTotalAmount;
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfInstallmentTotalAmount);
              final double _tmpTotalCommission;
              _tmpTotalCommission = _cursor.getDouble(_cursorIndexOfInstallmentTotalCommission);
              final double _tmpPayAmount;
              _tmpPayAmount = _cursor.getDouble(_cursorIndexOfInstallmentPayAmount);
              final double _tmpPayCommission;
              _tmpPayCommission = _cursor.getDouble(_cursorIndexOfInstallmentPayCommission);
              final double _tmpPaidAmount;
              _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfInstallmentPaidAmount);
              final double _tmpLeftAmount;
              _tmpLeftAmount = _cursor.getDouble(_cursorIndexOfInstallmentLeftAmount);
              final int _tmpPaidCount;
              _tmpPaidCount = _cursor.getInt(_cursorIndexOfInstallmentPaidCount);
              final int _tmpPaysCount;
              _tmpPaysCount = _cursor.getInt(_cursorIndexOfInstallmentPaysCount);
              // Builds the installment with the same argument order as in observeAll.
              _tmpInstallment = new InstallmentModel(_tmpCode_1,_tmpTotalAmount,_tmpTotalCommission,_tmpPayAmount,_tmpPayCommission,_tmpPaidAmount,_tmpLeftAmount,_tmpPaidCount,_tmpPaysCount);
            }
            // Same constructor call and argument order as in observeAll.
            _item = new StatementModel(_tmpId,_tmpProductId,_tmpOperationDate,_tmpOperationTime,_tmpOperationDateInMillis,_tmpTransactionDate,_tmpTransactionTime,_tmpIsBlocked,_tmpIsIncome,_tmpTitle,_tmpAmount,_tmpCurrency,_tmpCms,_tmpImageUrl,_tmpCashback,_tmpBonus,_tmpInstallment,_tmpCode,_tmpDescription,_tmpMask,_tmpPsys,_tmpAccountName,_tmpProductCode,_tmpBonusType,_tmpExpfl,_tmpMonthfl,_tmpStatus,_tmpRrn,_tmpTransactionId,_tmpEci,_tmpOperDate,_tmpOperTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalizing the callable returns the three-argument query to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams all rows whose productId equals the argument, and re-emits after each change to the
   * table.
   */
  @Override
  public Flowable<List<StatementModel>> observeById(final long productId) {
    // Filters on the productId column, not on id, so it can return many rows.
    final String _sql = "select * from StatementModel where productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // The mapping is the same as in observeAll. Only the WHERE clause differs.
    return RxRoom.createFlowable(__db, false, new String[]{"StatementModel"}, new Callable<List<StatementModel>>() {
      @Override
      public List<StatementModel> call() throws Exception {
        // Each re-run reuses the statement with productId already bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOperationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDate");
          final int _cursorIndexOfOperationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operationTime");
          final int _cursorIndexOfOperationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "operationDateInMillis");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTime");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCms = CursorUtil.getColumnIndexOrThrow(_cursor, "cms");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCashback = CursorUtil.getColumnIndexOrThrow(_cursor, "cashback");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfPsys = CursorUtil.getColumnIndexOrThrow(_cursor, "psys");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
          final int _cursorIndexOfBonusType = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusType");
          final int _cursorIndexOfExpfl = CursorUtil.getColumnIndexOrThrow(_cursor, "expfl");
          final int _cursorIndexOfMonthfl = CursorUtil.getColumnIndexOrThrow(_cursor, "monthfl");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          final int _cursorIndexOfEci = CursorUtil.getColumnIndexOrThrow(_cursor, "eci");
          final int _cursorIndexOfOperDate = CursorUtil.getColumnIndexOrThrow(_cursor, "operDate");
          final int _cursorIndexOfOperTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operTime");
          final int _cursorIndexOfInstallmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_code");
          final int _cursorIndexOfInstallmentTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfInstallmentTotalCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCommission");
          final int _cursorIndexOfInstallmentPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
          final int _cursorIndexOfInstallmentPayCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "payCommission");
          final int _cursorIndexOfInstallmentPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfInstallmentLeftAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "leftAmount");
          final int _cursorIndexOfInstallmentPaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidCount");
          final int _cursorIndexOfInstallmentPaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paysCount");
          final List<StatementModel> _result = new ArrayList<StatementModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StatementModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final Date _tmpOperationDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOperationDate);
            _tmpOperationDate = __dateConverter.toDate(_tmp);
            final String _tmpOperationTime;
            _tmpOperationTime = _cursor.getString(_cursorIndexOfOperationTime);
            final long _tmpOperationDateInMillis;
            _tmpOperationDateInMillis = _cursor.getLong(_cursorIndexOfOperationDateInMillis);
            final Date _tmpTransactionDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTransactionDate);
            _tmpTransactionDate = __dateConverter.toDate(_tmp_1);
            final String _tmpTransactionTime;
            _tmpTransactionTime = _cursor.getString(_cursorIndexOfTransactionTime);
            final String _tmpIsBlocked;
            _tmpIsBlocked = _cursor.getString(_cursorIndexOfIsBlocked);
            final boolean _tmpIsIncome;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final Double _tmpCms;
            if (_cursor.isNull(_cursorIndexOfCms)) {
              _tmpCms = null;
            } else {
              _tmpCms = _cursor.getDouble(_cursorIndexOfCms);
            }
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCashback;
            _tmpCashback = _cursor.getString(_cursorIndexOfCashback);
            final Double _tmpBonus;
            if (_cursor.isNull(_cursorIndexOfBonus)) {
              _tmpBonus = null;
            } else {
              _tmpBonus = _cursor.getDouble(_cursorIndexOfBonus);
            }
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMask;
            _tmpMask = _cursor.getString(_cursorIndexOfMask);
            final String _tmpPsys;
            _tmpPsys = _cursor.getString(_cursorIndexOfPsys);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpProductCode;
            _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            final String _tmpBonusType;
            _tmpBonusType = _cursor.getString(_cursorIndexOfBonusType);
            final boolean _tmpExpfl;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfExpfl);
            _tmpExpfl = _tmp_3 != 0;
            final boolean _tmpMonthfl;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMonthfl);
            _tmpMonthfl = _tmp_4 != 0;
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpRrn;
            _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            final String _tmpEci;
            _tmpEci = _cursor.getString(_cursorIndexOfEci);
            final String _tmpOperDate;
            _tmpOperDate = _cursor.getString(_cursorIndexOfOperDate);
            final String _tmpOperTime;
            _tmpOperTime = _cursor.getString(_cursorIndexOfOperTime);
            final InstallmentModel _tmpInstallment;
            // The installment is null only when all nine of its columns are NULL, the same rule as
            // the other readers.
            if ((_cursor.isNull(_cursorIndexOfInstallmentCode) && _cursor.isNull(_cursorIndexOfInstallmentTotalAmount) && _cursor.isNull(_cursorIndexOfInstallmentTotalCommission) && _cursor.isNull(_cursorIndexOfInstallmentPayAmount) && _cursor.isNull(_cursorIndexOfInstallmentPayCommission) && _cursor.isNull(_cursorIndexOfInstallmentPaidAmount) && _cursor.isNull(_cursorIndexOfInstallmentLeftAmount) && _cursor.isNull(_cursorIndexOfInstallmentPaidCount) && _cursor.isNull(_cursorIndexOfInstallmentPaysCount))) {
              _tmpInstallment = null;
            } else {
              final String _tmpCode_1;
              _tmpCode_1 = _cursor.getString(_cursorIndexOfInstallmentCode);
              final double _tmpTotalAmount;
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfInstallmentTotalAmount);
              final double _tmpTotalCommission;
              _tmpTotalCommission = _cursor.getDouble(_cursorIndexOfInstallmentTotalCommission);
              final double _tmpPayAmount;
              _tmpPayAmount = _cursor.getDouble(_cursorIndexOfInstallmentPayAmount);
              final double _tmpPayCommission;
              _tmpPayCommission = _cursor.getDouble(_cursorIndexOfInstallmentPayCommission);
              final double _tmpPaidAmount;
              _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfInstallmentPaidAmount);
              final double _tmpLeftAmount;
              _tmpLeftAmount = _cursor.getDouble(_cursorIndexOfInstallmentLeftAmount);
              final int _tmpPaidCount;
              _tmpPaidCount = _cursor.getInt(_cursorIndexOfInstallmentPaidCount);
              final int _tmpPaysCount;
              _tmpPaysCount = _cursor.getInt(_cursorIndexOfInstallmentPaysCount);
              _tmpInstallment = new InstallmentModel(_tmpCode_1,_tmpTotalAmount,_tmpTotalCommission,_tmpPayAmount,_tmpPayCommission,_tmpPaidAmount,_tmpLeftAmount,_tmpPaidCount,_tmpPaysCount);
            }
            _item = new StatementModel(_tmpId,_tmpProductId,_tmpOperationDate,_tmpOperationTime,_tmpOperationDateInMillis,_tmpTransactionDate,_tmpTransactionTime,_tmpIsBlocked,_tmpIsIncome,_tmpTitle,_tmpAmount,_tmpCurrency,_tmpCms,_tmpImageUrl,_tmpCashback,_tmpBonus,_tmpInstallment,_tmpCode,_tmpDescription,_tmpMask,_tmpPsys,_tmpAccountName,_tmpProductCode,_tmpBonusType,_tmpExpfl,_tmpMonthfl,_tmpStatus,_tmpRrn,_tmpTransactionId,_tmpEci,_tmpOperDate,_tmpOperTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalizing the callable releases the one-argument query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a caller-built query synchronously and returns the integer in the first column of the
   * first row. For example, a query whose single result row holds 12 returns 12. A query with no
   * rows returns 0, the same as a row that holds 0.
   */
  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    // The same suspending-transaction guard as the write methods. This read runs on the calling
    // thread without a transaction.
    __db.assertNotSuspendingTransaction();
    // The query is run as given. Nothing is bound here, so any arguments must already be inside
    // the SupportSQLiteQuery.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row is read. moveToFirst returns false on an empty result, which falls
      // through to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Zero is the fallback for an empty result, so callers cannot tell "no rows" apart from a
        // stored 0.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, even if reading the value throws.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query synchronously and maps every row through the name-based converter.
   * Because that converter tolerates missing columns, the query may select only some columns.
   */
  @Override
  protected List<StatementModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Pre-sized from the cursor's row count. No rows gives an empty list.
      final List<StatementModel> _result = new ArrayList<StatementModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatementModel _item;
        // The converter looks up the column indices again for every row, because it receives only
        // the cursor, positioned on the current row.
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityStatementModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Turns the current cursor row into a StatementModel by column name. getColumnIndex returns -1
   * for a column the query did not select, and each such field falls back to a default: 0 or 0L
   * for ids and counts, 0.0 for amounts, false for flags, null for references. For example,
   * selecting only id and title gives an item with amount 0.0, isIncome false, null dates and a
   * null installment.
   */
  private StatementModel __entityCursorConverter_kzBccStarbankingDataModelEntityStatementModel(
      Cursor cursor) {
    // Unlike the observe methods, these lookups do not throw, which is what makes partial
    // projections work here.
    final int columnIndexOfId = cursor.getColumnIndex("id");
    final int columnIndexOfProductId = cursor.getColumnIndex("productId");
    final int columnIndexOfOperationDate = cursor.getColumnIndex("operationDate");
    final int columnIndexOfOperationTime = cursor.getColumnIndex("operationTime");
    final int columnIndexOfOperationDateInMillis = cursor.getColumnIndex("operationDateInMillis");
    final int columnIndexOfTransactionDate = cursor.getColumnIndex("transactionDate");
    final int columnIndexOfTransactionTime = cursor.getColumnIndex("transactionTime");
    final int columnIndexOfIsBlocked = cursor.getColumnIndex("isBlocked");
    final int columnIndexOfIsIncome = cursor.getColumnIndex("isIncome");
    final int columnIndexOfTitle = cursor.getColumnIndex("title");
    final int columnIndexOfAmount = cursor.getColumnIndex("amount");
    final int columnIndexOfCurrency = cursor.getColumnIndex("currency");
    final int columnIndexOfCms = cursor.getColumnIndex("cms");
    final int columnIndexOfImageUrl = cursor.getColumnIndex("imageUrl");
    final int columnIndexOfCashback = cursor.getColumnIndex("cashback");
    final int columnIndexOfBonus = cursor.getColumnIndex("bonus");
    final int columnIndexOfCode = cursor.getColumnIndex("code");
    final int columnIndexOfDescription = cursor.getColumnIndex("description");
    final int columnIndexOfMask = cursor.getColumnIndex("mask");
    final int columnIndexOfPsys = cursor.getColumnIndex("psys");
    final int columnIndexOfAccountName = cursor.getColumnIndex("accountName");
    final int columnIndexOfProductCode = cursor.getColumnIndex("productCode");
    final int columnIndexOfBonusType = cursor.getColumnIndex("bonusType");
    final int columnIndexOfExpfl = cursor.getColumnIndex("expfl");
    final int columnIndexOfMonthfl = cursor.getColumnIndex("monthfl");
    final int columnIndexOfStatus = cursor.getColumnIndex("status");
    final int columnIndexOfRrn = cursor.getColumnIndex("rrn");
    final int columnIndexOfTransactionId = cursor.getColumnIndex("transactionId");
    final int columnIndexOfEci = cursor.getColumnIndex("eci");
    final int columnIndexOfOperDate = cursor.getColumnIndex("operDate");
    final int columnIndexOfOperTime = cursor.getColumnIndex("operTime");
    final int columnIndexOfInstallmentCode = cursor.getColumnIndex("installment_code");
    final int columnIndexOfInstallmentTotalAmount = cursor.getColumnIndex("totalAmount");
    final int columnIndexOfInstallmentTotalCommission = cursor.getColumnIndex("totalCommission");
    final int columnIndexOfInstallmentPayAmount = cursor.getColumnIndex("payAmount");
    final int columnIndexOfInstallmentPayCommission = cursor.getColumnIndex("payCommission");
    final int columnIndexOfInstallmentPaidAmount = cursor.getColumnIndex("paidAmount");
    final int columnIndexOfInstallmentLeftAmount = cursor.getColumnIndex("leftAmount");
    final int columnIndexOfInstallmentPaidCount = cursor.getColumnIndex("paidCount");
    final int columnIndexOfInstallmentPaysCount = cursor.getColumnIndex("paysCount");
    final StatementModel _item;
    final long _tmpId;
    // An absent id becomes 0, which is the same value bind turns into NULL through nullif if the
    // item is saved again.
    if (columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(columnIndexOfId);
    }
    final long _tmpProductId;
    if (columnIndexOfProductId == -1) {
      _tmpProductId = 0;
    } else {
      _tmpProductId = cursor.getLong(columnIndexOfProductId);
    }
    final Date _tmpOperationDate;
    // An absent date column gives null directly, without going through the converter. A present
    // NULL column still goes through toDate.
    if (columnIndexOfOperationDate == -1) {
      _tmpOperationDate = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(columnIndexOfOperationDate);
      _tmpOperationDate = __dateConverter.toDate(_tmp);
    }
    final String _tmpOperationTime;
    if (columnIndexOfOperationTime == -1) {
      _tmpOperationTime = null;
    } else {
      _tmpOperationTime = cursor.getString(columnIndexOfOperationTime);
    }
    final long _tmpOperationDateInMillis;
    // An absent millis column defaults to 0L, which a later observeByPeriod would treat as time
    // zero.
    if (columnIndexOfOperationDateInMillis == -1) {
      _tmpOperationDateInMillis = 0L;
    } else {
      _tmpOperationDateInMillis = cursor.getLong(columnIndexOfOperationDateInMillis);
    }
    final Date _tmpTransactionDate;
    if (columnIndexOfTransactionDate == -1) {
      _tmpTransactionDate = null;
    } else {
      final String _tmp_1;
      _tmp_1 = cursor.getString(columnIndexOfTransactionDate);
      _tmpTransactionDate = __dateConverter.toDate(_tmp_1);
    }
    final String _tmpTransactionTime;
    if (columnIndexOfTransactionTime == -1) {
      _tmpTransactionTime = null;
    } else {
      _tmpTransactionTime = cursor.getString(columnIndexOfTransactionTime);
    }
    final String _tmpIsBlocked;
    if (columnIndexOfIsBlocked == -1) {
      _tmpIsBlocked = null;
    } else {
      _tmpIsBlocked = cursor.getString(columnIndexOfIsBlocked);
    }
    final boolean _tmpIsIncome;
    final int _tmp_2;
    // An absent flag column counts as 0, so the flag reads as false.
    if (columnIndexOfIsIncome == -1) {
      _tmp_2 = 0;
    } else {
      _tmp_2 = cursor.getInt(columnIndexOfIsIncome);
    }
    // Decoding is shared by both paths: a non-zero value, from either the cursor or the default,
    // gives true.
    _tmpIsIncome = _tmp_2 != 0;
    final String _tmpTitle;
    if (columnIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(columnIndexOfTitle);
    }
    final double _tmpAmount;
    if (columnIndexOfAmount == -1) {
      _tmpAmount = 0.0;
    } else {
      _tmpAmount = cursor.getDouble(columnIndexOfAmount);
    }
    final String _tmpCurrency;
    if (columnIndexOfCurrency == -1) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(columnIndexOfCurrency);
    }
    final Double _tmpCms;
    // For nullable Doubles, an absent column and a NULL value both give null. The first check also
    // keeps isNull from being called with -1.
    if (columnIndexOfCms == -1 || cursor.isNull(columnIndexOfCms)) {
      _tmpCms = null;
    } else {
      _tmpCms = cursor.getDouble(columnIndexOfCms);
    }
    final String _tmpImageUrl;
    if (columnIndexOfImageUrl == -1) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = cursor.getString(columnIndexOfImageUrl);
    }
    final String _tmpCashback;
    if (columnIndexOfCashback == -1) {
      _tmpCashback = null;
    } else {
      _tmpCashback = cursor.getString(columnIndexOfCashback);
    }
    final Double _tmpBonus;
    // bonus follows the same two-way null rule as cms.
    if (columnIndexOfBonus == -1 || cursor.isNull(columnIndexOfBonus)) {
      _tmpBonus = null;
    } else {
      _tmpBonus = cursor.getDouble(columnIndexOfBonus);
    }
    final String _tmpCode;
    if (columnIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      _tmpCode = cursor.getString(columnIndexOfCode);
    }
    final String _tmpDescription;
    if (columnIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(columnIndexOfDescription);
    }
    final String _tmpMask;
    if (columnIndexOfMask == -1) {
      _tmpMask = null;
    } else {
      _tmpMask = cursor.getString(columnIndexOfMask);
    }
    final String _tmpPsys;
    if (columnIndexOfPsys == -1) {
      _tmpPsys = null;
    } else {
      _tmpPsys = cursor.getString(columnIndexOfPsys);
    }
    final String _tmpAccountName;
    if (columnIndexOfAccountName == -1) {
      _tmpAccountName = null;
    } else {
      _tmpAccountName = cursor.getString(columnIndexOfAccountName);
    }
    final String _tmpProductCode;
    if (columnIndexOfProductCode == -1) {
      _tmpProductCode = null;
    } else {
      _tmpProductCode = cursor.getString(columnIndexOfProductCode);
    }
    final String _tmpBonusType;
    if (columnIndexOfBonusType == -1) {
      _tmpBonusType = null;
    } else {
      _tmpBonusType = cursor.getString(columnIndexOfBonusType);
    }
    final boolean _tmpExpfl;
    final int _tmp_3;
    if (columnIndexOfExpfl == -1) {
      _tmp_3 = 0;
    } else {
      _tmp_3 = cursor.getInt(columnIndexOfExpfl);
    }
    _tmpExpfl = _tmp_3 != 0;
    final boolean _tmpMonthfl;
    final int _tmp_4;
    if (columnIndexOfMonthfl == -1) {
      _tmp_4 = 0;
    } else {
      _tmp_4 = cursor.getInt(columnIndexOfMonthfl);
    }
    _tmpMonthfl = _tmp_4 != 0;
    final String _tmpStatus;
    if (columnIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getString(columnIndexOfStatus);
    }
    final String _tmpRrn;
    if (columnIndexOfRrn == -1) {
      _tmpRrn = null;
    } else {
      _tmpRrn = cursor.getString(columnIndexOfRrn);
    }
    final int _tmpTransactionId;
    if (columnIndexOfTransactionId == -1) {
      _tmpTransactionId = 0;
    } else {
      _tmpTransactionId = cursor.getInt(columnIndexOfTransactionId);
    }
    final String _tmpEci;
    if (columnIndexOfEci == -1) {
      _tmpEci = null;
    } else {
      _tmpEci = cursor.getString(columnIndexOfEci);
    }
    final String _tmpOperDate;
    if (columnIndexOfOperDate == -1) {
      _tmpOperDate = null;
    } else {
      _tmpOperDate = cursor.getString(columnIndexOfOperDate);
    }
    final String _tmpOperTime;
    if (columnIndexOfOperTime == -1) {
      _tmpOperTime = null;
    } else {
      _tmpOperTime = cursor.getString(columnIndexOfOperTime);
    }
    final InstallmentModel _tmpInstallment;
    // The installment is null when each of its nine columns is either absent or NULL. A projection
    // that leaves them all out therefore yields a null installment instead of one filled with
    // zeros.
    if ((columnIndexOfInstallmentCode == -1 || cursor.isNull(columnIndexOfInstallmentCode)) && (columnIndexOfInstallmentTotalAmount == -1 || cursor.isNull(columnIndexOfInstallmentTotalAmount)) && (columnIndexOfInstallmentTotalCommission == -1 || cursor.isNull(columnIndexOfInstallmentTotalCommission)) && (columnIndexOfInstallmentPayAmount == -1 || cursor.isNull(columnIndexOfInstallmentPayAmount)) && (columnIndexOfInstallmentPayCommission == -1 || cursor.isNull(columnIndexOfInstallmentPayCommission)) && (columnIndexOfInstallmentPaidAmount == -1 || cursor.isNull(columnIndexOfInstallmentPaidAmount)) && (columnIndexOfInstallmentLeftAmount == -1 || cursor.isNull(columnIndexOfInstallmentLeftAmount)) && (columnIndexOfInstallmentPaidCount == -1 || cursor.isNull(columnIndexOfInstallmentPaidCount)) && (columnIndexOfInstallmentPaysCount == -1 || cursor.isNull(columnIndexOfInstallmentPaysCount))) {
      _tmpInstallment = null;
    } else {
      // Inside this branch at least one installment column has a value. Absent columns take
      // defaults, while present NULL numeric columns still read as 0 or 0.0 through getDouble and
      // getInt.
      final String _tmpCode_1;
      if (columnIndexOfInstallmentCode == -1) {
        _tmpCode_1 = null;
      } else {
        _tmpCode_1 = cursor.getString(columnIndexOfInstallmentCode);
      }
      // The amounts default to 0.0 when their column is absent from the projection.
      final double _tmpTotalAmount;
      if (columnIndexOfInstallmentTotalAmount == -1) {
        _tmpTotalAmount = 0.0;
      } else {
        _tmpTotalAmount = cursor.getDouble(columnIndexOfInstallmentTotalAmount);
      }
      final double _tmpTotalCommission;
      if (columnIndexOfInstallmentTotalCommission == -1) {
        _tmpTotalCommission = 0.0;
      } else {
        _tmpTotalCommission = cursor.getDouble(columnIndexOfInstallmentTotalCommission);
      }
      final double _tmpPayAmount;
      if (columnIndexOfInstallmentPayAmount == -1) {
        _tmpPayAmount = 0.0;
      } else {
        _tmpPayAmount = cursor.getDouble(columnIndexOfInstallmentPayAmount);
      }
      final double _tmpPayCommission;
      if (columnIndexOfInstallmentPayCommission == -1) {
        _tmpPayCommission = 0.0;
      } else {
        _tmpPayCommission = cursor.getDouble(columnIndexOfInstallmentPayCommission);
      }
      final double _tmpPaidAmount;
      if (columnIndexOfInstallmentPaidAmount == -1) {
        _tmpPaidAmount = 0.0;
      } else {
        _tmpPaidAmount = cursor.getDouble(columnIndexOfInstallmentPaidAmount);
      }
      final double _tmpLeftAmount;
      if (columnIndexOfInstallmentLeftAmount == -1) {
        _tmpLeftAmount = 0.0;
      } else {
        _tmpLeftAmount = cursor.getDouble(columnIndexOfInstallmentLeftAmount);
      }
      final int _tmpPaidCount;
      if (columnIndexOfInstallmentPaidCount == -1) {
        _tmpPaidCount = 0;
      } else {
        _tmpPaidCount = cursor.getInt(columnIndexOfInstallmentPaidCount);
      }
      final int _tmpPaysCount;
      if (columnIndexOfInstallmentPaysCount == -1) {
        _tmpPaysCount = 0;
      } else {
        _tmpPaysCount = cursor.getInt(columnIndexOfInstallmentPaysCount);
      }
      // Same constructor argument order as in the observe methods.
      _tmpInstallment = new InstallmentModel(_tmpCode_1,_tmpTotalAmount,_tmpTotalCommission,_tmpPayAmount,_tmpPayCommission,_tmpPaidAmount,_tmpLeftAmount,_tmpPaidCount,_tmpPaysCount);
    }
    // The StatementModel constructor order matches the other readers, with the installment between
    // bonus and code.
    _item = new StatementModel(_tmpId,_tmpProductId,_tmpOperationDate,_tmpOperationTime,_tmpOperationDateInMillis,_tmpTransactionDate,_tmpTransactionTime,_tmpIsBlocked,_tmpIsIncome,_tmpTitle,_tmpAmount,_tmpCurrency,_tmpCms,_tmpImageUrl,_tmpCashback,_tmpBonus,_tmpInstallment,_tmpCode,_tmpDescription,_tmpMask,_tmpPsys,_tmpAccountName,_tmpProductCode,_tmpBonusType,_tmpExpfl,_tmpMonthfl,_tmpStatus,_tmpRrn,_tmpTransactionId,_tmpEci,_tmpOperDate,_tmpOperTime);
    // Returns one item per call. getRawQuery adds it to the list and moves the cursor on.
    return _item;
  }
}
