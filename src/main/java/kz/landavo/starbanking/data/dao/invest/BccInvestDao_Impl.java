/*
 * Stores and reads three kinds of investment records, Fund, Paper and Divvy, each in its own
 * SQLite table through Room. Each save method writes a whole list with INSERT OR REPLACE inside
 * one transaction. Each delete method empties one table using a reusable statement. The observe
 * methods return Flows that run SELECT * again whenever Room sees that table change, and getPapers
 * reads Paper rows once. The constructor builds every insertion adapter and delete statement once
 * over the same RoomDatabase, so every operation shares its connection and change tracking.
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

import kz.landavo.starbanking.data.model.invests.BccInvestModel;

/**
 * Writes map model fields to columns by placeholder position, and reads map columns back by name.
 * When a column is added or renamed, the INSERT text, the bind method and the cursor reads must
 * all change together.
 */
public final class BccInvestDao_Impl extends BccInvestDao {
  /**
   * The single database that every adapter, statement and query here is bound to; its
   * beginTransaction and endTransaction calls bracket each write below.
   */
  private final RoomDatabase __db;

  /**
   * One adapter for the whole DAO; every saveFunds call reuses it, and it binds each list element
   * into its compiled INSERT.
   */
  private final EntityInsertionAdapter<BccInvestModel.Fund> __insertionAdapterOfFund;

  private final EntityInsertionAdapter<BccInvestModel.Paper> __insertionAdapterOfPaper;

  private final EntityInsertionAdapter<BccInvestModel.Divvy> __insertionAdapterOfDivvy;

