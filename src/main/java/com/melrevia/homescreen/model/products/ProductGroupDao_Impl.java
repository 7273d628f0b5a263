/*
 * Room's implementation of ProductGroupDao over three tables: groups, products, and a join table
 * linking them with an order index. Writes go through insertion adapters using INSERT OR REPLACE,
 * each in its own transaction, and clears run shared DELETE statements. populateFromService wraps
 * the interface's default method in one transaction so its steps commit or roll back together.
 * Reads build ProductSummary through readProduct. getAllGroupsWithProducts loads the groups, then
 * fetches all their products in one IN query, and emits again whenever any of the three tables
 * changes.
 */
package com.melrevia.homescreen.model.products;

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

import com.melrevia.homescreen.service.model.ProductsGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductGroupDao_Impl implements ProductGroupDao {
  private final RoomDatabase __db;

  // Each adapter compiles its INSERT once and binds entity fields by position. REPLACE means a
  // conflict on a unique key replaces the existing row instead of failing.
  private final EntityInsertionAdapter<ProductGroup> __insertionAdapterOfProductGroup;

  private final EntityInsertionAdapter<ProductGroupCrossRef> __insertionAdapterOfProductGroupCrossRef;

  private final EntityInsertionAdapter<ProductSummary> __insertionAdapterOfProductSummary;

  // execute acquires and releases these per use, so one compiled DELETE is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroups;

  private final SharedSQLiteStatement __preparedStmtOfClearAllRelationships;

  private final SharedSQLiteStatement __preparedStmtOfClearAllProducts;

  public ProductGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductGroup = new EntityInsertionAdapter<ProductGroup>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_group` (`gId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroup entity) {
        // bindString throws on null, so gId and name must be non-null.
        statement.bindString(1, entity.getGId());
        statement.bindString(2, entity.getName());
      }
    };
    this.__insertionAdapterOfProductGroupCrossRef = new EntityInsertionAdapter<ProductGroupCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_group_ref` (`gId`,`pId`,`orderIndex`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductGroupCrossRef entity) {
        statement.bindString(1, entity.getGId());
        statement.bindString(2, entity.getPId());
        // orderIndex is stored as an integer, and getCrossRef reads it back with getInt.
        statement.bindLong(3, entity.getOrderIndex());
      }
    };
    this.__insertionAdapterOfProductSummary = new EntityInsertionAdapter<ProductSummary>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductSummary entity) {
        statement.bindString(1, entity.getPId());
        statement.bindString(2, entity.getClickUrl());
        statement.bindString(3, entity.getBrand());
        statement.bindString(4, entity.getDescription());
        // Price is the only converted column. A null from the converter is stored as SQL NULL,
        // which readProduct later passes back through fromStringToPrice.
        final String _tmp = ProductDaoConverters.fromPriceToString(entity.getPrice());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindString(6, entity.getImageUrl());
        statement.bindString(7, entity.getLinkUrl());
      }
    };
    this.__preparedStmtOfClearAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_group";
      }
    };
    this.__preparedStmtOfClearAllRelationships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_group_ref";
      }
    };
    this.__preparedStmtOfClearAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_summary";
      }
    };
  }

  @Override
  public void addGroups(final List<ProductGroup> items) {
    // Room throws here if a suspending transaction is in progress, because blocking DAO calls may
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    // One transaction makes all rows commit together. If insert throws before
    // setTransactionSuccessful, endTransaction in finally rolls everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductGroup.insert(items);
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
  public List<Long> addProducts(final List<ProductSummary> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per item, in input order. Under REPLACE, each ID belongs to the row
      // just inserted.
      final List<Long> _result = __insertionAdapterOfProductSummary.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long addProduct(final ProductSummary product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductSummary.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void populateFromService(final List<ProductsGroupEntity> response) {
    // Whatever the default method does through this DAO joins this transaction. Nested begin/end
    // pairs commit only when the outermost one ends successfully.
    __db.beginTransaction();
    try {
      ProductGroupDao.DefaultImpls.populateFromService(ProductGroupDao_Impl.this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllGroups() {
    execute(__preparedStmtOfClearAllGroups);
  }

  @Override
  public void clearAllRelationships() {
    execute(__preparedStmtOfClearAllRelationships);
  }

  @Override
  public void clearAllProducts() {
    execute(__preparedStmtOfClearAllProducts);
  }

  private void execute(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends, so
    // no other caller gets it while it is in use.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public ProductSummary getProduct(final String pId) {
    // LIMIT 1 together with moveToFirst returns the first match, or null when no product has this
    // ID.
    final String _sql = "SELECT * FROM product_summary WHERE pId = ? LIMIT 1";
    // The query comes from a shared pool and is released in finally, together with closing the
    // cursor, so the pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, pId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readProduct(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getCrossRef(final String id, final Continuation<? super List<ProductGroupCrossRef>> $completion) {
    final String _sql = "SELECT * FROM product_group_ref WHERE gId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // Runs the query on Room's query dispatcher and resumes the caller with the list. The
    // statement is released inside call, after the cursor closes.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ProductGroupCrossRef>>() {
      @Override
      @NonNull
      public List<ProductGroupCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
          // Sized by the row count; an unknown gId gives an empty list, not null.
          final List<ProductGroupCrossRef> _result = new ArrayList<ProductGroupCrossRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ProductGroupCrossRef(_cursor.getString(_cursorIndexOfGId), _cursor.getString(_cursorIndexOfPId),
                _cursor.getInt(_cursorIndexOfOrderIndex)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductGroupWithProducts>> getAllGroupsWithProducts() {
    final String _sql = "SELECT * FROM product_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs call whenever product_group_ref, product_summary or product_group changes.
    // The true argument makes each run a transaction, so the group rows and the product fetch see
    // the same data.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"product_group_ref","product_summary","product_group"}, new Callable<List<ProductGroupWithProducts>>() {
      @Override
      @NonNull
      public List<ProductGroupWithProducts> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGId = CursorUtil.getColumnIndexOrThrow(_cursor, "gId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The first pass creates one empty list per distinct gId. This tells the relationship
            // fetch which groups to load, and ensures a group with no products still gets an empty
            // list.
            final ArrayMap<String, ArrayList<ProductSummary>> _collectionProducts = new ArrayMap<String, ArrayList<ProductSummary>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfGId);
              if (!_collectionProducts.containsKey(_tmpKey)) {
                _collectionProducts.put(_tmpKey, new ArrayList<ProductSummary>());
              }
            }
            // Rewinds to before the first row so the second pass visits every group again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(_collectionProducts);
            final List<ProductGroupWithProducts> _result = new ArrayList<ProductGroupWithProducts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProductGroupWithProducts _item = new ProductGroupWithProducts();
              _item.group = new ProductGroup(_cursor.getString(_cursorIndexOfGId), _cursor.getString(_cursorIndexOfName));
              // Each group takes the list filled for its gId. The join query has no ORDER BY, so
              // products are not sorted by orderIndex here.
              _item.products = _collectionProducts.get(_cursor.getString(_cursorIndexOfGId));
              _result.add(_item);
            }
            // Marked successful only after both passes finish. The transaction only reads; it
            // exists so both reads see one snapshot.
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
        // The pooled query is released only when the callable is garbage-collected, because the
        // flow may re-run it many times.
        _statement.release();
      }
    });
  }

  private void __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(
      @NonNull final ArrayMap<String, ArrayList<ProductSummary>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no groups, the join query is skipped entirely.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `product_summary`.`pId` AS `pId`,`product_summary`.`clickUrl` AS `clickUrl`,`product_summary`.`brand` AS `brand`,`product_summary`.`description` AS `description`,`product_summary`.`price` AS `price`,`product_summary`.`imageUrl` AS `imageUrl`,`product_summary`.`linkUrl` AS `linkUrl`,_junction.`gId` FROM `product_group_ref` AS _junction INNER JOIN `product_summary` ON (_junction.`pId` = `product_summary`.`pId`) WHERE _junction.`gId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per group ID; for example, three groups give IN (?,?,?), bound below in
    // key-set order starting at index 1. A key set larger than SQLite's host-parameter limit would
    // make the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Column 7 is the junction's gId, the eighth selected column, and it says which group the
        // row belongs to. A product linked to two groups appears once in each group's list.
        final ArrayList<ProductSummary> _tmpRelation = _map.get(_cursor.getString(7));
        if (_tmpRelation != null) {
          _tmpRelation.add(readProduct(_cursor));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Looks up every column by name on each call. That lets it read both the SELECT * cursor and the
  // join cursor, whose columns are aliased to the same plain names; a missing column throws.
  private static ProductSummary readProduct(final Cursor _cursor) {
    return new ProductSummary(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brand")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
        ProductDaoConverters.fromStringToPrice(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "price"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl")));
  }
}
