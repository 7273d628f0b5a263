/*
 * Implements the continue-browsing DAO on SQLite through the RoomDatabase held in __db. An
 * insertion adapter writes one row per entry, and a shared DELETE statement empties the table.
 * getLatest returns a Flow that re-runs its query and maps each cursor row back to
 * ContinueBrowsingData. Each write opens its own transaction, and the Flow's query runs again each
 * time continue_browsing is written.
 */
package com.garbelio.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garbelio.database.data.ContinueBrowsingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the continue-browsing list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IContinueBrowsingLocalDataSource_Impl implements IContinueBrowsingLocalDataSource {
  private final RoomDatabase __db;

  // Binds one entity's seven fields to the INSERT OR REPLACE statement and is reused for every
  // insert.
  private final EntityInsertionAdapter<ContinueBrowsingData> __insertionAdapterOfContinueBrowsingData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IContinueBrowsingLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContinueBrowsingData = new EntityInsertionAdapter<ContinueBrowsingData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key before inserting, so inserting
        // an entry again with a newer lastVisited moves it to the top of getLatest.
        return "INSERT OR REPLACE INTO `continue_browsing` (`url`,`dimension`,`name`,`count`,`showCount`,`deptName`,`lastVisited`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContinueBrowsingData entity) {
        statement.bindString(1, entity.getUrl());
        statement.bindString(2, entity.getDimension());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getCount());
        // SQLite has no boolean type, so showCount is stored as 1 for true and 0 for false;
        // getLatest reads any nonzero value back as true.
        final int _tmp = entity.getShowCount() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getDeptName());
        statement.bindLong(7, entity.getLastVisited());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM continue_browsing";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContinueBrowsingData item) {
    // Rejects the call when it is made from within a suspending Room transaction's context.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if it throws before setTransactionSuccessful, the
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContinueBrowsingData.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled DELETE for reuse; the outer finally always returns it through
    // release, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<ContinueBrowsingData>> getLatest(final int limit) {
    final String _sql = "SELECT * FROM continue_browsing ORDER BY lastVisited DESC LIMIT ?";
    // Takes a query with one bind slot from Room's pool; slot 1 receives limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // false runs each pass without a wrapping transaction; listing continue_browsing makes the
    // Flow call call() again after every write to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"continue_browsing"}, new Callable<List<ContinueBrowsingData>>() {
      @Override
      @NonNull
      public List<ContinueBrowsingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a column is missing, so the later reads can use
          // plain indexes.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
          final int _cursorIndexOfLastVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisited");
          // Presized to the cursor's row count, which is at most limit.
          final List<ContinueBrowsingData> _result = new ArrayList<ContinueBrowsingData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContinueBrowsingData _item;
            final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final boolean _tmpShowCount = _cursor.getInt(_cursorIndexOfShowCount) != 0;
            final String _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
            final long _tmpLastVisited = _cursor.getLong(_cursorIndexOfLastVisited);
            _item = new ContinueBrowsingData(_tmpUrl, _tmpDimension, _tmpName, _tmpCount, _tmpShowCount, _tmpDeptName, _tmpLastVisited);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused by every re-run of the Flow, so it goes back to the pool
        // only when this Callable is finalized.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column here maps directly to a string, integer or long.
    return Collections.emptyList();
  }
}
