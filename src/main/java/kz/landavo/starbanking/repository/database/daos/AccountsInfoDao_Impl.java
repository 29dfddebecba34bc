/*
 * Stores and reads account-info records in the AccountsInfoModel SQLite table through Room,
 * flattening each record's nested debt data, its credit line and its installment into one row of
 * 24 columns. Writes go through one insertion adapter and two reusable prepared statements, and
 * each write runs in its own transaction on the RoomDatabase given to the constructor. observeAll
 * and observeById return RxJava Flowables that run their query again whenever the table changes,
 * while rawQuery and getRawQuery run a caller's query once. Each read that returns models rebuilds
 * the nested objects from the flat columns, and a column group that is entirely NULL becomes a
 * null nested object.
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

import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel;
import kz.landavo.starbanking.data.model.entity.products.CreditLineModel;
import kz.landavo.starbanking.data.model.entity.products.DebtInfoModel;
import kz.landavo.starbanking.data.model.entity.products.DebtInstallmentModel;

/**
 * Implements AccountsInfoDao against a single RoomDatabase. All four fields are set once in the
 * constructor and then shared by every call on this instance, so the helper statements are reused
 * rather than rebuilt for each call.
 */
public final class AccountsInfoDao_Impl extends AccountsInfoDao {
  /**
   * The database every method runs against: it opens and ends the transactions around writes and
   * executes the queries behind both the Flowables and the raw queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole AccountsInfoModel objects with INSERT OR REPLACE, so a row that clashes on a key
   * is deleted and replaced instead of making the insert fail; both save overloads use it.
   */
  private final EntityInsertionAdapter<AccountsInfoModel> __insertionAdapterOfAccountsInfoModel;

