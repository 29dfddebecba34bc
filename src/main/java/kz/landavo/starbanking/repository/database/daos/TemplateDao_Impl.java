/*
 * Stores payment templates in the SQLite table TemplateModel through Room and reads them back as
 * TemplateModel objects. Writes use a shared insert adapter or one of four reusable
 * single-statement queries. Each write runs in its own transaction, after a check that the caller
 * is not inside a suspending transaction. Reads come in two forms: three Flowable streams that
 * re-run a fixed select whenever the TemplateModel table changes, and two helpers that run a
 * SupportSQLiteQuery supplied by the caller. Every row-to-object path stores or rebuilds two
 * optional AccountModel values in the db_-prefixed and cr_-prefixed column groups, and sends the
 * date and parameters columns through the shared DateConverter and JsonListConverter instances.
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
import kz.landavo.starbanking.data.model.entity.payments.AccountModel;
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel;
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel;
import kz.landavo.starbanking.repository.database.convertors.DateConverter;
import kz.landavo.starbanking.repository.database.convertors.JsonListConverter;

/**
 * Concrete TemplateDao that ties each abstract operation to SQL. Its only state is the database
 * handle, the two converters and five statement holders: the insert adapter plus four shared
 * statements. All of them are created once in the constructor and reused by every call, so an
 * instance should live as long as the database it wraps.
 */
@SuppressWarnings("unchecked")
public final class TemplateDao_Impl extends TemplateDao {
  /**
   * Database every statement runs against. It also provides the begin, success and end transaction
   * calls and the suspending-transaction check used at the start of each write and each raw query.
   */
  private final RoomDatabase __db;

  /**
   * Binds the 48-column INSERT OR REPLACE used by both save overloads. The adapter keeps one
   * statement for reuse, so bind must set every one of the 48 placeholders on each call.
   */
  private final EntityInsertionAdapter<TemplateModel> __insertionAdapterOfTemplateModel;

  /**
   * Turns the date column's stored text into a Date on read and a Date into text on write. The
   * insert binding and all four read paths use this one instance, so its string format decides
   * what ends up in the table.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Encodes the parameters list into one string column with fromEncodedArray and decodes it with
   * toTemplateParam. The two must stay inverse to each other, or saved templates come back with
   * different parameters on reload.
   */
  private final JsonListConverter __jsonListConverter = new JsonListConverter();

