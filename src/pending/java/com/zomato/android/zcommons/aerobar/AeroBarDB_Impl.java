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
  private volatile AeroBarDao _aeroBarDao;

  @Override
  protected androidx.sqlite.db.h_2 h(androidx.room.h_2 config) {
    final androidx.room.v _openCallback = new androidx.room.v(config, new androidx.room.v.b_2(1) {
      @Override
      public void a(androidx.sqlite.db.g_2 _db) {
        // All six columns are NOT NULL, and aerobar_id is the primary key, so a row with a
        // repeated aerobar_id is a conflict.
        _db.y("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must match the first hash passed to the open callback below,
        // or the stored schema is treated as different.
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
      }

      @Override
      public void b(androidx.sqlite.db.g_2 _db) {
        // Drops the table, then runs each registered callback's b.
        _db.y("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
        final List _callbacks = AeroBarDB_Impl.this.h;
        if (_callbacks != null) {
          // The size is read once, so callbacks added while this loop runs are not visited.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(androidx.sqlite.db.g_2 _db) {
        final List _callbacks = AeroBarDB_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.g_2 _db) {
        // The handle is stored in field a before w and the callbacks run, so they see the open
        // database.
        AeroBarDB_Impl.this.a = _db;
        AeroBarDB_Impl.this.w(_db);
        final List _callbacks = AeroBarDB_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) _callbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void f(androidx.sqlite.db.g_2 _db) {
        androidx.room.util.b_2.b(_db);
      }

      @Override
      public void e(androidx.sqlite.db.g_2 _db) {
      }

      @Override
      public androidx.room.v.c_2 g(androidx.sqlite.db.g_2 _db) {
        // Expected columns; the fourth argument is the primary key position, 1 for aerobar_id and
        // 0 for all the others.
        final HashMap<String, androidx.room.util.e_2.a_2> _columnsTableAerobarCooldown = new HashMap<String, androidx.room.util.e_2.a_2>(6);
        _columnsTableAerobarCooldown.put("aerobar_id", new androidx.room.util.e_2.a_2("aerobar_id", "TEXT", true, 1, null, 1));
        _columnsTableAerobarCooldown.put("imp_timestamp", new androidx.room.util.e_2.a_2("imp_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("tap_timestamp", new androidx.room.util.e_2.a_2("tap_timestamp", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("imp_count", new androidx.room.util.e_2.a_2("imp_count", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("tap_count", new androidx.room.util.e_2.a_2("tap_count", "INTEGER", true, 0, null, 1));
        _columnsTableAerobarCooldown.put("session_id", new androidx.room.util.e_2.a_2("session_id", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.e_2.c_2> _foreignKeysTableAerobarCooldown = new HashSet<androidx.room.util.e_2.c_2>(0);
        final HashSet<androidx.room.util.e_2.e_3> _indicesTableAerobarCooldown = new HashSet<androidx.room.util.e_2.e_3>(0);
        final androidx.room.util.e_2 _infoTableAerobarCooldown = new androidx.room.util.e_2("table_aerobar_cooldown", _columnsTableAerobarCooldown, _foreignKeysTableAerobarCooldown, _indicesTableAerobarCooldown);
        final androidx.room.util.e_2 _existingTableAerobarCooldown = androidx.room.util.e_2.a(_db, "table_aerobar_cooldown");
        // Any mismatch in columns, foreign keys or indices with the live table fails validation,
        // with both shapes in the message.
        if (!_infoTableAerobarCooldown.equals(_existingTableAerobarCooldown)) {
          return new androidx.room.v.c_2(false, "table_aerobar_cooldown(com.zomato.android.zcommons.aerobar.AeroBarCoolDownEntity).\n"
                  + " Expected:\n" + _infoTableAerobarCooldown + "\n"
                  + " Found:\n" + _existingTableAerobarCooldown);
        }
        return new androidx.room.v.c_2(true, null);
      }
    }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
    final androidx.sqlite.db.h_2.b_2 _sqliteConfig = androidx.sqlite.db.h_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final androidx.sqlite.db.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.o g() {
    // No shadow tables or views; table_aerobar_cooldown is the only table listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.o(this, _shadowTablesMap, _viewTables, "table_aerobar_cooldown");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AeroBarDao.class, AeroBarDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.a_2>> p() {
    // A new empty set is returned on each call.
    final HashSet<Class<? extends androidx.room.migration.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.b_2> j(Map<Class<? extends androidx.room.migration.a_2>, androidx.room.migration.a_2> autoMigrationSpecsMap) {
    final List<androidx.room.migration.b_2> _autoMigrations = new ArrayList<androidx.room.migration.b_2>();
    return _autoMigrations;
  }

  @Override
  public AeroBarDao getAeroBarDao() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built DAO,
    // and only one instance is ever created.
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