  /**
   * Shared delete statements: acquire hands out a compiled statement and release returns it for
   * reuse, so every acquire below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFund;

  private final SharedSQLiteStatement __preparedStmtOfDeletePapers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDivvies;

  public BccInvestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFund = new EntityInsertionAdapter<BccInvestModel.Fund>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a primary key or unique constraint of Fund
        // is deleted and the new row written, so saving the same key twice keeps the later values
        // instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `Fund` (`currency`,`available`,`balance`,`blocked1`,`total`,`blocked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BccInvestModel.Fund value) {
        // A null currency is bound as SQL NULL because Android's bindString rejects a null
        // argument.
        if (value.getCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrency());
        }
        // The five amounts are primitive doubles, so they need no null branch; for example an
        // available of 1500.5 goes straight to placeholder 2.
        stmt.bindDouble(2, value.getAvailable());
        stmt.bindDouble(3, value.getBalance());
        stmt.bindDouble(4, value.getBlocked1());
        stmt.bindDouble(5, value.getTotal());
        stmt.bindDouble(6, value.getBlocked());
      }
    };
    this.__insertionAdapterOfPaper = new EntityInsertionAdapter<BccInvestModel.Paper>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight placeholders, one per listed column; bind below must fill indexes 1 to 28
        // in exactly this order.
        return "INSERT OR REPLACE INTO `Paper` (`tiker`,`name`,`counterAgent`,`count`,`price`,`code`,`codeCb`,`nominee`,`kind`,`burse`,`issuer`,`costBalance`,`currencyCost`,`currencyAuotes`,`nomineeCurrency`,`currentPrice`,`priceMobile`,`purchaseCost`,`absoluteIncome`,`relativeIncome`,`cbPrice`,`currency`,`isGlass`,`termId`,`blocked`,`available`,`mobileCurrent`,`primaryKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BccInvestModel.Paper value) {
        // Each String field follows the same pattern: SQL NULL when absent, text otherwise. Here
        // that covers tiker at 1, name at 2 and counterAgent at 3.
        if (value.getTiker() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTiker());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCounterAgent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCounterAgent());
        }
        // count, codeCb, nominee, isGlass, blocked and available are ints, widened to long by
        // bindLong, while the price, cost and income fields go through bindDouble.
        stmt.bindLong(4, value.getCount());
        stmt.bindDouble(5, value.getPrice());
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        stmt.bindLong(7, value.getCodeCb());
        stmt.bindLong(8, value.getNominee());
        if (value.getKind() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKind());
        }
        if (value.getBurse() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBurse());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIssuer());
        }
        stmt.bindDouble(12, value.getCostBalance());
        if (value.getCurrencyCost() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrencyCost());
        }
        if (value.getCurrencyAuotes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCurrencyAuotes());
        }
        if (value.getNomineeCurrency() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNomineeCurrency());
        }
        stmt.bindDouble(16, value.getCurrentPrice());
        stmt.bindDouble(17, value.getPriceMobile());
        stmt.bindDouble(18, value.getPurchaseCost());
        stmt.bindDouble(19, value.getAbsoluteIncome());
        stmt.bindDouble(20, value.getRelativeIncome());
        stmt.bindDouble(21, value.getCbPrice());
        // In Paper the currency column holds a number, bound with bindDouble and read back with
        // getDouble. In Fund and Divvy, currency is text.
        stmt.bindDouble(22, value.getCurrency());
        stmt.bindLong(23, value.isGlass());
        // termId is a nullable Integer. A null value is bound as SQL NULL; unboxing it for
        // bindLong would throw NullPointerException.
        if (value.getTermId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTermId());
        }
        stmt.bindLong(25, value.getBlocked());
        stmt.bindLong(26, value.getAvailable());
        stmt.bindDouble(27, value.getMobileCurrent());
        // primaryKey is bound last, at placeholder 28, matching its place at the end of the column
        // list.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPrimaryKey());
        }
      }
    };
    this.__insertionAdapterOfDivvy = new EntityInsertionAdapter<BccInvestModel.Divvy>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders; name is 1, the eight amounts are 2 to 9, requestNum is 10 and
        // currency is 11.
        return "INSERT OR REPLACE INTO `Divvy` (`name`,`count`,`avgAmount`,`buyAmount`,`curAmount`,`buyIncAmount`,`incYearAmount`,`incBuyProcent`,`curAmountOne`,`requestNum`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BccInvestModel.Divvy value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // Divvy's count is a double and is bound with bindDouble, unlike Paper's integer count.
        stmt.bindDouble(2, value.getCount());
        stmt.bindDouble(3, value.getAvgAmount());
        stmt.bindDouble(4, value.getBuyAmount());
        stmt.bindDouble(5, value.getCurAmount());
        stmt.bindDouble(6, value.getBuyIncAmount());
        stmt.bindDouble(7, value.getIncYearAmount());
        stmt.bindDouble(8, value.getIncBuyProcent());
        stmt.bindDouble(9, value.getCurAmountOne());
        // requestNum and currency are the only nullable Divvy fields, so they get the NULL branch.
        if (value.getRequestNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRequestNum());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrency());
        }
      }
    };
    // There is no WHERE clause, so running this removes every row of Fund.
    this.__preparedStmtOfDeleteFund = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Fund";
        return _query;
      }
    };
    // Clears all of Paper, the same way the Fund statement clears Fund.
    this.__preparedStmtOfDeletePapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Paper";
        return _query;
      }
    };
    // Clears all of Divvy.
    this.__preparedStmtOfDeleteDivvies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Divvy";
        return _query;
      }
    };
  }

  /**
   * Suspends until the whole list is written. CoroutinesRoom.execute with true runs the Callable
   * in Room's transaction context and resumes the continuation with Unit. The explicit transaction
   * makes the batch all-or-nothing: if any element's insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already inserted. An empty list commits a
   * transaction that changes nothing.
   */
  @Override
  protected Object saveFunds(final List<BccInvestModel.Fund> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is required: begin first, mark success only after every row has gone in, and
        // end in finally so the transaction closes on both success and failure.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFund.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same all-or-nothing batch as saveFunds, here for Paper rows with the 28-column insert. A
   * failure on, say, the tenth paper leaves none of the list stored.
   */
  @Override
  protected Object savePapers(final List<BccInvestModel.Paper> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaper.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same all-or-nothing batch as saveFunds, here for Divvy rows.
   */
  @Override
  protected Object saveDivvies(final List<BccInvestModel.Divvy> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDivvy.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties Fund inside one transaction. The statement is acquired before the transaction begins
   * and released after endTransaction in the same finally block, so it goes back to the pool even
   * if the delete throws. Once Room registers the change, Flows from observeFund run their query
   * again and emit the now empty list.
   */
  @Override
  protected Object deleteFund(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFund.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows returned here is ignored, so deleting from an already empty
          // table is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFund.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties Paper with the same acquire, transaction and release sequence as deleteFund.
   */
  @Override
  protected Object deletePapers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePapers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePapers.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Empties Divvy with the same acquire, transaction and release sequence as deleteFund.
   */
  @Override
  protected Object deleteDivvies(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDivvies.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDivvies.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow that runs the query when collection starts and again each time Room's
   * invalidation tracker reports a change to the Fund table, emitting a fresh list each time. The
   * false flag means the read is not wrapped in a transaction.
   */
  @Override
  protected Flow<List<BccInvestModel.Fund>> observeFund() {
    final String _sql = "select * from Fund";
    // One query object serves every emission of this Flow, since it has no bind arguments (count
    // 0). It is therefore released in finalize, when the Callable is garbage collected, not after
    // each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Fund"}, new Callable<List<BccInvestModel.Fund>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BccInvestModel.Fund> call() throws Exception {
        // The false argument asks Room not to copy the cursor, and the null means no cancellation
        // signal, so rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column such as blocked1 is missing from the result.
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfBlocked1 = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked1");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          // The list is sized to the row count; with zero rows the Flow emits an empty list rather
          // than null.
          final List<BccInvestModel.Fund> _result = new ArrayList<BccInvestModel.Fund>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BccInvestModel.Fund _item;
            final String _tmpCurrency;
            // getString returns null for a NULL currency, but getDouble returns 0.0 for a NULL
            // number, so a missing amount reads back as zero.
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final double _tmpAvailable;
            _tmpAvailable = _cursor.getDouble(_cursorIndexOfAvailable);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpBlocked1;
            _tmpBlocked1 = _cursor.getDouble(_cursorIndexOfBlocked1);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final double _tmpBlocked;
            _tmpBlocked = _cursor.getDouble(_cursorIndexOfBlocked);
            // Arguments are passed by position. Swapping two doubles such as balance and total
            // still compiles but mixes up the values.
            _item = new BccInvestModel.Fund(_tmpCurrency,_tmpAvailable,_tmpBalance,_tmpBlocked1,_tmpTotal,_tmpBlocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a lookup or constructor throws. The
          // query object stays alive for the next emission.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Same Flow mechanism as observeFund, triggered by changes to Paper, mapping all 28 columns back
   * into Paper objects.
   */
  @Override
  protected Flow<List<BccInvestModel.Paper>> observePapers() {
    final String _sql = "select * from Paper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Paper"}, new Callable<List<BccInvestModel.Paper>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BccInvestModel.Paper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every name here must match a column in the Paper INSERT above, or the lookup throws on
          // the first emission.
          final int _cursorIndexOfTiker = CursorUtil.getColumnIndexOrThrow(_cursor, "tiker");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCounterAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAgent");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCodeCb = CursorUtil.getColumnIndexOrThrow(_cursor, "codeCb");
          final int _cursorIndexOfNominee = CursorUtil.getColumnIndexOrThrow(_cursor, "nominee");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfBurse = CursorUtil.getColumnIndexOrThrow(_cursor, "burse");
          final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
          final int _cursorIndexOfCostBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "costBalance");
          final int _cursorIndexOfCurrencyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCost");
          final int _cursorIndexOfCurrencyAuotes = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyAuotes");
          final int _cursorIndexOfNomineeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineeCurrency");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfPriceMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMobile");
          final int _cursorIndexOfPurchaseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCost");
          final int _cursorIndexOfAbsoluteIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteIncome");
          final int _cursorIndexOfRelativeIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeIncome");
          final int _cursorIndexOfCbPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cbPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfIsGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlass");
          final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "termId");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfMobileCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCurrent");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          // Returns an empty list when Paper has no rows.
          final List<BccInvestModel.Paper> _result = new ArrayList<BccInvestModel.Paper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BccInvestModel.Paper _item;
            final String _tmpTiker;
            _tmpTiker = _cursor.getString(_cursorIndexOfTiker);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCounterAgent;
            _tmpCounterAgent = _cursor.getString(_cursorIndexOfCounterAgent);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpCodeCb;
            _tmpCodeCb = _cursor.getInt(_cursorIndexOfCodeCb);
            final int _tmpNominee;
            _tmpNominee = _cursor.getInt(_cursorIndexOfNominee);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpBurse;
            _tmpBurse = _cursor.getString(_cursorIndexOfBurse);
            final String _tmpIssuer;
            _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
            final double _tmpCostBalance;
            _tmpCostBalance = _cursor.getDouble(_cursorIndexOfCostBalance);
            final String _tmpCurrencyCost;
            _tmpCurrencyCost = _cursor.getString(_cursorIndexOfCurrencyCost);
            final String _tmpCurrencyAuotes;
            _tmpCurrencyAuotes = _cursor.getString(_cursorIndexOfCurrencyAuotes);
            final String _tmpNomineeCurrency;
            _tmpNomineeCurrency = _cursor.getString(_cursorIndexOfNomineeCurrency);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            final double _tmpPriceMobile;
            _tmpPriceMobile = _cursor.getDouble(_cursorIndexOfPriceMobile);
            final double _tmpPurchaseCost;
            _tmpPurchaseCost = _cursor.getDouble(_cursorIndexOfPurchaseCost);
            final double _tmpAbsoluteIncome;
            _tmpAbsoluteIncome = _cursor.getDouble(_cursorIndexOfAbsoluteIncome);
            final double _tmpRelativeIncome;
            _tmpRelativeIncome = _cursor.getDouble(_cursorIndexOfRelativeIncome);
            final double _tmpCbPrice;
            _tmpCbPrice = _cursor.getDouble(_cursorIndexOfCbPrice);
            final double _tmpCurrency;
            _tmpCurrency = _cursor.getDouble(_cursorIndexOfCurrency);
            final int _tmpIsGlass;
            _tmpIsGlass = _cursor.getInt(_cursorIndexOfIsGlass);
            final Integer _tmpTermId;
            // The isNull check keeps a NULL termId as null, because getInt alone would turn it
            // into 0. For example, a stored 7 reads as Integer 7 and a stored NULL reads as null.
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmpTermId = null;
            } else {
              _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
            }
            final int _tmpBlocked;
            _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
            final int _tmpAvailable;
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable);
            final double _tmpMobileCurrent;
            _tmpMobileCurrent = _cursor.getDouble(_cursorIndexOfMobileCurrent);
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            // The argument order mirrors the INSERT column order, ending with primaryKey.
            _item = new BccInvestModel.Paper(_tmpTiker,_tmpName,_tmpCounterAgent,_tmpCount,_tmpPrice,_tmpCode,_tmpCodeCb,_tmpNominee,_tmpKind,_tmpBurse,_tmpIssuer,_tmpCostBalance,_tmpCurrencyCost,_tmpCurrencyAuotes,_tmpNomineeCurrency,_tmpCurrentPrice,_tmpPriceMobile,_tmpPurchaseCost,_tmpAbsoluteIncome,_tmpRelativeIncome,_tmpCbPrice,_tmpCurrency,_tmpIsGlass,_tmpTermId,_tmpBlocked,_tmpAvailable,_tmpMobileCurrent,_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object is released in finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads every Paper row once, unlike observePapers. It suspends, runs the SELECT through
   * CoroutinesRoom.execute without a transaction, and resumes the continuation with the list, or
   * with an empty list if the table is empty. The mapping matches observePapers field for field.
   */
  @Override
  public Object getPapers(Continuation<? super List<BccInvestModel.Paper>> continuation) {
    final String _sql = "select * from Paper";
    // This query object serves a single call, so it is released right after the cursor closes
    // instead of in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BccInvestModel.Paper>>() {
      @Override
      public List<BccInvestModel.Paper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTiker = CursorUtil.getColumnIndexOrThrow(_cursor, "tiker");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCounterAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAgent");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCodeCb = CursorUtil.getColumnIndexOrThrow(_cursor, "codeCb");
          final int _cursorIndexOfNominee = CursorUtil.getColumnIndexOrThrow(_cursor, "nominee");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfBurse = CursorUtil.getColumnIndexOrThrow(_cursor, "burse");
          final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
          final int _cursorIndexOfCostBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "costBalance");
          final int _cursorIndexOfCurrencyCost = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCost");
          final int _cursorIndexOfCurrencyAuotes = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyAuotes");
          final int _cursorIndexOfNomineeCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineeCurrency");
          final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
          final int _cursorIndexOfPriceMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMobile");
          final int _cursorIndexOfPurchaseCost = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCost");
          final int _cursorIndexOfAbsoluteIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteIncome");
          final int _cursorIndexOfRelativeIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeIncome");
          final int _cursorIndexOfCbPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cbPrice");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfIsGlass = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlass");
          final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "termId");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfMobileCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCurrent");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final List<BccInvestModel.Paper> _result = new ArrayList<BccInvestModel.Paper>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BccInvestModel.Paper _item;
            final String _tmpTiker;
            _tmpTiker = _cursor.getString(_cursorIndexOfTiker);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCounterAgent;
            _tmpCounterAgent = _cursor.getString(_cursorIndexOfCounterAgent);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final int _tmpCodeCb;
            _tmpCodeCb = _cursor.getInt(_cursorIndexOfCodeCb);
            final int _tmpNominee;
            _tmpNominee = _cursor.getInt(_cursorIndexOfNominee);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpBurse;
            _tmpBurse = _cursor.getString(_cursorIndexOfBurse);
            final String _tmpIssuer;
            _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
            final double _tmpCostBalance;
            _tmpCostBalance = _cursor.getDouble(_cursorIndexOfCostBalance);
            final String _tmpCurrencyCost;
            _tmpCurrencyCost = _cursor.getString(_cursorIndexOfCurrencyCost);
            final String _tmpCurrencyAuotes;
            _tmpCurrencyAuotes = _cursor.getString(_cursorIndexOfCurrencyAuotes);
            final String _tmpNomineeCurrency;
            _tmpNomineeCurrency = _cursor.getString(_cursorIndexOfNomineeCurrency);
            final double _tmpCurrentPrice;
            _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
            final double _tmpPriceMobile;
            _tmpPriceMobile = _cursor.getDouble(_cursorIndexOfPriceMobile);
            final double _tmpPurchaseCost;
            _tmpPurchaseCost = _cursor.getDouble(_cursorIndexOfPurchaseCost);
            final double _tmpAbsoluteIncome;
            _tmpAbsoluteIncome = _cursor.getDouble(_cursorIndexOfAbsoluteIncome);
            final double _tmpRelativeIncome;
            _tmpRelativeIncome = _cursor.getDouble(_cursorIndexOfRelativeIncome);
            final double _tmpCbPrice;
            _tmpCbPrice = _cursor.getDouble(_cursorIndexOfCbPrice);
            final double _tmpCurrency;
            _tmpCurrency = _cursor.getDouble(_cursorIndexOfCurrency);
            final int _tmpIsGlass;
            _tmpIsGlass = _cursor.getInt(_cursorIndexOfIsGlass);
            final Integer _tmpTermId;
            // Same null handling as observePapers: NULL becomes null and any stored number becomes
            // its Integer.
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmpTermId = null;
            } else {
              _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
            }
            final int _tmpBlocked;
            _tmpBlocked = _cursor.getInt(_cursorIndexOfBlocked);
            final int _tmpAvailable;
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable);
            final double _tmpMobileCurrent;
            _tmpMobileCurrent = _cursor.getDouble(_cursorIndexOfMobileCurrent);
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            _item = new BccInvestModel.Paper(_tmpTiker,_tmpName,_tmpCounterAgent,_tmpCount,_tmpPrice,_tmpCode,_tmpCodeCb,_tmpNominee,_tmpKind,_tmpBurse,_tmpIssuer,_tmpCostBalance,_tmpCurrencyCost,_tmpCurrencyAuotes,_tmpNomineeCurrency,_tmpCurrentPrice,_tmpPriceMobile,_tmpPurchaseCost,_tmpAbsoluteIncome,_tmpRelativeIncome,_tmpCbPrice,_tmpCurrency,_tmpIsGlass,_tmpTermId,_tmpBlocked,_tmpAvailable,_tmpMobileCurrent,_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, and both happen even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same Flow mechanism as observeFund, triggered by changes to Divvy, emitting the full table as
   * a list on each change.
   */
  @Override
  protected Flow<List<BccInvestModel.Divvy>> observeDivvies() {
    final String _sql = "select * from Divvy";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Divvy"}, new Callable<List<BccInvestModel.Divvy>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BccInvestModel.Divvy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All eleven names must match the Divvy INSERT columns; a missing one throws before any
          // row is read.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAvgAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "avgAmount");
          final int _cursorIndexOfBuyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyAmount");
          final int _cursorIndexOfCurAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "curAmount");
          final int _cursorIndexOfBuyIncAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "buyIncAmount");
          final int _cursorIndexOfIncYearAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "incYearAmount");
          final int _cursorIndexOfIncBuyProcent = CursorUtil.getColumnIndexOrThrow(_cursor, "incBuyProcent");
          final int _cursorIndexOfCurAmountOne = CursorUtil.getColumnIndexOrThrow(_cursor, "curAmountOne");
          final int _cursorIndexOfRequestNum = CursorUtil.getColumnIndexOrThrow(_cursor, "requestNum");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final List<BccInvestModel.Divvy> _result = new ArrayList<BccInvestModel.Divvy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BccInvestModel.Divvy _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final double _tmpCount;
            // count is read with getDouble to match its bindDouble write, so a stored 2.5 comes
            // back as 2.5 rather than being truncated.
            _tmpCount = _cursor.getDouble(_cursorIndexOfCount);
            final double _tmpAvgAmount;
            _tmpAvgAmount = _cursor.getDouble(_cursorIndexOfAvgAmount);
            final double _tmpBuyAmount;
            _tmpBuyAmount = _cursor.getDouble(_cursorIndexOfBuyAmount);
            final double _tmpCurAmount;
            _tmpCurAmount = _cursor.getDouble(_cursorIndexOfCurAmount);
            final double _tmpBuyIncAmount;
            _tmpBuyIncAmount = _cursor.getDouble(_cursorIndexOfBuyIncAmount);
            final double _tmpIncYearAmount;
            _tmpIncYearAmount = _cursor.getDouble(_cursorIndexOfIncYearAmount);
            final double _tmpIncBuyProcent;
            _tmpIncBuyProcent = _cursor.getDouble(_cursorIndexOfIncBuyProcent);
            final double _tmpCurAmountOne;
            _tmpCurAmountOne = _cursor.getDouble(_cursorIndexOfCurAmountOne);
            final String _tmpRequestNum;
            // requestNum and currency come back as null when NULL is stored, while the eight
            // amounts fall back to 0.0.
            _tmpRequestNum = _cursor.getString(_cursorIndexOfRequestNum);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            // The arguments follow the constructor's positional order, the same as the INSERT
            // column order.
            _item = new BccInvestModel.Divvy(_tmpName,_tmpCount,_tmpAvgAmount,_tmpBuyAmount,_tmpCurAmount,_tmpBuyIncAmount,_tmpIncYearAmount,_tmpIncBuyProcent,_tmpCurAmountOne,_tmpRequestNum,_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor on every run; the shared query object is released only when the
          // Callable is finalized.
          _cursor.close();
        }
      }
    });
  }
}
