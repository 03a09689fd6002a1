/*
 * Implements the Room database that holds one table, SSIDLocationTable, which maps an ssid text
 * key to a nullable ZomatoLocation text value. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, opens and validates this schema, then passes it to the configured SQLite
 * open helper factory. The invalidation tracker watches that same table, and clearAllTables
 * empties it off the main thread.
 */
package com.zomato.android.locationkit.fetcher.ssid;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SSIDLocationDatabase_Impl extends SSIDLocationDatabase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version that Room compares with the stored database version to decide
    // whether migrations must run.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // ssid is the primary key, so each SSID has at most one row, and ZomatoLocation may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, the same string passed as the first hash argument below, which
        // Room compares on open to detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '30cbbe6f8c88fa0269ece145e99fe94a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped, and registered callbacks are then told about the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`");
        final List<RoomDatabase.Callback> _callbacks = (List<RoomDatabase.Callback>) SSIDLocationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            _callbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> _callbacks = (List<RoomDatabase.Callback>) SSIDLocationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            _callbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database reference and invalidation tracker are set up before the callbacks run, so
        // callbacks can already query through this instance.
        SSIDLocationDatabase_Impl.this.mDatabase = db;
        SSIDLocationDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = (List<RoomDatabase.Callback>) SSIDLocationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
            _callbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema: ssid is TEXT, not null and first in the primary key, while
        // ZomatoLocation is nullable TEXT outside the key.
        final HashMap<String, TableInfo.Column> _columnsSSIDLocationTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSSIDLocationTable.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1, null, 1));
        _columnsSSIDLocationTable.put("ZomatoLocation", new TableInfo.Column("ZomatoLocation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSSIDLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSSIDLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSSIDLocationTable = new TableInfo("SSIDLocationTable", _columnsSSIDLocationTable, _foreignKeysSSIDLocationTable, _indicesSSIDLocationTable);
        final TableInfo _existingSSIDLocationTable = TableInfo.read(db, "SSIDLocationTable");
        // Any difference, such as an extra column or changed nullability, makes validation fail
        // with both the expected and the found table descriptions.
        if (! _infoSSIDLocationTable.equals(_existingSSIDLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SSIDLocationTable(com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity).\n"
                  + " Expected:\n" + _infoSSIDLocationTable + "\n"
                  + " Found:\n" + _existingSSIDLocationTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c");
    // Uses the configured name and factory with the Room helper as the callback, so the create,
    // open and migrate hooks above are the ones that run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SSIDLocationTable is tracked, since there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SSIDLocationTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete below does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SSIDLocationTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the write-ahead log is flushed into the
      // main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when none is still open, for
      // example when no outer transaction wraps this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the type converters the DAO needs, as reported by SSIDLocationDao_Impl.
    _typeConvertersMap.put(SSIDLocationDao.class, SSIDLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set, because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }
}
