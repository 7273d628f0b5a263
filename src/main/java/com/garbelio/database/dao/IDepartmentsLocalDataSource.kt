/*
 * Declares the departments cache. It offers observed reads of departments with their related rows,
 * a one-off lookup by name or url, REPLACE inserts for departments, sections and categories, and
 * deletes that can run one by one or together.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import kotlinx.coroutines.flow.Flow

/**
 * The departments cache: departments, their sections and each section's categories.
 */
@Dao
interface IDepartmentsLocalDataSource {
    @Transaction
    @Query("SELECT * FROM departments ORDER BY displayOrder ASC")
    fun getDepartments(): Flow<List<DepartmentSectionsRelationship>>

    /**
     * IS compares like = but also treats NULL as equal to NULL; the Flow emits null when no
     * department has the dimension.
     */
    @Transaction
    @Query("SELECT * FROM departments WHERE dimension is :dimension")
    fun getDepartment(dimension: String): Flow<DepartmentSectionsRelationship?>

    /** The department whose name or url is the given value, or null. */
    @Query("SELECT * FROM departments WHERE name is :name or url is :name")
    fun searchDepartment(name: String): DepartmentData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDepartments(departments: List<DepartmentData>): List<Long>

    /**
     * Returns one row ID per inserted section, in input order; a section that clashes on a unique
     * key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSections(sections: List<SectionData>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCategories(categories: List<CategoryData>): List<Long>

    @Query("DELETE FROM departments")
    fun clearDepartments()

    @Query("DELETE FROM sections")
    fun clearSections()

    @Query("DELETE FROM categories")
    fun clearCategories()

    /**
     * Runs the three deletes in one transaction, so if any of them throws, all three tables stay
     * as they were.
     */
    @Transaction
    fun clearAll() {
        clearDepartments()
        clearSections()
        clearCategories()
    }
}
