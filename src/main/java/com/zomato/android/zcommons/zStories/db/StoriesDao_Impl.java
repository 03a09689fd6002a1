/*
 * Reads and writes story progress rows through the database given to the constructor. A read binds
 * the story id into a pooled query and turns the first matching row, if there is one, into a
 * StoryProgressRecord. Each write first makes sure a row exists for the id, then updates a single
 * column. Because of that, the two update methods can be called in either order without wiping the
 * other column's value.
 */
package com.zomato.android.zcommons.zStories.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The stories' progress table STORY_PROGRESS: one row a story, with the progress reached and
 * whether the story is still to be resumed (0 once it was watched to its end).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl implements StoriesDao {
  private final RoomDatabase __db;

  public StoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public StoryProgressRecord getStoryProgress(final String storyId) {
    // The 1 is the number of bound arguments. The statement comes from a shared pool, so it must
    // be released, which the finally block below does even when the lookup returns early.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `LastSeenPosition`, `ShouldResume` FROM `STORY_PROGRESS` WHERE `StoryId` = ?", 1);
    _statement.bindString(1, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Column 1 is ShouldResume, so a stored 0 reads as completed and any other value as not. For
      // example, the row (3, 0) gives lastSeenPosition 3 and isCompleted true.
      return new StoryProgressRecord(_cursor.getInt(0), _cursor.getInt(1) == 0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateStoryProgress(final String storyId, final int durationWatched) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    // A new row starts as one to resume; an existing row keeps its status.
    _db.execSQL("INSERT OR IGNORE INTO `STORY_PROGRESS` (`StoryId`, `LastSeenPosition`, `ShouldResume`) VALUES (?, 0, 1)", new Object[] {storyId});
    // This runs on every call, so a row just inserted with position 0 takes the given value at
    // once, while ShouldResume keeps whatever it held.
    _db.execSQL("UPDATE `STORY_PROGRESS` SET `LastSeenPosition` = ? WHERE `StoryId` = ?", new Object[] {durationWatched, storyId});
  }

  @Override
  public void updateStoryStatus(final String storyId, final boolean shouldResumeOnOpen) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
    _db.execSQL("INSERT OR IGNORE INTO `STORY_PROGRESS` (`StoryId`, `LastSeenPosition`, `ShouldResume`) VALUES (?, 0, 1)", new Object[] {storyId});
    // true is stored as 1 and false as 0, which getStoryProgress reads back as isCompleted false
    // and true respectively. LastSeenPosition is left untouched.
    _db.execSQL("UPDATE `STORY_PROGRESS` SET `ShouldResume` = ? WHERE `StoryId` = ?", new Object[] {shouldResumeOnOpen ? 1 : 0, storyId});
  }

  // The queries only bind and read plain TEXT and INTEGER values, so no type converters are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
