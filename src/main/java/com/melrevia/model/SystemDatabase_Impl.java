/*
 * Room's schema for SystemDatabase at version 1. createOpenHelper sets up a RoomOpenHelper
 * delegate that creates every table on first open, drops them all on a destructive migration and
 * starts the invalidation tracker when the database opens. dropAllTables, clearAllTables and
 * createInvalidationTracker all use the TABLES list, so a new table must go into that list as well
 * as into createAllTables.
 */
package com.melrevia.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melrevia.homescreen.model.banners.BannersDao;
import com.melrevia.homescreen.model.banners.BannersDao_Impl;
import com.melrevia.homescreen.model.products.ProductGroupDao;
import com.melrevia.homescreen.model.products.ProductGroupDao_Impl;
import com.melrevia.recentlyviewed.model.RecentlyViewedDao;
import com.melrevia.recentlyviewed.model.RecentlyViewedDao_Impl;
import com.melrevia.shop.model.DepartmentsDao;
import com.melrevia.shop.model.DepartmentsDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of SystemDatabase: creates the tables under the names the DAO
 * implementations query, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDatabase_Impl extends SystemDatabase {
  // Volatile, so a DAO stored under the lock in a getter is seen fully built by threads that read
  // it on the lock-free fast path.
  private volatile DepartmentsDao _departmentsDao;

  private volatile BannersDao _bannersDao;

  private volatile ProductGroupDao _productGroupDao;

  private volatile RecentlyViewedDao _recentlyViewedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. The two strings after the delegate are
    // the identity hash and the legacy hash, which Room compares with the values stored in the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `imageLink` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`dimension`))");
        // The department index speeds lookups of sections by department. Because id is
        // AUTOINCREMENT, SQLite never reuses the id of a deleted section.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`sectionName` TEXT NOT NULL, `department` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sections_department` ON `sections` (`department`)");
        // section has no NOT NULL, so a category may belong to no section. It is indexed the same
        // way as sections.department.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `section` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_section` ON `categories` (`section`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_content` (`bId` TEXT NOT NULL, `tracking` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `copy` TEXT NOT NULL, PRIMARY KEY(`bId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))");
        // The key (gId, bId) lets a banner appear only once per group, since orderIndex is not
        // part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_group_ref` (`gId` TEXT NOT NULL, `bId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `bId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))");
        // Here orderIndex is part of the key, unlike in banner_group_ref. So one product can sit
        // in a group twice at different positions, e.g. (g1, p1, 0) and (g1, p1, 3), but not twice
        // at the same position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group_ref` (`gId` TEXT NOT NULL, `pId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `pId`, `orderIndex`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_summary` (`pId` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `brand` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT, `imageUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, PRIMARY KEY(`pId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `productId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below.
        // If one changes without the other, Room treats the stored schema as different.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f0c6a35d0e4a9c8e6f2d7a41c3e905')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table in TABLES, then tells each registered callback that a destructive
        // migration happened. room_master_table is not in the list, so this loop leaves it in
        // place.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs the callbacks' onCreate, which Room calls after createAllTables has built the
        // schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts, so the tracker and the callbacks see the
        // open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f0c6a35d0e4a9c8e6f2d7a41c3e905", "5c1e0f77a2b94d3e9a1c6b8d0e2f4a61");
    // The name and callback go to whichever helper factory the configuration carries, so the
    // builder chooses the kind of open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // One list drives dropping, clearing and change tracking. A table left out of it keeps its rows
  // on clearAllTables and is never reported as changed.
  private static final String[] TABLES = {"departments", "sections", "categories", "banner_content", "banner_group",
      "banner_group_ref", "product_group", "product_group_ref", "product_summary", "recently_viewed"};

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs run in one transaction, so either every table is emptied or, if one DELETE
      // fails, none are.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after endTransaction even when a DELETE threw. The checkpoint writes the
      // WAL's pages into the main file. VACUUM cannot run inside a transaction in SQLite, so it is
      // skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DepartmentsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BannersDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProductGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentlyViewedDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto migrations to supply.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public DepartmentsDao getDepartmentsDao() {
    // Double-checked creation: the unlocked read returns an existing DAO, and the second check
    // under the lock makes two racing first calls share one instance. The other getters follow the
    // same pattern.
    if (_departmentsDao != null) {
      return _departmentsDao;
    } else {
      synchronized(this) {
        if(_departmentsDao == null) {
          _departmentsDao = new DepartmentsDao_Impl(this);
        }
        return _departmentsDao;
      }
    }
  }

  @Override
  public BannersDao getBannersDao() {
    if (_bannersDao != null) {
      return _bannersDao;
    } else {
      synchronized(this) {
        if(_bannersDao == null) {
          _bannersDao = new BannersDao_Impl(this);
        }
        return _bannersDao;
      }
    }
  }

  @Override
  public ProductGroupDao getProductGroupDao() {
    if (_productGroupDao != null) {
      return _productGroupDao;
    } else {
      synchronized(this) {
        if(_productGroupDao == null) {
          _productGroupDao = new ProductGroupDao_Impl(this);
        }
        return _productGroupDao;
      }
    }
  }

  @Override
  public RecentlyViewedDao getRecentlyViewedDao() {
    if (_recentlyViewedDao != null) {
      return _recentlyViewedDao;
    } else {
      synchronized(this) {
        if(_recentlyViewedDao == null) {
          _recentlyViewedDao = new RecentlyViewedDao_Impl(this);
        }
        return _recentlyViewedDao;
      }
    }
  }
}
