/*
 * Stores and reads product summaries and a per-user recently-viewed history in an SQLite database
 * through Room, and implements RecentlyViewedDao. The constructor builds three insert adapters and
 * two reusable delete statements over one shared RoomDatabase, and every method runs its SQL
 * through them or through queries it builds on the spot. Single-shot writes and reads each run in
 * their own transaction. getRecentlyViewed returns a Flow that re-runs its query when either table
 * changes, pairing each history row with its product in two passes: it first gathers the product
 * ids, then fetches the matching products in bulk.
 */
package com.melrevia.recentlyviewed.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrevia.homescreen.model.products.Price;
import com.melrevia.homescreen.model.products.ProductDaoConverters;
import com.melrevia.homescreen.model.products.ProductSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentlyViewedDao_Impl implements RecentlyViewedDao {
  // Every adapter, statement and query in this class runs against this database, and each method
  // opens and closes its own transaction on it.
  private final RoomDatabase __db;

  // Used only by addProducts: a conflicting product row is replaced, so re-adding a product
  // refreshes its stored fields.
  private final EntityInsertionAdapter<ProductSummary> __insertionAdapterOfProductSummary;

  // Used only by addProduct: on a conflict the existing product row is kept and the new values are
  // dropped.
  private final EntityInsertionAdapter<ProductSummary> __insertionAdapterOfProductSummary_1;

  // Used only by addRecentlyViewed; its insert replaces any history row that conflicts.
  private final EntityInsertionAdapter<RecentlyViewed> __insertionAdapterOfRecentlyViewed;

  // Shared statements are compiled once and handed out through acquire/release, so every call must
  // release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfClearAllProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderViewsThanNth;

  public RecentlyViewedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductSummary = new EntityInsertionAdapter<ProductSummary>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indices 1 to 7 below, because placeholders are
        // filled by position, not by name.
        return "INSERT OR REPLACE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductSummary entity) {
        // Each nullable field is bound as NULL explicitly rather than skipped, so a reused
        // statement never keeps a value left over from an earlier entity.
        if (entity.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPId());
        }
        if (entity.getClickUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getClickUrl());
        }
        if (entity.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBrand());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        // Price is stored as text: ProductDaoConverters turns it into a string first, and a null
        // string goes in as SQL NULL.
        final String _tmp = ProductDaoConverters.fromPriceToString(entity.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImageUrl());
        }
        if (entity.getLinkUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLinkUrl());
        }
      }
    };
    this.__insertionAdapterOfProductSummary_1 = new EntityInsertionAdapter<ProductSummary>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the replacing adapter; only the conflict rule differs, so a
        // product already stored is left unchanged.
        return "INSERT OR IGNORE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ProductSummary entity) {
        if (entity.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPId());
        }
        if (entity.getClickUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getClickUrl());
        }
        if (entity.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBrand());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDescription());
        }
        final String _tmp = ProductDaoConverters.fromPriceToString(entity.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getImageUrl());
        }
        if (entity.getLinkUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLinkUrl());
        }
      }
    };
    this.__insertionAdapterOfRecentlyViewed = new EntityInsertionAdapter<RecentlyViewed>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is never written with a
        // literal 0 key; any other id is written as given and, through OR REPLACE, overwrites a
        // conflicting row.
        return "INSERT OR REPLACE INTO `recently_viewed` (`id`,`user`,`timestamp`,`productId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RecentlyViewed entity) {
        // id and timestamp are primitives, so they are bound directly with no null branch.
        stmt.bindLong(1, entity.getId());
        if (entity.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUser());
        }
        stmt.bindLong(3, entity.getTimestamp());
        if (entity.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getProductId());
        }
      }
    };
    this.__preparedStmtOfClearAllProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_summary";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderViewsThanNth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so rows whose timestamp equals the cutoff survive. For
        // example, with timestamps 50, 40, 40, 30 and a cutoff of 40, only the row at 30 is
        // deleted.
        final String _query = "DELETE FROM recently_viewed WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> addProducts(final List<ProductSummary> products) {
    // Guards against calling this blocking method from inside a suspending Room transaction, where
    // it could block the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input product, in the order of the list, all committed together or
      // not at all.
      List<Long> _result = __insertionAdapterOfProductSummary.insertAndReturnIdsList(products);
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
      // Runs through the ignoring adapter, unlike addProducts, so an existing row for this product
      // stays as it was.
      long _result = __insertionAdapterOfProductSummary_1.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRecentlyViewed(final RecentlyViewed viewed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The generated row id is not returned; callers that need it must read it back.
      __insertionAdapterOfRecentlyViewed.insert(viewed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRecentlyViewedAndProduct(final String user, final ProductSummary product,
      final int limit) {
    // Wraps the interface's default implementation in one outer transaction. The DAO calls it
    // makes open nested transactions that join this one, so all its steps commit or roll back
    // together.
    __db.beginTransaction();
    try {
      // Passes this instance in so the default method's DAO calls run through the adapters and
      // statements above.
      RecentlyViewedDao.DefaultImpls.addRecentlyViewedAndProduct(RecentlyViewedDao_Impl.this, user, product, limit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllProducts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllProducts.release(_stmt);
    }
  }

  @Override
  public void deleteOlderViewsThanNth(final long nth) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderViewsThanNth.acquire();
    int _argIndex = 1;
    // Binds the cutoff timestamp. Paired with getNthTimestamp, passing the Nth newest timestamp
    // keeps that row and every newer one.
    _stmt.bindLong(_argIndex, nth);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderViewsThanNth.release(_stmt);
    }
  }

  @Override
  public ProductSummary getProduct(final String pId) {
    // Uses "is" rather than "=" so that a null pId matches rows whose pId is NULL; with "=", NULL
    // would never match.
    final String _sql = "SELECT * FROM product_summary WHERE pId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pId);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction so the lookup and the cursor walk see one consistent
    // snapshot.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once and throw if a column is missing, instead of failing
        // later per row.
        final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
        final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
        final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
        final ProductSummary _result;
        // Only the first row is read; when no product has this id, the method returns null.
        if(_cursor.moveToFirst()) {
          final String _tmpPId;
          _tmpPId = _cursor.getString(_cursorIndexOfPId);
          final String _tmpClickUrl;
          _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
          final String _tmpBrand;
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final Price _tmpPrice;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfPrice);
          // Converts the stored text back into a Price, the reverse of the binding in the insert
          // adapters.
          _tmpPrice = ProductDaoConverters.fromStringToPrice(_tmp);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final String _tmpLinkUrl;
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
          _result = new ProductSummary(_tmpPId,_tmpClickUrl,_tmpBrand,_tmpDescription,_tmpPrice,_tmpImageUrl,_tmpLinkUrl);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getNthTimestamp(final int nth) {
    // "LIMIT (? - 1), 1" means offset nth-1, count 1. For nth = 3 with timestamps 90, 80, 70, 60,
    // it skips 90 and 80 and returns 70.
    final String _sql = "SELECT timestamp FROM recently_viewed ORDER BY timestamp DESC LIMIT (? - 1) , 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nth);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // When the table has fewer than nth rows, 0 is returned, and deleting with a cutoff of 0
        // removes only rows with negative timestamps.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<RecentlyViewedWithProductSummary>> getRecentlyViewed(final int limit) {
    // The query ranks all rows by timestamp with no filter on user, and limit caps how many rows
    // each emission holds.
    final String _sql = "SELECT * FROM recently_viewed ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The flow watches both tables and runs the callable again on each change to either one.
    // Passing true makes the callable run inside a transaction, which it opens itself at the
    // start.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"product_summary","recently_viewed"}, new Callable<List<RecentlyViewedWithProductSummary>>() {
      @Override
      public List<RecentlyViewedWithProductSummary> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            // First pass: collect each distinct productId as a key with a null value. Repeated
            // views of one product share one entry, so that product is fetched once.
            final androidx.collection.ArrayMap<String, ProductSummary> _collectionProduct = new androidx.collection.ArrayMap<String, ProductSummary>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfProductId);
              _collectionProduct.put(_tmpKey, null);
            }
            // Rewinds the cursor to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Fills the map's values with products in bulk, in place of one query per history row.
            __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(_collectionProduct);
            final List<RecentlyViewedWithProductSummary> _result = new ArrayList<RecentlyViewedWithProductSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RecentlyViewedWithProductSummary _item;
              final RecentlyViewed _tmpRecentlyViewed;
              // Only when all four columns are NULL is the history part of the item left null;
              // otherwise a RecentlyViewed is built from the row.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUser) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfProductId))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUser;
                _tmpUser = _cursor.getString(_cursorIndexOfUser);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _tmpRecentlyViewed = new RecentlyViewed(_tmpId,_tmpUser,_tmpTimestamp,_tmpProductId);
              } else {
                _tmpRecentlyViewed = null;
              }
              final ProductSummary _tmpProduct;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfProductId);
              // The product is null when no product_summary row has this id, so consumers must
              // handle items without a product.
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _item = new RecentlyViewedWithProductSummary();
              _item.recentlyViewed = _tmpRecentlyViewed;
              _item.product = _tmpProduct;
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; an exception rolls back and
            // propagates into the flow.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused on every re-run of the flow, so it is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Takes a map whose keys are product ids and fills in their values in place; keys with no
  // matching row keep null.
  private void __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(
      @NonNull final androidx.collection.ArrayMap<String, ProductSummary> _map) {
    final java.util.Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and an empty IN list is avoided.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement are split into chunks of at most MAX_BIND_PARAMETER_CNT. For
    // a count K, 2K+3 keys give three recursive queries, of K, K and 3 keys, and each chunk's
    // results are copied back with putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.collection.ArrayMap<String, ProductSummary> _tmpInnerMap = new androidx.collection.ArrayMap<String, ProductSummary>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(_tmpInnerMap);
          _map.putAll((Map<? extends String, ? extends ProductSummary>) _tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ProductSummary>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk, which the loop leaves behind whenever the key count is not
      // an exact multiple of the chunk size.
      if(_tmpIndex > 0) {
        __fetchRelationshipproductSummaryAscomMelreviaHomescreenModelProductsProductSummary(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends ProductSummary>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with exactly one placeholder per key, so the bind count matches the map
    // size.
    _stringBuilder.append("SELECT `pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl` FROM `product_summary` WHERE `pId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, but IN never matches NULL, so that key's value stays null.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfPId = CursorUtil.getColumnIndex(_cursor, "pId");
      // If the result has no pId column, rows can't be matched to keys, so the map is left as it
      // was.
      if (_cursorIndexOfPId == -1) {
        return;
      }
      final int _cursorIndexOfPId_1 = CursorUtil.getColumnIndex(_cursor, "pId");
      final int _cursorIndexOfPId_2 = CursorUtil.getColumnIndex(_cursor, "clickUrl");
      final int _cursorIndexOfPId_3 = CursorUtil.getColumnIndex(_cursor, "brand");
      final int _cursorIndexOfPId_4 = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfPId_5 = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfPId_6 = CursorUtil.getColumnIndex(_cursor, "imageUrl");
      final int _cursorIndexOfPId_7 = CursorUtil.getColumnIndex(_cursor, "linkUrl");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfPId);
        // Only rows whose pId is a key in this map are stored; each one replaces that key's null
        // placeholder with a full ProductSummary.
        if (_map.containsKey(_tmpKey)) {
          final ProductSummary _item_1;
          final String _tmpPId;
          // An index of -1 means the column is absent from the result, and the field is then set
          // to null rather than read.
          if (_cursorIndexOfPId_1 == -1) {
            _tmpPId = null;
          } else {
            _tmpPId = _cursor.getString(_cursorIndexOfPId_1);
          }
          final String _tmpClickUrl;
          if (_cursorIndexOfPId_2 == -1) {
            _tmpClickUrl = null;
          } else {
            _tmpClickUrl = _cursor.getString(_cursorIndexOfPId_2);
          }
          final String _tmpBrand;
          if (_cursorIndexOfPId_3 == -1) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _cursor.getString(_cursorIndexOfPId_3);
          }
          final String _tmpDescription;
          if (_cursorIndexOfPId_4 == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfPId_4);
          }
          final Price _tmpPrice;
          if (_cursorIndexOfPId_5 == -1) {
            _tmpPrice = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPId_5);
            // Decodes the price text the same way getProduct does, so both reads build matching
            // objects.
            _tmpPrice = ProductDaoConverters.fromStringToPrice(_tmp);
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfPId_6 == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfPId_6);
          }
          final String _tmpLinkUrl;
          if (_cursorIndexOfPId_7 == -1) {
            _tmpLinkUrl = null;
          } else {
            _tmpLinkUrl = _cursor.getString(_cursorIndexOfPId_7);
          }
          _item_1 = new ProductSummary(_tmpPId,_tmpClickUrl,_tmpBrand,_tmpDescription,_tmpPrice,_tmpImageUrl,_tmpLinkUrl);
          // The value is stored under the key read from the cursor, the same string the first pass
          // collected from productId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
