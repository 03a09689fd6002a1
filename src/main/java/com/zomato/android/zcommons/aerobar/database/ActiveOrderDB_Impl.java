/*
 * Room database for a single table, ACTIVE_ORDER, at schema version 1. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens, migrates and validates that table, then
 * passes it to the configured SQLite helper factory. The invalidation tracker watches the same
 * table. clearAllTables empties it in a transaction, then checkpoints and vacuums. No
 * auto-migrations or migration specs are declared.
 */
package com.zomato.android.zcommons.aerobar.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActiveOrderDB_Impl extends ActiveOrderDB {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker follows only the ACTIVE_ORDER table, with no views or
    // foreign-key links.
    final HashMap<String, String> viewsMap;
    viewsMap = new HashMap<>(0);
    final HashMap<String, Set<String>> foreignKeysMap = new HashMap<>(0);
    return new InvalidationTracker(this, viewsMap, foreignKeysMap, "ACTIVE_ORDER");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1. The first string passed after the delegate must match the
    // hash that createAllTables writes into room_master_table, or opening treats the schema as
    // changed.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Keep this CREATE statement in step with the expected columns built in onValidateSchema. Any
        // difference makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ACTIVE_ORDER` (`Title` TEXT, `ImageURL` TEXT, `OrderId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, however often this
        // runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a45f420b63d545690333dba6bccd08d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the table first, then tells every callback in order. The null check allows
        // mCallbacks to be unset.
        db.execSQL("DROP TABLE IF EXISTS `ACTIVE_ORDER`");
        if (ActiveOrderDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ActiveOrderDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ActiveOrderDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ActiveOrderDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ActiveOrderDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ActiveOrderDB_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the loop, so every
        // callback sees both already done.
        ActiveOrderDB_Impl.this.mDatabase = db;
        ActiveOrderDB_Impl.this.internalInitInvalidationTracker(db);
        if (ActiveOrderDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ActiveOrderDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ActiveOrderDB_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before a migration. This schema declares no FTS tables, so
        // onPostMigrate has nothing to rebuild.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsActiveOrder = new HashMap<>(6);
        // Column arguments are name, affinity, NOT NULL flag, primary-key position, default and
        // origin. Only OrderId and Timestamp are NOT NULL, and only id has position 1, as in the
        // CREATE statement.
        _columnsActiveOrder.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
        _columnsActiveOrder.put("ImageURL", new TableInfo.Column("ImageURL", "TEXT", false, 0, null, 1));
        _columnsActiveOrder.put("OrderId", new TableInfo.Column("OrderId", "TEXT", true, 0, null, 1));
        _columnsActiveOrder.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
        _columnsActiveOrder.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, 1));
        _columnsActiveOrder.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveOrder = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesActiveOrder = new HashSet<>(0);
        final TableInfo _infoActiveOrder = new TableInfo("ACTIVE_ORDER", _columnsActiveOrder, _foreignKeysActiveOrder, _indicesActiveOrder);
        final TableInfo _existingActiveOrder = TableInfo.read(db, "ACTIVE_ORDER");
        // Any difference between the expected description and the live one fails validation.
        if (!_infoActiveOrder.equals(_existingActiveOrder)) {
          // Both descriptions go into the message, so a mismatch such as OrderId found without NOT
          // NULL shows up by comparing Expected with Found.
          return new RoomOpenHelper.ValidationResult(false, "ACTIVE_ORDER(com.zomato.android.zcommons.aerobar.database.ActiveOrderTable).\n"
                  + " Expected:\n" + _infoActiveOrder + "\n"
                  + " Found:\n" + _existingActiveOrder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a45f420b63d545690333dba6bccd08d", "5329b051820d71451b6df4dd2330cbcf");
    // The RoomOpenHelper is the callback, so create, open and migrate on the factory's helper all
    // pass through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries are allowed, because the delete,
    // checkpoint and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back, but the finally block still checkpoints.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ACTIVE_ORDER`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies the delete into the main database file. The cursor is closed
      // at once because no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // open, for example when clearAllTables runs inside another one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations. A new empty list is returned on each call.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // OrderDatabaseMarker is the only key in this map, and it needs no type converters.
    _typeConvertersMap.put(OrderDatabaseMarker.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
