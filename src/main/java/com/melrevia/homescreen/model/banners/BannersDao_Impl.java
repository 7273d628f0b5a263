/*
 * Stores banner content, banner groups and the ordered links between them in three SQLite tables
 * through Room, and reads them back. Each add method writes its whole list with INSERT OR REPLACE
 * in one transaction, and each clear method empties one table with a reusable DELETE statement.
 * getCrossRef suspends and returns one group's links sorted by orderIndex. getAllGroupsWithBanners
 * returns a Flow that re-runs whenever any of the three tables changes; it reads the groups first,
 * then fills each group's banner list with a second join query split into batches.
 * populateFromService runs the interface's default body inside one transaction.
 */
package com.melrevia.homescreen.model.banners;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrevia.homescreen.service.model.BannerGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every public method opens its own transaction on __db, and the fields below are built once in
 * the constructor and reused for every call.
 */
@SuppressWarnings("unchecked")
public final class BannersDao_Impl implements BannersDao {
  /**
   * Shared by every adapter and statement below; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * The three adapters compile their INSERT once and bind one row per entity when insert is called
   * with a list.
   */
  private final EntityInsertionAdapter<BannerContent> __insertionAdapterOfBannerContent;

  private final EntityInsertionAdapter<BannerGroup> __insertionAdapterOfBannerGroup;

  private final EntityInsertionAdapter<BannerGroupCrossRef> __insertionAdapterOfBannerGroupCrossRef;

