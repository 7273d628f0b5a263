/*
 * Stores and reads departments, their sections and each section's categories in three SQLite
 * tables through Room. Writes go through insertion adapters that bind entity fields by position
 * into INSERT OR REPLACE statements, and each batch runs in its own transaction; clears run shared
 * DELETE statements. Department reads return Flows that re-run whenever any of the three tables
 * changes. Each run loads department rows, then fetchSectionRelationships loads sections whose
 * department equals a department's dimension, and it in turn calls fetchCategoriesRelationship to
 * load categories whose section equals a section id. The relation lists are filled in place, so
 * each loader must finish before the cursor's second pass reads from its map.
 */
package com.garbelio.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import com.garbelio.database.data.CategoryData;
import com.garbelio.database.data.DepartmentData;
import com.garbelio.database.data.SectionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the data source over one RoomDatabase; every adapter and shared statement below is
 * bound to that database and is built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IDepartmentsLocalDataSource_Impl implements IDepartmentsLocalDataSource {
  // Database that every adapter, statement and query runs against; its
  // beginTransaction/endTransaction pairs wrap each write and each Flow emission.
  private final RoomDatabase __db;

  // Writes DepartmentData rows; bind positions 1 to 5 must stay in the same order as the column
  // list in its createQuery.
  private final EntityInsertionAdapter<DepartmentData> __insertionAdapterOfDepartmentData;

  // Writes SectionData rows, binding id, sectionName and department in that order.
  private final EntityInsertionAdapter<SectionData> __insertionAdapterOfSectionData;

  // Writes CategoryData rows across seven positional columns, with showCount stored as an integer.
  private final EntityInsertionAdapter<CategoryData> __insertionAdapterOfCategoryData;

  // Shared DELETE statements are compiled once and handed out through acquire/release, so each
  // clear method must release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfClearDepartments;

  private final SharedSQLiteStatement __preparedStmtOfClearSections;

  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  public IDepartmentsLocalDataSource_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartmentData = new EntityInsertionAdapter<DepartmentData>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final DepartmentData value) {
        // A null string is bound with bindNull instead of bindString, so a missing field becomes
        // SQL NULL rather than an error.
        if (value.getDimension() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDimension());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUrl());
        }
        if (value.getImageLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImageLink());
        }
        // displayOrder is a primitive int, so it is always bound and is never NULL; getDepartments
        // sorts on it.
        statement.bindLong(5, value.getDisplayOrder());
      }

      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and writes
        // the new one, so re-adding an existing department overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `departments` (`dimension`,`name`,`url`,`imageLink`,`displayOrder`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfSectionData = new EntityInsertionAdapter<SectionData>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final SectionData value) {
        // The section id is a primitive long and is always bound; categories point at this value
        // through their section column.
        statement.bindLong(1, value.getId());
        if (value.getSectionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSectionName());
        }
        if (value.getDepartment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDepartment());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sections` (`id`,`sectionName`,`department`) VALUES (?,?,?)";
      }
    };
    this.__insertionAdapterOfCategoryData = new EntityInsertionAdapter<CategoryData>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final CategoryData value) {
        // A null category id is bound as NULL, which leaves the stored value to the table's own
        // definition.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getDimension() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDimension());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        statement.bindLong(5, value.getCount());
        final int _tmp;
        // SQLite has no boolean type, so showCount is stored as 1 or 0; the read path maps any
        // nonzero value back to true.
        _tmp = value.getShowCount() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // section holds the id of the owning section, and fetchCategoriesRelationship groups
        // categories by it.
        statement.bindLong(7, value.getSection());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`dimension`,`name`,`url`,`count`,`showCount`,`section`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Each clear statement deletes every row of one table, with no WHERE clause.
    this.__preparedStmtOfClearDepartments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM departments";
        return _query;
      }
    };
    this.__preparedStmtOfClearSections = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sections";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public List<Long> addDepartments(final List<DepartmentData> departments) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order; an empty list inserts nothing.
      final List<Long> _result = __insertionAdapterOfDepartmentData.insertAndReturnIdsList(departments);
      // Reached only if every insert succeeded; if any insert throws, endTransaction in the
      // finally block rolls back the whole batch, so a batch is all-or-nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addSections(final List<SectionData> sections) {
    // Same all-or-nothing batch pattern as addDepartments, for sections.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSectionData.insertAndReturnIdsList(sections);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addCategories(final List<CategoryData> categories) {
    // Same all-or-nothing batch pattern as addDepartments, for categories.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCategoryData.insertAndReturnIdsList(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDepartments() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDepartments.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDepartments.release(_stmt);
    }
  }

  @Override
  public void clearSections() {
    // Same acquire, delete and release pattern as clearDepartments, for the sections table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSections.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSections.release(_stmt);
    }
  }

  @Override
  public void clearCategories() {
    // Same acquire, delete and release pattern as clearDepartments, for the categories table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCategories.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    // Delegates to the interface's default clearAll inside one transaction; writes it makes
    // through this object join that transaction and commit or roll back together.
    __db.beginTransaction();
    try {
      IDepartmentsLocalDataSource.DefaultImpls.clearAll(IDepartmentsLocalDataSource_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DepartmentSectionsRelationship>> getDepartments() {
    // The query object is acquired once per Flow and reused on every re-run; it is released only
    // in the callable's finalize.
    final String _sql = "SELECT * FROM departments ORDER BY displayOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each emission in a transaction. All three tables are observed, so a
    // change to sections or categories also re-emits the department list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"categories","sections","departments"}, new Callable<List<DepartmentSectionsRelationship>>() {
      @Override
      @NonNull
      public List<DepartmentSectionsRelationship> call() {
        // One transaction covers the department query and both relation queries, so a single
        // emission sees a consistent state of all three tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            // Maps each distinct non-null department dimension to an empty list; the first pass
            // only collects keys, and fetchSectionRelationships fills the lists.
            final ArrayMap<String, ArrayList<SectionCategoriesRelationship>> _collectionSections = new ArrayMap<String, ArrayList<SectionCategoriesRelationship>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfDimension);
              }
              if (_tmpKey != null) {
                if (!_collectionSections.containsKey(_tmpKey)) {
                  _collectionSections.put(_tmpKey, new ArrayList<SectionCategoriesRelationship>());
                }
              }
            }
            // Rewinds to before the first row so the second pass can read every department row
            // again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass reads the section lists this call
            // fills.
            fetchSectionRelationships(_collectionSections);
            // The result is pre-sized to the row count, and departments keep the displayOrder ASC
            // order of the query.
            final List<DepartmentSectionsRelationship> _result = new ArrayList<DepartmentSectionsRelationship>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DepartmentSectionsRelationship _item;
              final DepartmentData _tmpDepartment;
              final String _tmpDimension;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpImageLink;
              if (_cursor.isNull(_cursorIndexOfImageLink)) {
                _tmpImageLink = null;
              } else {
                _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
              }
              final int _tmpDisplayOrder;
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
              _tmpDepartment = new DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder);
              final ArrayList<SectionCategoriesRelationship> _tmpSectionsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfDimension);
              }
              if (_tmpKey_1 != null) {
                // Returns the list filled above; two rows with the same dimension would share one
                // list instance.
                _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
              } else {
                // A department whose dimension is NULL gets a new empty list, since no section can
                // be matched to a null key.
                _tmpSectionsCollection = new ArrayList<SectionCategoriesRelationship>();
              }
              _item = new DepartmentSectionsRelationship();
              _item.department = _tmpDepartment;
              _item.setSections(_tmpSectionsCollection);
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

      // Releases the reused query once the callable is garbage collected, because no single
      // emission owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DepartmentSectionsRelationship> getDepartment(final String dimension) {
    // "is" is used instead of "=", so a null argument matches rows whose dimension is NULL; with
    // "=", NULL would never match.
    final String _sql = "SELECT * FROM departments WHERE dimension is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dimension == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dimension);
    }
    // Re-runs on changes to any of the three tables, like getDepartments, but emits a single
    // relationship or null.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"categories","sections","departments"}, new Callable<DepartmentSectionsRelationship>() {
      @Override
      @Nullable
      public DepartmentSectionsRelationship call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final ArrayMap<String, ArrayList<SectionCategoriesRelationship>> _collectionSections = new ArrayMap<String, ArrayList<SectionCategoriesRelationship>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfDimension);
              }
              if (_tmpKey != null) {
                if (!_collectionSections.containsKey(_tmpKey)) {
                  _collectionSections.put(_tmpKey, new ArrayList<SectionCategoriesRelationship>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Sections are loaded for all collected keys before the cursor is repositioned to its
            // first row.
            fetchSectionRelationships(_collectionSections);
            final DepartmentSectionsRelationship _result;
            // Only the first matching row is used. If no row matches, the Flow emits null, for
            // example after clearDepartments.
            if (_cursor.moveToFirst()) {
              final DepartmentData _tmpDepartment;
              final String _tmpDimension;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpDimension = null;
              } else {
                _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpImageLink;
              if (_cursor.isNull(_cursorIndexOfImageLink)) {
                _tmpImageLink = null;
              } else {
                _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
              }
              final int _tmpDisplayOrder;
              _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
              _tmpDepartment = new DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder);
              final ArrayList<SectionCategoriesRelationship> _tmpSectionsCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfDimension)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfDimension);
              }
              if (_tmpKey_1 != null) {
                _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
              } else {
                _tmpSectionsCollection = new ArrayList<SectionCategoriesRelationship>();
              }
              _result = new DepartmentSectionsRelationship();
              _result.department = _tmpDepartment;
              _result.setSections(_tmpSectionsCollection);
            } else {
              _result = null;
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
        _statement.release();
      }
    });
  }

  @Override
  public DepartmentData searchDepartment(final String name) {
    // The single name argument is bound to both placeholders, so a department matches when either
    // its name or its url equals it; for example "shoes" finds a row whose url is "shoes".
    final String _sql = "SELECT * FROM departments WHERE name is ? or url is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Runs once on the caller's thread, with no Flow and no transaction, and no sections are
    // loaded.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final DepartmentData _result;
      // Without ORDER BY, the row picked when several match is whatever SQLite returns first; no
      // match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpDimension;
        if (_cursor.isNull(_cursorIndexOfDimension)) {
          _tmpDimension = null;
        } else {
          _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImageLink;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImageLink = null;
        } else {
          _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
        }
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result = new DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query is used only once, unlike the ones kept by the Flows.
      _statement.release();
    }
  }

  // Fills the given map, whose keys are department dimensions and whose values are empty lists,
  // with every section whose department column equals a key. Each section is paired with its
  // categories before being appended, and rows for keys not in the map are ignored.
  private void fetchSectionRelationships(
      @NonNull final ArrayMap<String, ArrayList<SectionCategoriesRelationship>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above 999 keys a single IN list could exceed SQLite's bound-variable limit, so RelationUtil
    // splits the map into smaller maps and calls this method on each. For example, 2500 keys
    // become three queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchSectionRelationships(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`sectionName`,`department` FROM `sections` WHERE `department` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key; three keys give "IN (?,?,?)", and the keys are
    // bound below in key-set order.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the department column is missing, the method returns early and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "department");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 2 follow the explicit column list in the SELECT above, so the two must
      // change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSectionName = 1;
      final int _cursorIndexOfDepartment = 2;
      // First pass: collects each section id with an empty category list before any category query
      // runs.
      final LongSparseArray<ArrayList<CategoryData>> _collectionCategories = new LongSparseArray<ArrayList<CategoryData>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionCategories.containsKey(_tmpKey)) {
          _collectionCategories.put(_tmpKey, new ArrayList<CategoryData>());
        }
      }
      _cursor.moveToPosition(-1);
      // Fills the category lists in place; it must run before the second pass reads them.
      fetchCategoriesRelationship(_collectionCategories);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a NULL department, or with a department not in the map, add nothing.
        if (_tmpKey_1 != null) {
          final ArrayList<SectionCategoriesRelationship> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final SectionCategoriesRelationship _item_1;
            final SectionData _tmpSection;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            _tmpSection = new SectionData(_tmpId,_tmpSectionName,_tmpDepartment);
            final ArrayList<CategoryData> _tmpCategoriesCollection;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            // Looks up the list filled for this section id; the same id maps to the same list
            // instance.
            _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
            _item_1 = new SectionCategoriesRelationship();
            _item_1.section = _tmpSection;
            _item_1.setCategories(_tmpCategoriesCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same two-step pattern as fetchSectionRelationships, keyed by section id: it queries categories
  // whose section is in the map and appends each one to its section's list.
  private void fetchCategoriesRelationship(
      @NonNull final LongSparseArray<ArrayList<CategoryData>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key split as for sections, here through LongSparseArray chunks.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchCategoriesRelationship(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`dimension`,`name`,`url`,`count`,`showCount`,`section` FROM `categories` WHERE `section` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's index order; the order of values in an IN list does not
    // change which rows match.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the section column is missing, the method returns early and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 6 follow the explicit column list in the SELECT.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDimension = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfCount = 4;
      final int _cursorIndexOfShowCount = 5;
      final int _cursorIndexOfSection = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose section is not a key in the map are skipped.
        final ArrayList<CategoryData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CategoryData _item_1;
          final Long _tmpId;
          // A NULL category id is read back as a null Long, mirroring how the adapter binds it.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpDimension;
          if (_cursor.isNull(_cursorIndexOfDimension)) {
            _tmpDimension = null;
          } else {
            _tmpDimension = _cursor.getString(_cursorIndexOfDimension);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final int _tmpCount;
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          final boolean _tmpShowCount;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowCount);
          // Any nonzero stored value reads as true, so both 1 and 2 give true and only 0 gives
          // false.
          _tmpShowCount = _tmp != 0;
          final long _tmpSection;
          _tmpSection = _cursor.getLong(_cursorIndexOfSection);
          _item_1 = new CategoryData(_tmpId,_tmpDimension,_tmpName,_tmpUrl,_tmpCount,_tmpShowCount,_tmpSection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converter classes are needed, because every column maps directly to a string, integer
  // or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
