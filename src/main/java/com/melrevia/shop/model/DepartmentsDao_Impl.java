/*
 * Stores a three-level tree of departments, sections and categories in SQLite, and reads it back.
 * Each add method writes its whole list in one transaction with INSERT OR REPLACE, and each clear
 * method empties one table. clearAll and populateFromService run the interface's default bodies
 * inside one transaction of their own. getDepartments and getDepartment return flows that rerun
 * whenever any of the three tables changes. Each run reads the departments, fetches all their
 * sections in one batched IN query, then fetches those sections' categories the same way, and
 * joins the results in memory by key. searchDepartment is a one-shot suspending query.
 */
package com.melrevia.shop.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrevia.shop.service.DepartmentsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentsDao_Impl implements DepartmentsDao {
  // Every statement and transaction below goes through this database, and the flows register their
  // table observers on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityInsertionAdapter<Department> __insertionAdapterOfDepartment;

  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  private final SharedSQLiteStatement __preparedStmtOfClearSections;

  private final SharedSQLiteStatement __preparedStmtOfClearDepartments;

  public DepartmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each insertion adapter compiles its statement once and reuses it for every item in a list.
    // On a key clash, OR REPLACE deletes the old row and writes the new one instead of failing.
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id is bound as NULL, so SQLite assigns the next row id.
        return "INSERT OR REPLACE INTO `sections` (`sectionName`,`department`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Section entity) {
        // sectionName and department go through bindString, so neither may be null.
        statement.bindString(1, entity.getSectionName());
        statement.bindString(2, entity.getDepartment());
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`name`,`url`,`count`,`showCount`,`section`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        statement.bindString(1, entity.getName());
        statement.bindString(2, entity.getUrl());
        statement.bindLong(3, entity.getCount());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Readback treats any
        // non-zero value as true.
        final int _tmp = entity.getShowCount() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // A category stored with a NULL section is never attached to any section by the relation
        // readers.
        if (entity.getSection() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSection());
        }
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
    // Departments have no id column. Sections refer to a department by its dimension string, as
    // the joins and relation reads below show.
    this.__insertionAdapterOfDepartment = new EntityInsertionAdapter<Department>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `departments` (`dimension`,`name`,`url`,`imageLink`,`displayOrder`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Department entity) {
        statement.bindString(1, entity.getDimension());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getUrl());
        statement.bindString(4, entity.getImageLink());
        statement.bindLong(5, entity.getDisplayOrder());
      }
    };
    // Shared statements are compiled once and lent out by acquire. Each of these deletes empties a
    // whole table, with no condition.
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM categories";
      }
    };
    this.__preparedStmtOfClearSections = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM sections";
      }
    };
    this.__preparedStmtOfClearDepartments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM departments";
      }
    };
  }

  @Override
  public List<Long> addSections(final List<Section> items) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item, in list order. For a section whose id is null, the returned
      // id is the one SQLite assigned.
      final List<Long> _result = __insertionAdapterOfSection.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // setTransactionSuccessful is reached only when every insert succeeded; otherwise
      // endTransaction rolls back. So a failing item leaves none of the list written.
      __db.endTransaction();
    }
  }

  @Override
  public void addCategories(final List<Category> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addDepartments(final List<Department> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartment.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.beginTransaction();
    try {
      // The body is the interface's default method, called with this DAO. Whatever it calls on the
      // DAO runs inside the transaction opened here and commits or rolls back with it.
      DepartmentsDao.DefaultImpls.clearAll(DepartmentsDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void populateFromService(final DepartmentsResponse response) {
    // The clear and the inserts commit together, so readers never see a half-written tree.
    __db.beginTransaction();
    try {
      DepartmentsDao.DefaultImpls.populateFromService(DepartmentsDao_Impl.this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCategories() {
    execute(__preparedStmtOfClearCategories);
  }

  @Override
  public void clearSections() {
    execute(__preparedStmtOfClearSections);
  }

  @Override
  public void clearDepartments() {
    execute(__preparedStmtOfClearDepartments);
  }

  // Used by all three clear methods. Releasing the statement in the finally block, after the
  // transaction ends, returns it for reuse even when the delete throws.
  private void execute(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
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
  public Flow<List<DepartmentWithSections>> getDepartments() {
    // Rows come back by ascending displayOrder, so orders 3, 1, 2 are read as 1, 2, 3. Ties have
    // no defined order.
    final String _sql = "SELECT * FROM departments ORDER BY displayOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow reruns the read when any of the three tables changes, because each item carries
    // sections and categories. The true flag runs each read in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"categories","sections","departments"}, new Callable<List<DepartmentWithSections>>() {
      @Override
      @NonNull
      public List<DepartmentWithSections> call() throws Exception {
        return readDepartments(_statement);
      }

      // The query stays bound for the flow's whole life. It goes back to Room's pool only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DepartmentWithSections> getDepartment(final String dim) {
    final String _sql = "SELECT * FROM departments WHERE dimension == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, dim);
    // With no such department the flow emits null.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"categories","sections","departments"}, new Callable<DepartmentWithSections>() {
      @Override
      public DepartmentWithSections call() throws Exception {
        final List<DepartmentWithSections> _list = readDepartments(_statement);
        // Dimensions are matched exactly with ==, and only the first matching department is
        // emitted.
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Reads departments and, through their relations, their sections and those sections' categories. */
  private List<DepartmentWithSections> readDepartments(final RoomSQLiteQuery _statement) {
    // The department read and both relation reads share one transaction, so all three see the same
    // state of the tables.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
        final ArrayMap<String, ArrayList<SectionWithCategories>> _collectionSections = new ArrayMap<String, ArrayList<SectionWithCategories>>();
        // The first pass only collects the distinct dimensions, each with an empty list. This lets
        // the sections of all departments be fetched in a single query.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfDimension);
          if (!_collectionSections.containsKey(_tmpKey)) {
            _collectionSections.put(_tmpKey, new ArrayList<SectionWithCategories>());
          }
        }
        // Rewinds to before the first row, so the second pass starts again at row 0.
        _cursor.moveToPosition(-1);
        __fetchRelationshipsectionsAscomMelreviaShopModelSectionWithCategories(_collectionSections);
        final List<DepartmentWithSections> _result = new ArrayList<DepartmentWithSections>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Department _tmpDepartment = new Department();
          _tmpDepartment.setDimension(_cursor.getString(_cursorIndexOfDimension));
          _tmpDepartment.setName(_cursor.getString(_cursorIndexOfName));
          _tmpDepartment.setUrl(_cursor.getString(_cursorIndexOfUrl));
          _tmpDepartment.setImageLink(_cursor.getString(_cursorIndexOfImageLink));
          _tmpDepartment.setDisplayOrder(_cursor.getInt(_cursorIndexOfDisplayOrder));
          final DepartmentWithSections _item = new DepartmentWithSections();
          _item.department = _tmpDepartment;
          // A department with no sections still gets an empty list, because every dimension was
          // put in the map during the first pass. Two rows with the same dimension would share one
          // list.
          _item.setSections(_collectionSections.get(_cursor.getString(_cursorIndexOfDimension)));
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
  public Object searchDepartment(final String term, final Continuation<? super Department> $completion) {
    // Matches a substring anywhere in the text. The term "shoe" matches "Shoes" and "Snowshoes",
    // because SQLite's LIKE ignores ASCII case. A % or _ inside the term acts as a wildcard. The
    // inner joins mean only a department with at least one section that has at least one category
    // can match.
    final String _sql = "\n"
            + "        SELECT departments.* FROM sections\n"
            + "        JOIN categories ON categories.section = sections.id\n"
            + "        JOIN departments ON sections.department = departments.dimension\n"
            + "        WHERE departments.name LIKE '%' || ? || '%'\n"
            + "            OR sections.sectionName LIKE '%' || ? || '%'\n"
            + "            OR categories.`name` LIKE '%' || ? || '%'\n"
            + "    ";
    // The same term is bound to all three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, term);
    _statement.bindString(2, term);
    _statement.bindString(3, term);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Department>() {
      @Override
      public Department call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "dimension");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final Department _result;
            // Only the first row is read, and with no ORDER BY, which department that is among
            // several matches is not defined. A department matched through several sections or
            // categories yields several rows. No match gives null.
            if (_cursor.moveToFirst()) {
              _result = new Department();
              _result.setDimension(_cursor.getString(_cursorIndexOfDimension));
              _result.setName(_cursor.getString(_cursorIndexOfName));
              _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
              _result.setImageLink(_cursor.getString(_cursorIndexOfImageLink));
              _result.setDisplayOrder(_cursor.getInt(_cursorIndexOfDisplayOrder));
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query is released once it has been read, unlike the flows, which keep theirs.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads the sections of every department key in the map with one IN query, then appends each
  // section, with its categories, to its department's list.
  private void __fetchRelationshipsectionsAscomMelreviaShopModelSectionWithCategories(
      @NonNull final ArrayMap<String, ArrayList<SectionWithCategories>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No departments means no query is sent at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sectionName`,`department`,`id` FROM `sections` WHERE `department` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, so three departments give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "department");
      // If the key column is missing, no sections are attached and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<ArrayList<Category>> _collectionCategories = new LongSparseArray<ArrayList<Category>>();
      // Column 2 is id in the select list. The non-null ids become the keys for the category
      // query.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(2)) {
          final long _tmpKey = _cursor.getLong(2);
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, new ArrayList<Category>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipcategoriesAscomMelreviaShopModelCategory(_collectionCategories);
      while (_cursor.moveToNext()) {
        // A row whose department is not a key in the map is skipped.
        final ArrayList<SectionWithCategories> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Section _tmpSection = new Section();
          _tmpSection.setSectionName(_cursor.getString(0));
          _tmpSection.setDepartment(_cursor.getString(1));
          _tmpSection.setId(_cursor.isNull(2) ? null : _cursor.getLong(2));
          final SectionWithCategories _item_1 = new SectionWithCategories();
          _item_1.section = _tmpSection;
          // A section with a NULL id, or one with no categories, gets a new empty list rather than
          // null.
          final ArrayList<Category> _tmpCategories = _cursor.isNull(2) ? null : _collectionCategories.get(_cursor.getLong(2));
          _item_1.setCategories(_tmpCategories == null ? new ArrayList<Category>() : _tmpCategories);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Follows the same pattern one level down. The keys are section ids, and each category row joins
  // the list of the section named in its column 4.
  private void __fetchRelationshipcategoriesAscomMelreviaShopModelCategory(
      @NonNull final LongSparseArray<ArrayList<Category>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`url`,`count`,`showCount`,`section`,`id` FROM `categories` WHERE `section` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // LongSparseArray keeps its keys sorted, so the placeholders are bound in ascending id
      // order.
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // A row with a NULL section cannot belong to any key, so it is skipped.
        if (_cursor.isNull(4)) {
          continue;
        }
        final ArrayList<Category> _tmpRelation = _map.get(_cursor.getLong(4));
        if (_tmpRelation != null) {
          final Category _item = new Category();
          _item.setName(_cursor.getString(0));
          _item.setUrl(_cursor.getString(1));
          _item.setCount(_cursor.getInt(2));
          _item.setShowCount(_cursor.getInt(3) != 0);
          _item.setSection(_cursor.getLong(4));
          _item.setId(_cursor.isNull(5) ? null : _cursor.getLong(5));
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
