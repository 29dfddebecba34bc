/*
 * Stores and reads IncomingTransferModel rows in a Room-managed SQLite table, implementing the
 * abstract IncomingTransferDao it extends. Writes go through one insertion adapter, which flattens
 * four things into 32 bound columns: a transfer, its optional IncomeAccountModel (accountCr), that
 * account's CountryModel, and the transfer's own CountryModel. A shared delete statement clears
 * the table. Reads rebuild the same nesting from a cursor, either as an RxJava Flowable that
 * re-queries when the table changes or through raw-query helpers that tolerate absent columns. All
 * work runs against the single RoomDatabase given to the constructor, and each write is wrapped in
 * its own transaction.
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

import kz.landavo.starbanking.data.model.entity.transfers.CountryModel;
import kz.landavo.starbanking.data.model.entity.transfers.IncomeAccountModel;
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so the Room and cursor
 * calls below compile without them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IncomingTransferDao_Impl extends IncomingTransferDao {
  // Database that every statement, transaction and query in this class runs against; the adapter,
  // the shared statement and the Flowable all hold this same instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both save overloads; it supplies the insert SQL
  // and binds one entity's fields per execution.
  private final EntityInsertionAdapter<IncomingTransferModel> __insertionAdapterOfIncomingTransferModel;

  // Reusable delete statement; deleteAll must release it after each use so that later calls can
  // acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and prepares the two statement holders; no SQL executes here, so
  // constructing the DAO does not touch the table.
  public IncomingTransferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncomingTransferModel = new EntityInsertionAdapter<IncomingTransferModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists is replaced rather than rejected.
        // The id goes through nullif(?, 0), so an id of 0 is stored as NULL instead of 0, while a
        // non-zero id such as 42 is kept and overwrites any existing row 42.
        return "INSERT OR REPLACE INTO `IncomingTransferModel` (`id`,`date`,`endDate`,`note`,`status`,`amount`,`currency`,`accountDbId`,`transactWaitId`,`msgId`,`name`,`transferType`,`payFormat`,`templateDesc`,`msgText`,`knp`,`kbe`,`narrative`,`refer`,`docType`,`docDate`,`docNum`,`comment`,`account_cr_id`,`account_cr_kbe`,`account_cr_name`,`account_cr_value`,`account_cr_iin`,`account_cr_country_code`,`account_cr_country_name`,`country_code`,`country_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IncomingTransferModel value) {
        // Parameter indexes follow the column list in createQuery exactly. Index 1 is id, 2–23 are
        // the transfer's own fields, 24–30 are the accountCr columns and 31–32 are the country
        // columns. Reordering either side without the other would silently store values in the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string needs its own bindNull branch, because bindString rejects a null
        // value.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndDate());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        // Primitive fields are bound directly: status, amount, accountDbId, transactWaitId and
        // msgId. This path therefore never writes NULL into those columns.
        stmt.bindLong(5, value.getStatus());
        stmt.bindDouble(6, value.getAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        stmt.bindLong(8, value.getAccountDbId());
        stmt.bindLong(9, value.getTransactWaitId());
        stmt.bindLong(10, value.getMsgId());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getTransferType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTransferType());
        }
        if (value.getPayFormat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayFormat());
        }
        if (value.getTemplateDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTemplateDesc());
        }
        if (value.getMsgText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMsgText());
        }
        if (value.getKnp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKnp());
        }
        if (value.getKbe() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getKbe());
        }
        if (value.getNarrative() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNarrative());
        }
        if (value.getRefer() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRefer());
        }
        if (value.getDocType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDocType());
        }
        if (value.getDocDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDocDate());
        }
        if (value.getDocNum() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDocNum());
        }
        if (value.getComment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getComment());
        }
        // accountCr is stored flattened into columns 24–30 of the same row rather than in another
        // table. When it is null, all seven columns are NULL, and the readers below use exactly
        // that to return a null accountCr.
        final IncomeAccountModel _tmpAccountCr = value.getAccountCr();
        if (_tmpAccountCr != null) {
          stmt.bindLong(24, _tmpAccountCr.getId());
          if (_tmpAccountCr.getKbe() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAccountCr.getKbe());
          }
          if (_tmpAccountCr.getName() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAccountCr.getName());
          }
          if (_tmpAccountCr.getValue() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAccountCr.getValue());
          }
          if (_tmpAccountCr.getIin() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAccountCr.getIin());
          }
          // The account's country nests one level deeper, into columns 29–30. A null country
          // leaves only those two NULL while the account's other columns are still filled.
          final CountryModel _tmpCountry = _tmpAccountCr.getCountry();
          if (_tmpCountry != null) {
            if (_tmpCountry.getCode() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpCountry.getCode());
            }
            if (_tmpCountry.getName() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpCountry.getName());
            }
          } else {
            stmt.bindNull(29);
            stmt.bindNull(30);
          }
        } else {
          // With no account, all seven account parameters, including the nested country ones, are
          // bound to NULL, so the stored row carries no account data.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The transfer's own country is independent of the account's country and is written to the
        // last two columns, 31–32.
        final CountryModel _tmpCountry_1 = value.getCountry();
        if (_tmpCountry_1 != null) {
          if (_tmpCountry_1.getCode() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpCountry_1.getCode());
          }
          if (_tmpCountry_1.getName() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpCountry_1.getName());
          }
        } else {
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Deletes every row, since there is no WHERE clause; with no parameters to bind, one compiled
    // statement can serve every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from IncomingTransferModel";
        return _query;
      }
    };
  }

  // Inserts or replaces one transfer inside its own transaction. If insert throws,
  // setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
  // reaches the caller.
  @Override
  public void save(final IncomingTransferModel item) {
    // Room check that fails if this blocking call is made from within a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncomingTransferModel.insert(item);
      // Marking success before endTransaction is what makes endTransaction commit rather than roll
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves the whole list in a single transaction, so either every item is written or, if any
  // insert throws, none are. Duplicate ids within the list resolve by REPLACE, so the later item
  // wins. An empty list commits a transaction that changes nothing.
  @Override
  public void save(final List<? extends IncomingTransferModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncomingTransferModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table inside a transaction. After the commit, Flowables from observeAll see the
  // table invalidated, re-query and emit an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released only in finally,
    // after endTransaction, so it goes back for reuse even when the delete throws.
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

  // Returns a stream that runs the select on subscription and again whenever Room reports a change
  // to IncomingTransferModel. Each emission is a complete fresh list, not a diff.
  @Override
  public Flowable<List<IncomingTransferModel>> observeAll() {
    final String _sql = "select * from IncomingTransferModel";
    // This query object is acquired once here and shared by every re-run of the callable, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means each run is not wrapped in a transaction. The table-name array is what
    // Room's invalidation tracking watches, so save and deleteAll on this DAO trigger a new
    // emission.
    return RxRoom.createFlowable(__db, false, new String[]{"IncomingTransferModel"}, new Callable<List<IncomingTransferModel>>() {
      @Override
      public List<IncomingTransferModel> call() throws Exception {
        // Each run opens a fresh cursor on the shared query, and the finally block closes it even
        // when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run rather than assumed by position. A
          // missing column throws here instead of yielding a default, unlike the lenient converter
          // used by getRawQuery.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountDbId");
          final int _cursorIndexOfTransactWaitId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactWaitId");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfPayFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "payFormat");
          final int _cursorIndexOfTemplateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "templateDesc");
          final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msgText");
          final int _cursorIndexOfKnp = CursorUtil.getColumnIndexOrThrow(_cursor, "knp");
          final int _cursorIndexOfKbe = CursorUtil.getColumnIndexOrThrow(_cursor, "kbe");
          final int _cursorIndexOfNarrative = CursorUtil.getColumnIndexOrThrow(_cursor, "narrative");
          final int _cursorIndexOfRefer = CursorUtil.getColumnIndexOrThrow(_cursor, "refer");
          final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "docType");
          final int _cursorIndexOfDocDate = CursorUtil.getColumnIndexOrThrow(_cursor, "docDate");
          final int _cursorIndexOfDocNum = CursorUtil.getColumnIndexOrThrow(_cursor, "docNum");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAccountCrId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_id");
          final int _cursorIndexOfAccountCrKbe = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_kbe");
          final int _cursorIndexOfAccountCrName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_name");
          final int _cursorIndexOfAccountCrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_value");
          final int _cursorIndexOfAccountCrIin = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_iin");
          final int _cursorIndexOfAccountCrCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_country_code");
          final int _cursorIndexOfAccountCrCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_cr_country_name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          // Presized from the row count so the list does not grow while filling; zero rows yield
          // an empty list, never null.
          final List<IncomingTransferModel> _result = new ArrayList<IncomingTransferModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IncomingTransferModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDate;
            // Nullable text columns are checked with isNull first, so a NULL cell becomes a null
            // field.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Primitive columns are read without a NULL check; save never writes NULL into them.
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final long _tmpAccountDbId;
            _tmpAccountDbId = _cursor.getLong(_cursorIndexOfAccountDbId);
            final long _tmpTransactWaitId;
            _tmpTransactWaitId = _cursor.getLong(_cursorIndexOfTransactWaitId);
            final long _tmpMsgId;
            _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            }
            final String _tmpPayFormat;
            if (_cursor.isNull(_cursorIndexOfPayFormat)) {
              _tmpPayFormat = null;
            } else {
              _tmpPayFormat = _cursor.getString(_cursorIndexOfPayFormat);
            }
            final String _tmpTemplateDesc;
            if (_cursor.isNull(_cursorIndexOfTemplateDesc)) {
              _tmpTemplateDesc = null;
            } else {
              _tmpTemplateDesc = _cursor.getString(_cursorIndexOfTemplateDesc);
            }
            final String _tmpMsgText;
            if (_cursor.isNull(_cursorIndexOfMsgText)) {
              _tmpMsgText = null;
            } else {
              _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
            }
            final String _tmpKnp;
            if (_cursor.isNull(_cursorIndexOfKnp)) {
              _tmpKnp = null;
            } else {
              _tmpKnp = _cursor.getString(_cursorIndexOfKnp);
            }
            final String _tmpKbe;
            if (_cursor.isNull(_cursorIndexOfKbe)) {
              _tmpKbe = null;
            } else {
              _tmpKbe = _cursor.getString(_cursorIndexOfKbe);
            }
            final String _tmpNarrative;
            if (_cursor.isNull(_cursorIndexOfNarrative)) {
              _tmpNarrative = null;
            } else {
              _tmpNarrative = _cursor.getString(_cursorIndexOfNarrative);
            }
            final String _tmpRefer;
            if (_cursor.isNull(_cursorIndexOfRefer)) {
              _tmpRefer = null;
            } else {
              _tmpRefer = _cursor.getString(_cursorIndexOfRefer);
            }
            final String _tmpDocType;
            if (_cursor.isNull(_cursorIndexOfDocType)) {
              _tmpDocType = null;
            } else {
              _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
            }
            final String _tmpDocDate;
            if (_cursor.isNull(_cursorIndexOfDocDate)) {
              _tmpDocDate = null;
            } else {
              _tmpDocDate = _cursor.getString(_cursorIndexOfDocDate);
            }
            final String _tmpDocNum;
            if (_cursor.isNull(_cursorIndexOfDocNum)) {
              _tmpDocNum = null;
            } else {
              _tmpDocNum = _cursor.getString(_cursorIndexOfDocNum);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final IncomeAccountModel _tmpAccountCr;
            // accountCr is rebuilt only when at least one of its seven flattened columns is
            // non-NULL. A transfer saved with a null account reads back as null. An account saved
            // with id 0 and all strings null still stores account_cr_id 0, so it reads back as a
            // non-null account.
            if (!(_cursor.isNull(_cursorIndexOfAccountCrId) && _cursor.isNull(_cursorIndexOfAccountCrKbe) && _cursor.isNull(_cursorIndexOfAccountCrName) && _cursor.isNull(_cursorIndexOfAccountCrValue) && _cursor.isNull(_cursorIndexOfAccountCrIin) && _cursor.isNull(_cursorIndexOfAccountCrCountryCode) && _cursor.isNull(_cursorIndexOfAccountCrCountryName))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfAccountCrId);
              final String _tmpKbe_1;
              if (_cursor.isNull(_cursorIndexOfAccountCrKbe)) {
                _tmpKbe_1 = null;
              } else {
                _tmpKbe_1 = _cursor.getString(_cursorIndexOfAccountCrKbe);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfAccountCrName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfAccountCrName);
              }
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfAccountCrValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfAccountCrValue);
              }
              final String _tmpIin;
              if (_cursor.isNull(_cursorIndexOfAccountCrIin)) {
                _tmpIin = null;
              } else {
                _tmpIin = _cursor.getString(_cursorIndexOfAccountCrIin);
              }
              final CountryModel _tmpCountry;
              // The nested country uses the same rule on its two columns. An account country saved
              // with both code and name null therefore reads back as null, not as an empty
              // CountryModel.
              if (!(_cursor.isNull(_cursorIndexOfAccountCrCountryCode) && _cursor.isNull(_cursorIndexOfAccountCrCountryName))) {
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfAccountCrCountryCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfAccountCrCountryCode);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfAccountCrCountryName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfAccountCrCountryName);
                }
                _tmpCountry = new CountryModel(_tmpCode,_tmpName_2);
              } else {
                _tmpCountry = null;
              }
              // Constructor argument order differs from column order: the country is passed third,
              // between kbe and name.
              _tmpAccountCr = new IncomeAccountModel(_tmpId_1,_tmpKbe_1,_tmpCountry,_tmpName_1,_tmpValue,_tmpIin);
            } else {
              _tmpAccountCr = null;
            }
            final CountryModel _tmpCountry_1;
            // Same both-NULL rule for the transfer's own country columns: if code and name are
            // both NULL, the transfer's country is null.
            if (!(_cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCountryName))) {
              final String _tmpCode_1;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCountryCode);
              }
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfCountryName);
              }
              _tmpCountry_1 = new CountryModel(_tmpCode_1,_tmpName_3);
            } else {
              _tmpCountry_1 = null;
            }
            // Arguments follow the model constructor, not the column order: accountCr comes after
            // msgText, and country comes after kbe. A change to the constructor must be matched
            // here and in the converter below.
            _item = new IncomingTransferModel(_tmpId,_tmpDate,_tmpEndDate,_tmpNote,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpTransactWaitId,_tmpMsgId,_tmpName,_tmpTransferType,_tmpPayFormat,_tmpTemplateDesc,_tmpMsgText,_tmpAccountCr,_tmpKnp,_tmpKbe,_tmpCountry_1,_tmpNarrative,_tmpRefer,_tmpDocType,_tmpDocDate,_tmpDocNum,_tmpComment);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every run, whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The shared query goes back to Room's pool only when this callable is garbage-collected,
      // because every emission of the Flowable reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query and returns the first column of the first row as an int. Other rows
  // and columns are ignored, and there is no transaction or change observation. For example, a
  // result whose single row holds 7 returns 7.
  @Override
  protected int rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty result has no first row, so 0 is returned instead of throwing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of a caller-built query through the lenient converter, so the query may select
  // only some columns. An empty result gives an empty list.
  @Override
  protected List<IncomingTransferModel> getRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from the row count like observeAll; the cursor is closed in finally whether or
      // not mapping succeeds.
      final List<IncomingTransferModel> _result = new ArrayList<IncomingTransferModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IncomingTransferModel _item;
        // The converter reads the cursor's current row without moving it, so this loop alone
        // drives iteration.
        _item = __entityCursorConverter_kzBccStarbankingDataModelEntityTransfersIncomingTransferModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds one transfer from the cursor's current row; the caller owns positioning and closing the
  // cursor.
  private IncomingTransferModel __entityCursorConverter_kzBccStarbankingDataModelEntityTransfersIncomingTransferModel(
      final Cursor cursor) {
    // getColumnIndex returns -1 for an absent column instead of throwing, and each field below
    // checks for -1 and falls back to 0, 0.0 or null. For example, a query selecting only id and
    // amount yields a model with those two set, status 0 and every string null.
    final int cursorIndexOfId = cursor.getColumnIndex("id");
    final int cursorIndexOfDate = cursor.getColumnIndex("date");
    final int cursorIndexOfEndDate = cursor.getColumnIndex("endDate");
    final int cursorIndexOfNote = cursor.getColumnIndex("note");
    final int cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    final int cursorIndexOfAccountDbId = cursor.getColumnIndex("accountDbId");
    final int cursorIndexOfTransactWaitId = cursor.getColumnIndex("transactWaitId");
    final int cursorIndexOfMsgId = cursor.getColumnIndex("msgId");
    final int cursorIndexOfName = cursor.getColumnIndex("name");
    final int cursorIndexOfTransferType = cursor.getColumnIndex("transferType");
    final int cursorIndexOfPayFormat = cursor.getColumnIndex("payFormat");
    final int cursorIndexOfTemplateDesc = cursor.getColumnIndex("templateDesc");
    final int cursorIndexOfMsgText = cursor.getColumnIndex("msgText");
    final int cursorIndexOfKnp = cursor.getColumnIndex("knp");
    final int cursorIndexOfKbe = cursor.getColumnIndex("kbe");
    final int cursorIndexOfNarrative = cursor.getColumnIndex("narrative");
    final int cursorIndexOfRefer = cursor.getColumnIndex("refer");
    final int cursorIndexOfDocType = cursor.getColumnIndex("docType");
    final int cursorIndexOfDocDate = cursor.getColumnIndex("docDate");
    final int cursorIndexOfDocNum = cursor.getColumnIndex("docNum");
    final int cursorIndexOfComment = cursor.getColumnIndex("comment");
    final int cursorIndexOfAccountCrId = cursor.getColumnIndex("account_cr_id");
    final int cursorIndexOfAccountCrKbe = cursor.getColumnIndex("account_cr_kbe");
    final int cursorIndexOfAccountCrName = cursor.getColumnIndex("account_cr_name");
    final int cursorIndexOfAccountCrValue = cursor.getColumnIndex("account_cr_value");
    final int cursorIndexOfAccountCrIin = cursor.getColumnIndex("account_cr_iin");
    final int cursorIndexOfAccountCrCountryCode = cursor.getColumnIndex("account_cr_country_code");
    final int cursorIndexOfAccountCrCountryName = cursor.getColumnIndex("account_cr_country_name");
    final int cursorIndexOfCountryCode = cursor.getColumnIndex("country_code");
    final int cursorIndexOfCountryName = cursor.getColumnIndex("country_name");
    final long _tmpId;
    if (cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(cursorIndexOfId);
    }
    final String _tmpDate;
    if (cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      // Unlike observeAll, a present string column is read directly with getString, without a
      // prior isNull check.
      _tmpDate = cursor.getString(cursorIndexOfDate);
    }
    final String _tmpEndDate;
    if (cursorIndexOfEndDate == -1) {
      _tmpEndDate = null;
    } else {
      _tmpEndDate = cursor.getString(cursorIndexOfEndDate);
    }
    final String _tmpNote;
    if (cursorIndexOfNote == -1) {
      _tmpNote = null;
    } else {
      _tmpNote = cursor.getString(cursorIndexOfNote);
    }
    final int _tmpStatus;
    // Numeric fields default to 0 or 0.0 when their column was not selected, which cannot be told
    // apart from a stored 0.
    if (cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getInt(cursorIndexOfStatus);
    }
    final double _tmpAmount;
    if (cursorIndexOfAmount == -1) {
      _tmpAmount = 0.0;
    } else {
      _tmpAmount = cursor.getDouble(cursorIndexOfAmount);
    }
    final String _tmpCurrency;
    if (cursorIndexOfCurrency == -1) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(cursorIndexOfCurrency);
    }
    final long _tmpAccountDbId;
    if (cursorIndexOfAccountDbId == -1) {
      _tmpAccountDbId = 0;
    } else {
      _tmpAccountDbId = cursor.getLong(cursorIndexOfAccountDbId);
    }
    final long _tmpTransactWaitId;
    if (cursorIndexOfTransactWaitId == -1) {
      _tmpTransactWaitId = 0;
    } else {
      _tmpTransactWaitId = cursor.getLong(cursorIndexOfTransactWaitId);
    }
    final long _tmpMsgId;
    if (cursorIndexOfMsgId == -1) {
      _tmpMsgId = 0;
    } else {
      _tmpMsgId = cursor.getLong(cursorIndexOfMsgId);
    }
    final String _tmpName;
    if (cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(cursorIndexOfName);
    }
    final String _tmpTransferType;
    if (cursorIndexOfTransferType == -1) {
      _tmpTransferType = null;
    } else {
      _tmpTransferType = cursor.getString(cursorIndexOfTransferType);
    }
    final String _tmpPayFormat;
    if (cursorIndexOfPayFormat == -1) {
      _tmpPayFormat = null;
    } else {
      _tmpPayFormat = cursor.getString(cursorIndexOfPayFormat);
    }
    final String _tmpTemplateDesc;
    if (cursorIndexOfTemplateDesc == -1) {
      _tmpTemplateDesc = null;
    } else {
      _tmpTemplateDesc = cursor.getString(cursorIndexOfTemplateDesc);
    }
    final String _tmpMsgText;
    if (cursorIndexOfMsgText == -1) {
      _tmpMsgText = null;
    } else {
      _tmpMsgText = cursor.getString(cursorIndexOfMsgText);
    }
    final String _tmpKnp;
    if (cursorIndexOfKnp == -1) {
      _tmpKnp = null;
    } else {
      _tmpKnp = cursor.getString(cursorIndexOfKnp);
    }
    final String _tmpKbe;
    if (cursorIndexOfKbe == -1) {
      _tmpKbe = null;
    } else {
      _tmpKbe = cursor.getString(cursorIndexOfKbe);
    }
    final String _tmpNarrative;
    if (cursorIndexOfNarrative == -1) {
      _tmpNarrative = null;
    } else {
      _tmpNarrative = cursor.getString(cursorIndexOfNarrative);
    }
    final String _tmpRefer;
    if (cursorIndexOfRefer == -1) {
      _tmpRefer = null;
    } else {
      _tmpRefer = cursor.getString(cursorIndexOfRefer);
    }
    final String _tmpDocType;
    if (cursorIndexOfDocType == -1) {
      _tmpDocType = null;
    } else {
      _tmpDocType = cursor.getString(cursorIndexOfDocType);
    }
    final String _tmpDocDate;
    if (cursorIndexOfDocDate == -1) {
      _tmpDocDate = null;
    } else {
      _tmpDocDate = cursor.getString(cursorIndexOfDocDate);
    }
    final String _tmpDocNum;
    if (cursorIndexOfDocNum == -1) {
      _tmpDocNum = null;
    } else {
      _tmpDocNum = cursor.getString(cursorIndexOfDocNum);
    }
    final String _tmpComment;
    if (cursorIndexOfComment == -1) {
      _tmpComment = null;
    } else {
      _tmpComment = cursor.getString(cursorIndexOfComment);
    }
    final IncomeAccountModel _tmpAccountCr;
    // An absent column counts the same as NULL here. accountCr is therefore null when none of its
    // seven columns was selected or all selected ones are NULL. If one is present and non-NULL,
    // the other account fields take the usual defaults. For example, selecting only
    // account_cr_name gives an account with id 0, that name and null strings elsewhere.
    if (!((cursorIndexOfAccountCrId == -1 || cursor.isNull(cursorIndexOfAccountCrId)) && (cursorIndexOfAccountCrKbe == -1 || cursor.isNull(cursorIndexOfAccountCrKbe)) && (cursorIndexOfAccountCrName == -1 || cursor.isNull(cursorIndexOfAccountCrName)) && (cursorIndexOfAccountCrValue == -1 || cursor.isNull(cursorIndexOfAccountCrValue)) && (cursorIndexOfAccountCrIin == -1 || cursor.isNull(cursorIndexOfAccountCrIin)) && (cursorIndexOfAccountCrCountryCode == -1 || cursor.isNull(cursorIndexOfAccountCrCountryCode)) && (cursorIndexOfAccountCrCountryName == -1 || cursor.isNull(cursorIndexOfAccountCrCountryName)))) {
      final long _tmpId_1;
      if (cursorIndexOfAccountCrId == -1) {
        _tmpId_1 = 0;
      } else {
        _tmpId_1 = cursor.getLong(cursorIndexOfAccountCrId);
      }
      final String _tmpKbe_1;
      if (cursorIndexOfAccountCrKbe == -1) {
        _tmpKbe_1 = null;
      } else {
        _tmpKbe_1 = cursor.getString(cursorIndexOfAccountCrKbe);
      }
      final String _tmpName_1;
      if (cursorIndexOfAccountCrName == -1) {
        _tmpName_1 = null;
      } else {
        _tmpName_1 = cursor.getString(cursorIndexOfAccountCrName);
      }
      final String _tmpValue;
      if (cursorIndexOfAccountCrValue == -1) {
        _tmpValue = null;
      } else {
        _tmpValue = cursor.getString(cursorIndexOfAccountCrValue);
      }
      final String _tmpIin;
      if (cursorIndexOfAccountCrIin == -1) {
        _tmpIin = null;
      } else {
        _tmpIin = cursor.getString(cursorIndexOfAccountCrIin);
      }
      final CountryModel _tmpCountry;
      // The account's country is created only if its code or name column is both present and
      // non-NULL; otherwise it stays null.
      if (!((cursorIndexOfAccountCrCountryCode == -1 || cursor.isNull(cursorIndexOfAccountCrCountryCode)) && (cursorIndexOfAccountCrCountryName == -1 || cursor.isNull(cursorIndexOfAccountCrCountryName)))) {
        final String _tmpCode;
        if (cursorIndexOfAccountCrCountryCode == -1) {
          _tmpCode = null;
        } else {
          _tmpCode = cursor.getString(cursorIndexOfAccountCrCountryCode);
        }
        final String _tmpName_2;
        if (cursorIndexOfAccountCrCountryName == -1) {
          _tmpName_2 = null;
        } else {
          _tmpName_2 = cursor.getString(cursorIndexOfAccountCrCountryName);
        }
        _tmpCountry = new CountryModel(_tmpCode,_tmpName_2);
      } else {
        _tmpCountry = null;
      }
      _tmpAccountCr = new IncomeAccountModel(_tmpId_1,_tmpKbe_1,_tmpCountry,_tmpName_1,_tmpValue,_tmpIin);
    } else {
      _tmpAccountCr = null;
    }
    final CountryModel _tmpCountry_1;
    // The transfer's own country follows the same present-and-non-NULL rule on country_code and
    // country_name.
    if (!((cursorIndexOfCountryCode == -1 || cursor.isNull(cursorIndexOfCountryCode)) && (cursorIndexOfCountryName == -1 || cursor.isNull(cursorIndexOfCountryName)))) {
      final String _tmpCode_1;
      if (cursorIndexOfCountryCode == -1) {
        _tmpCode_1 = null;
      } else {
        _tmpCode_1 = cursor.getString(cursorIndexOfCountryCode);
      }
      final String _tmpName_3;
      if (cursorIndexOfCountryName == -1) {
        _tmpName_3 = null;
      } else {
        _tmpName_3 = cursor.getString(cursorIndexOfCountryName);
      }
      _tmpCountry_1 = new CountryModel(_tmpCode_1,_tmpName_3);
    } else {
      _tmpCountry_1 = null;
    }
    // Same argument order as in observeAll, so both readers must change together whenever the
    // model's constructor changes.
    final IncomingTransferModel _item = new IncomingTransferModel(_tmpId,_tmpDate,_tmpEndDate,_tmpNote,_tmpStatus,_tmpAmount,_tmpCurrency,_tmpAccountDbId,_tmpTransactWaitId,_tmpMsgId,_tmpName,_tmpTransferType,_tmpPayFormat,_tmpTemplateDesc,_tmpMsgText,_tmpAccountCr,_tmpKnp,_tmpKbe,_tmpCountry_1,_tmpNarrative,_tmpRefer,_tmpDocType,_tmpDocDate,_tmpDocNum,_tmpComment);
    return _item;
  }
}
