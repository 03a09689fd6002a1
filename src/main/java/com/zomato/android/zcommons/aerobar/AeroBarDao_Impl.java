/*
 * Implements AeroBarDao over the RoomDatabase it is given; with no queries declared, it only keeps
 * that database and requires no type converters.
 */
package com.zomato.android.zcommons.aerobar;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AeroBarDao_Impl implements AeroBarDao {
  private final RoomDatabase __db;

  public AeroBarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