  /**
   * Reusable statement that empties the table; deleteAll acquires it and must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable parameterised UPDATE of the installmentEnabled flag for one id; setEnable binds the
   * flag first and the id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetEnable;

  /**
   * Only builds the helper objects here; no SQL runs until one of the DAO methods is called.
   */
  public AccountsInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountsInfoModel = new EntityInsertionAdapter<AccountsInfoModel>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the parameter numbers used in bind below: id is 1, the debt columns
        // are 6 to 14, the credit line columns 15 to 20 and the installment columns 21 to 24.
        // Adding, removing or reordering a column means changing this list, every bind index and
        // the read code together.
        return "INSERT OR REPLACE INTO `AccountsInfoModel` (`id`,`iban`,`installmentEnabled`,`categoriesSelected`,`categoriesChose`,`fineAmount`,`overDebtAmount`,`totalDebtAmount`,`totalCmsAmount`,`totalPrcAmount`,`totalMinAmount`,`graceAmount`,`fullAmount`,`status`,`accountName`,`payAmount`,`prcAmount`,`cmsAmount`,`minAmount`,`totalAmount`,`debt_installment_pay_amount`,`debt_installment_prc_amount`,`debt_installment_cms_amount`,`debt_installment_min_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the 24 parameters. Each parameter receives either a value or an
      // explicit NULL, so nothing bound for an earlier row can carry over into this one.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountsInfoModel value) {
        stmt.bindLong(1, value.getId());
        // A null iban is stored as SQL NULL and read back as null.
        if (value.getIban() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIban());
        }
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as 1 or 0; the read code treats
        // any non-zero integer as true.
        _tmp = value.getInstallmentEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // categoriesSelected is stored as an integer exactly as it stands.
        stmt.bindLong(4, value.getCategoriesSelected());
        final int _tmp_1;
        _tmp_1 = value.getCategoriesChose() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The nested debt record and everything below it occupy columns 6 to 24. A null debt
        // record makes all 19 of them NULL, and that all-NULL pattern is what the read code uses
        // to return a null debt record again.
        DebtInfoModel _tmpDebtInfoModel = value.getDebtInfoModel();
        if (_tmpDebtInfoModel != null) {
          // Amounts are bound as doubles, so a debt record that is present always has non-NULL
          // values in columns 6 to 13. This keeps it distinguishable on read from a missing one,
          // even when every amount is 0.0.
          stmt.bindDouble(6, _tmpDebtInfoModel.getFineAmount());
          stmt.bindDouble(7, _tmpDebtInfoModel.getOverDebtAmount());
          stmt.bindDouble(8, _tmpDebtInfoModel.getTotalDebtAmount());
          stmt.bindDouble(9, _tmpDebtInfoModel.getTotalCmsAmount());
          stmt.bindDouble(10, _tmpDebtInfoModel.getTotalPrcAmount());
          stmt.bindDouble(11, _tmpDebtInfoModel.getTotalMinAmount());
          stmt.bindDouble(12, _tmpDebtInfoModel.getGraceAmount());
          stmt.bindDouble(13, _tmpDebtInfoModel.getFullAmount());
          // Only the status string within the debt record can be NULL while the record itself
          // exists.
          if (_tmpDebtInfoModel.getStatus() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpDebtInfoModel.getStatus());
          }
          // The credit line fills columns 15 to 20, and a missing credit line sets all six to NULL
          // so that it reads back as null.
          CreditLineModel _tmpCreditLine = _tmpDebtInfoModel.getCreditLine();
          if (_tmpCreditLine != null) {
            if (_tmpCreditLine.getAccountName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpCreditLine.getAccountName());
            }
            // These are doubles and can never be NULL, so a credit line that exists never reads
            // back as absent, even when its accountName is null.
            stmt.bindDouble(16, _tmpCreditLine.getPayAmount());
            stmt.bindDouble(17, _tmpCreditLine.getPrcAmount());
            stmt.bindDouble(18, _tmpCreditLine.getCmsAmount());
            stmt.bindDouble(19, _tmpCreditLine.getMinAmount());
            stmt.bindDouble(20, _tmpCreditLine.getTotalAmount());
          } else {
            // All six credit-line columns must be NULL here, because the read code rebuilds a
            // credit line if any one of them holds a value.
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          // The installment fills columns 21 to 24 under their prefixed names, which keeps them
          // separate from the credit line's columns with similar names.
          DebtInstallmentModel _tmpInstallment = _tmpDebtInfoModel.getInstallment();
          if (_tmpInstallment != null) {
            stmt.bindDouble(21, _tmpInstallment.getPayAmount());
            stmt.bindDouble(22, _tmpInstallment.getPrcAmount());
            stmt.bindDouble(23, _tmpInstallment.getCmsAmount());
            stmt.bindDouble(24, _tmpInstallment.getMinAmount());
          } else {
            // An all-NULL set of installment columns is what makes the read code return a null
            // installment.
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // With no debt record, all 19 nested columns, from 6 through 24, are set to NULL.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Clears every row of the table, since the statement has no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AccountsInfoModel";
        return _query;
      }
    };
    this.__preparedStmtOfSetEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new flag and parameter 2 is the row id, and setEnable binds them in
        // that order.
        final String _query = "UPDATE AccountsInfoModel SET installmentEnabled = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final AccountsInfoModel item) {
    // Room's check against a blocking call made from inside a suspending transaction; it runs
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only after setTransactionSuccessful; if insert throws,
    // endTransaction rolls back the write.
    __db.beginTransaction();
    try {
      // Applies INSERT OR REPLACE, so saving a model whose key already exists overwrites that row.
      __insertionAdapterOfAccountsInfoModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in a single transaction. If any insert throws, none of the rows are
   * kept, because the transaction is never marked successful. An empty list commits a transaction
   * that made no changes.
   */
  @Override
  public void save(final List<? extends AccountsInfoModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound through the same bind method in turn, reusing one compiled statement
      // for the whole list.
      __insertionAdapterOfAccountsInfoModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally block, so
    // the shared instance returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Running this on an empty table simply changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next caller can reuse the same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Sets or clears the installment flag of the row whose id equals productId. If no row has that
   * id, the update changes nothing and nothing reports it, because the affected-row count is
   * discarded.
   */
  @Override
  public void setEnable(final long productId, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEnable.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true is bound as 1 and false as 0, which matches how bind stores the flag on insert.
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, productId);
    // Parameters are bound before the transaction starts, and only executing the update happens
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetEnable.release(_stmt);
    }
  }

  @Override
  public Flowable<List<AccountsInfoModel>> observeAll() {
    // Selects every row and every column, which is why the mapping below may insist that each
    // column exists.
    final String _sql = "select * from AccountsInfoModel";
    // Takes a pooled query object with no bind arguments; finalize below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the Callable once when subscribed and again each time Room reports a
    // change to the AccountsInfoModel table, emitting a fresh list each time. The false argument
    // means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"AccountsInfoModel"}, new Callable<List<AccountsInfoModel>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<AccountsInfoModel> call() throws Exception {
        // Each emission opens a new cursor on the same statement, so the data is always current as
        // of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and a missing column throws. With select * on
          // this table every column is present, so the lookup fails only if the table's schema no
          // longer matches these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfInstallmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentEnabled");
          final int _cursorIndexOfCategoriesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesSelected");
          final int _cursorIndexOfCategoriesChose = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesChose");
          final int _cursorIndexOfFineAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fineAmount");
          final int _cursorIndexOfOverDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overDebtAmount");
          final int _cursorIndexOfTotalDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDebtAmount");
          final int _cursorIndexOfTotalCmsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCmsAmount");
          final int _cursorIndexOfTotalPrcAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrcAmount");
          final int _cursorIndexOfTotalMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMinAmount");
          final int _cursorIndexOfGraceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "graceAmount");
          final int _cursorIndexOfFullAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAmount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
          final int _cursorIndexOfPrcAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "prcAmount");
          final int _cursorIndexOfCmsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsAmount");
          final int _cursorIndexOfMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minAmount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfPayAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_pay_amount");
          final int _cursorIndexOfPrcAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_prc_amount");
          final int _cursorIndexOfCmsAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_cms_amount");
          final int _cursorIndexOfMinAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_min_amount");
          // The list is pre-sized to the row count; an empty table produces an empty list, never
          // null.
          final List<AccountsInfoModel> _result = new ArrayList<AccountsInfoModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountsInfoModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            final boolean _tmpInstallmentEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInstallmentEnabled);
            // Any non-zero stored value counts as true, so a row written as 1 reads back as true.
            _tmpInstallmentEnabled = _tmp != 0;
            final int _tmpCategoriesSelected;
            _tmpCategoriesSelected = _cursor.getInt(_cursorIndexOfCategoriesSelected);
            final boolean _tmpCategoriesChose;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCategoriesChose);
            _tmpCategoriesChose = _tmp_1 != 0;
            final DebtInfoModel _tmpDebtInfoModel;
            // A debt record is built unless all 19 nested columns are NULL. For example, a model
            // saved with a null debt record reads back with a null debt record, while one saved
            // with a debt record whose credit line and installment are both null still yields a
            // debt record, because columns 6 to 13 were bound as doubles.
            if (!(_cursor.isNull(_cursorIndexOfFineAmount) && _cursor.isNull(_cursorIndexOfOverDebtAmount) && _cursor.isNull(_cursorIndexOfTotalDebtAmount) && _cursor.isNull(_cursorIndexOfTotalCmsAmount) && _cursor.isNull(_cursorIndexOfTotalPrcAmount) && _cursor.isNull(_cursorIndexOfTotalMinAmount) && _cursor.isNull(_cursorIndexOfGraceAmount) && _cursor.isNull(_cursorIndexOfFullAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfPayAmount) && _cursor.isNull(_cursorIndexOfPrcAmount) && _cursor.isNull(_cursorIndexOfCmsAmount) && _cursor.isNull(_cursorIndexOfMinAmount) && _cursor.isNull(_cursorIndexOfTotalAmount) && _cursor.isNull(_cursorIndexOfPayAmount_1) && _cursor.isNull(_cursorIndexOfPrcAmount_1) && _cursor.isNull(_cursorIndexOfCmsAmount_1) && _cursor.isNull(_cursorIndexOfMinAmount_1))) {
              final CreditLineModel _tmpCreditLine;
              // The credit line is null only when all six of its columns are NULL, which is
              // exactly the state bind writes for a missing credit line.
              if (_cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfPayAmount) && _cursor.isNull(_cursorIndexOfPrcAmount) && _cursor.isNull(_cursorIndexOfCmsAmount) && _cursor.isNull(_cursorIndexOfMinAmount) && _cursor.isNull(_cursorIndexOfTotalAmount)) {
                _tmpCreditLine = null;
              } else {
                final String _tmpAccountName;
                _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                final double _tmpPayAmount;
                _tmpPayAmount = _cursor.getDouble(_cursorIndexOfPayAmount);
                final double _tmpPrcAmount;
                _tmpPrcAmount = _cursor.getDouble(_cursorIndexOfPrcAmount);
                final double _tmpCmsAmount;
                _tmpCmsAmount = _cursor.getDouble(_cursorIndexOfCmsAmount);
                final double _tmpMinAmount;
                _tmpMinAmount = _cursor.getDouble(_cursorIndexOfMinAmount);
                final double _tmpTotalAmount;
                _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                _tmpCreditLine = new CreditLineModel(_tmpAccountName,_tmpPayAmount,_tmpPrcAmount,_tmpCmsAmount,_tmpMinAmount,_tmpTotalAmount);
              }
              final DebtInstallmentModel _tmpInstallment;
              // The installment follows the same rule over its four prefixed columns.
              if (_cursor.isNull(_cursorIndexOfPayAmount_1) && _cursor.isNull(_cursorIndexOfPrcAmount_1) && _cursor.isNull(_cursorIndexOfCmsAmount_1) && _cursor.isNull(_cursorIndexOfMinAmount_1)) {
                _tmpInstallment = null;
              } else {
                final double _tmpPayAmount_1;
                _tmpPayAmount_1 = _cursor.getDouble(_cursorIndexOfPayAmount_1);
                final double _tmpPrcAmount_1;
                _tmpPrcAmount_1 = _cursor.getDouble(_cursorIndexOfPrcAmount_1);
                final double _tmpCmsAmount_1;
                _tmpCmsAmount_1 = _cursor.getDouble(_cursorIndexOfCmsAmount_1);
                final double _tmpMinAmount_1;
                _tmpMinAmount_1 = _cursor.getDouble(_cursorIndexOfMinAmount_1);
                _tmpInstallment = new DebtInstallmentModel(_tmpPayAmount_1,_tmpPrcAmount_1,_tmpCmsAmount_1,_tmpMinAmount_1);
              }
              final double _tmpFineAmount;
              _tmpFineAmount = _cursor.getDouble(_cursorIndexOfFineAmount);
              final double _tmpOverDebtAmount;
              _tmpOverDebtAmount = _cursor.getDouble(_cursorIndexOfOverDebtAmount);
              final double _tmpTotalDebtAmount;
              _tmpTotalDebtAmount = _cursor.getDouble(_cursorIndexOfTotalDebtAmount);
              final double _tmpTotalCmsAmount;
              _tmpTotalCmsAmount = _cursor.getDouble(_cursorIndexOfTotalCmsAmount);
              final double _tmpTotalPrcAmount;
              _tmpTotalPrcAmount = _cursor.getDouble(_cursorIndexOfTotalPrcAmount);
              final double _tmpTotalMinAmount;
              _tmpTotalMinAmount = _cursor.getDouble(_cursorIndexOfTotalMinAmount);
              final double _tmpGraceAmount;
              _tmpGraceAmount = _cursor.getDouble(_cursorIndexOfGraceAmount);
              final double _tmpFullAmount;
              _tmpFullAmount = _cursor.getDouble(_cursorIndexOfFullAmount);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              // The constructor takes the credit line and the installment first and the amounts
              // after them, an order that differs from the column order; both must keep matching
              // the DebtInfoModel constructor.
              _tmpDebtInfoModel = new DebtInfoModel(_tmpCreditLine,_tmpInstallment,_tmpFineAmount,_tmpOverDebtAmount,_tmpTotalDebtAmount,_tmpTotalCmsAmount,_tmpTotalPrcAmount,_tmpTotalMinAmount,_tmpGraceAmount,_tmpFullAmount,_tmpStatus);
            } else {
              _tmpDebtInfoModel = null;
            }
            // Row fields are assembled in the order the AccountsInfoModel constructor expects,
            // with the rebuilt debt record, or null, last.
            _item = new AccountsInfoModel(_tmpId,_tmpIban,_tmpInstallmentEnabled,_tmpCategoriesSelected,_tmpCategoriesChose,_tmpDebtInfoModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws, so no cursor is left open after
          // an emission fails.
          _cursor.close();
        }
      }

      // The pooled statement is reused by every re-run of call, so it cannot be released after a
      // single run. It is returned to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AccountsInfoModel>> observeById(final List<Long> productIds) {
    // Builds the IN clause at run time because the number of ids is known only now. For the ids
    // [5, 9] the SQL becomes select * from AccountsInfoModel where id in (?,?), with 5 bound at
    // index 1 and 9 at index 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from AccountsInfoModel where id in (");
    final int _inputSize = productIds.size();
    // Appends one comma-separated placeholder for each id; an empty list appends none, which
    // leaves in ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total argument count is just the number of ids, because the query has no other
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound once, here, so the Flowable keeps filtering on the values the list held at
    // this call even if the list changes later.
    for (Long _item : productIds) {
      // A null element is bound as NULL, and since id IN (NULL) is never true in SQL, it matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Re-emits on every change to the table, including changes to rows outside the requested ids,
    // and each run repeats the filtered query.
    return RxRoom.createFlowable(__db, false, new String[]{"AccountsInfoModel"}, new Callable<List<AccountsInfoModel>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<AccountsInfoModel> call() throws Exception {
        // The same bound statement is re-executed on each emission, with the arguments fixed when
        // observeById was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same column-by-name lookup as observeAll, which throws only if the table no
          // longer has one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfInstallmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentEnabled");
          final int _cursorIndexOfCategoriesSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesSelected");
          final int _cursorIndexOfCategoriesChose = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesChose");
          final int _cursorIndexOfFineAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fineAmount");
          final int _cursorIndexOfOverDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "overDebtAmount");
          final int _cursorIndexOfTotalDebtAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDebtAmount");
          final int _cursorIndexOfTotalCmsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCmsAmount");
          final int _cursorIndexOfTotalPrcAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrcAmount");
          final int _cursorIndexOfTotalMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMinAmount");
          final int _cursorIndexOfGraceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "graceAmount");
          final int _cursorIndexOfFullAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAmount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
          final int _cursorIndexOfPrcAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "prcAmount");
          final int _cursorIndexOfCmsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsAmount");
          final int _cursorIndexOfMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minAmount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfPayAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_pay_amount");
          final int _cursorIndexOfPrcAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_prc_amount");
          final int _cursorIndexOfCmsAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_cms_amount");
          final int _cursorIndexOfMinAmount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_installment_min_amount");
          // Ids with no matching row simply contribute nothing, so the list can be shorter than
          // productIds and can be empty.
          final List<AccountsInfoModel> _result = new ArrayList<AccountsInfoModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountsInfoModel _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIban;
            _tmpIban = _cursor.getString(_cursorIndexOfIban);
            final boolean _tmpInstallmentEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInstallmentEnabled);
            _tmpInstallmentEnabled = _tmp != 0;
            final int _tmpCategoriesSelected;
            _tmpCategoriesSelected = _cursor.getInt(_cursorIndexOfCategoriesSelected);
            final boolean _tmpCategoriesChose;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCategoriesChose);
            _tmpCategoriesChose = _tmp_1 != 0;
            final DebtInfoModel _tmpDebtInfoModel;
            // Uses the same all-NULL rule as observeAll to decide whether the debt record exists
            // at all.
            if (!(_cursor.isNull(_cursorIndexOfFineAmount) && _cursor.isNull(_cursorIndexOfOverDebtAmount) && _cursor.isNull(_cursorIndexOfTotalDebtAmount) && _cursor.isNull(_cursorIndexOfTotalCmsAmount) && _cursor.isNull(_cursorIndexOfTotalPrcAmount) && _cursor.isNull(_cursorIndexOfTotalMinAmount) && _cursor.isNull(_cursorIndexOfGraceAmount) && _cursor.isNull(_cursorIndexOfFullAmount) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfPayAmount) && _cursor.isNull(_cursorIndexOfPrcAmount) && _cursor.isNull(_cursorIndexOfCmsAmount) && _cursor.isNull(_cursorIndexOfMinAmount) && _cursor.isNull(_cursorIndexOfTotalAmount) && _cursor.isNull(_cursorIndexOfPayAmount_1) && _cursor.isNull(_cursorIndexOfPrcAmount_1) && _cursor.isNull(_cursorIndexOfCmsAmount_1) && _cursor.isNull(_cursorIndexOfMinAmount_1))) {
              final CreditLineModel _tmpCreditLine;
              // The credit line is null only if all six of its columns are NULL.
              if (_cursor.isNull(_cursorIndexOfAccountName) && _cursor.isNull(_cursorIndexOfPayAmount) && _cursor.isNull(_cursorIndexOfPrcAmount) && _cursor.isNull(_cursorIndexOfCmsAmount) && _cursor.isNull(_cursorIndexOfMinAmount) && _cursor.isNull(_cursorIndexOfTotalAmount)) {
                _tmpCreditLine = null;
              } else {
                final String _tmpAccountName;
                _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
                final double _tmpPayAmount;
                _tmpPayAmount = _cursor.getDouble(_cursorIndexOfPayAmount);
                final double _tmpPrcAmount;
                _tmpPrcAmount = _cursor.getDouble(_cursorIndexOfPrcAmount);
                final double _tmpCmsAmount;
                _tmpCmsAmount = _cursor.getDouble(_cursorIndexOfCmsAmount);
                final double _tmpMinAmount;
                _tmpMinAmount = _cursor.getDouble(_cursorIndexOfMinAmount);
                final double _tmpTotalAmount;
                _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                _tmpCreditLine = new CreditLineModel(_tmpAccountName,_tmpPayAmount,_tmpPrcAmount,_tmpCmsAmount,_tmpMinAmount,_tmpTotalAmount);
              }
              final DebtInstallmentModel _tmpInstallment;
              // The installment is null only if all four of its prefixed columns are NULL.
              if (_cursor.isNull(_cursorIndexOfPayAmount_1) && _cursor.isNull(_cursorIndexOfPrcAmount_1) && _cursor.isNull(_cursorIndexOfCmsAmount_1) && _cursor.isNull(_cursorIndexOfMinAmount_1)) {
                _tmpInstallment = null;
              } else {
                final double _tmpPayAmount_1;
                _tmpPayAmount_1 = _cursor.getDouble(_cursorIndexOfPayAmount_1);
                final double _tmpPrcAmount_1;
                _tmpPrcAmount_1 = _cursor.getDouble(_cursorIndexOfPrcAmount_1);
                final double _tmpCmsAmount_1;
                _tmpCmsAmount_1 = _cursor.getDouble(_cursorIndexOfCmsAmount_1);
                final double _tmpMinAmount_1;
                _tmpMinAmount_1 = _cursor.getDouble(_cursorIndexOfMinAmount_1);
                _tmpInstallment = new DebtInstallmentModel(_tmpPayAmount_1,_tmpPrcAmount_1,_tmpCmsAmount_1,_tmpMinAmount_1);
              }
              final double _tmpFineAmount;
              _tmpFineAmount = _cursor.getDouble(_cursorIndexOfFineAmount);
              final double _tmpOverDebtAmount;
              _tmpOverDebtAmount = _cursor.getDouble(_cursorIndexOfOverDebtAmount);
              final double _tmpTotalDebtAmount;
              _tmpTotalDebtAmount = _cursor.getDouble(_cursorIndexOfTotalDebtAmount);
              final double _tmpTotalCmsAmount;
              _tmpTotalCmsAmount = _cursor.getDouble(_cursorIndexOfTotalCmsAmount);
              final double _tmpTotalPrcAmount;
              _tmpTotalPrcAmount = _cursor.getDouble(_cursorIndexOfTotalPrcAmount);
              final double _tmpTotalMinAmount;
              _tmpTotalMinAmount = _cursor.getDouble(_cursorIndexOfTotalMinAmount);
              final double _tmpGraceAmount;
              _tmpGraceAmount = _cursor.getDouble(_cursorIndexOfGraceAmount);
              final double _tmpFullAmount;
              _tmpFullAmount = _cursor.getDouble(_cursorIndexOfFullAmount);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              // The argument order matches the debt-record construction in observeAll.
              _tmpDebtInfoModel = new DebtInfoModel(_tmpCreditLine,_tmpInstallment,_tmpFineAmount,_tmpOverDebtAmount,_tmpTotalDebtAmount,_tmpTotalCmsAmount,_tmpTotalPrcAmount,_tmpTotalMinAmount,_tmpGraceAmount,_tmpFullAmount,_tmpStatus);
            } else {
              _tmpDebtInfoModel = null;
            }
            _item_1 = new AccountsInfoModel(_tmpId,_tmpIban,_tmpInstallmentEnabled,_tmpCategoriesSelected,_tmpCategoriesChose,_tmpDebtInfoModel);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement, with its bound ids, only when this Callable is garbage
      // collected, because every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a caller-supplied query once, right away, on the calling thread, and returns the first
   * column of the first row as an int. For example, a query whose first column is a count of 3
   * returns 3.
   */
  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // An empty result returns 0, so a caller cannot tell an empty result apart from a real zero
      // in the first column.
      if (_cursor.moveToFirst()) {
        // Only column 0 of the first row is read; any further rows or columns are ignored.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-supplied query once on the calling thread and maps each row through the lenient
   * converter below, so the query may select only some of the table's columns.
   */
  @Override
  protected List<AccountsInfoModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // An empty result produces an empty list, never null.
      final List<AccountsInfoModel> _result = new ArrayList<AccountsInfoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountsInfoModel _item;
        // The converter reads only the cursor's current row; the loop moves the cursor forward
        // before each call.
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityProductsAccountsInfoModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the current cursor row to a model without requiring any particular column. A column
   * absent from the query gets a default: 0 for numbers, 0.0 for amounts, false for flags and null
   * for strings.
   */
  private AccountsInfoModel __entityCursorConverter_kzBccStarbankingDataModelEntityProductsAccountsInfoModel(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, and every read below checks
    // for that before touching the cursor.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfIban = cursor.getColumnIndex("iban");
    final int _cursorIndexOfInstallmentEnabled = cursor.getColumnIndex("installmentEnabled");
    final int _cursorIndexOfCategoriesSelected = cursor.getColumnIndex("categoriesSelected");
    final int _cursorIndexOfCategoriesChose = cursor.getColumnIndex("categoriesChose");
    final int _cursorIndexOfFineAmount = cursor.getColumnIndex("fineAmount");
    final int _cursorIndexOfOverDebtAmount = cursor.getColumnIndex("overDebtAmount");
    final int _cursorIndexOfTotalDebtAmount = cursor.getColumnIndex("totalDebtAmount");
    final int _cursorIndexOfTotalCmsAmount = cursor.getColumnIndex("totalCmsAmount");
    final int _cursorIndexOfTotalPrcAmount = cursor.getColumnIndex("totalPrcAmount");
    final int _cursorIndexOfTotalMinAmount = cursor.getColumnIndex("totalMinAmount");
    final int _cursorIndexOfGraceAmount = cursor.getColumnIndex("graceAmount");
    final int _cursorIndexOfFullAmount = cursor.getColumnIndex("fullAmount");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfAccountName = cursor.getColumnIndex("accountName");
    final int _cursorIndexOfPayAmount = cursor.getColumnIndex("payAmount");
    final int _cursorIndexOfPrcAmount = cursor.getColumnIndex("prcAmount");
    final int _cursorIndexOfCmsAmount = cursor.getColumnIndex("cmsAmount");
    final int _cursorIndexOfMinAmount = cursor.getColumnIndex("minAmount");
    final int _cursorIndexOfTotalAmount = cursor.getColumnIndex("totalAmount");
    final int _cursorIndexOfPayAmount_1 = cursor.getColumnIndex("debt_installment_pay_amount");
    final int _cursorIndexOfPrcAmount_1 = cursor.getColumnIndex("debt_installment_prc_amount");
    final int _cursorIndexOfCmsAmount_1 = cursor.getColumnIndex("debt_installment_cms_amount");
    final int _cursorIndexOfMinAmount_1 = cursor.getColumnIndex("debt_installment_min_amount");
    final AccountsInfoModel _item;
    final long _tmpId;
    // For example, a raw query selecting only iban yields a model with id 0, both flags false,
    // categoriesSelected 0 and a null debt record.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpIban;
    if (_cursorIndexOfIban == -1) {
      _tmpIban = null;
    } else {
      _tmpIban = cursor.getString(_cursorIndexOfIban);
    }
    final boolean _tmpInstallmentEnabled;
    final int _tmp;
    if (_cursorIndexOfInstallmentEnabled == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfInstallmentEnabled);
    }
    // A missing flag column gives 0, which becomes false, the same result as a stored 0.
    _tmpInstallmentEnabled = _tmp != 0;
    final int _tmpCategoriesSelected;
    if (_cursorIndexOfCategoriesSelected == -1) {
      _tmpCategoriesSelected = 0;
    } else {
      _tmpCategoriesSelected = cursor.getInt(_cursorIndexOfCategoriesSelected);
    }
    final boolean _tmpCategoriesChose;
    final int _tmp_1;
    if (_cursorIndexOfCategoriesChose == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfCategoriesChose);
    }
    _tmpCategoriesChose = _tmp_1 != 0;
    final DebtInfoModel _tmpDebtInfoModel;
    // A column left out of the query is treated like a NULL column, so a debt record is built only
    // if at least one of the 19 nested columns is both selected and non-NULL.
    if (!((_cursorIndexOfFineAmount == -1 || cursor.isNull(_cursorIndexOfFineAmount)) && (_cursorIndexOfOverDebtAmount == -1 || cursor.isNull(_cursorIndexOfOverDebtAmount)) && (_cursorIndexOfTotalDebtAmount == -1 || cursor.isNull(_cursorIndexOfTotalDebtAmount)) && (_cursorIndexOfTotalCmsAmount == -1 || cursor.isNull(_cursorIndexOfTotalCmsAmount)) && (_cursorIndexOfTotalPrcAmount == -1 || cursor.isNull(_cursorIndexOfTotalPrcAmount)) && (_cursorIndexOfTotalMinAmount == -1 || cursor.isNull(_cursorIndexOfTotalMinAmount)) && (_cursorIndexOfGraceAmount == -1 || cursor.isNull(_cursorIndexOfGraceAmount)) && (_cursorIndexOfFullAmount == -1 || cursor.isNull(_cursorIndexOfFullAmount)) && (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfAccountName == -1 || cursor.isNull(_cursorIndexOfAccountName)) && (_cursorIndexOfPayAmount == -1 || cursor.isNull(_cursorIndexOfPayAmount)) && (_cursorIndexOfPrcAmount == -1 || cursor.isNull(_cursorIndexOfPrcAmount)) && (_cursorIndexOfCmsAmount == -1 || cursor.isNull(_cursorIndexOfCmsAmount)) && (_cursorIndexOfMinAmount == -1 || cursor.isNull(_cursorIndexOfMinAmount)) && (_cursorIndexOfTotalAmount == -1 || cursor.isNull(_cursorIndexOfTotalAmount)) && (_cursorIndexOfPayAmount_1 == -1 || cursor.isNull(_cursorIndexOfPayAmount_1)) && (_cursorIndexOfPrcAmount_1 == -1 || cursor.isNull(_cursorIndexOfPrcAmount_1)) && (_cursorIndexOfCmsAmount_1 == -1 || cursor.isNull(_cursorIndexOfCmsAmount_1)) && (_cursorIndexOfMinAmount_1 == -1 || cursor.isNull(_cursorIndexOfMinAmount_1)))) {
      final CreditLineModel _tmpCreditLine;
      // The credit line is null when each of its six columns is either missing or NULL.
      if ((_cursorIndexOfAccountName == -1 || cursor.isNull(_cursorIndexOfAccountName)) && (_cursorIndexOfPayAmount == -1 || cursor.isNull(_cursorIndexOfPayAmount)) && (_cursorIndexOfPrcAmount == -1 || cursor.isNull(_cursorIndexOfPrcAmount)) && (_cursorIndexOfCmsAmount == -1 || cursor.isNull(_cursorIndexOfCmsAmount)) && (_cursorIndexOfMinAmount == -1 || cursor.isNull(_cursorIndexOfMinAmount)) && (_cursorIndexOfTotalAmount == -1 || cursor.isNull(_cursorIndexOfTotalAmount))) {
        _tmpCreditLine = null;
      } else {
        final String _tmpAccountName;
        // Within a credit line that exists, a missing accountName column becomes null and a
        // missing amount column becomes 0.0.
        if (_cursorIndexOfAccountName == -1) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = cursor.getString(_cursorIndexOfAccountName);
        }
        final double _tmpPayAmount;
        if (_cursorIndexOfPayAmount == -1) {
          _tmpPayAmount = 0.0;
        } else {
          _tmpPayAmount = cursor.getDouble(_cursorIndexOfPayAmount);
        }
        final double _tmpPrcAmount;
        if (_cursorIndexOfPrcAmount == -1) {
          _tmpPrcAmount = 0.0;
        } else {
          _tmpPrcAmount = cursor.getDouble(_cursorIndexOfPrcAmount);
        }
        final double _tmpCmsAmount;
        if (_cursorIndexOfCmsAmount == -1) {
          _tmpCmsAmount = 0.0;
        } else {
          _tmpCmsAmount = cursor.getDouble(_cursorIndexOfCmsAmount);
        }
        final double _tmpMinAmount;
        if (_cursorIndexOfMinAmount == -1) {
          _tmpMinAmount = 0.0;
        } else {
          _tmpMinAmount = cursor.getDouble(_cursorIndexOfMinAmount);
        }
        final double _tmpTotalAmount;
        if (_cursorIndexOfTotalAmount == -1) {
          _tmpTotalAmount = 0.0;
        } else {
          _tmpTotalAmount = cursor.getDouble(_cursorIndexOfTotalAmount);
        }
        _tmpCreditLine = new CreditLineModel(_tmpAccountName,_tmpPayAmount,_tmpPrcAmount,_tmpCmsAmount,_tmpMinAmount,_tmpTotalAmount);
      }
      final DebtInstallmentModel _tmpInstallment;
      // The installment is null when each of its four columns is either missing or NULL.
      if ((_cursorIndexOfPayAmount_1 == -1 || cursor.isNull(_cursorIndexOfPayAmount_1)) && (_cursorIndexOfPrcAmount_1 == -1 || cursor.isNull(_cursorIndexOfPrcAmount_1)) && (_cursorIndexOfCmsAmount_1 == -1 || cursor.isNull(_cursorIndexOfCmsAmount_1)) && (_cursorIndexOfMinAmount_1 == -1 || cursor.isNull(_cursorIndexOfMinAmount_1))) {
        _tmpInstallment = null;
      } else {
        final double _tmpPayAmount_1;
        // Within an installment that exists, each missing amount column becomes 0.0.
        if (_cursorIndexOfPayAmount_1 == -1) {
          _tmpPayAmount_1 = 0.0;
        } else {
          _tmpPayAmount_1 = cursor.getDouble(_cursorIndexOfPayAmount_1);
        }
        final double _tmpPrcAmount_1;
        if (_cursorIndexOfPrcAmount_1 == -1) {
          _tmpPrcAmount_1 = 0.0;
        } else {
          _tmpPrcAmount_1 = cursor.getDouble(_cursorIndexOfPrcAmount_1);
        }
        final double _tmpCmsAmount_1;
        if (_cursorIndexOfCmsAmount_1 == -1) {
          _tmpCmsAmount_1 = 0.0;
        } else {
          _tmpCmsAmount_1 = cursor.getDouble(_cursorIndexOfCmsAmount_1);
        }
        final double _tmpMinAmount_1;
        if (_cursorIndexOfMinAmount_1 == -1) {
          _tmpMinAmount_1 = 0.0;
        } else {
          _tmpMinAmount_1 = cursor.getDouble(_cursorIndexOfMinAmount_1);
        }
        _tmpInstallment = new DebtInstallmentModel(_tmpPayAmount_1,_tmpPrcAmount_1,_tmpCmsAmount_1,_tmpMinAmount_1);
      }
      final double _tmpFineAmount;
      // The debt amounts fall back to 0.0 when their column was not selected, so a query that
      // selects only some of the amounts still builds a complete debt record.
      if (_cursorIndexOfFineAmount == -1) {
        _tmpFineAmount = 0.0;
      } else {
        _tmpFineAmount = cursor.getDouble(_cursorIndexOfFineAmount);
      }
      final double _tmpOverDebtAmount;
      if (_cursorIndexOfOverDebtAmount == -1) {
        _tmpOverDebtAmount = 0.0;
      } else {
        _tmpOverDebtAmount = cursor.getDouble(_cursorIndexOfOverDebtAmount);
      }
      final double _tmpTotalDebtAmount;
      if (_cursorIndexOfTotalDebtAmount == -1) {
        _tmpTotalDebtAmount = 0.0;
      } else {
        _tmpTotalDebtAmount = cursor.getDouble(_cursorIndexOfTotalDebtAmount);
      }
      final double _tmpTotalCmsAmount;
      if (_cursorIndexOfTotalCmsAmount == -1) {
        _tmpTotalCmsAmount = 0.0;
      } else {
        _tmpTotalCmsAmount = cursor.getDouble(_cursorIndexOfTotalCmsAmount);
      }
      final double _tmpTotalPrcAmount;
      if (_cursorIndexOfTotalPrcAmount == -1) {
        _tmpTotalPrcAmount = 0.0;
      } else {
        _tmpTotalPrcAmount = cursor.getDouble(_cursorIndexOfTotalPrcAmount);
      }
      final double _tmpTotalMinAmount;
      if (_cursorIndexOfTotalMinAmount == -1) {
        _tmpTotalMinAmount = 0.0;
      } else {
        _tmpTotalMinAmount = cursor.getDouble(_cursorIndexOfTotalMinAmount);
      }
      final double _tmpGraceAmount;
      if (_cursorIndexOfGraceAmount == -1) {
        _tmpGraceAmount = 0.0;
      } else {
        _tmpGraceAmount = cursor.getDouble(_cursorIndexOfGraceAmount);
      }
      final double _tmpFullAmount;
      if (_cursorIndexOfFullAmount == -1) {
        _tmpFullAmount = 0.0;
      } else {
        _tmpFullAmount = cursor.getDouble(_cursorIndexOfFullAmount);
      }
      final String _tmpStatus;
      // A missing status column gives null, the same result as a stored NULL.
      if (_cursorIndexOfStatus == -1) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      // The arguments follow the same constructor order used by both Flowable mappings, with
      // credit line and installment first.
      _tmpDebtInfoModel = new DebtInfoModel(_tmpCreditLine,_tmpInstallment,_tmpFineAmount,_tmpOverDebtAmount,_tmpTotalDebtAmount,_tmpTotalCmsAmount,_tmpTotalPrcAmount,_tmpTotalMinAmount,_tmpGraceAmount,_tmpFullAmount,_tmpStatus);
    } else {
      _tmpDebtInfoModel = null;
    }
    // The model is rebuilt from the current row alone; the cursor's position is left unchanged for
    // the caller's loop.
    _item = new AccountsInfoModel(_tmpId,_tmpIban,_tmpInstallmentEnabled,_tmpCategoriesSelected,_tmpCategoriesChose,_tmpDebtInfoModel);
    return _item;
  }
}