  /**
   * The three DELETE statements are pooled: callers must acquire one before use and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroups;

  private final SharedSQLiteStatement __preparedStmtOfClearAllBanners;

  private final SharedSQLiteStatement __preparedStmtOfClearAllRelationships;

  public BannersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the eight columns in the same order as the placeholders; a null getter becomes SQL
    // NULL and is never skipped. With REPLACE, a row that breaks a uniqueness constraint on the
    // table is deleted and the new row is inserted.
    this.__insertionAdapterOfBannerContent = new EntityInsertionAdapter<BannerContent>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_content` (`bId`,`tracking`,`imageUrl`,`videoUrl`,`linkUrl`,`title`,`subtitle`,`copy`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BannerContent entity) {
        if (entity.getBId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBId());
        }
        if (entity.getTracking() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTracking());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoUrl());
        }
        if (entity.getLinkUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLinkUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubtitle());
        }
        if (entity.getCopy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCopy());
        }
      }
    };
    // Same pattern for the two-column group table: gId goes to slot 1 and name to slot 2.
    this.__insertionAdapterOfBannerGroup = new EntityInsertionAdapter<BannerGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_group` (`gId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BannerGroup entity) {
        if (entity.getGId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    // Stores one link between a group and a banner, with its position in the group.
    this.__insertionAdapterOfBannerGroupCrossRef = new EntityInsertionAdapter<BannerGroupCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `banner_group_ref` (`gId`,`bId`,`orderIndex`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BannerGroupCrossRef entity) {
        if (entity.getGId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGId());
        }
        if (entity.getBId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBId());
        }
        // orderIndex is a primitive int, so it has no null branch and is widened to long for
        // SQLite.
        statement.bindLong(3, entity.getOrderIndex());
      }
    };
    // createQuery runs only when a statement is first compiled; later acquire calls can return the
    // same compiled statement.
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
  public void addBanners(@NonNull final List<BannerContent> banners) {
    // Room's check that rejects this blocking call when the thread is inside a coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row in the list. An empty list commits
      // nothing.
      __insertionAdapterOfBannerContent.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGroups(@NonNull final List<BannerGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRelationships(@NonNull final List<BannerGroupCrossRef> relationships) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerGroupCrossRef.insert(relationships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void populateFromService(@NonNull final List<BannerGroupEntity> services) {
    // The default body may call the add and clear methods above. Their own begin and end calls
    // then nest inside this transaction, so all of their writes commit or roll back together here.
    __db.beginTransaction();
    try {
      // The interface's default implementation receives this instance as its receiver, so its DAO
      // calls come back into the methods of this class.
      BannersDao.DefaultImpls.populateFromService(BannersDao_Impl.this, services);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllGroups() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally, after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllGroups.release(_stmt);
    }
  }

  @Override
  public void clearAllBanners() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllBanners.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of banner_content. Links in banner_group_ref are left alone, so they
      // must be cleared separately with clearAllRelationships.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllBanners.release(_stmt);
    }
  }

  @Override
  public void clearAllRelationships() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllRelationships.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllRelationships.release(_stmt);
    }
  }

  @Override
  public Object getCrossRef(final String group,
      @NonNull final Continuation<? super List<BannerGroupCrossRef>> arg1) {
    final String _sql = "SELECT * FROM banner_group_ref WHERE gId = ? ORDER BY orderIndex";
    // One bind slot for the single placeholder. A null group binds NULL, and "gId = NULL" is never
    // true in SQL, so that call returns an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Runs the Callable on Room's query executor inside a transaction and resumes the coroutine
    // through arg1 with the list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<BannerGroupCrossRef>>() {
      @Override
      @NonNull
      public List<BannerGroupCrossRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bId");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            // The list is sized from the row count because each row becomes exactly one link.
            final List<BannerGroupCrossRef> _result = new ArrayList<BannerGroupCrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BannerGroupCrossRef _item;
              final String _tmpGId;
              _tmpGId = _cursor.getString(_cursorIndexOfGId);
              final String _tmpBId;
              _tmpBId = _cursor.getString(_cursorIndexOfBId);
              final int _tmpOrderIndex;
              _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
              // Builds a link, for example ("A", "b7", 2), for the third banner of group A.
              _item = new BannerGroupCrossRef(_tmpGId,_tmpBId,_tmpOrderIndex);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This query runs only once, so the statement is released right after use.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<BannerGroupWithProducts>> getAllGroupsWithBanners() {
    final String _sql = "SELECT * FROM banner_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches all three tables, so adding a link or a banner also emits a new list even
    // though only banner_group is queried here. It re-runs this Callable on each change, so the
    // same _statement must stay alive between runs.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"banner_group_ref","banner_content","banner_group"}, new Callable<List<BannerGroupWithProducts>>() {
      @Override
      @NonNull
      public List<BannerGroupWithProducts> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // First pass: it maps each distinct gId to an empty list, and groups that appear twice
            // share one list.
            final ArrayMap<String, ArrayList<BannerContent>> _collectionBanners = new ArrayMap<String, ArrayList<BannerContent>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfGId);
              ArrayList<BannerContent> _tmpBannersCollection = _collectionBanners.get(_tmpKey);
              if (_tmpBannersCollection == null) {
                _tmpBannersCollection = new ArrayList<BannerContent>();
                _collectionBanners.put(_tmpKey, _tmpBannersCollection);
              }
            }
            // Rewinds to before the first row so that the second pass sees every group again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. For groups A and B with links A→b1 and A→b2 the map
            // becomes {A:[b1,b2], B:[]}. The join has no ORDER BY, so orderIndex does not set the
            // order of banners inside a list.
            __fetchRelationshipBannerContent(_collectionBanners);
            final List<BannerGroupWithProducts> _result = new ArrayList<BannerGroupWithProducts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BannerGroup _tmpGroup;
              // The group object is null only when both gId and name are NULL. A row with only one
              // of them present still builds a BannerGroup.
              if (!(_cursor.isNull(_cursorIndexOfGId) && _cursor.isNull(_cursorIndexOfName))) {
                final String _tmpGId;
                _tmpGId = _cursor.getString(_cursorIndexOfGId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpGroup = new BannerGroup(_tmpGId,_tmpName);
              }  else  {
                _tmpGroup = null;
              }
              ArrayList<BannerContent> _tmpBannersCollection_1 = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfGId);
              _tmpBannersCollection_1 = _collectionBanners.get(_tmpKey_1);
              // A group with no links still gets an empty list, never null.
              if (_tmpBannersCollection_1 == null) {
                _tmpBannersCollection_1 = new ArrayList<BannerContent>();
              }
              final BannerGroupWithProducts _item_1;
              _item_1 = new BannerGroupWithProducts();
              _item_1.group = _tmpGroup;
              _item_1.banners = _tmpBannersCollection_1;
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only when the Callable is garbage-collected, because every
        // Flow re-run reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Appends every banner linked to each key's group to that key's list. The method returns at once
   * for an empty map, so no "IN ()" query is ever built.
   */
  private void __fetchRelationshipBannerContent(
      @NonNull final ArrayMap<String, ArrayList<BannerContent>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For large maps it recurses on chunks of at most MAX_BIND_PARAMETER_CNT keys. For 2×limit+5
      // keys that gives two full chunks and one last chunk of 5.
      ArrayMap<String, ArrayList<BannerContent>> _tmpInnerMap = new ArrayMap<String, ArrayList<BannerContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows added during recursion land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBannerContent(_tmpInnerMap);
          // A fresh map is started for the next chunk, so already-processed keys are not queried
          // again.
          _tmpInnerMap = new ArrayMap<String, ArrayList<BannerContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; if the size is an exact multiple of the limit, nothing is
      // left and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipBannerContent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `banner_content`.`bId` AS `bId`,`banner_content`.`tracking` AS `tracking`,`banner_content`.`imageUrl` AS `imageUrl`,`banner_content`.`videoUrl` AS `videoUrl`,`banner_content`.`linkUrl` AS `linkUrl`,`banner_content`.`title` AS `title`,`banner_content`.`subtitle` AS `subtitle`,`banner_content`.`copy` AS `copy`,_junction.`gId` FROM `banner_group_ref` AS _junction INNER JOIN `banner_content` ON (_junction.`bId` = `banner_content`.`bId`) WHERE _junction.`gId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One "?" per key, matching _argCount, so each gId is bound to its own slot in iteration
    // order.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.gId
      final int _itemKeyIndex = 8;
      // getColumnIndex returns -1 for an absent column instead of throwing, and each field whose
      // column is missing is built as null.
      final int _cursorIndexOfBId = CursorUtil.getColumnIndex(_cursor, "bId");
      final int _cursorIndexOfTracking = CursorUtil.getColumnIndex(_cursor, "tracking");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndex(_cursor, "videoUrl");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndex(_cursor, "linkUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndex(_cursor, "copy");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Keys that are not in this chunk's map are ignored, so a row is only added to a list that
        // this call owns.
        final ArrayList<BannerContent> _tmpBannersCollection = _map.get(_tmpKey);
        if (_tmpBannersCollection != null) {
          final BannerContent _item_1;
          final String _tmpBId;
          if (_cursorIndexOfBId == -1) {
            _tmpBId = null;
          } else {
            _tmpBId = _cursor.getString(_cursorIndexOfBId);
          }
          final String _tmpTracking;
          if (_cursorIndexOfTracking == -1) {
            _tmpTracking = null;
          } else {
            _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpVideoUrl;
          if (_cursorIndexOfVideoUrl == -1) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpLinkUrl;
          if (_cursorIndexOfLinkUrl == -1) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubtitle;
          if (_cursorIndexOfSubtitle == -1) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          final String _tmpCopy;
          if (_cursorIndexOfCopy == -1) {
            _tmpCopy = null;
          } else {
            _tmpCopy = _cursor.getString(_cursorIndexOfCopy);
          }
          _item_1 = new BannerContent(_tmpBId,_tmpTracking,_tmpImageUrl,_tmpVideoUrl,_tmpLinkUrl,_tmpTitle,_tmpSubtitle,_tmpCopy);
          // A banner linked to two groups appears in two rows and becomes two separate
          // BannerContent objects, one in each group's list.
          _tmpBannersCollection.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the lists built above remain owned by the caller's map.
      _cursor.close();
    }
  }
}
