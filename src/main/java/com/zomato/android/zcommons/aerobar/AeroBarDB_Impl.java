/*
 * Room database implementation with a single table, table_aerobar_cooldown, keyed by aerobar id
 * and holding impression and tap timestamps, counts and a session id. createOpenHelper builds the
 * SQLite open helper, whose delegate creates, drops, validates and opens that schema at version 1.
 * createInvalidationTracker watches the same table so observers hear of writes. getAeroBarDao
 * hands out one shared DAO built lazily, and clearAllTables empties the table off the main thread.
 */
package com.zomato.android.zcommons.aerobar;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AeroBarDB_Impl extends AeroBarDB {
  // volatile so the unlocked null check in getAeroBarDao sees a DAO fully published by another
  // thread.
  private volatile AeroBarDao _aeroBarDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Version 1 is the schema version Room compares with the database file on open to decide
    // whether migration is needed.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema exactly, or
        // opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the same one passed to RoomOpenHelper below, which Room
        // compares on open to detect a schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
        // Registered callbacks hear onDestructiveMigration after the drop; the list is
        // null-checked because none may have been registered.
        final List _callbacks = AeroBarDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final List _callbacks = AeroBarDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set before the callbacks run, so a
        // callback that queries or observes already works.
        AeroBarDB_Impl.this.mDatabase = _db;
        AeroBarDB_Impl.this.internalInitInvalidationTracker(_db);
        final List _callbacks = AeroBarDB_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are dropped before migrating; this schema creates no FTS
        // tables, so none are expected.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected schema: each Column gives name, type, not-null, and position in the primary
        // key, which is 1 for aerobar_id and 0 for all others.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableAerobarCooldown = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTableAerobarCooldown.put("aerobar_id", new androidx.room.util.TableInfo.Column("aerobar_id", "TEXT", true, 1, null, 1));
        _columnsTableAerobarCooldown.put("imp_timestamp", new androidx.room.util.TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("tap_timestamp", new androidx.room.util.TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("imp_count", new androidx.room.util.TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("tap_count", new androidx.room.util.TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("session_id", new androidx.room.util.TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTableAerobarCooldown = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTableAerobarCooldown = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTableAerobarCooldown = new androidx.room.util.TableInfo("table_aerobar_cooldown", _columnsTableAerobarCooldown, _foreignKeysTableAerobarCooldown, _indicesTableAerobarCooldown);
        final androidx.room.util.TableInfo _existingTableAerobarCooldown = androidx.room.util.TableInfo.read(_db, "table_aerobar_cooldown");
        // Any difference in columns, foreign keys or indices fails the open, with a message
        // showing the expected and found table info.
        if (!_infoTableAerobarCooldown.equals(_existingTableAerobarCooldown)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_aerobar_cooldown(com.zomato.android.zcommons.aerobar.AeroBarCoolDownEntity).\n"
                  + " Expected:\n" + _infoTableAerobarCooldown + "\n"
                  + " Found:\n" + _existingTableAerobarCooldown);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite implementation is
    // chosen by whoever builds the database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only table_aerobar_cooldown is tracked; no shadow tables or views feed into it.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_aerobar_cooldown");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, because the delete,
    // checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_aerobar_cooldown`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run even if the delete failed; VACUUM is
      // skipped while an outer transaction is open, because SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter class the DAO reports was supplied when the database was
    // built.
    _typeConvertersMap.put(AeroBarDao.class, AeroBarDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both the spec set and the migration list are empty: this schema has no auto-migrations.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    return _autoMigrations;
  }

  @Override
  public AeroBarDao getAeroBarDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_aeroBarDao != null) {
      return _aeroBarDao;
    } else {
      synchronized(this) {
        if(_aeroBarDao == null) {
          _aeroBarDao = new AeroBarDao_Impl(this);
        }
        return _aeroBarDao;
      }
    }
  }
}
