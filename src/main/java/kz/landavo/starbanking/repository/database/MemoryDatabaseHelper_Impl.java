/*
 * Supplies the concrete database behind MemoryDatabaseHelper. Room's RoomOpenHelper drives it to
 * create, drop, validate and open ten tables in SQLite, and it hands out ten lazily built DAO
 * objects. createOpenHelper wires a RoomOpenHelper.Delegate for schema version 18 into the
 * SupportSQLiteOpenHelper taken from the DatabaseConfiguration. When the database opens, the
 * delegate stores it in mDatabase and starts the invalidation tracker, whose table list comes from
 * createInvalidationTracker. The same ten table names must agree across createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, or validation
 * fails and observers miss changes. Each DAO is cached in a volatile field and built with this
 * object as its database.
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

import kz.landavo.starbanking.repository.database.daos.AccountsInfoDao;
import kz.landavo.starbanking.repository.database.daos.AccountsInfoDao_Impl;
import kz.landavo.starbanking.repository.database.daos.CashbackInfoDao;
import kz.landavo.starbanking.repository.database.daos.CashbackInfoDao_Impl;
import kz.landavo.starbanking.repository.database.daos.IncomePrefRateDao;
import kz.landavo.starbanking.repository.database.daos.IncomePrefRateDao_Impl;
import kz.landavo.starbanking.repository.database.daos.IncomingTransferDao;
import kz.landavo.starbanking.repository.database.daos.IncomingTransferDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PaymentInvoicesDao;
import kz.landavo.starbanking.repository.database.daos.PaymentInvoicesDao_Impl;
import kz.landavo.starbanking.repository.database.daos.PaymentRecommendDao;
import kz.landavo.starbanking.repository.database.daos.PaymentRecommendDao_Impl;
import kz.landavo.starbanking.repository.database.daos.RegularPaymentDao;
import kz.landavo.starbanking.repository.database.daos.RegularPaymentDao_Impl;
import kz.landavo.starbanking.repository.database.daos.RegularTransferDao;
import kz.landavo.starbanking.repository.database.daos.RegularTransferDao_Impl;
import kz.landavo.starbanking.repository.database.daos.StatementDao;
import kz.landavo.starbanking.repository.database.daos.StatementDao_Impl;
import kz.landavo.starbanking.repository.database.daos.TemplateDao;
import kz.landavo.starbanking.repository.database.daos.TemplateDao_Impl;

/**
 * Implements the abstract DAO getters of MemoryDatabaseHelper and the RoomDatabase hooks that
 * build the open helper and the invalidation tracker. The unchecked-warning suppression covers the
 * raw generic use inside these hooks and has no effect at run time.
 */
@SuppressWarnings("unchecked")
public final class MemoryDatabaseHelper_Impl extends MemoryDatabaseHelper {
  /**
   * Cache for the single TemplateDao instance, filled on first call to getTemplateDao. It is
   * volatile so a thread taking the unsynchronized fast path in the getter sees a fully
   * constructed object once another thread has published it under the lock. The nine fields below
   * follow the same rule for their own getters.
   */
  private volatile TemplateDao _templateDao;

  private volatile RegularTransferDao _regularTransferDao;

  private volatile RegularPaymentDao _regularPaymentDao;

  private volatile PaymentInvoicesDao _paymentInvoicesDao;

  private volatile PaymentRecommendDao _paymentRecommendDao;

  private volatile IncomingTransferDao _incomingTransferDao;

  private volatile IncomePrefRateDao _incomePrefRateDao;

  private volatile StatementDao _statementDao;

  private volatile AccountsInfoDao _accountsInfoDao;

  private volatile CashbackInfoDao _cashbackInfoDao;

