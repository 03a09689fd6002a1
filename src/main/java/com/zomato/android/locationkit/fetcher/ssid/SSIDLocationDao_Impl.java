/*
 * Implements the memberless SSIDLocationDao by keeping the given RoomDatabase; it needs no type
 * converters, so getRequiredConverters returns an empty list.
 */
package com.zomato.android.locationkit.fetcher.ssid;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SSIDLocationDao_Impl implements SSIDLocationDao {
  private final RoomDatabase __db;

  public SSIDLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
