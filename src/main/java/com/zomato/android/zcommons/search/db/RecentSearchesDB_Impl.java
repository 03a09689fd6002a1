/*
 * Room database for the RECENTSEARCHES table. It creates the schema at version 1, checks on open
 * that the stored table matches the expected columns, and wires up Room's invalidation tracking
 * and registered callbacks. createOpenHelper builds the SQLite open helper, whose delegate
 * RoomOpenHelper calls to create, drop, migrate and validate tables. onOpen then publishes the
 * database and starts the invalidation tracker. clearAllTables empties the table off the main
 * thread and compacts the file, and the DAO's required type converters come from
 * RecentSearchesDaoProvider.
 */
package com.zomato.android.zcommons.search.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentSearchesDB_Impl extends RecentSearchesDB {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RECENTSEARCHES");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version is 1. The two strings after the delegate are the identity hash and legacy
    // hash, which RoomOpenHelper compares against room_master_table to detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except id is NOT NULL. id is the AUTOINCREMENT primary key, so inserting a
        // null id lets SQLite assign it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that a later open reads back to confirm the schema is
        // unchanged.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`");
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = RecentSearchesDB_Impl.this.mCallbacks.get(_i);
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = RecentSearchesDB_Impl.this.mCallbacks.get(_i);
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the registered callbacks run, so a
        // callback's onOpen can already query and observe the database.
        RecentSearchesDB_Impl.this.mDatabase = _db;
        RecentSearchesDB_Impl.this.internalInitInvalidationTracker(_db);
        if (RecentSearchesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RecentSearchesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = RecentSearchesDB_Impl.this.mCallbacks.get(_i);
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: nine columns, all NOT NULL except id, which is at primary key position
        // 1, with no foreign keys or indices. TableInfo.read loads the actual table, and equality
        // compares the two.
        final HashMap<String, TableInfo.Column> _columnsRECENTSEARCHES = new HashMap<String, TableInfo.Column>(9);
        _columnsRECENTSEARCHES.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("Deeplink", new TableInfo.Column("Deeplink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("PrefixIconCode", new TableInfo.Column("PrefixIconCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("TrackingTableName", new TableInfo.Column("TrackingTableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("TrackingPayload", new TableInfo.Column("TrackingPayload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTSEARCHES.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRECENTSEARCHES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRECENTSEARCHES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRECENTSEARCHES = new TableInfo("RECENTSEARCHES", _columnsRECENTSEARCHES, _foreignKeysRECENTSEARCHES, _indicesRECENTSEARCHES);
        final TableInfo _existingRECENTSEARCHES = TableInfo.read(_db, "RECENTSEARCHES");
        // A mismatch returns an invalid result whose message lists the expected and found schemas,
        // and that makes the database open fail instead of using a different table.
        if (! _infoRECENTSEARCHES.equals(_existingRECENTSEARCHES)) {
          return new RoomOpenHelper.ValidationResult(false, "RECENTSEARCHES(com.zomato.android.zcommons.search.db.RecentSearches).\n"
                  + " Expected:\n" + _infoRECENTSEARCHES + "\n"
                  + " Found:\n" + _existingRECENTSEARCHES);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34c3d321af5a7e626bbd07eaffdb3741", "cdb50252bcf9d64a8fed787db57b1ade");
    // The context, file name and helper factory all come from the DatabaseConfiguration the
    // builder produced.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The delete runs inside a Room transaction so invalidation
    // observers see a single change.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RECENTSEARCHES`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM then shrinks the file only when no outer transaction is open, because SQLite cannot
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no auto migrations are declared for this database.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares the converter classes RecentSearchesDao needs, as listed by
    // RecentSearchesDaoProvider, keyed by the DAO class.
    _typeConvertersMap.put(RecentSearchesDao.class, RecentSearchesDaoProvider.getRequiredConverters());
    return _typeConvertersMap;
  }
}
