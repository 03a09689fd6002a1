/*
 * Writes and reads the table failed_message_entity by raw SQL on the given RoomDatabase. Writes
 * run execSQL on the writable database. Reads acquire a RoomSQLiteQuery, fill it through bind and
 * hand it to query, which turns each row into a PersistedMessage by column position. COLUMNS fixes
 * that position for both reads and insertMessage, and the database is the only state the methods
 * share.
 */
package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zomato.chatsdk.repositories.data.PersistedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The table failed_message_entity of MessagesDB: one row a message that the server has not taken
 * yet, keyed by the message's internal id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDaoImpl implements MessageDao {
  // This order must match insertMessage's values and the cursor indexes 0 to 11 in query, so
  // moving one column means changing all three.
  private static final String COLUMNS = "`message`, `clientId`, `conversationId`, `version`, `message_type`, `messageId`, `userId`, `timestamp`, `replyMessage`, `sendMessageClientInfo`, `clientImage`, `clientName`";

  private final RoomDatabase __db;

  public MessagesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insertMessage(final PersistedMessage message) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    // OR REPLACE overwrites a row whose messageId key is already present, so writing a message
    // again keeps one row.
    _db.execSQL("INSERT OR REPLACE INTO `failed_message_entity` (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {message.getPayload(), message.getClientId(), message.getConversationId(), message.getVersion(),
            message.getMessageType(), message.getMessageId(), message.getUserId(), message.getTimestamp(),
            message.getReplyMessage(), message.getSendMessageClientInfo(), message.getClientImage(), message.getClientName()});
  }

  @Override
  public List<PersistedMessage> getMessages(final String conversationId, final String firstMessageKey, final int limit) {
    // A null key makes the IS NULL test true, so the timestamp filter drops out. A key with no row
    // makes the subquery null, and then nothing matches. DESC with LIMIT picks the newest rows
    // below the key: timestamps 10, 20, 30 and 40, with the key's row at 40 and limit 2, give 30
    // and 20.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `failed_message_entity` WHERE `conversationId` = ?"
        + " AND (? IS NULL OR `timestamp` < (SELECT `timestamp` FROM `failed_message_entity` WHERE `messageId` = ?))"
        + " ORDER BY `timestamp` DESC LIMIT ?", 4);
    bind(_statement, 1, conversationId);
    // The key fills both the null test and the subquery, so it is bound twice.
    bind(_statement, 2, firstMessageKey);
    bind(_statement, 3, firstMessageKey);
    _statement.bindLong(4, limit);
    final List<PersistedMessage> newestFirst = query(_statement);
    // The rows are reversed here to come back oldest first, so the 30, 20 above becomes 20, 30.
    Collections.reverse(newestFirst);
    return newestFirst;
  }

  @Override
  public List<PersistedMessage> getMessagesOfTypes(final List<String> types) {
    final StringBuilder placeholders = new StringBuilder();
    for (int i = 0; i < types.size(); i++) {
      placeholders.append(i == 0 ? "?" : ", ?");
    }
    // There is one placeholder per type, so three types give "?, ?, ?" and an argument count of
    // three.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM `failed_message_entity` WHERE `message_type` IN (" + placeholders + ")", types.size());
    for (int i = 0; i < types.size(); i++) {
      bind(_statement, i + 1, types.get(i));
    }
    return query(_statement);
  }

  @Override
  public void deleteMessage(final String messageId) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `failed_message_entity` WHERE `messageId` = ?", new Object[] {messageId});
  }

  @Override
  public void deleteMessagesBefore(final long timestamp) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    // Only strictly earlier rows go; a row stamped exactly at the timestamp stays.
    _db.execSQL("DELETE FROM `failed_message_entity` WHERE `timestamp` < ?", new Object[] {timestamp});
  }

  private static void bind(final RoomSQLiteQuery statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private List<PersistedMessage> query(final RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<PersistedMessage> result = new ArrayList<PersistedMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns 8 to 11 may be null and are checked first; the others are read directly.
        result.add(new PersistedMessage(_cursor.getString(0), _cursor.getInt(1), _cursor.getString(2), _cursor.getInt(3),
            _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getLong(7),
            _cursor.isNull(8) ? null : _cursor.getString(8), _cursor.isNull(9) ? null : _cursor.getString(9),
            _cursor.isNull(10) ? null : _cursor.getString(10), _cursor.isNull(11) ? null : _cursor.getString(11)));
      }
      return result;
    } finally {
      // This runs even when reading fails, so the cursor closes and the statement goes back to
      // Room's pool.
      _cursor.close();
      statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
