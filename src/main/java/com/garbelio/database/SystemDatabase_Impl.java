/*
 * Room drives this class: createOpenHelper hands a delegate to RoomOpenHelper. The helper calls
 * createAllTables for a new file, dropAllTables on a destructive upgrade, and onValidateSchema
 * after migrations to compare each table with the schema written here. The eleven table names
 * appear in five places that must stay in step: the CREATE statements, the DROP list, the
 * validation blocks, the invalidation tracker list and the DELETE list. Each DAO getter builds its
 * implementation over this database on first use and then returns that same instance.
 */
package com.garbelio.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.garbelio.database.dao.IBannersLocalDataSource;
import com.garbelio.database.dao.IBannersLocalDataSource_Impl;
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource;
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource_Impl;
import com.garbelio.database.dao.IDepartmentsLocalDataSource;
import com.garbelio.database.dao.IDepartmentsLocalDataSource_Impl;
import com.garbelio.database.dao.IProductGroupLocalDataSource;
import com.garbelio.database.dao.IProductGroupLocalDataSource_Impl;
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource;
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of SystemDatabase: the schema of each table and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDatabase_Impl extends SystemDatabase {
  // Each field is filled by its getter on first request and then returned to every caller.
  // volatile makes the getter's unlocked read see an implementation that another thread finished
  // building.
  private volatile IBannersLocalDataSource _iBannersLocalDataSource;

  private volatile IContinueBrowsingLocalDataSource _iContinueBrowsingLocalDataSource;

  private volatile IDepartmentsLocalDataSource _iDepartmentsLocalDataSource;

  private volatile IProductGroupLocalDataSource _iProductGroupLocalDataSource;

  private volatile IRecentlyViewedLocalDataSource _iRecentlyViewedLocalDataSource;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 here is the schema version Room compares with the version stored in the file when
    // deciding between creating, migrating or simply opening. The two strings passed after the
    // delegate are the hashes Room accepts in room_master_table when it opens an existing file,
    // and a file holding neither is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so running this over a file that already has some of
        // the tables leaves those tables and their rows alone and only adds the missing ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_content` (`bId` TEXT NOT NULL, `tracking` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `copy` TEXT NOT NULL, PRIMARY KEY(`bId`))");
        // The key is the pair gId, bId, so a banner can sit in a group only once: rows (g1, b1, 0)
        // and (g1, b1, 3) clash, and orderIndex only gives its position within that group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_group_ref` (`gId` TEXT NOT NULL, `bId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `bId`))");
        // One row per dimension. displayOrder is a plain integer with no uniqueness, so two
        // departments may share a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `imageLink` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`dimension`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `department` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index is not unique, so many sections can name the same department; it serves
        // lookups by department without a table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sections_department` ON `sections` (`department`)");
        // id is declared without NOT NULL and acts as the rowid, so an insert with a null id gets
        // a fresh value, one above the largest ever used. AUTOINCREMENT keeps ids of deleted rows
        // from being handed out again: with ids 1 to 5 used and 5 deleted, the next insert still
        // gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `section` INTEGER NOT NULL)");
        // No foreign key links section to any table, so SQLite accepts a section value that
        // matches no row anywhere.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_section` ON `categories` (`section`)");
        // url is the key, so each url has at most one row here, and lastVisited and the count
        // fields belong to that single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `continue_browsing` (`url` TEXT NOT NULL, `dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `deptName` TEXT NOT NULL, `lastVisited` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))");
        // Apart from categories.id, price is the only column in these tables that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_summary` (`pId` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `brand` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT, `imageUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, PRIMARY KEY(`pId`))");
        // Unlike banner_group_ref, orderIndex is part of the key, so one product may appear in a
        // group at several positions: (g1, p1, 0) and (g1, p1, 3) both fit, while a second (g1,
        // p1, 0) clashes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group_ref` (`gId` TEXT NOT NULL, `pId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `pId`, `orderIndex`))");
        // Only the autoincrement id is unique, so the same user and productId pair can be stored
        // many times with different timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `productId` TEXT NOT NULL)");
        // room_master_table is created last and holds the identity hash that Room checks on each
        // later open. It is absent from the drop and delete lists, so clearing the tables never
        // removes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '148d57963b46816c0eff85ee1fb46c6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order does not matter. room_master_table
        // stays, and the INSERT OR REPLACE in createAllTables overwrites its row when the tables
        // are created again.
        db.execSQL("DROP TABLE IF EXISTS `banner_group`");
        db.execSQL("DROP TABLE IF EXISTS `banner_content`");
        db.execSQL("DROP TABLE IF EXISTS `banner_group_ref`");
        db.execSQL("DROP TABLE IF EXISTS `departments`");
        db.execSQL("DROP TABLE IF EXISTS `sections`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `continue_browsing`");
        db.execSQL("DROP TABLE IF EXISTS `product_group`");
        db.execSQL("DROP TABLE IF EXISTS `product_summary`");
        db.execSQL("DROP TABLE IF EXISTS `product_group_ref`");
        db.execSQL("DROP TABLE IF EXISTS `recently_viewed`");
        // Callbacks hear of the destructive migration only after every table is gone; mCallbacks
        // is null when the builder added none, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this only for a file it has just created, after createAllTables, so callbacks
        // here already find the empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker prepared before any callback runs, so code
        // reached from a callback already works on this connection with change tracking in place.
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
        // Runs before Room applies migrations; DBUtil.dropFtsSyncTriggers removes Room's FTS sync
        // triggers so that migrations run without them attached.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing extra is needed after migrating; the schema check is done separately by
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each block builds the TableInfo this code expects, reads the live table with
        // TableInfo.read and compares the two, with equals covering columns, foreign keys and
        // indices. The Column arguments are name, SQL type, whether NOT NULL, the column's place
        // in the primary key (0 meaning not in the key), the default value and where the
        // definition came from. Checking stops at the first mismatch, so a message names only one
        // table even when several differ.
        final HashMap<String, TableInfo.Column> _columnsBannerGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsBannerGroup.put("gId", new TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerGroup = new TableInfo("banner_group", _columnsBannerGroup, _foreignKeysBannerGroup, _indicesBannerGroup);
        final TableInfo _existingBannerGroup = TableInfo.read(db, "banner_group");
        if (!_infoBannerGroup.equals(_existingBannerGroup)) {
          // A false result carries the table name and both the expected and the found description.
          // Room's open helper turns it into an IllegalStateException, so the database does not
          // open with a schema it cannot read.
          return new RoomOpenHelper.ValidationResult(false, "banner_group.\n Expected:\n" + _infoBannerGroup + "\n Found:\n" + _existingBannerGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsBannerContent = new HashMap<String, TableInfo.Column>(8);
        _columnsBannerContent.put("bId", new TableInfo.Column("bId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("tracking", new TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerContent.put("copy", new TableInfo.Column("copy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerContent = new TableInfo("banner_content", _columnsBannerContent, _foreignKeysBannerContent, _indicesBannerContent);
        final TableInfo _existingBannerContent = TableInfo.read(db, "banner_content");
        if (!_infoBannerContent.equals(_existingBannerContent)) {
          return new RoomOpenHelper.ValidationResult(false, "banner_content.\n Expected:\n" + _infoBannerContent + "\n Found:\n" + _existingBannerContent);
        }
        final HashMap<String, TableInfo.Column> _columnsBannerGroupRef = new HashMap<String, TableInfo.Column>(3);
        // gId has key position 1 and bId 2, matching PRIMARY KEY(gId, bId); orderIndex, at 0, is
        // outside the key.
        _columnsBannerGroupRef.put("gId", new TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerGroupRef.put("bId", new TableInfo.Column("bId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerGroupRef.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerGroupRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerGroupRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerGroupRef = new TableInfo("banner_group_ref", _columnsBannerGroupRef, _foreignKeysBannerGroupRef, _indicesBannerGroupRef);
        final TableInfo _existingBannerGroupRef = TableInfo.read(db, "banner_group_ref");
        if (!_infoBannerGroupRef.equals(_existingBannerGroupRef)) {
          return new RoomOpenHelper.ValidationResult(false, "banner_group_ref.\n Expected:\n" + _infoBannerGroupRef + "\n Found:\n" + _existingBannerGroupRef);
        }
        final HashMap<String, TableInfo.Column> _columnsDepartments = new HashMap<String, TableInfo.Column>(5);
        _columnsDepartments.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("imageLink", new TableInfo.Column("imageLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartments.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartments = new TableInfo("departments", _columnsDepartments, _foreignKeysDepartments, _indicesDepartments);
        final TableInfo _existingDepartments = TableInfo.read(db, "departments");
        if (!_infoDepartments.equals(_existingDepartments)) {
          return new RoomOpenHelper.ValidationResult(false, "departments.\n Expected:\n" + _infoDepartments + "\n Found:\n" + _existingDepartments);
        }
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(3);
        _columnsSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSections.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(1);
        // The expected index must match by name, be non-unique, cover only department and sort
        // ascending, as the CREATE INDEX in createAllTables declares.
        _indicesSections.add(new TableInfo.Index("index_sections_department", false, java.util.Arrays.asList("department"), java.util.Arrays.asList("ASC")));
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(db, "sections");
        if (!_infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections.\n Expected:\n" + _infoSections + "\n Found:\n" + _existingSections);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(7);
        // notNull is false because the CREATE statement gives id no NOT NULL. This flag must stay
        // in step with that statement, since a mismatch in it alone fails the check for this
        // table.
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("showCount", new TableInfo.Column("showCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("index_categories_section", false, java.util.Arrays.asList("section"), java.util.Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories.\n Expected:\n" + _infoCategories + "\n Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsContinueBrowsing = new HashMap<String, TableInfo.Column>(7);
        _columnsContinueBrowsing.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("showCount", new TableInfo.Column("showCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("deptName", new TableInfo.Column("deptName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueBrowsing.put("lastVisited", new TableInfo.Column("lastVisited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContinueBrowsing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContinueBrowsing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContinueBrowsing = new TableInfo("continue_browsing", _columnsContinueBrowsing, _foreignKeysContinueBrowsing, _indicesContinueBrowsing);
        final TableInfo _existingContinueBrowsing = TableInfo.read(db, "continue_browsing");
        if (!_infoContinueBrowsing.equals(_existingContinueBrowsing)) {
          return new RoomOpenHelper.ValidationResult(false, "continue_browsing.\n Expected:\n" + _infoContinueBrowsing + "\n Found:\n" + _existingContinueBrowsing);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsProductGroup.put("gId", new TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroup = new TableInfo("product_group", _columnsProductGroup, _foreignKeysProductGroup, _indicesProductGroup);
        final TableInfo _existingProductGroup = TableInfo.read(db, "product_group");
        if (!_infoProductGroup.equals(_existingProductGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "product_group.\n Expected:\n" + _infoProductGroup + "\n Found:\n" + _existingProductGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsProductSummary = new HashMap<String, TableInfo.Column>(7);
        _columnsProductSummary.put("pId", new TableInfo.Column("pId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSummary.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSummary.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSummary.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is checked as nullable, the one TEXT column here with notNull false.
        _columnsProductSummary.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSummary.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductSummary.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductSummary = new TableInfo("product_summary", _columnsProductSummary, _foreignKeysProductSummary, _indicesProductSummary);
        final TableInfo _existingProductSummary = TableInfo.read(db, "product_summary");
        if (!_infoProductSummary.equals(_existingProductSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "product_summary.\n Expected:\n" + _infoProductSummary + "\n Found:\n" + _existingProductSummary);
        }
        final HashMap<String, TableInfo.Column> _columnsProductGroupRef = new HashMap<String, TableInfo.Column>(3);
        _columnsProductGroupRef.put("gId", new TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductGroupRef.put("pId", new TableInfo.Column("pId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // orderIndex has key position 3 here, which is what lets one product recur in a group at
        // other positions.
        _columnsProductGroupRef.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductGroupRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductGroupRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductGroupRef = new TableInfo("product_group_ref", _columnsProductGroupRef, _foreignKeysProductGroupRef, _indicesProductGroupRef);
        final TableInfo _existingProductGroupRef = TableInfo.read(db, "product_group_ref");
        if (!_infoProductGroupRef.equals(_existingProductGroupRef)) {
          return new RoomOpenHelper.ValidationResult(false, "product_group_ref.\n Expected:\n" + _infoProductGroupRef + "\n Found:\n" + _existingProductGroupRef);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewed = new HashMap<String, TableInfo.Column>(4);
        // Here id is expected NOT NULL, as its CREATE statement says, unlike categories.id.
        _columnsRecentlyViewed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewed.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewed.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewed.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyViewed = new TableInfo("recently_viewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed);
        final TableInfo _existingRecentlyViewed = TableInfo.read(db, "recently_viewed");
        if (!_infoRecentlyViewed.equals(_existingRecentlyViewed)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_viewed.\n Expected:\n" + _infoRecentlyViewed + "\n Found:\n" + _existingRecentlyViewed);
        }
        // All eleven tables matched, so no message is needed for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "148d57963b46816c0eff85ee1fb46c6e", "44e19d8938104043dd9a8638de6f6826");
    // config.name names the database file, and a null name gives an in-memory database. The
    // callback built above is attached here, so the helper routes create, upgrade and open events
    // to it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the kind of SQLite helper is chosen
    // there, not in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has FTS shadow tables and no views are declared, so only
    // the named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only about tables in this list, so a table created above but missing
    // here would change without any notification.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner_group","banner_content","banner_group_ref","departments","sections","categories","continue_browsing","product_group","product_summary","product_group_ref","recently_viewed");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The eleven deletes commit together. If one throws, setTransactionSuccessful is skipped,
      // and endTransaction in the finally block rolls all of them back before the exception
      // propagates.
      super.beginTransaction();
      // With no foreign keys between tables, the delete order has no effect.
      _db.execSQL("DELETE FROM `banner_group`");
      _db.execSQL("DELETE FROM `banner_content`");
      _db.execSQL("DELETE FROM `banner_group_ref`");
      _db.execSQL("DELETE FROM `departments`");
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `continue_browsing`");
      _db.execSQL("DELETE FROM `product_group`");
      _db.execSQL("DELETE FROM `product_summary`");
      _db.execSQL("DELETE FROM `product_group_ref`");
      _db.execSQL("DELETE FROM `recently_viewed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log back into the database file. Only that side
      // effect is wanted, so the result cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller already held an outer
      // transaction, ending the inner one leaves the connection in a transaction and the VACUUM is
      // skipped; otherwise VACUUM rebuilds the file to reclaim the space the deleted rows used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can match converters given to the builder with the DAOs that use them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IBannersLocalDataSource.class, IBannersLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(IContinueBrowsingLocalDataSource.class, IContinueBrowsingLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(IDepartmentsLocalDataSource.class, IDepartmentsLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(IProductGroupLocalDataSource.class, IProductGroupLocalDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(IRecentlyViewedLocalDataSource.class, IRecentlyViewedLocalDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns no auto-migration specs, so Room has none to instantiate.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no automatic migrations, so moving past version 1 relies entirely on whatever
    // migrations or fallback the database builder supplies.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IBannersLocalDataSource getBannersDao() {
    // Double-checked creation: the unlocked read returns an existing DAO, and the second check
    // under the lock stops two threads from each building one. All five getters lock on the
    // database object itself, so they also wait on each other.
    if (_iBannersLocalDataSource != null) {
      return _iBannersLocalDataSource;
    } else {
      synchronized(this) {
        if(_iBannersLocalDataSource == null) {
          _iBannersLocalDataSource = new IBannersLocalDataSource_Impl(this);
        }
        return _iBannersLocalDataSource;
      }
    }
  }

  @Override
  public IContinueBrowsingLocalDataSource getContinueBrowsingDao() {
    // Same pattern as getBannersDao: one IContinueBrowsingLocalDataSource_Impl per database,
    // created on first request.
    if (_iContinueBrowsingLocalDataSource != null) {
      return _iContinueBrowsingLocalDataSource;
    } else {
      synchronized(this) {
        if(_iContinueBrowsingLocalDataSource == null) {
          _iContinueBrowsingLocalDataSource = new IContinueBrowsingLocalDataSource_Impl(this);
        }
        return _iContinueBrowsingLocalDataSource;
      }
    }
  }

  @Override
  public IDepartmentsLocalDataSource getDepartmentsDao() {
    // One IDepartmentsLocalDataSource_Impl per database, built under the shared lock the first
    // time it is asked for.
    if (_iDepartmentsLocalDataSource != null) {
      return _iDepartmentsLocalDataSource;
    } else {
      synchronized(this) {
        if(_iDepartmentsLocalDataSource == null) {
          _iDepartmentsLocalDataSource = new IDepartmentsLocalDataSource_Impl(this);
        }
        return _iDepartmentsLocalDataSource;
      }
    }
  }

  @Override
  public IProductGroupLocalDataSource getProductGroupDao() {
    // The product group DAO is created once over this database and reused by every later call.
    if (_iProductGroupLocalDataSource != null) {
      return _iProductGroupLocalDataSource;
    } else {
      synchronized(this) {
        if(_iProductGroupLocalDataSource == null) {
          _iProductGroupLocalDataSource = new IProductGroupLocalDataSource_Impl(this);
        }
        return _iProductGroupLocalDataSource;
      }
    }
  }

  @Override
  public IRecentlyViewedLocalDataSource getRecentlyViewedDao() {
    // The recently viewed DAO follows the same lazy, lock-guarded creation as the other four
    // getters.
    if (_iRecentlyViewedLocalDataSource != null) {
      return _iRecentlyViewedLocalDataSource;
    } else {
      synchronized(this) {
        if(_iRecentlyViewedLocalDataSource == null) {
          _iRecentlyViewedLocalDataSource = new IRecentlyViewedLocalDataSource_Impl(this);
        }
        return _iRecentlyViewedLocalDataSource;
      }
    }
  }
}
