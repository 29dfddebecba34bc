/*
 * Defines the app's Room-backed SQLite database: six entity tables hold payment services, their
 * parent and child links, service details, divisions, the chosen division and rate-transaction
 * records. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, open and
 * validate those tables. onOpen stores the handle and starts change tracking over the table names
 * given in createInvalidationTracker. Five DAO getters each build their DAO once, on first call,
 * under this instance's monitor. clearAllTables empties every entity table in one transaction and
 * then compacts the file.
 */
package kz.landavo.starbanking.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kz.landavo.starbanking.repository.database.daos.DivisionDao;
import kz.landavo.starbanking.repository.database.daos.DivisionDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceChildrenDao;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceChildrenDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDao;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDetailsDao;
import kz.landavo.starbanking.repository.database.daos.PaymentServiceDetailsDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PrefRateTransDao;
import kz.landavo.starbanking.repository.database.daos.PrefRateTransDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  // Each DAO field stays null until its getter first runs. volatile lets a thread on the unlocked
  // fast path of a getter see a DAO that another thread fully built inside the synchronized block.
  private volatile PaymentServiceDao _paymentServiceDao;

  private volatile PaymentServiceChildrenDao _paymentServiceChildrenDao;

  private volatile PaymentServiceDetailsDao _paymentServiceDetailsDao;

  private volatile DivisionDao _divisionDao;

  private volatile PrefRateTransDao _prefRateTransDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 11. The two trailing strings are the identity hash,
    // which must equal the value written to room_master_table in createAllTables, and the legacy
    // hash that RoomOpenHelper also accepts. Changing any table definition below means changing
    // the version, both hashes and onValidateSchema together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement harmless to rerun. Every column is NOT NULL.
        // PaymentServiceChildrenModel is keyed on local alone, so two rows may share a parentCode
        // and childCode when their local values differ, while a repeated local conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentServiceModel` (`code` TEXT NOT NULL, `description` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `isParent` INTEGER NOT NULL, `directOnline` INTEGER NOT NULL, `logoImg` TEXT NOT NULL, `navigation` TEXT NOT NULL, `isRegular` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentServiceChildrenModel` (`parentCode` TEXT NOT NULL, `childCode` TEXT NOT NULL, `local` TEXT NOT NULL, PRIMARY KEY(`local`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DivisionModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedDivisionModel` (`divisionId` TEXT NOT NULL, PRIMARY KEY(`divisionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentServiceDetailsModel` (`service` TEXT NOT NULL, `operationType` TEXT NOT NULL, `checkType` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `parameters` TEXT NOT NULL, `serviceDesc` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `logo` TEXT NOT NULL, `navigation` TEXT NOT NULL, PRIMARY KEY(`service`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrefRateTransModel` (`transId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`transId`))");
        // room_master_table holds one row under a fixed id. INSERT OR REPLACE overwrites that same
        // row, so the table keeps exactly one identity hash however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b5c7652a4d95d491202d30f90e0b6f3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped. room_master_table stays and is overwritten when
        // the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `PaymentServiceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentServiceChildrenModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DivisionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedDivisionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentServiceDetailsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PrefRateTransModel`");
        // mCallbacks is null when no callbacks were registered, so the check avoids a
        // NullPointerException. The loop indexes with a cached size instead of an iterator. The
        // same pattern repeats in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker and the registered callbacks run,
        // so both already see the open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers that Room keeps for full-text tables are dropped before migrations run, so
        // migration statements cannot fire them. onPostMigrate adds nothing afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table this builds the expected TableInfo, reads the real one from the file with
      // TableInfo.read and compares the two. The first mismatch, in the order below, returns a
      // failure whose message shows both shapes. Each Column gives the name, type, NOT NULL flag,
      // position in the primary key (1 for the key column, 0 otherwise) and no default. For
      // example, a nullable description column in the file would make equals fail and report
      // PaymentServiceModel.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPaymentServiceModel = new HashMap<String, TableInfo.Column>(8);
        _columnsPaymentServiceModel.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("isParent", new TableInfo.Column("isParent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("directOnline", new TableInfo.Column("directOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("logoImg", new TableInfo.Column("logoImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("navigation", new TableInfo.Column("navigation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceModel.put("isRegular", new TableInfo.Column("isRegular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table has foreign keys or indices, so every such set is empty. An index added to a
        // table's CREATE statement must also be added here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentServiceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentServiceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentServiceModel = new TableInfo("PaymentServiceModel", _columnsPaymentServiceModel, _foreignKeysPaymentServiceModel, _indicesPaymentServiceModel);
        final TableInfo _existingPaymentServiceModel = TableInfo.read(_db, "PaymentServiceModel");
        if (! _infoPaymentServiceModel.equals(_existingPaymentServiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentServiceModel(kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel).\n"
                  + " Expected:\n" + _infoPaymentServiceModel + "\n"
                  + " Found:\n" + _existingPaymentServiceModel);
        }
        // PaymentServiceChildrenModel gives primary-key position 1 only to local, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPaymentServiceChildrenModel = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentServiceChildrenModel.put("parentCode", new TableInfo.Column("parentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceChildrenModel.put("childCode", new TableInfo.Column("childCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceChildrenModel.put("local", new TableInfo.Column("local", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentServiceChildrenModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentServiceChildrenModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentServiceChildrenModel = new TableInfo("PaymentServiceChildrenModel", _columnsPaymentServiceChildrenModel, _foreignKeysPaymentServiceChildrenModel, _indicesPaymentServiceChildrenModel);
        final TableInfo _existingPaymentServiceChildrenModel = TableInfo.read(_db, "PaymentServiceChildrenModel");
        if (! _infoPaymentServiceChildrenModel.equals(_existingPaymentServiceChildrenModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentServiceChildrenModel(kz.landavo.starbanking.data.model.entity.payments.PaymentServiceChildrenModel).\n"
                  + " Expected:\n" + _infoPaymentServiceChildrenModel + "\n"
                  + " Found:\n" + _existingPaymentServiceChildrenModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDivisionModel = new HashMap<String, TableInfo.Column>(2);
        _columnsDivisionModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDivisionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDivisionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDivisionModel = new TableInfo("DivisionModel", _columnsDivisionModel, _foreignKeysDivisionModel, _indicesDivisionModel);
        final TableInfo _existingDivisionModel = TableInfo.read(_db, "DivisionModel");
        if (! _infoDivisionModel.equals(_existingDivisionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DivisionModel(kz.landavo.starbanking.data.model.entity.DivisionModel).\n"
                  + " Expected:\n" + _infoDivisionModel + "\n"
                  + " Found:\n" + _existingDivisionModel);
        }
        // SelectedDivisionModel has a single column, divisionId, which is also its key, so the
        // table can hold each division id at most once.
        final HashMap<String, TableInfo.Column> _columnsSelectedDivisionModel = new HashMap<String, TableInfo.Column>(1);
        _columnsSelectedDivisionModel.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedDivisionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedDivisionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedDivisionModel = new TableInfo("SelectedDivisionModel", _columnsSelectedDivisionModel, _foreignKeysSelectedDivisionModel, _indicesSelectedDivisionModel);
        final TableInfo _existingSelectedDivisionModel = TableInfo.read(_db, "SelectedDivisionModel");
        if (! _infoSelectedDivisionModel.equals(_existingSelectedDivisionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedDivisionModel(kz.landavo.starbanking.data.model.entity.SelectedDivisionModel).\n"
                  + " Expected:\n" + _infoSelectedDivisionModel + "\n"
                  + " Found:\n" + _existingSelectedDivisionModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPaymentServiceDetailsModel = new HashMap<String, TableInfo.Column>(9);
        _columnsPaymentServiceDetailsModel.put("service", new TableInfo.Column("service", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("operationType", new TableInfo.Column("operationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("checkType", new TableInfo.Column("checkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("serviceDesc", new TableInfo.Column("serviceDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentServiceDetailsModel.put("navigation", new TableInfo.Column("navigation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentServiceDetailsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentServiceDetailsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentServiceDetailsModel = new TableInfo("PaymentServiceDetailsModel", _columnsPaymentServiceDetailsModel, _foreignKeysPaymentServiceDetailsModel, _indicesPaymentServiceDetailsModel);
        final TableInfo _existingPaymentServiceDetailsModel = TableInfo.read(_db, "PaymentServiceDetailsModel");
        if (! _infoPaymentServiceDetailsModel.equals(_existingPaymentServiceDetailsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentServiceDetailsModel(kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel).\n"
                  + " Expected:\n" + _infoPaymentServiceDetailsModel + "\n"
                  + " Found:\n" + _existingPaymentServiceDetailsModel);
        }
        // Both PrefRateTransModel columns are INTEGER, with transId as the key. Any type change
        // here must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsPrefRateTransModel = new HashMap<String, TableInfo.Column>(2);
        _columnsPrefRateTransModel.put("transId", new TableInfo.Column("transId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrefRateTransModel.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrefRateTransModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrefRateTransModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrefRateTransModel = new TableInfo("PrefRateTransModel", _columnsPrefRateTransModel, _foreignKeysPrefRateTransModel, _indicesPrefRateTransModel);
        final TableInfo _existingPrefRateTransModel = TableInfo.read(_db, "PrefRateTransModel");
        if (! _infoPrefRateTransModel.equals(_existingPrefRateTransModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PrefRateTransModel(kz.landavo.starbanking.data.model.entity.rate.PrefRateTransModel).\n"
                  + " Expected:\n" + _infoPrefRateTransModel + "\n"
                  + " Found:\n" + _existingPrefRateTransModel);
        }
        // Only reached when all six tables match their definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b5c7652a4d95d491202d30f90e0b6f3", "03d6580f9b47a3edef9ce3beba0a6019");
    // The file name comes from the configuration. A null name gives an in-memory database under
    // SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete SQLite helper implementation. This
    // method only supplies the callback and the name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. The listed names
    // must cover every entity table, or observers miss writes to any table left out.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PaymentServiceModel","PaymentServiceChildrenModel","DivisionModel","SelectedDivisionModel","PaymentServiceDetailsModel","PrefRateTransModel");
  }

  @Override
  public void clearAllTables() {
    // The call is refused on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, on an exception,
      // none is. Observers never see a half-cleared state.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PaymentServiceModel`");
      _db.execSQL("DELETE FROM `PaymentServiceChildrenModel`");
      _db.execSQL("DELETE FROM `DivisionModel`");
      _db.execSQL("DELETE FROM `SelectedDivisionModel`");
      _db.execSQL("DELETE FROM `PaymentServiceDetailsModel`");
      _db.execSQL("DELETE FROM `PrefRateTransModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws. It commits only if setTransactionSuccessful
      // was reached.
      super.endTransaction();
      // A full checkpoint writes pending write-ahead log pages into the main file, and the cursor
      // is closed at once. VACUUM cannot run inside a transaction, so it is skipped while a
      // caller's enclosing transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read returns an existing DAO. The second null check
  // inside the lock stops two threads that both saw null from each creating a DAO. Each DAO
  // receives this database instance.
  @Override
  public PaymentServiceDao getPaymentServiceDao() {
    if (_paymentServiceDao != null) {
      return _paymentServiceDao;
    } else {
      synchronized(this) {
        if(_paymentServiceDao == null) {
          _paymentServiceDao = new PaymentServiceDao_Impl(this);
        }
        return _paymentServiceDao;
      }
    }
  }

  // The getter's name differs from its DAO type, but it follows the same one-time pattern and uses
  // its own field.
  @Override
  public PaymentServiceChildrenDao getPayPaymentServiceChildren() {
    if (_paymentServiceChildrenDao != null) {
      return _paymentServiceChildrenDao;
    } else {
      synchronized(this) {
        if(_paymentServiceChildrenDao == null) {
          _paymentServiceChildrenDao = new PaymentServiceChildrenDao_Impl(this);
        }
        return _paymentServiceChildrenDao;
      }
    }
  }

  // Lazily builds PaymentServiceDetailsDao_Impl once, guarded like the other getters.
  @Override
  public PaymentServiceDetailsDao getPaymentServiceDetailsDao() {
    if (_paymentServiceDetailsDao != null) {
      return _paymentServiceDetailsDao;
    } else {
      synchronized(this) {
        if(_paymentServiceDetailsDao == null) {
          _paymentServiceDetailsDao = new PaymentServiceDetailsDao_Impl(this);
        }
        return _paymentServiceDetailsDao;
      }
    }
  }

  // Lazily builds DivisionDao_Impl once, guarded like the other getters.
  @Override
  public DivisionDao getDivisionDao() {
    if (_divisionDao != null) {
      return _divisionDao;
    } else {
      synchronized(this) {
        if(_divisionDao == null) {
          _divisionDao = new DivisionDao_Impl(this);
        }
        return _divisionDao;
      }
    }
  }

  // Lazily builds PrefRateTransDao_Impl once. All five getters lock on this, so first-time
  // creation of different DAOs is serialised too.
  @Override
  public PrefRateTransDao getPrefRateTransDao() {
    if (_prefRateTransDao != null) {
      return _prefRateTransDao;
    } else {
      synchronized(this) {
        if(_prefRateTransDao == null) {
          _prefRateTransDao = new PrefRateTransDao_Impl(this);
        }
        return _prefRateTransDao;
      }
    }
  }
}
