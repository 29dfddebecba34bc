/*
 * Creates and opens the app's Room database. createOpenHelper gives the configured SQLite helper
 * factory a RoomOpenHelper delegate that creates, drops, validates and opens the schema. When the
 * database opens, it is stored and the invalidation tracker is started on it, so observers of the
 * one table hear about writes. clearAllTables empties that table away from the main thread.
 * getPreferenceDao hands out one DAO bound to this object.
 */
package kz.landavo.starbanking.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kz.landavo.starbanking.data.dao.DatabasePreferenceDao;
import kz.landavo.starbanking.data.dao.DatabasePreferenceDao_Impl;


/**
 * Room database holding the one preferences table. The schema text, the validation in
 * onValidateSchema, the table list in createInvalidationTracker and the delete list in
 * clearAllTables must all name the same table and columns.
 */
@SuppressWarnings("unchecked")
public final class DatabaseHelper_Impl extends DatabaseHelper {
  /**
   * Volatile so that the unlocked first read in getPreferenceDao sees a DAO that another thread
   * fully built under the lock.
   */
  private volatile DatabasePreferenceDao _databasePreferenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 10. Any table or column change needs this number raised, with a migration or
    // destructive fallback, and both hash strings passed at the end of this call replaced to
    // match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // keyId is the primary key, so each key holds at most one row, and neither column accepts
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConfiguration` (`keyId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens; it must equal the
        // first hash string passed to this helper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f2b0c5e1d6a4b7c8e9f0a1b2c3d4e5f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConfiguration`");
        // Registered callbacks, if there are any, are told about the destructive drop only after
        // the table is gone.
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
        // The database must be stored before internalInitInvalidationTracker sets up tracking on
        // it, so callbacks then receive a database that is ready.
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
        // Runs before any migration, so leftover full-text-search sync triggers cannot fire while
        // tables change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDatabaseConfiguration = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's position in the primary key: 1 for keyId, and 0 for
        // value, which is not part of it.
        _columnsDatabaseConfiguration.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConfiguration.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseConfiguration = new TableInfo("DatabaseConfiguration", _columnsDatabaseConfiguration, _foreignKeysDatabaseConfiguration, _indicesDatabaseConfiguration);
        final TableInfo _existingDatabaseConfiguration = TableInfo.read(_db, "DatabaseConfiguration");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, and Room then refuses to open the database, reporting this
        // Expected/Found text.
        if (! _infoDatabaseConfiguration.equals(_existingDatabaseConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConfiguration(kz.landavo.starbanking.data.dao.DatabaseConfiguration).\n"
                  + " Expected:\n" + _infoDatabaseConfiguration + "\n"
                  + " Found:\n" + _existingDatabaseConfiguration);
        }
        // The one table matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f2b0c5e1d6a4b7c8e9f0a1b2c3d4e5f", "5e4d3c2b1a0f9e8d7c6b5a4f3e2d1c0b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation can change
    // without editing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers on writes, so a new table left out would never
    // trigger updates.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseConfiguration");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming touch the disk, so a call on the main thread fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in one transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DatabaseConfiguration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the write-ahead log back into the main file. VACUUM then
      // shrinks that file, but it cannot run inside a transaction, so it is skipped while a
      // caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation, one DAO instance per database object.
   */
  @Override
  public DatabasePreferenceDao getPreferenceDao() {
    if (_databasePreferenceDao != null) {
      return _databasePreferenceDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering this block.
        if(_databasePreferenceDao == null) {
          _databasePreferenceDao = new DatabasePreferenceDao_Impl(this);
        }
        return _databasePreferenceDao;
      }
    }
  }
}
