/*
 * Implements MemoryDatabaseHelper as a Room database over eight tables and hands out one lazily
 * built DAO per DAO type. createOpenHelper passes a RoomOpenHelper delegate to the SQLite open
 * helper factory from the DatabaseConfiguration, so table creation, destructive drops, schema
 * checks and open callbacks all go through that delegate. The CREATE statements, the expected
 * column maps in onValidateSchema, the table list in createInvalidationTracker and the DELETE list
 * in clearAllTables must all name the same tables and columns. If one changes without the others,
 * schema validation fails or a table is left untracked or uncleared.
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

import kz.landavo.starbanking.data.dao.cards.CardRequisitesDao;
import kz.landavo.starbanking.data.dao.cards.CardRequisitesDao_Impl;
import kz.landavo.starbanking.data.dao.invest.BccInvestDao;
import kz.landavo.starbanking.data.dao.invest.BccInvestDao_Impl;
import kz.landavo.starbanking.data.dao.invest.InvestAllPapersDao;
import kz.landavo.starbanking.data.dao.invest.InvestAllPapersDao_Impl;
import kz.landavo.starbanking.data.dao.notify.NotifyDao;
import kz.landavo.starbanking.data.dao.notify.NotifyDao_Impl;
import kz.landavo.starbanking.data.dao.rates.CurrencyRateDao;
import kz.landavo.starbanking.data.dao.rates.CurrencyRateDao_Impl;

@SuppressWarnings("unchecked")
public final class MemoryDatabaseHelper_Impl extends MemoryDatabaseHelper {
  /**
   * Null until getBccInvestDao first runs, then the same instance for the life of this database
   * object.
   */
  private volatile BccInvestDao _bccInvestDao;

  private volatile InvestAllPapersDao _investAllPapersDao;

  private volatile CurrencyRateDao _currencyRateDao;

  private volatile CardRequisitesDao _cardRequisitesDao;

  private volatile NotifyDao _notifyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2 is given to the delegate. The two strings passed after the delegate are the
    // identity hash, which RoomOpenHelper compares with room_master_table on open, and a second
    // hash it also accepts. The value that createAllTables writes into room_master_table must
    // therefore stay equal to the first string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table name is the same as the imported androidx.room.DatabaseConfiguration class,
        // but the rows map to the entity named in the validation message below. keyId is the
        // primary key, so there is one value per key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConfiguration` (`keyId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        // Paper is keyed by the text column primaryKey rather than by tiker or code. termId is the
        // only column here without NOT NULL, which is why validation declares only that column as
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Paper` (`tiker` TEXT NOT NULL, `name` TEXT NOT NULL, `counterAgent` TEXT NOT NULL, `count` INTEGER NOT NULL, `price` REAL NOT NULL, `code` TEXT NOT NULL, `codeCb` INTEGER NOT NULL, `nominee` INTEGER NOT NULL, `kind` TEXT NOT NULL, `burse` TEXT NOT NULL, `issuer` TEXT NOT NULL, `costBalance` REAL NOT NULL, `currencyCost` TEXT NOT NULL, `currencyAuotes` TEXT NOT NULL, `nomineeCurrency` TEXT NOT NULL, `currentPrice` REAL NOT NULL, `priceMobile` REAL NOT NULL, `purchaseCost` REAL NOT NULL, `absoluteIncome` REAL NOT NULL, `relativeIncome` REAL NOT NULL, `cbPrice` REAL NOT NULL, `currency` REAL NOT NULL, `isGlass` INTEGER NOT NULL, `termId` INTEGER, `blocked` INTEGER NOT NULL, `available` INTEGER NOT NULL, `mobileCurrent` REAL NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        // Divvy rows are keyed by requestNum, so a second row with the same requestNum conflicts
        // with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Divvy` (`name` TEXT NOT NULL, `count` REAL NOT NULL, `avgAmount` REAL NOT NULL, `buyAmount` REAL NOT NULL, `curAmount` REAL NOT NULL, `buyIncAmount` REAL NOT NULL, `incYearAmount` REAL NOT NULL, `incBuyProcent` REAL NOT NULL, `curAmountOne` REAL NOT NULL, `requestNum` TEXT NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`requestNum`))");
        // Fund is keyed by currency, so the table holds at most one row per currency value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Fund` (`currency` TEXT NOT NULL, `available` REAL NOT NULL, `balance` REAL NOT NULL, `blocked1` REAL NOT NULL, `total` REAL NOT NULL, `blocked` REAL NOT NULL, PRIMARY KEY(`currency`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvestPaperOfferModel` (`code` TEXT NOT NULL, `nsin` TEXT NOT NULL, `tiker` TEXT NOT NULL, `idTerminal` TEXT NOT NULL, `kind` TEXT NOT NULL, `local` INTEGER NOT NULL, `name` TEXT NOT NULL, `issuer` TEXT NOT NULL, `denomination` REAL NOT NULL, `relativeIncome` REAL NOT NULL, `currency` TEXT NOT NULL, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardRequisites` (`cardIdn` TEXT NOT NULL, `pan` TEXT NOT NULL, `exp` TEXT NOT NULL, `holder` TEXT NOT NULL, `CVVType` TEXT NOT NULL, PRIMARY KEY(`cardIdn`))");
        // CurrencyRate is keyed by id, not by currency, so several rows may share one currency
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyRate` (`division` TEXT NOT NULL, `currency` TEXT NOT NULL, `purchase` REAL NOT NULL, `sell` REAL NOT NULL, `curdate` TEXT NOT NULL, `purchaseDelta` REAL NOT NULL, `sellDelta` REAL NOT NULL, `value` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyModel` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `contentType` TEXT NOT NULL, `isTransfer3P` INTEGER NOT NULL, `destinationId` TEXT NOT NULL, `_type` TEXT NOT NULL, `dataJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // IF NOT EXISTS and INSERT OR REPLACE let this run again after dropAllTables. The fixed id
        // keeps the master table at a single row holding the current identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d7e77990ea05db03b6f3c57a97c9abf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the eight entity tables are dropped. room_master_table survives and is rewritten
        // when createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `DatabaseConfiguration`");
        _db.execSQL("DROP TABLE IF EXISTS `Paper`");
        _db.execSQL("DROP TABLE IF EXISTS `Divvy`");
        _db.execSQL("DROP TABLE IF EXISTS `Fund`");
        _db.execSQL("DROP TABLE IF EXISTS `InvestPaperOfferModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CardRequisites`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyRate`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifyModel`");
        // Registered callbacks hear about the destructive migration only after every table is
        // gone. mCallbacks is null when none were registered, so that case skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls createAllTables before this hook, so callbacks receive a database
        // whose tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized and before callbacks
        // run, so both work against the database that was just opened.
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
        // Drops any FTS content sync triggers before migrations run. None of the tables created
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migration because no FTS tables or triggers are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against the live database and returns a failure at the first
      // mismatch, so later tables are not examined. RoomOpenHelper uses a false result to reject
      // the database, with the message built here naming the table and its entity class and
      // dumping the expected and found schemas.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, the not-null flag, the position in the
        // primary key (0 when not part of it), the default value and where the definition came
        // from. For example, keyId with position 1 is the single key column and value with 0 is
        // not.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConfiguration = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseConfiguration.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConfiguration.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on any table, matching the CREATE statements,
        // which declare none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseConfiguration = new TableInfo("DatabaseConfiguration", _columnsDatabaseConfiguration, _foreignKeysDatabaseConfiguration, _indicesDatabaseConfiguration);
        // Reads the table's actual columns and constraints from the open database so they can be
        // compared with the expected description.
        final TableInfo _existingDatabaseConfiguration = TableInfo.read(_db, "DatabaseConfiguration");
        if (! _infoDatabaseConfiguration.equals(_existingDatabaseConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConfiguration(kz.landavo.starbanking.data.dao.DatabaseConfiguration).\n"
                  + " Expected:\n" + _infoDatabaseConfiguration + "\n"
                  + " Found:\n" + _existingDatabaseConfiguration);
        }
        // The capacity of 28 equals the number of Paper columns in the CREATE statement. Every
        // column listed there must appear here with the same type, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsPaper = new HashMap<String, TableInfo.Column>(28);
        _columnsPaper.put("tiker", new TableInfo.Column("tiker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("counterAgent", new TableInfo.Column("counterAgent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("codeCb", new TableInfo.Column("codeCb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("nominee", new TableInfo.Column("nominee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("burse", new TableInfo.Column("burse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("costBalance", new TableInfo.Column("costBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("currencyCost", new TableInfo.Column("currencyCost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("currencyAuotes", new TableInfo.Column("currencyAuotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("nomineeCurrency", new TableInfo.Column("nomineeCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("priceMobile", new TableInfo.Column("priceMobile", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("purchaseCost", new TableInfo.Column("purchaseCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("absoluteIncome", new TableInfo.Column("absoluteIncome", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("relativeIncome", new TableInfo.Column("relativeIncome", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("cbPrice", new TableInfo.Column("cbPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("currency", new TableInfo.Column("currency", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("isGlass", new TableInfo.Column("isGlass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared not-null false to match the CREATE statement, where termId alone lacks NOT
        // NULL.
        _columnsPaper.put("termId", new TableInfo.Column("termId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaper.put("mobileCurrent", new TableInfo.Column("mobileCurrent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks primaryKey as the sole primary key column, matching PRIMARY
        // KEY(`primaryKey`).
        _columnsPaper.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaper = new TableInfo("Paper", _columnsPaper, _foreignKeysPaper, _indicesPaper);
        final TableInfo _existingPaper = TableInfo.read(_db, "Paper");
        if (! _infoPaper.equals(_existingPaper)) {
          return new RoomOpenHelper.ValidationResult(false, "Paper(kz.landavo.starbanking.data.model.invests.BccInvestModel.Paper).\n"
                  + " Expected:\n" + _infoPaper + "\n"
                  + " Found:\n" + _existingPaper);
        }
        final HashMap<String, TableInfo.Column> _columnsDivvy = new HashMap<String, TableInfo.Column>(11);
        _columnsDivvy.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("count", new TableInfo.Column("count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("avgAmount", new TableInfo.Column("avgAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("buyAmount", new TableInfo.Column("buyAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("curAmount", new TableInfo.Column("curAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("buyIncAmount", new TableInfo.Column("buyIncAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("incYearAmount", new TableInfo.Column("incYearAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("incBuyProcent", new TableInfo.Column("incBuyProcent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("curAmountOne", new TableInfo.Column("curAmountOne", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // requestNum is the only column with a nonzero key position, matching the Divvy primary
        // key.
        _columnsDivvy.put("requestNum", new TableInfo.Column("requestNum", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivvy.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDivvy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDivvy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDivvy = new TableInfo("Divvy", _columnsDivvy, _foreignKeysDivvy, _indicesDivvy);
        final TableInfo _existingDivvy = TableInfo.read(_db, "Divvy");
        if (! _infoDivvy.equals(_existingDivvy)) {
          return new RoomOpenHelper.ValidationResult(false, "Divvy(kz.landavo.starbanking.data.model.invests.BccInvestModel.Divvy).\n"
                  + " Expected:\n" + _infoDivvy + "\n"
                  + " Found:\n" + _existingDivvy);
        }
        final HashMap<String, TableInfo.Column> _columnsFund = new HashMap<String, TableInfo.Column>(6);
        // currency carries key position 1, so Fund validation expects currency as the single key
        // column.
        _columnsFund.put("currency", new TableInfo.Column("currency", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFund.put("available", new TableInfo.Column("available", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFund.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFund.put("blocked1", new TableInfo.Column("blocked1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFund.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFund.put("blocked", new TableInfo.Column("blocked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFund = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFund = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFund = new TableInfo("Fund", _columnsFund, _foreignKeysFund, _indicesFund);
        final TableInfo _existingFund = TableInfo.read(_db, "Fund");
        if (! _infoFund.equals(_existingFund)) {
          return new RoomOpenHelper.ValidationResult(false, "Fund(kz.landavo.starbanking.data.model.invests.BccInvestModel.Fund).\n"
                  + " Expected:\n" + _infoFund + "\n"
                  + " Found:\n" + _existingFund);
        }
        final HashMap<String, TableInfo.Column> _columnsInvestPaperOfferModel = new HashMap<String, TableInfo.Column>(11);
        // code is the InvestPaperOfferModel primary key, so both the CREATE statement and this map
        // must keep it first and only in the key.
        _columnsInvestPaperOfferModel.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("nsin", new TableInfo.Column("nsin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("tiker", new TableInfo.Column("tiker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("idTerminal", new TableInfo.Column("idTerminal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("local", new TableInfo.Column("local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("denomination", new TableInfo.Column("denomination", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("relativeIncome", new TableInfo.Column("relativeIncome", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvestPaperOfferModel.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvestPaperOfferModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvestPaperOfferModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvestPaperOfferModel = new TableInfo("InvestPaperOfferModel", _columnsInvestPaperOfferModel, _foreignKeysInvestPaperOfferModel, _indicesInvestPaperOfferModel);
        final TableInfo _existingInvestPaperOfferModel = TableInfo.read(_db, "InvestPaperOfferModel");
        if (! _infoInvestPaperOfferModel.equals(_existingInvestPaperOfferModel)) {
          return new RoomOpenHelper.ValidationResult(false, "InvestPaperOfferModel(kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel).\n"
                  + " Expected:\n" + _infoInvestPaperOfferModel + "\n"
                  + " Found:\n" + _existingInvestPaperOfferModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCardRequisites = new HashMap<String, TableInfo.Column>(5);
        // cardIdn is the key column. The other four text columns are all required and not part of
        // the key.
        _columnsCardRequisites.put("cardIdn", new TableInfo.Column("cardIdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardRequisites.put("pan", new TableInfo.Column("pan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardRequisites.put("exp", new TableInfo.Column("exp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardRequisites.put("holder", new TableInfo.Column("holder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardRequisites.put("CVVType", new TableInfo.Column("CVVType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardRequisites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardRequisites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardRequisites = new TableInfo("CardRequisites", _columnsCardRequisites, _foreignKeysCardRequisites, _indicesCardRequisites);
        final TableInfo _existingCardRequisites = TableInfo.read(_db, "CardRequisites");
        if (! _infoCardRequisites.equals(_existingCardRequisites)) {
          return new RoomOpenHelper.ValidationResult(false, "CardRequisites(kz.landavo.starbanking.data.model.cards.CardRequisites).\n"
                  + " Expected:\n" + _infoCardRequisites + "\n"
                  + " Found:\n" + _existingCardRequisites);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencyRate = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrencyRate.put("division", new TableInfo.Column("division", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("purchase", new TableInfo.Column("purchase", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("sell", new TableInfo.Column("sell", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("curdate", new TableInfo.Column("curdate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("purchaseDelta", new TableInfo.Column("purchaseDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("sellDelta", new TableInfo.Column("sellDelta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyRate.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id, not currency, carries key position 1, matching PRIMARY KEY(`id`) in the CurrencyRate
        // CREATE statement.
        _columnsCurrencyRate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyRate = new TableInfo("CurrencyRate", _columnsCurrencyRate, _foreignKeysCurrencyRate, _indicesCurrencyRate);
        final TableInfo _existingCurrencyRate = TableInfo.read(_db, "CurrencyRate");
        if (! _infoCurrencyRate.equals(_existingCurrencyRate)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyRate(kz.landavo.starbanking.data.model.rates.CurrencyRate).\n"
                  + " Expected:\n" + _infoCurrencyRate + "\n"
                  + " Found:\n" + _existingCurrencyRate);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifyModel = new HashMap<String, TableInfo.Column>(7);
        // NotifyModel is keyed by an integer id, unlike the text keys of the other tables, so the
        // declared type here must stay INTEGER.
        _columnsNotifyModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("isTransfer3P", new TableInfo.Column("isTransfer3P", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("destinationId", new TableInfo.Column("destinationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("_type", new TableInfo.Column("_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyModel.put("dataJson", new TableInfo.Column("dataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyModel = new TableInfo("NotifyModel", _columnsNotifyModel, _foreignKeysNotifyModel, _indicesNotifyModel);
        final TableInfo _existingNotifyModel = TableInfo.read(_db, "NotifyModel");
        if (! _infoNotifyModel.equals(_existingNotifyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotifyModel(kz.landavo.starbanking.data.model.notify.NotifyModel).\n"
                  + " Expected:\n" + _infoNotifyModel + "\n"
                  + " Found:\n" + _existingNotifyModel);
        }
        // Reached only when all eight tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d7e77990ea05db03b6f3c57a97c9abf", "a27c2d326dce2572d64db189e2bfe838");
    // The database file name comes from the configuration; a null name gives an in-memory database
    // under the SupportSQLiteOpenHelper contract. The RoomOpenHelper built above becomes the
    // callback for create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the concrete SQLite helper, so this method does not
    // depend on a particular SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a shadow table and no views are declared, so the
    // tracker watches only the plain tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover only the tables named here. A table added to the schema but left
    // out of this list would not notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseConfiguration","Paper","Divvy","Fund","InvestPaperOfferModel","CardRequisites","CurrencyRate","NotifyModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DatabaseConfiguration`");
      _db.execSQL("DELETE FROM `Paper`");
      _db.execSQL("DELETE FROM `Divvy`");
      _db.execSQL("DELETE FROM `Fund`");
      _db.execSQL("DELETE FROM `InvestPaperOfferModel`");
      _db.execSQL("DELETE FROM `CardRequisites`");
      _db.execSQL("DELETE FROM `CurrencyRate`");
      _db.execSQL("DELETE FROM `NotifyModel`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and the
      // checkpoint is still attempted.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main database file before VACUUM
      // compacts it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction closed only the nested one and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path returns the existing DAO without locking, and the
   * synchronized block re-checks so that two threads racing on first use still create only one
   * instance.
   */
  @Override
  public BccInvestDao getBccInvestDao() {
    if (_bccInvestDao != null) {
      return _bccInvestDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have assigned the field between the
        // unlocked check and acquiring the lock.
        if(_bccInvestDao == null) {
          _bccInvestDao = new BccInvestDao_Impl(this);
        }
        return _bccInvestDao;
      }
    }
  }

  /**
   * Returns an InvestAllPapersDao despite the getter's name, built with the same lock-and-recheck
   * pattern and sharing the lock on this database object.
   */
  @Override
  public InvestAllPapersDao getInvestPapersDao() {
    if (_investAllPapersDao != null) {
      return _investAllPapersDao;
    } else {
      synchronized(this) {
        if(_investAllPapersDao == null) {
          _investAllPapersDao = new InvestAllPapersDao_Impl(this);
        }
        return _investAllPapersDao;
      }
    }
  }

  /**
   * Lazily creates and caches a CurrencyRateDao_Impl bound to this database. Later calls return
   * the cached instance.
   */
  @Override
  public CurrencyRateDao getCurrencyRateDao() {
    if (_currencyRateDao != null) {
      return _currencyRateDao;
    } else {
      synchronized(this) {
        if(_currencyRateDao == null) {
          _currencyRateDao = new CurrencyRateDao_Impl(this);
        }
        return _currencyRateDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the DAO over card requisites.
   */
  @Override
  public CardRequisitesDao getCardRequisitesDao() {
    if (_cardRequisitesDao != null) {
      return _cardRequisitesDao;
    } else {
      synchronized(this) {
        if(_cardRequisitesDao == null) {
          _cardRequisitesDao = new CardRequisitesDao_Impl(this);
        }
        return _cardRequisitesDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the notification DAO. All five getters lock on this, so
   * first-time creation of different DAOs is serialized.
   */
  @Override
  public NotifyDao getNotifyDao() {
    if (_notifyDao != null) {
      return _notifyDao;
    } else {
      synchronized(this) {
        if(_notifyDao == null) {
          _notifyDao = new NotifyDao_Impl(this);
        }
        return _notifyDao;
      }
    }
  }
}
