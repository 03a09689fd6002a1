/*
 * Room implementation of MessagesDB at schema version 4, with one table, failed_message_entity,
 * keyed by messageId. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates that table and passes open, create and destructive-migration events on to registered
 * callbacks. The open helper compares the stored identity hash with the expected one to choose
 * between validating and migrating. The invalidation tracker watches the same table so observers
 * learn of writes. messageDao lazily builds one MessagesDaoImpl per database through
 * double-checked locking.
 */
package com.zomato.chatsdk.repositories.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zomato.chatsdk.repositories.dao.MessageDao;
import com.zomato.chatsdk.repositories.dao.MessagesDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessagesDB_Impl extends MessagesDB {
  /**
   * Volatile so that an instance published inside the synchronized block is seen by threads on the
   * unlocked fast path.
   */
  private volatile MessageDao messagesDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 4. Changing the entity means changing this number, the hashes and the SQL
    // below together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns, types and nullability here must match onValidateSchema exactly, or the next
        // open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `failed_message_entity` (`message` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `version` INTEGER NOT NULL, `message_type` TEXT NOT NULL, `messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `replyMessage` TEXT, `sendMessageClientInfo` TEXT, `clientImage` TEXT, `clientName` TEXT, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row, id 42. It must equal the first hash passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df84906404230a5ccf5d4fda86a03d3c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used for destructive migration; callbacks learn of it only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `failed_message_entity`");
        if (MessagesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MessagesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MessagesDB_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (MessagesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MessagesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MessagesDB_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised, because the tracker works on this
        // open database.
        MessagesDB_Impl.this.mDatabase = db;
        MessagesDB_Impl.this.internalInitInvalidationTracker(db);
        if (MessagesDB_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MessagesDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MessagesDB_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 12 matches the twelve columns that follow.
        final HashMap<String, TableInfo.Column> _columnsFailedMessageEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsFailedMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("message_type", new TableInfo.Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks messageId as the only key column; every other column has 0.
        _columnsFailedMessageEntity.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This and the next three columns are nullable, matching the TEXT columns created without
        // NOT NULL.
        _columnsFailedMessageEntity.put("replyMessage", new TableInfo.Column("replyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("sendMessageClientInfo", new TableInfo.Column("sendMessageClientInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("clientImage", new TableInfo.Column("clientImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedMessageEntity.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFailedMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFailedMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFailedMessageEntity = new TableInfo("failed_message_entity", _columnsFailedMessageEntity, _foreignKeysFailedMessageEntity, _indicesFailedMessageEntity);
        // Reads the table's actual schema from the database file; equals compares columns, foreign
        // keys and indices.
        final TableInfo _existingFailedMessageEntity = TableInfo.read(db, "failed_message_entity");
        if (!_infoFailedMessageEntity.equals(_existingFailedMessageEntity)) {
          // The text shows the expected and found schemas side by side, so a mismatch after an
          // entity change can be traced.
          return new RoomOpenHelper.ValidationResult(false, "failed_message_entity(com.zomato.chatsdk.repositories.data.PersistedMessage).\n"
                  + " Expected:\n" + _infoFailedMessageEntity + "\n"
                  + " Found:\n" + _existingFailedMessageEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "df84906404230a5ccf5d4fda86a03d3c", "fef57a7bfd033f6c43784133393f0c64");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in config decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty maps because there are no FTS shadow tables and no views; only failed_message_entity
    // is observed.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "failed_message_entity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so it either fully applies or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `failed_message_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: a full WAL checkpoint, then VACUUM only when no outer
      // transaction is open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list and the spec set below are empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter MessagesDaoImpl lists was supplied to the database builder.
    _typeConvertersMap.put(MessageDao.class, MessagesDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MessageDao messageDao() {
    // Fast path that takes no lock once the DAO exists.
    if (messagesDaoInstance != null) {
      return messagesDaoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one DAO.
        if(messagesDaoInstance == null) {
          messagesDaoInstance = new MessagesDaoImpl(this);
        }
        return messagesDaoInstance;
      }
    }
  }
}
