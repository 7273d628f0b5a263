/*
 * Implements product-group storage on SQLite. Three insertion adapters write groups, product
 * summaries and the gId/pId/orderIndex links between them, and three shared DELETE statements
 * empty each table. addProductsToGroup and clearAll wrap the interface's own default bodies in one
 * transaction so that their several writes commit together. getCrossRef is a one-shot suspending
 * read of one group's links in orderIndex order. getAllGroupsWithProducts is a Flow that reads
 * every group and then fills each group's products with a second, joined query through the link
 * table, running again whenever any of the three tables changes.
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

import com.garbelio.database.data.PriceData;
import com.garbelio.database.data.ProductSummaryData;
import com.garbelio.database.data.ProductsGroupData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for product groups, product summaries and the cross-reference table that
 * orders products within groups.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IProductGroupLocalDataSource_Impl implements IProductGroupLocalDataSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductsGroupData> __insertionAdapterOfProductsGroupData;

  private final EntityInsertionAdapter<ProductGroupCrossRef> __insertionAdapterOfProductGroupCrossRef;

  private final EntityInsertionAdapter<ProductSummaryData> __insertionAdapterOfProductSummaryData;

  private final SharedSQLiteStatement __preparedStmtOfClearAllGroups;

  private final SharedSQLiteStatement __preparedStmtOfClearAllRelationships;

  private final SharedSQLiteStatement __preparedStmtOfClearAllProducts;

  public IProductGroupLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductsGroupData = new EntityInsertionAdapter<ProductsGroupData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique key and inserts the new one, so adding
        // a stored group again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `product_group` (`gId`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductsGroupData entity) {
        statement.bindString(1, entity.getGId());
        statement.bindString(2, entity.getName());
      }
    };
    this.__insertionAdapterOfProductGroupCrossRef = new EntityInsertionAdapter<ProductGroupCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // orderIndex is the column getCrossRef sorts by.
        return "INSERT OR REPLACE INTO `product_group_ref` (`gId`,`pId`,`orderIndex`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductGroupCrossRef entity) {
        statement.bindString(1, entity.getGId());
        statement.bindString(2, entity.getPId());
        statement.bindLong(3, entity.getOrderIndex());
      }
    };
    this.__insertionAdapterOfProductSummaryData = new EntityInsertionAdapter<ProductSummaryData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // price is the only column that can be bound as NULL; the other six are always bound as
        // strings.
        return "INSERT OR REPLACE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProductSummaryData entity) {
        statement.bindString(1, entity.getPId());
        statement.bindString(2, entity.getClickUrl());
        statement.bindString(3, entity.getBrand());
        statement.bindString(4, entity.getDescription());
        // The prices go into one text column through the database's type converter.
        final String _tmp = ProductDaoConverters.fromPriceToString(entity.getPrice());
        // A null from the converter is stored as SQL NULL, and the read path passes it back to
        // fromStringToPrice as null.
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindString(6, entity.getImageUrl());
        statement.bindString(7, entity.getLinkUrl());
      }
    };
    // Each SharedSQLiteStatement compiles its DELETE once and hands it out through acquire and
    // release.
    this.__preparedStmtOfClearAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM product_group";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllRelationships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM product_group_ref";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM product_summary";
        return _query;
      }
    };
  }

  @Override
  public void addGroups(final List<ProductsGroupData> items) {
    // Rejects the call when it is made from within a suspending Room transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(items) runs the statement once per element inside this one transaction, so a
      // failure partway rolls back the whole list; an empty list writes nothing but still commits.
      __insertionAdapterOfProductsGroupData.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRelationships(final List<ProductGroupCrossRef> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroupCrossRef.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProducts(final List<ProductSummaryData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductSummaryData.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addProductsToGroup(final List<ProductSummaryData> products, final String groupID) {
    // The interface's default body runs here, so the product and link writes it makes nest inside
    // this transaction and commit or roll back together.
    __db.beginTransaction();
    try {
      IProductGroupLocalDataSource.DefaultImpls.addProductsToGroup(IProductGroupLocalDataSource_Impl.this, products, groupID);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.beginTransaction();
    try {
      // The interface's default clearing body runs inside one transaction, so either every table
      // it clears is emptied or, if a step throws, none is.
      IProductGroupLocalDataSource.DefaultImpls.clearAll(IProductGroupLocalDataSource_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllGroups() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled DELETE; the outer finally always returns it through release,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is not used here.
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
  public void clearAllRelationships() {
    __db.assertNotSuspendingTransaction();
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
  public void clearAllProducts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProducts.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllProducts.release(_stmt);
    }
  }

  @Override
  public Object getCrossRef(final String id,
      final Continuation<? super List<ProductGroupCrossRef>> $completion) {
    // Reads only the links of one group, sorted by orderIndex: stored indexes 2, 0 and 1 come back
    // as 0, 1, 2.
    final String _sql = "SELECT * FROM product_group_ref WHERE gId = ? ORDER BY orderIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument marks the work as transactional, matching the explicit beginTransaction
    // inside call().
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ProductGroupCrossRef>>() {
      @Override
      @NonNull
      public List<ProductGroupCrossRef> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            final List<ProductGroupCrossRef> _result = new ArrayList<ProductGroupCrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProductGroupCrossRef _item;
              final String _tmpGId = _cursor.getString(_cursorIndexOfGId);
              final String _tmpPId = _cursor.getString(_cursorIndexOfPId);
              final int _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
              _item = new ProductGroupCrossRef(_tmpGId, _tmpPId, _tmpOrderIndex);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released right after its single run, unlike the Flow queries, which
            // keep theirs for later re-runs.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductGroupWithRelationship>> getAllGroupsWithProducts() {
    final String _sql = "SELECT * FROM product_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched because the result depends on groups, links and products, so
    // writing only a product or only a link also makes the Flow emit again.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"product_group_ref", "product_summary", "product_group"}, new Callable<List<ProductGroupWithRelationship>>() {
      @Override
      @NonNull
      public List<ProductGroupWithRelationship> call() throws Exception {
        // The group read and the product fetch share one transaction, so no write can land between
        // them and pair a group with a product list from a different state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Maps each group's gId to an empty product list; duplicate gIds share one entry, and
            // a group with no links keeps an empty list.
            final ArrayMap<String, ArrayList<ProductSummaryData>> _collectionProducts = new ArrayMap<String, ArrayList<ProductSummaryData>>();
            // The first pass over the cursor only collects keys; the second pass, after the
            // products are fetched, builds the results.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfGId);
              if (!_collectionProducts.containsKey(_tmpKey)) {
                _collectionProducts.put(_tmpKey, new ArrayList<ProductSummaryData>());
              }
            }
            // Rewinds to before the first row so that the second moveToNext loop starts again at
            // row one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(_collectionProducts);
            final List<ProductGroupWithRelationship> _result = new ArrayList<ProductGroupWithRelationship>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProductGroupWithRelationship _item;
              final String _tmpGId = _cursor.getString(_cursorIndexOfGId);
              final String _tmpName = _cursor.getString(_cursorIndexOfName);
              final ProductsGroupData _tmpGroup = new ProductsGroupData(_tmpGId, _tmpName);
              // Every gId read in this pass was put into the map during the first pass, so each
              // group gets its list, possibly empty.
              final ArrayList<ProductSummaryData> _tmpProductsCollection = _collectionProducts.get(_tmpGId);
              _item = new ProductGroupWithRelationship();
              _item.group = _tmpGroup;
              _item.products = _tmpProductsCollection;
              _result.add(_item);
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
        // The bound statement is reused by every re-run of the Flow, so it goes back to the pool
        // only when this Callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Fills each group's list with its products through the ref table.
   */
  private void __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(
      @NonNull final ArrayMap<String, ArrayList<ProductSummaryData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no groups there are no keys, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than Room's bind-parameter limit, recursiveFetchArrayMap splits the
    // map into smaller chunks and calls this method on each, so no single IN list goes over the
    // limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join selects the seven product columns and then the link's gId, so a product linked to
    // two requested groups comes back as two rows, one for each group.
    _stringBuilder.append("SELECT `product_summary`.`pId` AS `pId`,`product_summary`.`clickUrl` AS `clickUrl`,`product_summary`.`brand` AS `brand`,`product_summary`.`description` AS `description`,`product_summary`.`price` AS `price`,`product_summary`.`imageUrl` AS `imageUrl`,`product_summary`.`linkUrl` AS `linkUrl`,_junction.`gId` FROM `product_group_ref` AS _junction INNER JOIN `product_summary` ON (_junction.`pId` = `product_summary`.`pId`) WHERE _junction.`gId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key; keys a and b give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the key set's iteration order, one per placeholder, starting at index 1.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column 7 holds the junction table's gId
      final int _itemKeyIndex = 7;
      // These positions follow the SELECT list above, so reordering that list means renumbering
      // them.
      final int _cursorIndexOfPId = 0;
      final int _cursorIndexOfClickUrl = 1;
      final int _cursorIndexOfBrand = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfPrice = 4;
      final int _cursorIndexOfImageUrl = 5;
      final int _cursorIndexOfLinkUrl = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductSummaryData> _tmpRelation = _map.get(_tmpKey);
        // A row is kept only when its gId is one of this map's keys.
        if (_tmpRelation != null) {
          final ProductSummaryData _item_1;
          final String _tmpPId = _cursor.getString(_cursorIndexOfPId);
          final String _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
          final String _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final PriceData _tmpPrice;
          final String _tmp;
          // A NULL price reaches the converter as null instead of going through getString.
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPrice);
          }
          _tmpPrice = ProductDaoConverters.fromStringToPrice(_tmp);
          final String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
          _item_1 = new ProductSummaryData(_tmpPId, _tmpClickUrl, _tmpBrand, _tmpDescription, _tmpPrice, _tmpImageUrl, _tmpLinkUrl);
          // Products are appended in the order the cursor yields them; the join has no ORDER BY on
          // orderIndex.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list even though the price column is read and written through
    // ProductDaoConverters.
    return Collections.emptyList();
  }
}
