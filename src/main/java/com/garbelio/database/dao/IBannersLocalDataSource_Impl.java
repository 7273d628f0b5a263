/*
 * Stores banners, banner groups and the links between them in three SQLite tables through Room,
 * and reads them back. Each write method runs its insert or delete inside a transaction. The
 * insert adapters and shared delete statements are built once in the constructor and reused.
 * getAllGroupsWithBanners returns a Flow that reruns whenever any of the three tables changes: it
 * loads every group, then fills each group's banner list through a second query that joins the
 * link table to banner content. getCrossRef is a one-shot suspending read of one group's links,
 * ordered by their index.
 */
package com.garbelio.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garbelio.database.data.BannerContentData;
import com.garbelio.database.data.BannerGroupData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class IBannersLocalDataSource_Impl implements IBannersLocalDataSource {
  /**
   * The database that every adapter and statement in this class is tied to; all transactions begin
   * and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerContentData> __insertionAdapterOfBannerContentData;

  private final EntityInsertionAdapter<BannerGroupData> __insertionAdapterOfBannerGroupData;

  private final EntityInsertionAdapter<BannerGroupCrossRef> __insertionAdapterOfBannerGroupCrossRef;

  private final SharedSQLiteStatement __preparedStmtOfClearAllGroups;

  private final SharedSQLiteStatement __preparedStmtOfClearAllBanners;

  private final SharedSQLiteStatement __preparedStmtOfClearAllRelationships;

  public IBannersLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // All three adapters use INSERT OR REPLACE, so a row that collides with an existing one on a
    // unique key replaces it instead of failing the insert.
    this.__insertionAdapterOfBannerContentData = new EntityInsertionAdapter<BannerContentData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_content` (`bId`,`tracking`,`imageUrl`,`videoUrl`,`linkUrl`,`title`,`subtitle`,`copy`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BannerContentData value) {
        // Parameter indices are 1-based and follow the column list in the query above. bindString
        // does not accept null, so each nullable field is bound as SQL NULL instead.
        if (value.getBId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBId());
        }
        if (value.getTracking() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTracking());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImageUrl());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVideoUrl());
        }
        if (value.getLinkUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLinkUrl());
        }
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSubtitle());
        }
        if (value.getCopy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCopy());
        }
      }
    };
    this.__insertionAdapterOfBannerGroupData = new EntityInsertionAdapter<BannerGroupData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_group` (`gId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BannerGroupData value) {
        if (value.getGId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfBannerGroupCrossRef = new EntityInsertionAdapter<BannerGroupCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_group_ref` (`gId`,`bId`,`orderIndex`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final BannerGroupCrossRef value) {
        if (value.getGId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGId());
        }
        if (value.getBId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBId());
        }
        // orderIndex is a primitive int, so it needs no null check and is always bound as a
        // number.
        statement.bindLong(3, value.getOrderIndex());
      }
    };
    // Each shared statement is compiled once and reused through acquire and release. Each of the
    // three deletes empties one whole table.
    this.__preparedStmtOfClearAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM banner_group";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllBanners = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM banner_content";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllRelationships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM banner_group_ref";
        return _query;
      }
    };
  }

  @Override
  public void addBanners(final List<BannerContentData> banners) {
    // Throws if called from within a suspending transaction, which blocking calls like this one
    // must not run inside.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, endTransaction runs without the
      // success mark and none of the list is kept. An empty list inserts nothing.
      __insertionAdapterOfBannerContentData.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addBannersToGroup(final List<BannerContentData> banners, final String groupId) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body inside one transaction, so every read and write it makes
      // commits together or is rolled back together.
      IBannersLocalDataSource.DefaultImpls.addBannersToGroup(IBannersLocalDataSource_Impl.this, banners, groupId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGroups(final List<BannerGroupData> groups) {
    // Uses the same single-transaction insert as addBanners, applied to the group table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerGroupData.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRelationships(final List<BannerGroupCrossRef> relationships) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same single-transaction insert as addBanners, applied to the link table.
      __insertionAdapterOfBannerGroupCrossRef.insert(relationships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.beginTransaction();
    try {
      // Runs the interface's default clearing logic in one transaction, so a failure part-way
      // through rolls back whatever it had already deleted.
      IBannersLocalDataSource.DefaultImpls.clearAll(IBannersLocalDataSource_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllGroups() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the outer finally, so it
    // returns to the pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllGroups.release(_stmt);
    }
  }

  @Override
  public void clearAllBanners() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as clearAllGroups, on the
    // banner_content table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllBanners.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllBanners.release(_stmt);
    }
  }

  @Override
  public void clearAllRelationships() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as clearAllGroups, on the
    // banner_group_ref table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllRelationships.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllRelationships.release(_stmt);
    }
  }

  @Override
  public Flow<List<BannerGroupRelationship>> getAllGroupsWithBanners() {
    // The query takes no arguments, so it is acquired with zero bind slots.
    final String _sql = "SELECT * FROM banner_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches all three tables, so a change to links or to banner content also emits a
    // fresh list, not only a change to groups. The true flag runs each query inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"banner_group_ref","banner_content","banner_group"}, new Callable<List<BannerGroupRelationship>>() {
      @Override
      @NonNull
      public List<BannerGroupRelationship> call() throws Exception {
        // The transaction keeps the group rows and the banner query from seeing different states
        // of the tables between the two reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Maps each group id to the list its banners will be added to; an id that appears more
            // than once gets one shared list.
            final ArrayMap<String, ArrayList<BannerContentData>> _collectionbanners = new ArrayMap<String, ArrayList<BannerContentData>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfGId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfGId);
              }
              // Groups with a null id get no map entry, so they are never looked up in the banner
              // query.
              if (_tmpKey != null) {
                if (!_collectionbanners.containsKey(_tmpKey)) {
                  _collectionbanners.put(_tmpKey, new ArrayList<BannerContentData>());
                }
              }
            }

            // Rewinds to before the first row so that the second loop walks every group again from
            // the start.
            _cursor.moveToPosition(-1);

            // Fills the lists held in the map in place, so the second pass only has to read them
            // back.
            __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(_collectionbanners);

            // Sized to the number of group rows; each row yields one entry, even if it repeats a
            // gId.
            final List<BannerGroupRelationship> _result = new ArrayList<BannerGroupRelationship>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BannerGroupRelationship _item;
              final BannerGroupData _tmpGroup;
              final String _tmpGId;
              if (_cursor.isNull(_cursorIndexOfGId)) {
                _tmpGId = null;
              } else {
                _tmpGId = _cursor.getString(_cursorIndexOfGId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpGroup = new BannerGroupData(_tmpGId,_tmpName);
              final ArrayList<BannerContentData> _tmpBannersCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfGId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfGId);
              }
              // Example: a group row with gId "g1" receives the list filled for "g1", while a row
              // with a null gId receives a new empty list, since no banners can be matched to it.
              if (_tmpKey_1 != null) {
                _tmpBannersCollection = _collectionbanners.get(_tmpKey_1);
              } else {
                _tmpBannersCollection = new ArrayList<BannerContentData>();
              }
              _item = new BannerGroupRelationship();
              _item.group = _tmpGroup;
              _item.banners = _tmpBannersCollection;
              _result.add(_item);
            }
            // Marks the read transaction successful so that endTransaction commits rather than
            // rolls back; nothing is written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query statement is shared by every rerun of the Flow, so it is released only when this
      // callable is garbage collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCrossRef(final String gId,
      final Continuation<? super List<BannerGroupCrossRef>> $completion) {
    // ORDER BY orderIndex returns a group's links in ascending index order. A null gId is bound as
    // NULL, and because NULL equals nothing in SQL, such a call returns an empty list.
    final String _sql = "SELECT * FROM banner_group_ref WHERE gId = ? ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is used: this is a single query, so there is nothing to keep
    // consistent.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BannerGroupCrossRef>>() {
      @Override
      @NonNull
      public List<BannerGroupCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
          final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bId");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          final List<BannerGroupCrossRef> _result = new ArrayList<BannerGroupCrossRef>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BannerGroupCrossRef _item;
            final String _tmpGId;
            if (_cursor.isNull(_cursorIndexOfGId)) {
              _tmpGId = null;
            } else {
              _tmpGId = _cursor.getString(_cursorIndexOfGId);
            }
            final String _tmpBId;
            if (_cursor.isNull(_cursorIndexOfBId)) {
              _tmpBId = null;
            } else {
              _tmpBId = _cursor.getString(_cursorIndexOfBId);
            }
            final int _tmpOrderIndex;
            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
            _item = new BannerGroupCrossRef(_tmpGId,_tmpBId,_tmpOrderIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this one runs only once, so the statement is released as soon
          // as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  private void __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(
      @NonNull final ArrayMap<String, ArrayList<BannerContentData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no group had an id, so there is nothing to query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With too many keys to bind in one query, the map is split into smaller maps and this method
    // is called on each of them, which fills the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `banner_content`.`bId` AS `bId`,`banner_content`.`tracking` AS `tracking`,`banner_content`.`imageUrl` AS `imageUrl`,`banner_content`.`videoUrl` AS `videoUrl`,`banner_content`.`linkUrl` AS `linkUrl`,`banner_content`.`title` AS `title`,`banner_content`.`subtitle` AS `subtitle`,`banner_content`.`copy` AS `copy`,_junction.`gId` FROM `banner_group_ref` AS _junction INNER JOIN `banner_content` ON (_junction.`bId` = `banner_content`.`bId`) WHERE _junction.`gId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Example: keys "g1" and "g2" produce "IN (?,?)" with two bind slots, which the loop below
    // binds in key-set order to indices 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Column positions are fixed by the SELECT list above, so the indices below are hard-coded
    // instead of looked up by name.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column 8 holds the junction table's gId
      final int _itemKeyIndex = 8;
      final int _cursorIndexOfBId = 0;
      final int _cursorIndexOfTracking = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfVideoUrl = 3;
      final int _cursorIndexOfLinkUrl = 4;
      final int _cursorIndexOfTitle = 5;
      final int _cursorIndexOfSubtitle = 6;
      final int _cursorIndexOfCopy = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows whose link gId is null or is not among the requested keys are skipped.
        if (_tmpKey != null) {
          final ArrayList<BannerContentData> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final BannerContentData _item_1;
            final String _tmpBId;
            if (_cursor.isNull(_cursorIndexOfBId)) {
              _tmpBId = null;
            } else {
              _tmpBId = _cursor.getString(_cursorIndexOfBId);
            }
            final String _tmpTracking;
            if (_cursor.isNull(_cursorIndexOfTracking)) {
              _tmpTracking = null;
            } else {
              _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final String _tmpLinkUrl;
            if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
              _tmpLinkUrl = null;
            } else {
              _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpCopy;
            if (_cursor.isNull(_cursorIndexOfCopy)) {
              _tmpCopy = null;
            } else {
              _tmpCopy = _cursor.getString(_cursorIndexOfCopy);
            }
            _item_1 = new BannerContentData(_tmpBId,_tmpTracking,_tmpImageUrl,_tmpVideoUrl,_tmpLinkUrl,_tmpTitle,_tmpSubtitle,_tmpCopy);
            // A banner linked to several groups is built once per link and added to each group's
            // list. The query has no ORDER BY, so banners within a group follow the order in which
            // rows come back.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
