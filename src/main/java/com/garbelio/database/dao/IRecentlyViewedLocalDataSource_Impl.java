/*
 * Room's implementation of the recently viewed DAO, holding the database it was built with; it
 * declares no queries.
 */
package com.garbelio.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IRecentlyViewedLocalDataSource_Impl implements IRecentlyViewedLocalDataSource {
  private final RoomDatabase __db;

  public IRecentlyViewedLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since no query maps columns.
    return Collections.emptyList();
  }
}