  /**
   * Holder for the delete-by-type statement. acquire hands out a statement ready for binding, and
   * release returns it for reuse, so every acquire needs a matching release even when execution
   * throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTypeTemplates;

  /**
   * Holder for the rename statement, which takes two parameters: the new templateDesc first and
   * the templateId second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  /**
   * Holder for the delete-by-id statement, bound with one long parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Holder for the statement that clears the whole table; it has no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets up the insert adapter and the four statement holders. Their createQuery methods only
   * supply the SQL text; the holders prepare it against __db when a statement is first needed. The
   * converters are already built by their field initializers, so bind can use them.
   */
  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the index numbers used in bind must line up one to one,
    // from 1 through 48. Adding a field to TemplateModel means editing both places and all five
    // read paths.
    this.__insertionAdapterOfTemplateModel = new EntityInsertionAdapter<TemplateModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns save into an upsert. When a new row collides with an existing row on a
        // primary or unique key, SQLite deletes the old row and inserts the new one. Saving the
        // same template twice therefore leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `TemplateModel` (`templateId`,`templateDesc`,`cost`,`newInvoice`,`isFavorite`,`date`,`desc`,`provider`,`logoImg`,`note`,`redo`,`parameters`,`payService`,`status`,`amount`,`currency`,`accountTypeDb`,`accountTypeCr`,`transactId`,`transferType`,`type`,`knp`,`kbe`,`interbankType`,`isWait`,`narrative`,`isConv`,`isRegular`,`db_accountCrId`,`db_idn`,`db_token`,`db_name`,`db_value`,`db_type`,`db_bank`,`db_transferDirection`,`db_iin`,`db_paysys`,`cr_accountCrId`,`cr_idn`,`cr_token`,`cr_name`,`cr_value`,`cr_type`,`cr_bank`,`cr_transferDirection`,`cr_iin`,`cr_paysys`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateModel value) {
        // templateId is bound first, matching its first place in the column list.
        stmt.bindLong(1, value.getTemplateId());
        if (value.getTemplateDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateDesc());
        }
        // cost, and amount at 15, are stored as doubles, so the usual binary floating-point
        // rounding applies; 0.1 is kept as the nearest double, not as an exact decimal.
        stmt.bindDouble(3, value.getCost());
        // newInvoice and isFavorite are already ints and are stored as given, without a 1/0
        // conversion, so a value such as 2 reads back as 2.
        stmt.bindLong(4, value.getNewInvoice());
        stmt.bindLong(5, value.isFavorite());
        // The date is stored as the converter's string. When the converter yields null, the column
        // is set to NULL instead of being passed to bindString.
        final String _tmp = __dateConverter.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvider());
        }
        if (value.getLogoImg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogoImg());
        }
        if (value.getNote() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNote());
        }
        // redo is a boolean: true is stored as 1 and false as 0. The read paths turn it back with
        // != 0.
        final int _tmp_1 = value.getRedo() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // The whole parameters list becomes one string column. A null encoding is stored as NULL
        // and later handed back to toTemplateParam as null.
        final String _tmp_2 = __jsonListConverter.fromEncodedArray(value.getParameters());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getPayService() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayService());
        }
        // status is bound as a long and read back with getLong, so its full 64-bit range survives
        // the round trip.
        stmt.bindLong(14, value.getStatus());
        stmt.bindDouble(15, value.getAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
        if (value.getAccountTypeDb() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccountTypeDb());
        }
        if (value.getAccountTypeCr() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountTypeCr());
        }
        // transactId is also a long; it is stored in place 19 and read back with getLong in every
        // read path.
        stmt.bindLong(19, value.getTransactId());
        if (value.getTransferType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTransferType());
        }
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        if (value.getKnp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getKnp());
        }
        if (value.getKbe() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getKbe());
        }
        if (value.getInterbankType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInterbankType());
        }
        // isWait is an int like isFavorite and is stored unchanged. isConv and isRegular, just
        // below, are booleans and go through 1/0.
        stmt.bindLong(25, value.isWait());
        if (value.getNarrative() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNarrative());
        }
        // isConv and isRegular follow the same 1/0 encoding as redo, in places 27 and 28.
        final int _tmp_3 = value.isConv() ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        final int _tmp_4 = value.isRegular() ? 1 : 0;
        stmt.bindLong(28, _tmp_4);
        // A null account becomes ten NULL columns. A present account always puts a number into
        // db_accountCrId through bindLong, and that is what lets the read paths tell the two cases
        // apart.
        final AccountModel _tmpAccountDb = value.getAccountDb();
        if (_tmpAccountDb != null) {
          // The getter is getAccountCrId on both sides: here it fills db_accountCrId, and for the
          // second account it fills cr_accountCrId.
          stmt.bindLong(29, _tmpAccountDb.getAccountCrId());
          if (_tmpAccountDb.getIdn() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAccountDb.getIdn());
          }
          if (_tmpAccountDb.getToken() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAccountDb.getToken());
          }
          if (_tmpAccountDb.getName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAccountDb.getName());
          }
          if (_tmpAccountDb.getValue() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAccountDb.getValue());
          }
          if (_tmpAccountDb.getType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAccountDb.getType());
          }
          if (_tmpAccountDb.getBank() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAccountDb.getBank());
          }
          if (_tmpAccountDb.getTransferDirection() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAccountDb.getTransferDirection());
          }
          if (_tmpAccountDb.getIin() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAccountDb.getIin());
          }
          if (_tmpAccountDb.getPaysys() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAccountDb.getPaysys());
          }
        } else {
          // All ten db_ columns are set to NULL so the row reads back with a null db_ account. The
          // read paths only rebuild an account when at least one of its ten columns is non-null.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // The second account is stored the same way in places 39 to 48 under the cr_ prefix. Its
        // field order matches the db_ group, which keeps the two read branches symmetrical.
        final AccountModel _tmpAccountCr = value.getAccountCr();
        if (_tmpAccountCr != null) {
          stmt.bindLong(39, _tmpAccountCr.getAccountCrId());
          if (_tmpAccountCr.getIdn() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAccountCr.getIdn());
          }
          if (_tmpAccountCr.getToken() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAccountCr.getToken());
          }
          if (_tmpAccountCr.getName() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpAccountCr.getName());
          }
          if (_tmpAccountCr.getValue() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpAccountCr.getValue());
          }
          if (_tmpAccountCr.getType() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpAccountCr.getType());
          }
          if (_tmpAccountCr.getBank() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpAccountCr.getBank());
          }
          if (_tmpAccountCr.getTransferDirection() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAccountCr.getTransferDirection());
          }
          if (_tmpAccountCr.getIin() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAccountCr.getIin());
          }
          if (_tmpAccountCr.getPaysys() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpAccountCr.getPaysys());
          }
        } else {
          // The cr_ group becomes all NULL, so the read paths hand a null account to the
          // TemplateModel constructor's cr_ slot.
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
        }
      }
    };
    // Removes every row whose type column equals the single bound value.
    this.__preparedStmtOfDeleteTypeTemplates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TemplateModel where type = ?";
        return _query;
      }
    };
    // Renames one row. Placeholder 1 is the new templateDesc and placeholder 2 is the templateId
    // to match; updateName binds them in that order.
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TemplateModel SET templateDesc = ? where templateId = ?";
        return _query;
      }
    };
    // Removes the row or rows whose templateId equals the bound long.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TemplateModel where templateId = ?";
        return _query;
      }
    };
    // With no WHERE clause, this statement removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TemplateModel";
        return _query;
      }
    };
  }

  @Override
  public void save(final TemplateModel item) {
    // Throws if the current thread is inside one of Room's suspending transactions, where a
    // blocking call like this one is not allowed. Every write and raw query here starts with this
    // check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<? extends TemplateModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTypeTemplates(final String type) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released last in the finally block,
    // after endTransaction. The holder gets it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTypeTemplates.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows that executeUpdateDelete returns is discarded, so callers
      // cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTypeTemplates.release(_stmt);
    }
  }

  @Override
  public void updateName(final long templateId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The id goes into the second placeholder because the UPDATE's WHERE clause comes after the
    // SET value.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, templateId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long templateId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, templateId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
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
  public Flowable<List<TemplateModel>> observeAll() {
    final String _sql = "select * from TemplateModel";
    // The query object is acquired once here, with zero arguments, and reused every time the
    // callable re-runs. It goes back to Room's pool only through the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables this stream watches: a write to TemplateModel by any method here
    // triggers a re-query, while writes to other tables do not. false means the callable does not
    // run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"TemplateModel"}, new Callable<List<TemplateModel>>() {
      @Override
      public List<TemplateModel> call() throws Exception {
        // false and null mean the cursor is not first copied into memory and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws on a missing name instead of returning -1, which fits
          // here because select * returns every entity column.
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfTemplateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDesc");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfNewInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "newInvoice");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRedo = CursorUtil.getColumnIndexOrThrow(_cursor, "redo");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfPayService = CursorUtil.getColumnIndexOrThrow(_cursor, "payService");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountTypeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeDb");
          final int _cursorIndexOfAccountTypeCr = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeCr");
          final int _cursorIndexOfTransactId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKnp = CursorUtil.getColumnIndexOrThrow(_cursor, "knp");
          final int _cursorIndexOfKbe = CursorUtil.getColumnIndexOrThrow(_cursor, "kbe");
          final int _cursorIndexOfInterbankType = CursorUtil.getColumnIndexOrThrow(_cursor, "interbankType");
          final int _cursorIndexOfIsWait = CursorUtil.getColumnIndexOrThrow(_cursor, "isWait");
          final int _cursorIndexOfNarrative = CursorUtil.getColumnIndexOrThrow(_cursor, "narrative");
          final int _cursorIndexOfIsConv = CursorUtil.getColumnIndexOrThrow(_cursor, "isConv");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          // The db_ and cr_ groups share field names, so the _1 and _2 suffixes keep the two
          // account mappings apart; mixing them up would swap fields between the accounts.
          final int _cursorIndexOfAccountCrId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_accountCrId");
          final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "db_idn");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "db_token");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "db_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "db_value");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "db_bank");
          final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "db_transferDirection");
          final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "db_iin");
          final int _cursorIndexOfPaysys = CursorUtil.getColumnIndexOrThrow(_cursor, "db_paysys");
          final int _cursorIndexOfAccountCrId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_accountCrId");
          final int _cursorIndexOfIdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_idn");
          final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_token");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_name");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_value");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
          final int _cursorIndexOfBank_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_bank");
          final int _cursorIndexOfTransferDirection_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_transferDirection");
          final int _cursorIndexOfIin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_iin");
          final int _cursorIndexOfPaysys_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_paysys");
          // Sized from getCount so the list does not need to grow while it fills; an empty result
          // gives an empty list.
          final List<TemplateModel> _result = new ArrayList<TemplateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTemplateId;
            _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
            final String _tmpTemplateDesc;
            _tmpTemplateDesc = _cursor.getString(_cursorIndexOfTemplateDesc);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            final int _tmpNewInvoice;
            _tmpNewInvoice = _cursor.getInt(_cursorIndexOfNewInvoice);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final Date _tmpDate;
            final String _tmp;
            // The stored date text is turned back into a Date by the same converter that wrote it,
            // so a format change must stay readable for rows already on disk.
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final boolean _tmpRedo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRedo);
            // Any non-zero integer reads as true, so a stored 2 becomes true as well as 1; only 0
            // gives false.
            _tmpRedo = _tmp_1 != 0;
            final JsonList<TemplateParamModel> _tmpParameters;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
            // The parameters text is decoded into a JsonList of TemplateParamModel by the
            // converter paired with fromEncodedArray.
            _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
            final String _tmpPayService;
            _tmpPayService = _cursor.getString(_cursorIndexOfPayService);
            final long _tmpStatus;
            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpAccountTypeDb;
            _tmpAccountTypeDb = _cursor.getString(_cursorIndexOfAccountTypeDb);
            final String _tmpAccountTypeCr;
            _tmpAccountTypeCr = _cursor.getString(_cursorIndexOfAccountTypeCr);
            final long _tmpTransactId;
            _tmpTransactId = _cursor.getLong(_cursorIndexOfTransactId);
            final String _tmpTransferType;
            _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpKnp;
            _tmpKnp = _cursor.getString(_cursorIndexOfKnp);
            final String _tmpKbe;
            _tmpKbe = _cursor.getString(_cursorIndexOfKbe);
            final String _tmpInterbankType;
            _tmpInterbankType = _cursor.getString(_cursorIndexOfInterbankType);
            final int _tmpIsWait;
            _tmpIsWait = _cursor.getInt(_cursorIndexOfIsWait);
            final String _tmpNarrative;
            _tmpNarrative = _cursor.getString(_cursorIndexOfNarrative);
            final boolean _tmpIsConv;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsConv);
            _tmpIsConv = _tmp_3 != 0;
            final boolean _tmpIsRegular;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_4 != 0;
            final AccountModel _tmpAccountDb;
            // The db_ account is rebuilt only if at least one of its ten columns is non-null. A
            // row saved with a null getAccountDb has all ten NULL and gives null here. A saved
            // account always has a number in db_accountCrId, so it reads back as an object even
            // when all its string fields were null.
            if (((_cursor.isNull(_cursorIndexOfAccountCrId)) && (_cursor.isNull(_cursorIndexOfIdn)) && (_cursor.isNull(_cursorIndexOfToken)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfType_1)) && (_cursor.isNull(_cursorIndexOfBank)) && (_cursor.isNull(_cursorIndexOfTransferDirection)) && (_cursor.isNull(_cursorIndexOfIin)) && (_cursor.isNull(_cursorIndexOfPaysys)))) {
              _tmpAccountDb = null;
            } else {
              final long _tmpAccountCrId;
              _tmpAccountCrId = _cursor.getLong(_cursorIndexOfAccountCrId);
              final String _tmpIdn;
              _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
              final String _tmpToken;
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpValue;
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              final String _tmpBank;
              _tmpBank = _cursor.getString(_cursorIndexOfBank);
              final String _tmpTransferDirection;
              _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
              final String _tmpIin;
              _tmpIin = _cursor.getString(_cursorIndexOfIin);
              final String _tmpPaysys;
              _tmpPaysys = _cursor.getString(_cursorIndexOfPaysys);
              // Arguments run accountCrId, idn, token, name, value, type, bank, transferDirection,
              // iin, paysys. They must stay in the order of AccountModel's constructor, because
              // these are all positional and most are Strings, so a swap would still compile.
              _tmpAccountDb = new AccountModel(_tmpAccountCrId,_tmpIdn,_tmpToken,_tmpName,_tmpValue,_tmpType_1,_tmpBank,_tmpTransferDirection,_tmpIin,_tmpPaysys);
            }
            final AccountModel _tmpAccountCr;
            // The cr_ account follows the same rule on its own ten columns, so each side can be
            // null or present regardless of the other.
            if (((_cursor.isNull(_cursorIndexOfAccountCrId_1)) && (_cursor.isNull(_cursorIndexOfIdn_1)) && (_cursor.isNull(_cursorIndexOfToken_1)) && (_cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfValue_1)) && (_cursor.isNull(_cursorIndexOfType_2)) && (_cursor.isNull(_cursorIndexOfBank_1)) && (_cursor.isNull(_cursorIndexOfTransferDirection_1)) && (_cursor.isNull(_cursorIndexOfIin_1)) && (_cursor.isNull(_cursorIndexOfPaysys_1)))) {
              _tmpAccountCr = null;
            } else {
              final long _tmpAccountCrId_1;
              _tmpAccountCrId_1 = _cursor.getLong(_cursorIndexOfAccountCrId_1);
              final String _tmpIdn_1;
              _tmpIdn_1 = _cursor.getString(_cursorIndexOfIdn_1);
              final String _tmpToken_1;
              _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final String _tmpValue_1;
              _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
              final String _tmpType_2;
              _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
              final String _tmpBank_1;
              _tmpBank_1 = _cursor.getString(_cursorIndexOfBank_1);
              final String _tmpTransferDirection_1;
              _tmpTransferDirection_1 = _cursor.getString(_cursorIndexOfTransferDirection_1);
              final String _tmpIin_1;
              _tmpIin_1 = _cursor.getString(_cursorIndexOfIin_1);
              final String _tmpPaysys_1;
              _tmpPaysys_1 = _cursor.getString(_cursorIndexOfPaysys_1);
              _tmpAccountCr = new AccountModel(_tmpAccountCrId_1,_tmpIdn_1,_tmpToken_1,_tmpName_1,_tmpValue_1,_tmpType_2,_tmpBank_1,_tmpTransferDirection_1,_tmpIin_1,_tmpPaysys_1);
            }
            final TemplateModel _item;
            // Arguments follow the TemplateModel constructor, not the insert column order: the db_
            // account sits between currency and accountTypeDb, and the cr_ account between
            // accountTypeDb and accountTypeCr.
            _item = new TemplateModel(_tmpTemplateId,_tmpTemplateDesc,_tmpCost,_tmpNewInvoice,_tmpIsFavorite,_tmpDate,_tmpDesc,_tmpProvider,_tmpLogoImg,_tmpNote,_tmpRedo,_tmpParameters,_tmpPayService,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDb,_tmpAccountTypeDb,_tmpAccountCr,_tmpAccountTypeCr,_tmpTransactId,_tmpTransferType,_tmpType,_tmpKnp,_tmpKbe,_tmpInterbankType,_tmpIsWait,_tmpNarrative,_tmpIsConv,_tmpIsRegular);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if a converter throws. The query object
          // itself stays open for the next run of the stream.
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
  public Flowable<List<TemplateModel>> observeTypeAll(final String type) {
    final String _sql = "select * from TemplateModel where type = ?";
    // Acquired with one argument slot for the type placeholder, filled just below and kept for the
    // life of the stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // A change to any row of TemplateModel, not only rows of this type, triggers a re-run of this
    // query.
    return RxRoom.createFlowable(__db, false, new String[]{"TemplateModel"}, new Callable<List<TemplateModel>>() {
      @Override
      public List<TemplateModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping below repeats observeAll's line for line. A schema change has to be made
          // in all three stream methods and in the converter used by getRawQuery.
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfTemplateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDesc");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfNewInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "newInvoice");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRedo = CursorUtil.getColumnIndexOrThrow(_cursor, "redo");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfPayService = CursorUtil.getColumnIndexOrThrow(_cursor, "payService");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountTypeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeDb");
          final int _cursorIndexOfAccountTypeCr = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeCr");
          final int _cursorIndexOfTransactId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKnp = CursorUtil.getColumnIndexOrThrow(_cursor, "knp");
          final int _cursorIndexOfKbe = CursorUtil.getColumnIndexOrThrow(_cursor, "kbe");
          final int _cursorIndexOfInterbankType = CursorUtil.getColumnIndexOrThrow(_cursor, "interbankType");
          final int _cursorIndexOfIsWait = CursorUtil.getColumnIndexOrThrow(_cursor, "isWait");
          final int _cursorIndexOfNarrative = CursorUtil.getColumnIndexOrThrow(_cursor, "narrative");
          final int _cursorIndexOfIsConv = CursorUtil.getColumnIndexOrThrow(_cursor, "isConv");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfAccountCrId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_accountCrId");
          final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "db_idn");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "db_token");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "db_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "db_value");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "db_bank");
          final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "db_transferDirection");
          final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "db_iin");
          final int _cursorIndexOfPaysys = CursorUtil.getColumnIndexOrThrow(_cursor, "db_paysys");
          final int _cursorIndexOfAccountCrId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_accountCrId");
          final int _cursorIndexOfIdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_idn");
          final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_token");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_name");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_value");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
          final int _cursorIndexOfBank_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_bank");
          final int _cursorIndexOfTransferDirection_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_transferDirection");
          final int _cursorIndexOfIin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_iin");
          final int _cursorIndexOfPaysys_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_paysys");
          // Pre-sized from the number of matching rows; no matches gives an empty list.
          final List<TemplateModel> _result = new ArrayList<TemplateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTemplateId;
            _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
            final String _tmpTemplateDesc;
            _tmpTemplateDesc = _cursor.getString(_cursorIndexOfTemplateDesc);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            final int _tmpNewInvoice;
            _tmpNewInvoice = _cursor.getInt(_cursorIndexOfNewInvoice);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final boolean _tmpRedo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRedo);
            _tmpRedo = _tmp_1 != 0;
            final JsonList<TemplateParamModel> _tmpParameters;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
            final String _tmpPayService;
            _tmpPayService = _cursor.getString(_cursorIndexOfPayService);
            final long _tmpStatus;
            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpAccountTypeDb;
            _tmpAccountTypeDb = _cursor.getString(_cursorIndexOfAccountTypeDb);
            final String _tmpAccountTypeCr;
            _tmpAccountTypeCr = _cursor.getString(_cursorIndexOfAccountTypeCr);
            final long _tmpTransactId;
            _tmpTransactId = _cursor.getLong(_cursorIndexOfTransactId);
            final String _tmpTransferType;
            _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpKnp;
            _tmpKnp = _cursor.getString(_cursorIndexOfKnp);
            final String _tmpKbe;
            _tmpKbe = _cursor.getString(_cursorIndexOfKbe);
            final String _tmpInterbankType;
            _tmpInterbankType = _cursor.getString(_cursorIndexOfInterbankType);
            final int _tmpIsWait;
            _tmpIsWait = _cursor.getInt(_cursorIndexOfIsWait);
            final String _tmpNarrative;
            _tmpNarrative = _cursor.getString(_cursorIndexOfNarrative);
            final boolean _tmpIsConv;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsConv);
            _tmpIsConv = _tmp_3 != 0;
            final boolean _tmpIsRegular;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_4 != 0;
            final AccountModel _tmpAccountDb;
            // Same all-NULL test as in observeAll: the db_ account is null only when every one of
            // its ten columns is NULL in this row.
            if (((_cursor.isNull(_cursorIndexOfAccountCrId)) && (_cursor.isNull(_cursorIndexOfIdn)) && (_cursor.isNull(_cursorIndexOfToken)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfType_1)) && (_cursor.isNull(_cursorIndexOfBank)) && (_cursor.isNull(_cursorIndexOfTransferDirection)) && (_cursor.isNull(_cursorIndexOfIin)) && (_cursor.isNull(_cursorIndexOfPaysys)))) {
              _tmpAccountDb = null;
            } else {
              final long _tmpAccountCrId;
              _tmpAccountCrId = _cursor.getLong(_cursorIndexOfAccountCrId);
              final String _tmpIdn;
              _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
              final String _tmpToken;
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpValue;
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              final String _tmpBank;
              _tmpBank = _cursor.getString(_cursorIndexOfBank);
              final String _tmpTransferDirection;
              _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
              final String _tmpIin;
              _tmpIin = _cursor.getString(_cursorIndexOfIin);
              final String _tmpPaysys;
              _tmpPaysys = _cursor.getString(_cursorIndexOfPaysys);
              _tmpAccountDb = new AccountModel(_tmpAccountCrId,_tmpIdn,_tmpToken,_tmpName,_tmpValue,_tmpType_1,_tmpBank,_tmpTransferDirection,_tmpIin,_tmpPaysys);
            }
            final AccountModel _tmpAccountCr;
            if (((_cursor.isNull(_cursorIndexOfAccountCrId_1)) && (_cursor.isNull(_cursorIndexOfIdn_1)) && (_cursor.isNull(_cursorIndexOfToken_1)) && (_cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfValue_1)) && (_cursor.isNull(_cursorIndexOfType_2)) && (_cursor.isNull(_cursorIndexOfBank_1)) && (_cursor.isNull(_cursorIndexOfTransferDirection_1)) && (_cursor.isNull(_cursorIndexOfIin_1)) && (_cursor.isNull(_cursorIndexOfPaysys_1)))) {
              _tmpAccountCr = null;
            } else {
              final long _tmpAccountCrId_1;
              _tmpAccountCrId_1 = _cursor.getLong(_cursorIndexOfAccountCrId_1);
              final String _tmpIdn_1;
              _tmpIdn_1 = _cursor.getString(_cursorIndexOfIdn_1);
              final String _tmpToken_1;
              _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final String _tmpValue_1;
              _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
              final String _tmpType_2;
              _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
              final String _tmpBank_1;
              _tmpBank_1 = _cursor.getString(_cursorIndexOfBank_1);
              final String _tmpTransferDirection_1;
              _tmpTransferDirection_1 = _cursor.getString(_cursorIndexOfTransferDirection_1);
              final String _tmpIin_1;
              _tmpIin_1 = _cursor.getString(_cursorIndexOfIin_1);
              final String _tmpPaysys_1;
              _tmpPaysys_1 = _cursor.getString(_cursorIndexOfPaysys_1);
              _tmpAccountCr = new AccountModel(_tmpAccountCrId_1,_tmpIdn_1,_tmpToken_1,_tmpName_1,_tmpValue_1,_tmpType_2,_tmpBank_1,_tmpTransferDirection_1,_tmpIin_1,_tmpPaysys_1);
            }
            final TemplateModel _item;
            // Same constructor order as the other read paths, with each account placed next to its
            // own accountType column.
            _item = new TemplateModel(_tmpTemplateId,_tmpTemplateDesc,_tmpCost,_tmpNewInvoice,_tmpIsFavorite,_tmpDate,_tmpDesc,_tmpProvider,_tmpLogoImg,_tmpNote,_tmpRedo,_tmpParameters,_tmpPayService,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDb,_tmpAccountTypeDb,_tmpAccountCr,_tmpAccountTypeCr,_tmpTransactId,_tmpTransferType,_tmpType,_tmpKnp,_tmpKbe,_tmpInterbankType,_tmpIsWait,_tmpNarrative,_tmpIsConv,_tmpIsRegular);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query holding the bound type is released here, once the callable that re-uses it is
        // no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TemplateModel>> observeByIdAll(final long templateId) {
    final String _sql = "select * from TemplateModel where templateId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so this stream always follows that one templateId.
    _statement.bindLong(_argIndex, templateId);
    return RxRoom.createFlowable(__db, false, new String[]{"TemplateModel"}, new Callable<List<TemplateModel>>() {
      @Override
      public List<TemplateModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same lookups and mapping as observeAll; keep all three copies in step with the insert
          // columns.
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfTemplateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDesc");
          final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
          final int _cursorIndexOfNewInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "newInvoice");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfLogoImg = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImg");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRedo = CursorUtil.getColumnIndexOrThrow(_cursor, "redo");
          final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
          final int _cursorIndexOfPayService = CursorUtil.getColumnIndexOrThrow(_cursor, "payService");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountTypeDb = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeDb");
          final int _cursorIndexOfAccountTypeCr = CursorUtil.getColumnIndexOrThrow(_cursor, "accountTypeCr");
          final int _cursorIndexOfTransactId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfKnp = CursorUtil.getColumnIndexOrThrow(_cursor, "knp");
          final int _cursorIndexOfKbe = CursorUtil.getColumnIndexOrThrow(_cursor, "kbe");
          final int _cursorIndexOfInterbankType = CursorUtil.getColumnIndexOrThrow(_cursor, "interbankType");
          final int _cursorIndexOfIsWait = CursorUtil.getColumnIndexOrThrow(_cursor, "isWait");
          final int _cursorIndexOfNarrative = CursorUtil.getColumnIndexOrThrow(_cursor, "narrative");
          final int _cursorIndexOfIsConv = CursorUtil.getColumnIndexOrThrow(_cursor, "isConv");
          final int _cursorIndexOfIsRegular = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegular");
          final int _cursorIndexOfAccountCrId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_accountCrId");
          final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "db_idn");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "db_token");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "db_name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "db_value");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "db_bank");
          final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "db_transferDirection");
          final int _cursorIndexOfIin = CursorUtil.getColumnIndexOrThrow(_cursor, "db_iin");
          final int _cursorIndexOfPaysys = CursorUtil.getColumnIndexOrThrow(_cursor, "db_paysys");
          final int _cursorIndexOfAccountCrId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_accountCrId");
          final int _cursorIndexOfIdn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_idn");
          final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_token");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_name");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_value");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_type");
          final int _cursorIndexOfBank_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_bank");
          final int _cursorIndexOfTransferDirection_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_transferDirection");
          final int _cursorIndexOfIin_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_iin");
          final int _cursorIndexOfPaysys_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cr_paysys");
          // Pre-sized from getCount, which for a single-id filter is normally 0 or 1.
          final List<TemplateModel> _result = new ArrayList<TemplateModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTemplateId;
            _tmpTemplateId = _cursor.getLong(_cursorIndexOfTemplateId);
            final String _tmpTemplateDesc;
            _tmpTemplateDesc = _cursor.getString(_cursorIndexOfTemplateDesc);
            final double _tmpCost;
            _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            final int _tmpNewInvoice;
            _tmpNewInvoice = _cursor.getInt(_cursorIndexOfNewInvoice);
            final int _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpLogoImg;
            _tmpLogoImg = _cursor.getString(_cursorIndexOfLogoImg);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final boolean _tmpRedo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRedo);
            _tmpRedo = _tmp_1 != 0;
            final JsonList<TemplateParamModel> _tmpParameters;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfParameters);
            _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
            final String _tmpPayService;
            _tmpPayService = _cursor.getString(_cursorIndexOfPayService);
            final long _tmpStatus;
            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpAccountTypeDb;
            _tmpAccountTypeDb = _cursor.getString(_cursorIndexOfAccountTypeDb);
            final String _tmpAccountTypeCr;
            _tmpAccountTypeCr = _cursor.getString(_cursorIndexOfAccountTypeCr);
            final long _tmpTransactId;
            _tmpTransactId = _cursor.getLong(_cursorIndexOfTransactId);
            final String _tmpTransferType;
            _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpKnp;
            _tmpKnp = _cursor.getString(_cursorIndexOfKnp);
            final String _tmpKbe;
            _tmpKbe = _cursor.getString(_cursorIndexOfKbe);
            final String _tmpInterbankType;
            _tmpInterbankType = _cursor.getString(_cursorIndexOfInterbankType);
            final int _tmpIsWait;
            _tmpIsWait = _cursor.getInt(_cursorIndexOfIsWait);
            final String _tmpNarrative;
            _tmpNarrative = _cursor.getString(_cursorIndexOfNarrative);
            final boolean _tmpIsConv;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsConv);
            _tmpIsConv = _tmp_3 != 0;
            final boolean _tmpIsRegular;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRegular);
            _tmpIsRegular = _tmp_4 != 0;
            final AccountModel _tmpAccountDb;
            // The db_ account is rebuilt unless all ten db_ columns are NULL, exactly as in the
            // other streams.
            if (((_cursor.isNull(_cursorIndexOfAccountCrId)) && (_cursor.isNull(_cursorIndexOfIdn)) && (_cursor.isNull(_cursorIndexOfToken)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfType_1)) && (_cursor.isNull(_cursorIndexOfBank)) && (_cursor.isNull(_cursorIndexOfTransferDirection)) && (_cursor.isNull(_cursorIndexOfIin)) && (_cursor.isNull(_cursorIndexOfPaysys)))) {
              _tmpAccountDb = null;
            } else {
              final long _tmpAccountCrId;
              _tmpAccountCrId = _cursor.getLong(_cursorIndexOfAccountCrId);
              final String _tmpIdn;
              _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
              final String _tmpToken;
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpValue;
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              final String _tmpBank;
              _tmpBank = _cursor.getString(_cursorIndexOfBank);
              final String _tmpTransferDirection;
              _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
              final String _tmpIin;
              _tmpIin = _cursor.getString(_cursorIndexOfIin);
              final String _tmpPaysys;
              _tmpPaysys = _cursor.getString(_cursorIndexOfPaysys);
              _tmpAccountDb = new AccountModel(_tmpAccountCrId,_tmpIdn,_tmpToken,_tmpName,_tmpValue,_tmpType_1,_tmpBank,_tmpTransferDirection,_tmpIin,_tmpPaysys);
            }
            final AccountModel _tmpAccountCr;
            if (((_cursor.isNull(_cursorIndexOfAccountCrId_1)) && (_cursor.isNull(_cursorIndexOfIdn_1)) && (_cursor.isNull(_cursorIndexOfToken_1)) && (_cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfValue_1)) && (_cursor.isNull(_cursorIndexOfType_2)) && (_cursor.isNull(_cursorIndexOfBank_1)) && (_cursor.isNull(_cursorIndexOfTransferDirection_1)) && (_cursor.isNull(_cursorIndexOfIin_1)) && (_cursor.isNull(_cursorIndexOfPaysys_1)))) {
              _tmpAccountCr = null;
            } else {
              final long _tmpAccountCrId_1;
              _tmpAccountCrId_1 = _cursor.getLong(_cursorIndexOfAccountCrId_1);
              final String _tmpIdn_1;
              _tmpIdn_1 = _cursor.getString(_cursorIndexOfIdn_1);
              final String _tmpToken_1;
              _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final String _tmpValue_1;
              _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
              final String _tmpType_2;
              _tmpType_2 = _cursor.getString(_cursorIndexOfType_2);
              final String _tmpBank_1;
              _tmpBank_1 = _cursor.getString(_cursorIndexOfBank_1);
              final String _tmpTransferDirection_1;
              _tmpTransferDirection_1 = _cursor.getString(_cursorIndexOfTransferDirection_1);
              final String _tmpIin_1;
              _tmpIin_1 = _cursor.getString(_cursorIndexOfIin_1);
              final String _tmpPaysys_1;
              _tmpPaysys_1 = _cursor.getString(_cursorIndexOfPaysys_1);
              _tmpAccountCr = new AccountModel(_tmpAccountCrId_1,_tmpIdn_1,_tmpToken_1,_tmpName_1,_tmpValue_1,_tmpType_2,_tmpBank_1,_tmpTransferDirection_1,_tmpIin_1,_tmpPaysys_1);
            }
            final TemplateModel _item;
            // Builds the model with the same positional order as the other read paths.
            _item = new TemplateModel(_tmpTemplateId,_tmpTemplateDesc,_tmpCost,_tmpNewInvoice,_tmpIsFavorite,_tmpDate,_tmpDesc,_tmpProvider,_tmpLogoImg,_tmpNote,_tmpRedo,_tmpParameters,_tmpPayService,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDb,_tmpAccountTypeDb,_tmpAccountCr,_tmpAccountTypeCr,_tmpTransactId,_tmpTransferType,_tmpType,_tmpKnp,_tmpKbe,_tmpInterbankType,_tmpIsWait,_tmpNarrative,_tmpIsConv,_tmpIsRegular);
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
      // moveToFirst is false for an empty result, which is what sends the method to the 0 branch.
      // A result whose first row holds 0 returns the same value, so callers cannot tell the two
      // apart.
      if (_cursor.moveToFirst()) {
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
  protected List<TemplateModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TemplateModel> _result = new ArrayList<TemplateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateModel _item;
        // The converter reads the row the cursor is on, so it has to be called after moveToNext
        // and before the next move.
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsTemplateModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the cursor's current row to a TemplateModel without requiring any column. getColumnIndex
   * returns -1 for a column that is not in the result, and the field then takes a default: 0 for
   * numbers, false for booleans, null for objects. A cursor from SELECT templateId, type gives a
   * model with those two set, cost 0, redo false and both accounts null.
   */
  private TemplateModel __entityCursorConverter_kzBccStarbankingDataModelEntityPaymentsTemplateModel(
      final Cursor cursor) {
    // All 48 positions are looked up on every call, which means once per row when called from
    // getRawQuery, because the method receives only the cursor.
    final int _cursorIndexOfTemplateId = cursor.getColumnIndex("templateId");
    final int _cursorIndexOfTemplateDesc = cursor.getColumnIndex("templateDesc");
    final int _cursorIndexOfCost = cursor.getColumnIndex("cost");
    final int _cursorIndexOfNewInvoice = cursor.getColumnIndex("newInvoice");
    final int _cursorIndexOfIsFavorite = cursor.getColumnIndex("isFavorite");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfDesc = cursor.getColumnIndex("desc");
    final int _cursorIndexOfProvider = cursor.getColumnIndex("provider");
    final int _cursorIndexOfLogoImg = cursor.getColumnIndex("logoImg");
    final int _cursorIndexOfNote = cursor.getColumnIndex("note");
    final int _cursorIndexOfRedo = cursor.getColumnIndex("redo");
    final int _cursorIndexOfParameters = cursor.getColumnIndex("parameters");
    final int _cursorIndexOfPayService = cursor.getColumnIndex("payService");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    final int _cursorIndexOfAccountTypeDb = cursor.getColumnIndex("accountTypeDb");
    final int _cursorIndexOfAccountTypeCr = cursor.getColumnIndex("accountTypeCr");
    final int _cursorIndexOfTransactId = cursor.getColumnIndex("transactId");
    final int _cursorIndexOfTransferType = cursor.getColumnIndex("transferType");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfKnp = cursor.getColumnIndex("knp");
    final int _cursorIndexOfKbe = cursor.getColumnIndex("kbe");
    final int _cursorIndexOfInterbankType = cursor.getColumnIndex("interbankType");
    final int _cursorIndexOfIsWait = cursor.getColumnIndex("isWait");
    final int _cursorIndexOfNarrative = cursor.getColumnIndex("narrative");
    final int _cursorIndexOfIsConv = cursor.getColumnIndex("isConv");
    final int _cursorIndexOfIsRegular = cursor.getColumnIndex("isRegular");
    final int _cursorIndexOfAccountCrId = cursor.getColumnIndex("db_accountCrId");
    final int _cursorIndexOfIdn = cursor.getColumnIndex("db_idn");
    final int _cursorIndexOfToken = cursor.getColumnIndex("db_token");
    final int _cursorIndexOfName = cursor.getColumnIndex("db_name");
    final int _cursorIndexOfValue = cursor.getColumnIndex("db_value");
    final int _cursorIndexOfType_1 = cursor.getColumnIndex("db_type");
    final int _cursorIndexOfBank = cursor.getColumnIndex("db_bank");
    final int _cursorIndexOfTransferDirection = cursor.getColumnIndex("db_transferDirection");
    final int _cursorIndexOfIin = cursor.getColumnIndex("db_iin");
    final int _cursorIndexOfPaysys = cursor.getColumnIndex("db_paysys");
    final int _cursorIndexOfAccountCrId_1 = cursor.getColumnIndex("cr_accountCrId");
    final int _cursorIndexOfIdn_1 = cursor.getColumnIndex("cr_idn");
    final int _cursorIndexOfToken_1 = cursor.getColumnIndex("cr_token");
    final int _cursorIndexOfName_1 = cursor.getColumnIndex("cr_name");
    final int _cursorIndexOfValue_1 = cursor.getColumnIndex("cr_value");
    final int _cursorIndexOfType_2 = cursor.getColumnIndex("cr_type");
    final int _cursorIndexOfBank_1 = cursor.getColumnIndex("cr_bank");
    final int _cursorIndexOfTransferDirection_1 = cursor.getColumnIndex("cr_transferDirection");
    final int _cursorIndexOfIin_1 = cursor.getColumnIndex("cr_iin");
    final int _cursorIndexOfPaysys_1 = cursor.getColumnIndex("cr_paysys");
    final long _tmpTemplateId;
    // -1 means the column is not in the result. Reading it would be an invalid index, so the
    // default is used instead.
    if (_cursorIndexOfTemplateId == -1) {
      _tmpTemplateId = 0;
    } else {
      _tmpTemplateId = cursor.getLong(_cursorIndexOfTemplateId);
    }
    final String _tmpTemplateDesc;
    if (_cursorIndexOfTemplateDesc == -1) {
      _tmpTemplateDesc = null;
    } else {
      _tmpTemplateDesc = cursor.getString(_cursorIndexOfTemplateDesc);
    }
    final double _tmpCost;
    if (_cursorIndexOfCost == -1) {
      _tmpCost = 0;
    } else {
      _tmpCost = cursor.getDouble(_cursorIndexOfCost);
    }
    final int _tmpNewInvoice;
    if (_cursorIndexOfNewInvoice == -1) {
      _tmpNewInvoice = 0;
    } else {
      _tmpNewInvoice = cursor.getInt(_cursorIndexOfNewInvoice);
    }
    final int _tmpIsFavorite;
    if (_cursorIndexOfIsFavorite == -1) {
      _tmpIsFavorite = 0;
    } else {
      _tmpIsFavorite = cursor.getInt(_cursorIndexOfIsFavorite);
    }
    final Date _tmpDate;
    // An absent date column gives a null Date without calling the converter. A present but NULL
    // column is still passed to toDate, which decides what null text becomes.
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfDate);
      _tmpDate = __dateConverter.toDate(_tmp);
    }
    final String _tmpDesc;
    if (_cursorIndexOfDesc == -1) {
      _tmpDesc = null;
    } else {
      _tmpDesc = cursor.getString(_cursorIndexOfDesc);
    }
    final String _tmpProvider;
    if (_cursorIndexOfProvider == -1) {
      _tmpProvider = null;
    } else {
      _tmpProvider = cursor.getString(_cursorIndexOfProvider);
    }
    final String _tmpLogoImg;
    if (_cursorIndexOfLogoImg == -1) {
      _tmpLogoImg = null;
    } else {
      _tmpLogoImg = cursor.getString(_cursorIndexOfLogoImg);
    }
    final String _tmpNote;
    if (_cursorIndexOfNote == -1) {
      _tmpNote = null;
    } else {
      _tmpNote = cursor.getString(_cursorIndexOfNote);
    }
    final boolean _tmpRedo;
    if (_cursorIndexOfRedo == -1) {
      // A missing redo column reads as false, the same value a stored 0 gives.
      _tmpRedo = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfRedo);
      _tmpRedo = _tmp_1 != 0;
    }
    final JsonList<TemplateParamModel> _tmpParameters;
    // An absent parameters column gives null without calling toTemplateParam. A present column,
    // even a NULL one, goes through the converter as in the streams.
    if (_cursorIndexOfParameters == -1) {
      _tmpParameters = null;
    } else {
      final String _tmp_2;
      _tmp_2 = cursor.getString(_cursorIndexOfParameters);
      _tmpParameters = __jsonListConverter.toTemplateParam(_tmp_2);
    }
    final String _tmpPayService;
    if (_cursorIndexOfPayService == -1) {
      _tmpPayService = null;
    } else {
      _tmpPayService = cursor.getString(_cursorIndexOfPayService);
    }
    final long _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getLong(_cursorIndexOfStatus);
    }
    final double _tmpAmount;
    if (_cursorIndexOfAmount == -1) {
      _tmpAmount = 0;
    } else {
      _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
    }
    final String _tmpCurrency;
    if (_cursorIndexOfCurrency == -1) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
    }
    final String _tmpAccountTypeDb;
    if (_cursorIndexOfAccountTypeDb == -1) {
      _tmpAccountTypeDb = null;
    } else {
      _tmpAccountTypeDb = cursor.getString(_cursorIndexOfAccountTypeDb);
    }
    final String _tmpAccountTypeCr;
    if (_cursorIndexOfAccountTypeCr == -1) {
      _tmpAccountTypeCr = null;
    } else {
      _tmpAccountTypeCr = cursor.getString(_cursorIndexOfAccountTypeCr);
    }
    final long _tmpTransactId;
    if (_cursorIndexOfTransactId == -1) {
      _tmpTransactId = 0;
    } else {
      _tmpTransactId = cursor.getLong(_cursorIndexOfTransactId);
    }
    final String _tmpTransferType;
    if (_cursorIndexOfTransferType == -1) {
      _tmpTransferType = null;
    } else {
      _tmpTransferType = cursor.getString(_cursorIndexOfTransferType);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final String _tmpKnp;
    if (_cursorIndexOfKnp == -1) {
      _tmpKnp = null;
    } else {
      _tmpKnp = cursor.getString(_cursorIndexOfKnp);
    }
    final String _tmpKbe;
    if (_cursorIndexOfKbe == -1) {
      _tmpKbe = null;
    } else {
      _tmpKbe = cursor.getString(_cursorIndexOfKbe);
    }
    final String _tmpInterbankType;
    if (_cursorIndexOfInterbankType == -1) {
      _tmpInterbankType = null;
    } else {
      _tmpInterbankType = cursor.getString(_cursorIndexOfInterbankType);
    }
    final int _tmpIsWait;
    if (_cursorIndexOfIsWait == -1) {
      _tmpIsWait = 0;
    } else {
      _tmpIsWait = cursor.getInt(_cursorIndexOfIsWait);
    }
    final String _tmpNarrative;
    if (_cursorIndexOfNarrative == -1) {
      _tmpNarrative = null;
    } else {
      _tmpNarrative = cursor.getString(_cursorIndexOfNarrative);
    }
    final boolean _tmpIsConv;
    if (_cursorIndexOfIsConv == -1) {
      _tmpIsConv = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsConv);
      _tmpIsConv = _tmp_3 != 0;
    }
    final boolean _tmpIsRegular;
    if (_cursorIndexOfIsRegular == -1) {
      _tmpIsRegular = false;
    } else {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsRegular);
      _tmpIsRegular = _tmp_4 != 0;
    }
    final AccountModel _tmpAccountDb;
    // A column counts as empty when it is missing from the result or holds NULL; the account is
    // null only if all ten db_ columns are empty. Selecting just db_name, for example, builds an
    // account with that name, accountCrId 0 and every other field null.
    if (((_cursorIndexOfAccountCrId == -1 || cursor.isNull(_cursorIndexOfAccountCrId)) && (_cursorIndexOfIdn == -1 || cursor.isNull(_cursorIndexOfIdn)) && (_cursorIndexOfToken == -1 || cursor.isNull(_cursorIndexOfToken)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfValue == -1 || cursor.isNull(_cursorIndexOfValue)) && (_cursorIndexOfType_1 == -1 || cursor.isNull(_cursorIndexOfType_1)) && (_cursorIndexOfBank == -1 || cursor.isNull(_cursorIndexOfBank)) && (_cursorIndexOfTransferDirection == -1 || cursor.isNull(_cursorIndexOfTransferDirection)) && (_cursorIndexOfIin == -1 || cursor.isNull(_cursorIndexOfIin)) && (_cursorIndexOfPaysys == -1 || cursor.isNull(_cursorIndexOfPaysys)))) {
      _tmpAccountDb = null;
    } else {
      final long _tmpAccountCrId;
      // A missing db_accountCrId becomes 0 here, unlike in the streams, where the column is always
      // present.
      if (_cursorIndexOfAccountCrId == -1) {
        _tmpAccountCrId = 0;
      } else {
        _tmpAccountCrId = cursor.getLong(_cursorIndexOfAccountCrId);
      }
      final String _tmpIdn;
      if (_cursorIndexOfIdn == -1) {
        _tmpIdn = null;
      } else {
        _tmpIdn = cursor.getString(_cursorIndexOfIdn);
      }
      final String _tmpToken;
      if (_cursorIndexOfToken == -1) {
        _tmpToken = null;
      } else {
        _tmpToken = cursor.getString(_cursorIndexOfToken);
      }
      final String _tmpName;
      if (_cursorIndexOfName == -1) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      final String _tmpValue;
      if (_cursorIndexOfValue == -1) {
        _tmpValue = null;
      } else {
        _tmpValue = cursor.getString(_cursorIndexOfValue);
      }
      final String _tmpType_1;
      if (_cursorIndexOfType_1 == -1) {
        _tmpType_1 = null;
      } else {
        _tmpType_1 = cursor.getString(_cursorIndexOfType_1);
      }
      final String _tmpBank;
      if (_cursorIndexOfBank == -1) {
        _tmpBank = null;
      } else {
        _tmpBank = cursor.getString(_cursorIndexOfBank);
      }
      final String _tmpTransferDirection;
      if (_cursorIndexOfTransferDirection == -1) {
        _tmpTransferDirection = null;
      } else {
        _tmpTransferDirection = cursor.getString(_cursorIndexOfTransferDirection);
      }
      final String _tmpIin;
      if (_cursorIndexOfIin == -1) {
        _tmpIin = null;
      } else {
        _tmpIin = cursor.getString(_cursorIndexOfIin);
      }
      final String _tmpPaysys;
      if (_cursorIndexOfPaysys == -1) {
        _tmpPaysys = null;
      } else {
        _tmpPaysys = cursor.getString(_cursorIndexOfPaysys);
      }
      _tmpAccountDb = new AccountModel(_tmpAccountCrId,_tmpIdn,_tmpToken,_tmpName,_tmpValue,_tmpType_1,_tmpBank,_tmpTransferDirection,_tmpIin,_tmpPaysys);
    }
    final AccountModel _tmpAccountCr;
    // The cr_ account uses the same missing-or-NULL test on its own ten columns, apart from the
    // db_ group.
    if (((_cursorIndexOfAccountCrId_1 == -1 || cursor.isNull(_cursorIndexOfAccountCrId_1)) && (_cursorIndexOfIdn_1 == -1 || cursor.isNull(_cursorIndexOfIdn_1)) && (_cursorIndexOfToken_1 == -1 || cursor.isNull(_cursorIndexOfToken_1)) && (_cursorIndexOfName_1 == -1 || cursor.isNull(_cursorIndexOfName_1)) && (_cursorIndexOfValue_1 == -1 || cursor.isNull(_cursorIndexOfValue_1)) && (_cursorIndexOfType_2 == -1 || cursor.isNull(_cursorIndexOfType_2)) && (_cursorIndexOfBank_1 == -1 || cursor.isNull(_cursorIndexOfBank_1)) && (_cursorIndexOfTransferDirection_1 == -1 || cursor.isNull(_cursorIndexOfTransferDirection_1)) && (_cursorIndexOfIin_1 == -1 || cursor.isNull(_cursorIndexOfIin_1)) && (_cursorIndexOfPaysys_1 == -1 || cursor.isNull(_cursorIndexOfPaysys_1)))) {
      _tmpAccountCr = null;
    } else {
      final long _tmpAccountCrId_1;
      if (_cursorIndexOfAccountCrId_1 == -1) {
        _tmpAccountCrId_1 = 0;
      } else {
        _tmpAccountCrId_1 = cursor.getLong(_cursorIndexOfAccountCrId_1);
      }
      final String _tmpIdn_1;
      if (_cursorIndexOfIdn_1 == -1) {
        _tmpIdn_1 = null;
      } else {
        _tmpIdn_1 = cursor.getString(_cursorIndexOfIdn_1);
      }
      final String _tmpToken_1;
      if (_cursorIndexOfToken_1 == -1) {
        _tmpToken_1 = null;
      } else {
        _tmpToken_1 = cursor.getString(_cursorIndexOfToken_1);
      }
      final String _tmpName_1;
      if (_cursorIndexOfName_1 == -1) {
        _tmpName_1 = null;
      } else {
        _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
      }
      final String _tmpValue_1;
      if (_cursorIndexOfValue_1 == -1) {
        _tmpValue_1 = null;
      } else {
        _tmpValue_1 = cursor.getString(_cursorIndexOfValue_1);
      }
      final String _tmpType_2;
      if (_cursorIndexOfType_2 == -1) {
        _tmpType_2 = null;
      } else {
        _tmpType_2 = cursor.getString(_cursorIndexOfType_2);
      }
      final String _tmpBank_1;
      if (_cursorIndexOfBank_1 == -1) {
        _tmpBank_1 = null;
      } else {
        _tmpBank_1 = cursor.getString(_cursorIndexOfBank_1);
      }
      final String _tmpTransferDirection_1;
      if (_cursorIndexOfTransferDirection_1 == -1) {
        _tmpTransferDirection_1 = null;
      } else {
        _tmpTransferDirection_1 = cursor.getString(_cursorIndexOfTransferDirection_1);
      }
      final String _tmpIin_1;
      if (_cursorIndexOfIin_1 == -1) {
        _tmpIin_1 = null;
      } else {
        _tmpIin_1 = cursor.getString(_cursorIndexOfIin_1);
      }
      final String _tmpPaysys_1;
      if (_cursorIndexOfPaysys_1 == -1) {
        _tmpPaysys_1 = null;
      } else {
        _tmpPaysys_1 = cursor.getString(_cursorIndexOfPaysys_1);
      }
      _tmpAccountCr = new AccountModel(_tmpAccountCrId_1,_tmpIdn_1,_tmpToken_1,_tmpName_1,_tmpValue_1,_tmpType_2,_tmpBank_1,_tmpTransferDirection_1,_tmpIin_1,_tmpPaysys_1);
    }
    final TemplateModel _entity;
    // Same positional order as the stream mappings: each account sits before its accountType
    // column, and the three boolean fields come last.
    _entity = new TemplateModel(_tmpTemplateId,_tmpTemplateDesc,_tmpCost,_tmpNewInvoice,_tmpIsFavorite,_tmpDate,_tmpDesc,_tmpProvider,_tmpLogoImg,_tmpNote,_tmpRedo,_tmpParameters,_tmpPayService,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDb,_tmpAccountTypeDb,_tmpAccountCr,_tmpAccountTypeCr,_tmpTransactId,_tmpTransferType,_tmpType,_tmpKnp,_tmpKbe,_tmpInterbankType,_tmpIsWait,_tmpNarrative,_tmpIsConv,_tmpIsRegular);
    return _entity;
  }
}