  /**
   * Called by RoomDatabase during initialisation, before any query, to obtain the helper through
   * which every connection is opened. All schema work happens in the delegate built here, when
   * SQLite reports create, upgrade or open, not when this method runs.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 18 passed to the delegate is the schema version. A database file with a lower stored
    // version goes through the migration path, which calls onPreMigrate, the registered migrations
    // and then onValidateSchema. Raising the version without a matching migration or a destructive
    // fallback makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Builds every table from scratch. RoomOpenHelper runs it when the file is new, and again
      // right after dropAllTables when a destructive fallback replaces an old schema. IF NOT
      // EXISTS lets it skip tables that are already present rather than fail on them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // TemplateModel uses templateId as a plain INTEGER primary key without AUTOINCREMENT, so
        // rows carry caller-chosen ids and a second insert with the same id collides. The table
        // has 48 columns, and date is the only one that may hold NULL. The db_ and cr_ columns are
        // two parallel groups of ten fields each, running from accountCrId through paysys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TemplateModel` (`templateId` INTEGER NOT NULL, `templateDesc` TEXT NOT NULL, `cost` REAL NOT NULL, `newInvoice` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `date` TEXT, `desc` TEXT NOT NULL, `provider` TEXT NOT NULL, `logoImg` TEXT NOT NULL, `note` TEXT NOT NULL, `redo` INTEGER NOT NULL, `parameters` TEXT NOT NULL, `payService` TEXT NOT NULL, `status` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `accountTypeDb` TEXT NOT NULL, `accountTypeCr` TEXT NOT NULL, `transactId` INTEGER NOT NULL, `transferType` TEXT NOT NULL, `type` TEXT NOT NULL, `knp` TEXT NOT NULL, `kbe` TEXT NOT NULL, `interbankType` TEXT NOT NULL, `isWait` INTEGER NOT NULL, `narrative` TEXT NOT NULL, `isConv` INTEGER NOT NULL, `isRegular` INTEGER NOT NULL, `db_accountCrId` INTEGER NOT NULL, `db_idn` TEXT NOT NULL, `db_token` TEXT NOT NULL, `db_name` TEXT NOT NULL, `db_value` TEXT NOT NULL, `db_type` TEXT NOT NULL, `db_bank` TEXT NOT NULL, `db_transferDirection` TEXT NOT NULL, `db_iin` TEXT NOT NULL, `db_paysys` TEXT NOT NULL, `cr_accountCrId` INTEGER NOT NULL, `cr_idn` TEXT NOT NULL, `cr_token` TEXT NOT NULL, `cr_name` TEXT NOT NULL, `cr_value` TEXT NOT NULL, `cr_type` TEXT NOT NULL, `cr_bank` TEXT NOT NULL, `cr_transferDirection` TEXT NOT NULL, `cr_iin` TEXT NOT NULL, `cr_paysys` TEXT NOT NULL, PRIMARY KEY(`templateId`))");
        // RegularModel has 16 columns keyed by regularId. startDate and endDate are the only
        // nullable ones, so every other field must be supplied on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegularModel` (`regularId` INTEGER NOT NULL, `regularDesc` TEXT NOT NULL, `desc` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, `status` INTEGER NOT NULL, `transferType` TEXT NOT NULL, `period` TEXT NOT NULL, `periodName` TEXT NOT NULL, `periodDate` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `accountDbId` INTEGER NOT NULL, `accountCrValue` TEXT NOT NULL, PRIMARY KEY(`regularId`))");
        // The key of PaymentInvoiceModel is the TEXT column id, so invoices are identified by
        // strings rather than numbers. Of its 12 columns, only dateToPay may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentInvoiceModel` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `logoImg` TEXT NOT NULL, `description` TEXT NOT NULL, `amountToPay` REAL NOT NULL, `dateToPay` TEXT, `payStatus` INTEGER NOT NULL, `notifyInvoiceId` INTEGER NOT NULL, `transactionId` TEXT NOT NULL, `checkDetails` TEXT NOT NULL, `parameterLine` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // IncomingTransferModel is the first table whose id is INTEGER PRIMARY KEY AUTOINCREMENT.
        // SQLite assigns the id and never reuses one, even after a delete, by tracking the highest
        // value in sqlite_sequence. All 32 columns are NOT NULL, including the account_cr_ and
        // country_ groups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncomingTransferModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `endDate` TEXT NOT NULL, `note` TEXT NOT NULL, `status` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `accountDbId` INTEGER NOT NULL, `transactWaitId` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `transferType` TEXT NOT NULL, `payFormat` TEXT NOT NULL, `templateDesc` TEXT NOT NULL, `msgText` TEXT NOT NULL, `knp` TEXT NOT NULL, `kbe` TEXT NOT NULL, `narrative` TEXT NOT NULL, `refer` TEXT NOT NULL, `docType` TEXT NOT NULL, `docDate` TEXT NOT NULL, `docNum` TEXT NOT NULL, `comment` TEXT NOT NULL, `account_cr_id` INTEGER NOT NULL, `account_cr_kbe` TEXT NOT NULL, `account_cr_name` TEXT NOT NULL, `account_cr_value` TEXT NOT NULL, `account_cr_iin` TEXT NOT NULL, `account_cr_country_code` TEXT NOT NULL, `account_cr_country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL)");
        // IncomePrefRateModel has 13 non-null columns and a caller-supplied integer id as key.
        // transId is a separate ordinary column with no uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IncomePrefRateModel` (`id` INTEGER NOT NULL, `transId` INTEGER NOT NULL, `date` TEXT NOT NULL, `rejectFl` TEXT NOT NULL, `subject` TEXT NOT NULL, `note` TEXT NOT NULL, `tradeName` TEXT NOT NULL, `tradeType` TEXT NOT NULL, `amount` REAL NOT NULL, `rate` REAL NOT NULL, `currencySell` TEXT NOT NULL, `currencyBuy` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This one-column table keeps a set of distinct code strings, because code is the whole
        // primary key. Inserting the same code twice collides instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentServiceRecommendModel` (`code` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // The key here is local, not parentCode or childCode. Two rows may therefore share the
        // same parent and child pair as long as local differs, and rows with the same local value
        // collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentServiceChildrenModel` (`parentCode` TEXT NOT NULL, `childCode` TEXT NOT NULL, `local` TEXT NOT NULL, PRIMARY KEY(`local`))");
        // StatementModel has 40 columns and an autoincrementing id. Nullable columns are
        // transactionDate, cms, cashback, bonus, installment_code and the eight installment totals
        // and counts from totalAmount to paysCount, so readers must handle NULL in each of them.
        // operationDateInMillis is stored as a non-null INTEGER beside the text date and time
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatementModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `operationDate` TEXT NOT NULL, `operationTime` TEXT NOT NULL, `operationDateInMillis` INTEGER NOT NULL, `transactionDate` TEXT, `transactionTime` TEXT NOT NULL, `isBlocked` TEXT NOT NULL, `isIncome` INTEGER NOT NULL, `title` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `cms` REAL, `imageUrl` TEXT NOT NULL, `cashback` TEXT, `bonus` REAL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `mask` TEXT NOT NULL, `psys` TEXT NOT NULL, `accountName` TEXT NOT NULL, `productCode` TEXT NOT NULL, `bonusType` TEXT NOT NULL, `expfl` INTEGER NOT NULL, `monthfl` INTEGER NOT NULL, `status` TEXT NOT NULL, `rrn` TEXT NOT NULL, `transactionId` INTEGER NOT NULL, `eci` TEXT NOT NULL, `operDate` TEXT NOT NULL, `operTime` TEXT NOT NULL, `installment_code` TEXT, `totalAmount` REAL, `totalCommission` REAL, `payAmount` REAL, `payCommission` REAL, `paidAmount` REAL, `leftAmount` REAL, `paidCount` INTEGER, `paysCount` INTEGER)");
        // AccountsInfoModel has 24 columns keyed by id. Only the four debt_installment_ amounts
        // may be NULL, while every other amount is a required REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountsInfoModel` (`id` INTEGER NOT NULL, `iban` TEXT NOT NULL, `installmentEnabled` INTEGER NOT NULL, `categoriesSelected` INTEGER NOT NULL, `categoriesChose` INTEGER NOT NULL, `fineAmount` REAL NOT NULL, `overDebtAmount` REAL NOT NULL, `totalDebtAmount` REAL NOT NULL, `totalCmsAmount` REAL NOT NULL, `totalPrcAmount` REAL NOT NULL, `totalMinAmount` REAL NOT NULL, `graceAmount` REAL NOT NULL, `fullAmount` REAL NOT NULL, `status` TEXT NOT NULL, `accountName` TEXT NOT NULL, `payAmount` REAL NOT NULL, `prcAmount` REAL NOT NULL, `cmsAmount` REAL NOT NULL, `minAmount` REAL NOT NULL, `totalAmount` REAL NOT NULL, `debt_installment_pay_amount` REAL, `debt_installment_prc_amount` REAL, `debt_installment_cms_amount` REAL, `debt_installment_min_amount` REAL, PRIMARY KEY(`id`))");
        // CashbackInfoModel is the smallest data table, with seven non-null columns keyed by id.
        // monthReach and transReach are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashbackInfoModel` (`id` INTEGER NOT NULL, `iban` TEXT NOT NULL, `monthAmount` REAL NOT NULL, `monthDiff` REAL NOT NULL, `monthReach` INTEGER NOT NULL, `transDiff` REAL NOT NULL, `transReach` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema hash that RoomOpenHelper checks each time the
        // database opens. It is created together with the data tables so a fresh file passes that
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The string written here must
        // equal the first hash passed to RoomOpenHelper at the end of the delegate; RoomOpenHelper
        // refuses to open a file whose stored value matches neither hash it was given.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81d16ed09d714694bf252b701e7bcff3')");
      }

      // Removes all ten data tables so createAllTables can rebuild them. RoomOpenHelper calls it
      // only on the destructive-fallback path. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TemplateModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RegularModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentInvoiceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `IncomingTransferModel`");
        _db.execSQL("DROP TABLE IF EXISTS `IncomePrefRateModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentServiceRecommendModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentServiceChildrenModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StatementModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountsInfoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CashbackInfoModel`");
        // mCallbacks is checked for null before the loop. The loop indexes up to a size captured
        // once, and it runs only after every table is gone, so each onDestructiveMigration
        // callback sees the database without its data tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so the callbacks notified
      // here can already read and write the fresh tables. It does no schema work of its own.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, once creation or migration is done.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before user callbacks run,
        // because both use the database through this object. Reversing the order would leave them
        // working on an unset connection.
        mDatabase = _db;
        // Installs the tracker on this connection, using the table names from
        // createInvalidationTracker, so later writes can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any registered migration. It drops the FTS synchronisation triggers that
      // DBUtil finds, so migrations do not trip over triggers tied to tables they change. None of
      // the ten tables created here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step runs after a migration. The schema is checked separately in onValidateSchema,
      // which reports any table the migration left in the wrong shape.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one, table by table, in creation order, and
      // returns at the first mismatch. RoomOpenHelper uses a false result to stop the open with
      // the message built here. A success result is returned only after all ten tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count, 48 here. Each TableInfo.Column takes the
        // name, type affinity, a not-null flag, the position in the primary key (1 for the first
        // key column, 0 if the column is outside the key), a null default value and a marker that
        // the column comes from the entity. For example, templateId is INTEGER, not null and key
        // position 1, which matches its PRIMARY KEY clause in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTemplateModel = new HashMap<String, TableInfo.Column>(48);
        _columnsTemplateModel.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("templateDesc", new TableInfo.Column("templateDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("newInvoice", new TableInfo.Column("newInvoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is marked nullable to mirror the TEXT column created without NOT NULL. Flipping
        // this flag without changing the CREATE statement would make every existing database fail
        // validation.
        _columnsTemplateModel.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("logoImg", new TableInfo.Column("logoImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("redo", new TableInfo.Column("redo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("payService", new TableInfo.Column("payService", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("accountTypeDb", new TableInfo.Column("accountTypeDb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("accountTypeCr", new TableInfo.Column("accountTypeCr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("transactId", new TableInfo.Column("transactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("transferType", new TableInfo.Column("transferType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("knp", new TableInfo.Column("knp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("kbe", new TableInfo.Column("kbe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("interbankType", new TableInfo.Column("interbankType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("isWait", new TableInfo.Column("isWait", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("narrative", new TableInfo.Column("narrative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("isConv", new TableInfo.Column("isConv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("isRegular", new TableInfo.Column("isRegular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_accountCrId", new TableInfo.Column("db_accountCrId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_idn", new TableInfo.Column("db_idn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_token", new TableInfo.Column("db_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_name", new TableInfo.Column("db_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_value", new TableInfo.Column("db_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_type", new TableInfo.Column("db_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_bank", new TableInfo.Column("db_bank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_transferDirection", new TableInfo.Column("db_transferDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_iin", new TableInfo.Column("db_iin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("db_paysys", new TableInfo.Column("db_paysys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_accountCrId", new TableInfo.Column("cr_accountCrId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_idn", new TableInfo.Column("cr_idn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_token", new TableInfo.Column("cr_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_name", new TableInfo.Column("cr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_value", new TableInfo.Column("cr_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_type", new TableInfo.Column("cr_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_bank", new TableInfo.Column("cr_bank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_transferDirection", new TableInfo.Column("cr_transferDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_iin", new TableInfo.Column("cr_iin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateModel.put("cr_paysys", new TableInfo.Column("cr_paysys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table, so both sets are empty. The same
        // holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateModel = new TableInfo("TemplateModel", _columnsTemplateModel, _foreignKeysTemplateModel, _indicesTemplateModel);
        // TableInfo.read inspects the table as SQLite actually stores it. If the table is missing,
        // the description it returns has no columns and the comparison fails.
        final TableInfo _existingTemplateModel = TableInfo.read(_db, "TemplateModel");
        // Equality covers the table name, the columns with their type, nullability and key
        // position, and the foreign keys. Any drift between the CREATE statement and this expected
        // map shows up here.
        if (! _infoTemplateModel.equals(_existingTemplateModel)) {
          // The failure message names the entity class and prints both descriptions, so a broken
          // migration can be diagnosed by diffing Expected against Found.
          return new RoomOpenHelper.ValidationResult(false, "TemplateModel(kz.landavo.starbanking.data.model.entity.payments.TemplateModel).\n"
                  + " Expected:\n" + _infoTemplateModel + "\n"
                  + " Found:\n" + _existingTemplateModel);
        }
        // RegularModel expects 16 columns. startDate and endDate are the only ones with the
        // not-null flag set to false, matching the two unconstrained TEXT columns in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsRegularModel = new HashMap<String, TableInfo.Column>(16);
        _columnsRegularModel.put("regularId", new TableInfo.Column("regularId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("regularDesc", new TableInfo.Column("regularDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("transferType", new TableInfo.Column("transferType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("periodName", new TableInfo.Column("periodName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("periodDate", new TableInfo.Column("periodDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("accountDbId", new TableInfo.Column("accountDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegularModel.put("accountCrValue", new TableInfo.Column("accountCrValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegularModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegularModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegularModel = new TableInfo("RegularModel", _columnsRegularModel, _foreignKeysRegularModel, _indicesRegularModel);
        final TableInfo _existingRegularModel = TableInfo.read(_db, "RegularModel");
        if (! _infoRegularModel.equals(_existingRegularModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RegularModel(kz.landavo.starbanking.data.model.entity.transfers.RegularModel).\n"
                  + " Expected:\n" + _infoRegularModel + "\n"
                  + " Found:\n" + _existingRegularModel);
        }
        // PaymentInvoiceModel expects 12 columns, with a TEXT id as the key column at position 1
        // and dateToPay as the single nullable column.
        final HashMap<String, TableInfo.Column> _columnsPaymentInvoiceModel = new HashMap<String, TableInfo.Column>(12);
        _columnsPaymentInvoiceModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("logoImg", new TableInfo.Column("logoImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("amountToPay", new TableInfo.Column("amountToPay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("dateToPay", new TableInfo.Column("dateToPay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("notifyInvoiceId", new TableInfo.Column("notifyInvoiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("checkDetails", new TableInfo.Column("checkDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("parameterLine", new TableInfo.Column("parameterLine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentInvoiceModel.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentInvoiceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentInvoiceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentInvoiceModel = new TableInfo("PaymentInvoiceModel", _columnsPaymentInvoiceModel, _foreignKeysPaymentInvoiceModel, _indicesPaymentInvoiceModel);
        final TableInfo _existingPaymentInvoiceModel = TableInfo.read(_db, "PaymentInvoiceModel");
        if (! _infoPaymentInvoiceModel.equals(_existingPaymentInvoiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentInvoiceModel(kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel).\n"
                  + " Expected:\n" + _infoPaymentInvoiceModel + "\n"
                  + " Found:\n" + _existingPaymentInvoiceModel);
        }
        // IncomingTransferModel expects 32 columns, all not null. Only id carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsIncomingTransferModel = new HashMap<String, TableInfo.Column>(32);
        _columnsIncomingTransferModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("accountDbId", new TableInfo.Column("accountDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("transactWaitId", new TableInfo.Column("transactWaitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("transferType", new TableInfo.Column("transferType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("payFormat", new TableInfo.Column("payFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("templateDesc", new TableInfo.Column("templateDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("msgText", new TableInfo.Column("msgText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("knp", new TableInfo.Column("knp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("kbe", new TableInfo.Column("kbe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("narrative", new TableInfo.Column("narrative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("refer", new TableInfo.Column("refer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("docType", new TableInfo.Column("docType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("docDate", new TableInfo.Column("docDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("docNum", new TableInfo.Column("docNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_id", new TableInfo.Column("account_cr_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_kbe", new TableInfo.Column("account_cr_kbe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_name", new TableInfo.Column("account_cr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_value", new TableInfo.Column("account_cr_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_iin", new TableInfo.Column("account_cr_iin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_country_code", new TableInfo.Column("account_cr_country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("account_cr_country_name", new TableInfo.Column("account_cr_country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomingTransferModel.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncomingTransferModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncomingTransferModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncomingTransferModel = new TableInfo("IncomingTransferModel", _columnsIncomingTransferModel, _foreignKeysIncomingTransferModel, _indicesIncomingTransferModel);
        final TableInfo _existingIncomingTransferModel = TableInfo.read(_db, "IncomingTransferModel");
        if (! _infoIncomingTransferModel.equals(_existingIncomingTransferModel)) {
          return new RoomOpenHelper.ValidationResult(false, "IncomingTransferModel(kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel).\n"
                  + " Expected:\n" + _infoIncomingTransferModel + "\n"
                  + " Found:\n" + _existingIncomingTransferModel);
        }
        // IncomePrefRateModel expects 13 non-null columns with id as the key. transId has position
        // 0 because it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsIncomePrefRateModel = new HashMap<String, TableInfo.Column>(13);
        _columnsIncomePrefRateModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("transId", new TableInfo.Column("transId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("rejectFl", new TableInfo.Column("rejectFl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("tradeName", new TableInfo.Column("tradeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("tradeType", new TableInfo.Column("tradeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("currencySell", new TableInfo.Column("currencySell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("currencyBuy", new TableInfo.Column("currencyBuy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIncomePrefRateModel.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncomePrefRateModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncomePrefRateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncomePrefRateModel = new TableInfo("IncomePrefRateModel", _columnsIncomePrefRateModel, _foreignKeysIncomePrefRateModel, _indicesIncomePrefRateModel);
        final TableInfo _existingIncomePrefRateModel = TableInfo.read(_db, "IncomePrefRateModel");
        if (! _infoIncomePrefRateModel.equals(_existingIncomePrefRateModel)) {
          return new RoomOpenHelper.ValidationResult(false, "IncomePrefRateModel(kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel).\n"
                  + " Expected:\n" + _infoIncomePrefRateModel + "\n"
                  + " Found:\n" + _existingIncomePrefRateModel);
        }
        // A one-entry map whose code column is both the only column and the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsPaymentServiceRecommendModel = new HashMap<String, TableInfo.Column>(1);
        _columnsPaymentServiceRecommendModel.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentServiceRecommendModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentServiceRecommendModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentServiceRecommendModel = new TableInfo("PaymentServiceRecommendModel", _columnsPaymentServiceRecommendModel, _foreignKeysPaymentServiceRecommendModel, _indicesPaymentServiceRecommendModel);
        final TableInfo _existingPaymentServiceRecommendModel = TableInfo.read(_db, "PaymentServiceRecommendModel");
        if (! _infoPaymentServiceRecommendModel.equals(_existingPaymentServiceRecommendModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentServiceRecommendModel(kz.landavo.starbanking.data.model.entity.payments.PaymentServiceRecommendModel).\n"
                  + " Expected:\n" + _infoPaymentServiceRecommendModel + "\n"
                  + " Found:\n" + _existingPaymentServiceRecommendModel);
        }
        // The key position 1 is on local, even though local is listed third. Key positions count
        // columns within the primary key, not their order in the table, so parentCode and
        // childCode stay at 0.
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
        // StatementModel expects 40 columns. Thirteen of them carry a false not-null flag:
        // transactionDate, cms, cashback, bonus, installment_code and the eight installment amount
        // and count columns. Each flag must mirror whether the CREATE statement omits NOT NULL for
        // that column.
        final HashMap<String, TableInfo.Column> _columnsStatementModel = new HashMap<String, TableInfo.Column>(40);
        _columnsStatementModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("operationDate", new TableInfo.Column("operationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("operationTime", new TableInfo.Column("operationTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("operationDateInMillis", new TableInfo.Column("operationDateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("transactionTime", new TableInfo.Column("transactionTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("isBlocked", new TableInfo.Column("isBlocked", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("isIncome", new TableInfo.Column("isIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("cms", new TableInfo.Column("cms", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("cashback", new TableInfo.Column("cashback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("bonus", new TableInfo.Column("bonus", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("mask", new TableInfo.Column("mask", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("psys", new TableInfo.Column("psys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("productCode", new TableInfo.Column("productCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("bonusType", new TableInfo.Column("bonusType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("expfl", new TableInfo.Column("expfl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("monthfl", new TableInfo.Column("monthfl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("rrn", new TableInfo.Column("rrn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("eci", new TableInfo.Column("eci", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("operDate", new TableInfo.Column("operDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("operTime", new TableInfo.Column("operTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("installment_code", new TableInfo.Column("installment_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("totalCommission", new TableInfo.Column("totalCommission", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("payAmount", new TableInfo.Column("payAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("payCommission", new TableInfo.Column("payCommission", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("leftAmount", new TableInfo.Column("leftAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("paidCount", new TableInfo.Column("paidCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatementModel.put("paysCount", new TableInfo.Column("paysCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatementModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatementModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatementModel = new TableInfo("StatementModel", _columnsStatementModel, _foreignKeysStatementModel, _indicesStatementModel);
        final TableInfo _existingStatementModel = TableInfo.read(_db, "StatementModel");
        if (! _infoStatementModel.equals(_existingStatementModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StatementModel(kz.landavo.starbanking.data.model.entity.StatementModel).\n"
                  + " Expected:\n" + _infoStatementModel + "\n"
                  + " Found:\n" + _existingStatementModel);
        }
        // AccountsInfoModel expects 24 columns. The four debt_installment_ amounts are the only
        // nullable ones, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsAccountsInfoModel = new HashMap<String, TableInfo.Column>(24);
        _columnsAccountsInfoModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("iban", new TableInfo.Column("iban", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("installmentEnabled", new TableInfo.Column("installmentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("categoriesSelected", new TableInfo.Column("categoriesSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("categoriesChose", new TableInfo.Column("categoriesChose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("fineAmount", new TableInfo.Column("fineAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("overDebtAmount", new TableInfo.Column("overDebtAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("totalDebtAmount", new TableInfo.Column("totalDebtAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("totalCmsAmount", new TableInfo.Column("totalCmsAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("totalPrcAmount", new TableInfo.Column("totalPrcAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("totalMinAmount", new TableInfo.Column("totalMinAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("graceAmount", new TableInfo.Column("graceAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("fullAmount", new TableInfo.Column("fullAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("payAmount", new TableInfo.Column("payAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("prcAmount", new TableInfo.Column("prcAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("cmsAmount", new TableInfo.Column("cmsAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("minAmount", new TableInfo.Column("minAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("debt_installment_pay_amount", new TableInfo.Column("debt_installment_pay_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("debt_installment_prc_amount", new TableInfo.Column("debt_installment_prc_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("debt_installment_cms_amount", new TableInfo.Column("debt_installment_cms_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountsInfoModel.put("debt_installment_min_amount", new TableInfo.Column("debt_installment_min_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountsInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountsInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountsInfoModel = new TableInfo("AccountsInfoModel", _columnsAccountsInfoModel, _foreignKeysAccountsInfoModel, _indicesAccountsInfoModel);
        final TableInfo _existingAccountsInfoModel = TableInfo.read(_db, "AccountsInfoModel");
        if (! _infoAccountsInfoModel.equals(_existingAccountsInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountsInfoModel(kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel).\n"
                  + " Expected:\n" + _infoAccountsInfoModel + "\n"
                  + " Found:\n" + _existingAccountsInfoModel);
        }
        // CashbackInfoModel, the last table checked, expects seven non-null columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsCashbackInfoModel = new HashMap<String, TableInfo.Column>(7);
        _columnsCashbackInfoModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("iban", new TableInfo.Column("iban", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("monthAmount", new TableInfo.Column("monthAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("monthDiff", new TableInfo.Column("monthDiff", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("monthReach", new TableInfo.Column("monthReach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("transDiff", new TableInfo.Column("transDiff", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashbackInfoModel.put("transReach", new TableInfo.Column("transReach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashbackInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashbackInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashbackInfoModel = new TableInfo("CashbackInfoModel", _columnsCashbackInfoModel, _foreignKeysCashbackInfoModel, _indicesCashbackInfoModel);
        final TableInfo _existingCashbackInfoModel = TableInfo.read(_db, "CashbackInfoModel");
        if (! _infoCashbackInfoModel.equals(_existingCashbackInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CashbackInfoModel(kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel).\n"
                  + " Expected:\n" + _infoCashbackInfoModel + "\n"
                  + " Found:\n" + _existingCashbackInfoModel);
        }
        // Reached only when all ten tables matched, so the open can proceed with a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81d16ed09d714694bf252b701e7bcff3", "0a288085b6e32548a5ff60de7f7ecbfe");
    // The helper is built from the context and database name in the configuration, with the
    // RoomOpenHelper above as its callback. A null name yields a database kept in memory rather
    // than in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whichever SQLite implementation the database
    // builder chose is used. The returned helper is the one RoomDatabase later queries through
    // getOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that turns writes into change notifications for observed queries. It
   * watches exactly the ten table names listed here, so a table missing from this list would never
   * notify its observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is backed by an FTS shadow table and no database view
    // is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TemplateModel","RegularModel","PaymentInvoiceModel","IncomingTransferModel","IncomePrefRateModel","PaymentServiceRecommendModel","PaymentServiceChildrenModel","StatementModel","AccountsInfoModel","CashbackInfoModel");
  }

  /**
   * Removes every row from the ten data tables while keeping their schema and the stored hash.
   */
  @Override
  public void clearAllTables() {
    // Fails immediately on the main thread unless the database was built to allow main-thread
    // queries, because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Opening the writable database here also completes any pending creation or migration before
    // the deletes run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than directly through _db, so the
      // invalidation tracker can record the writes and notify observers once the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these DELETE statements does not matter
      // for constraint checks.
      _db.execSQL("DELETE FROM `TemplateModel`");
      _db.execSQL("DELETE FROM `RegularModel`");
      _db.execSQL("DELETE FROM `PaymentInvoiceModel`");
      _db.execSQL("DELETE FROM `IncomingTransferModel`");
      _db.execSQL("DELETE FROM `IncomePrefRateModel`");
      _db.execSQL("DELETE FROM `PaymentServiceRecommendModel`");
      _db.execSQL("DELETE FROM `PaymentServiceChildrenModel`");
      _db.execSQL("DELETE FROM `StatementModel`");
      _db.execSQL("DELETE FROM `AccountsInfoModel`");
      _db.execSQL("DELETE FROM `CashbackInfoModel`");
      // Marked successful only after all ten deletes. If any one throws, endTransaction rolls them
      // all back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the transaction opened above. The checkpoint and VACUUM that follow
      // run in the finally block even when a delete failed.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log pages into the main file. The cursor it
      // returns is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction. When the caller already holds an outer
      // transaction the rebuild is skipped, and the rows are still deleted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned, instead of leaving
        // empty pages in place.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one TemplateDao per database object, built on first use with this database as its
   * owner. The nine getters below use the same double-checked pattern for their own fields.
   */
  @Override
  public TemplateDao getTemplateDao() {
    // Fast path without locking. It is valid because the field is volatile and is only ever
    // assigned a fully built object.
    if (_templateDao != null) {
      return _templateDao;
    } else {
      // The lock on this object is shared by every DAO getter, so two threads creating different
      // DAOs at the same moment wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have filled the field between
        // the first check and acquiring the lock. Without this check two instances could be
        // created, and callers could hold different ones.
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single RegularTransferDao, using the fast path and re-check
   * under the lock described for getTemplateDao.
   */
  @Override
  public RegularTransferDao getRegularTransferDao() {
    if (_regularTransferDao != null) {
      return _regularTransferDao;
    } else {
      synchronized(this) {
        if(_regularTransferDao == null) {
          _regularTransferDao = new RegularTransferDao_Impl(this);
        }
        return _regularTransferDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single RegularPaymentDao, using the same double-checked locking
   * on this object.
   */
  @Override
  public RegularPaymentDao getRegularPaymentDao() {
    if (_regularPaymentDao != null) {
      return _regularPaymentDao;
    } else {
      synchronized(this) {
        if(_regularPaymentDao == null) {
          _regularPaymentDao = new RegularPaymentDao_Impl(this);
        }
        return _regularPaymentDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single PaymentInvoicesDao. Every caller after the first receives
   * the same instance.
   */
  @Override
  public PaymentInvoicesDao getPaymentInvoicesDao() {
    if (_paymentInvoicesDao != null) {
      return _paymentInvoicesDao;
    } else {
      synchronized(this) {
        if(_paymentInvoicesDao == null) {
          _paymentInvoicesDao = new PaymentInvoicesDao_Impl(this);
        }
        return _paymentInvoicesDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single PaymentRecommendDao with the same locking pattern.
   */
  @Override
  public PaymentRecommendDao getPaymentRecommendDao() {
    if (_paymentRecommendDao != null) {
      return _paymentRecommendDao;
    } else {
      synchronized(this) {
        if(_paymentRecommendDao == null) {
          _paymentRecommendDao = new PaymentRecommendDao_Impl(this);
        }
        return _paymentRecommendDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single IncomingTransferDao with the same locking pattern.
   */
  @Override
  public IncomingTransferDao getIncomingTransferDao() {
    if (_incomingTransferDao != null) {
      return _incomingTransferDao;
    } else {
      synchronized(this) {
        if(_incomingTransferDao == null) {
          _incomingTransferDao = new IncomingTransferDao_Impl(this);
        }
        return _incomingTransferDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single IncomePrefRateDao with the same locking pattern.
   */
  @Override
  public IncomePrefRateDao getIncomePrefRateDao() {
    if (_incomePrefRateDao != null) {
      return _incomePrefRateDao;
    } else {
      synchronized(this) {
        if(_incomePrefRateDao == null) {
          _incomePrefRateDao = new IncomePrefRateDao_Impl(this);
        }
        return _incomePrefRateDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single StatementDao with the same locking pattern.
   */
  @Override
  public StatementDao getStatementDao() {
    if (_statementDao != null) {
      return _statementDao;
    } else {
      synchronized(this) {
        if(_statementDao == null) {
          _statementDao = new StatementDao_Impl(this);
        }
        return _statementDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single AccountsInfoDao with the same locking pattern.
   */
  @Override
  public AccountsInfoDao getAccountsInfoDao() {
    if (_accountsInfoDao != null) {
      return _accountsInfoDao;
    } else {
      synchronized(this) {
        if(_accountsInfoDao == null) {
          _accountsInfoDao = new AccountsInfoDao_Impl(this);
        }
        return _accountsInfoDao;
      }
    }
  }

  /**
   * Lazily creates and caches the single CashbackInfoDao, the last of the ten getters, with the
   * same fast path and locked re-check.
   */
  @Override
  public CashbackInfoDao getCashbackInfoDao() {
    if (_cashbackInfoDao != null) {
      return _cashbackInfoDao;
    } else {
      synchronized(this) {
        if(_cashbackInfoDao == null) {
          // Built with this database as its owner and published only while the lock is held.
          // Readers on the unlocked fast path therefore never see a partly constructed instance.
          _cashbackInfoDao = new CashbackInfoDao_Impl(this);
        }
        return _cashbackInfoDao;
      }
    }
  }
}
