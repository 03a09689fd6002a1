/*
 * Builds and opens the stories database, at schema version 1, which holds the progress table that
 * StoriesDao_Impl reads and writes. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates that table, and that passes create, open and destructive-migration events on
 * to any registered callbacks. The helper it returns comes from the factory in the configuration.
 * getStoriesDao hands out one shared DAO that is built on first use, and clearAllTables empties
 * the table and then compacts the file.
 */
package com.zomato.android.zcommons.zStories.db;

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

/**
 * Room database with the single table STORY_PROGRESS. The create SQL, the validation map and the
 * identity hash must change together.
 */
public final class ZStoriesDb_Impl extends ZStoriesDb {
  /**
   * Volatile, so a DAO built under the lock in getStoriesDao is seen fully built by threads that
   * read the field without taking the lock.
   */
  private volatile StoriesDao _storiesDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only STORY_PROGRESS is observed. There are no FTS shadow tables or views, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "STORY_PROGRESS");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. The first hash passed after the delegate
    // is the same one that createAllTables writes into room_master_table, and on open it is
    // compared with the stored value.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STORY_PROGRESS` (`StoryId` TEXT NOT NULL, `LastSeenPosition` INTEGER NOT NULL, `ShouldResume` INTEGER NOT NULL, PRIMARY KEY(`StoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single fixed row each time the tables are created,
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f1d0c2a9e8b4c7d3a6e1f0b2c4d6e8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only table, then tells each registered callback, in list order, that a
        // destructive migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `STORY_PROGRESS`");
        if (ZStoriesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZStoriesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = ZStoriesDb_Impl.this.mCallbacks.get(_i);
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ZStoriesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZStoriesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = ZStoriesDb_Impl.this.mCallbacks.get(_i);
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is hooked to this connection before any
        // user callback runs, so the callbacks already see a working database.
        ZStoriesDb_Impl.this.mDatabase = _db;
        ZStoriesDb_Impl.this.internalInitInvalidationTracker(_db);
        if (ZStoriesDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ZStoriesDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDatabase.Callback _callback = ZStoriesDb_Impl.this.mCallbacks.get(_i);
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected shape of STORY_PROGRESS: three NOT NULL columns, with StoryId as
        // primary-key position 1 and the other two at 0, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("StoryId", new TableInfo.Column("StoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("LastSeenPosition", new TableInfo.Column("LastSeenPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("ShouldResume", new TableInfo.Column("ShouldResume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("STORY_PROGRESS", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "STORY_PROGRESS");
        // Any difference in columns, types, nullness or key makes opening fail, and the message
        // lists the expected and the found table side by side.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "STORY_PROGRESS.\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f1d0c2a9e8b4c7d3a6e1f0b2c4d6e8a", "8a6e4d2c0b1f9e7d5c3b1a0f8e6d4c2b");
    // The helper opens the database file named in config, and _openCallback handles its creation,
    // migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and vacuuming are slow, so this throws when it is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so the table is either emptied completely or left as
      // it was.
      _db.execSQL("DELETE FROM `STORY_PROGRESS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the log into the main file.
      // VACUUM, which cannot run inside a transaction, then shrinks the file, and the check skips
      // it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for this schema, so both this list and the set of specs below are
    // empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The single DAO is registered with its own list of converters, which is empty.
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StoriesDao getStoriesDao() {
    // Double-checked locking: the fast path returns an existing DAO without locking. Otherwise the
    // null check is repeated under the lock, so two threads cannot each build a DAO.
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }
}
