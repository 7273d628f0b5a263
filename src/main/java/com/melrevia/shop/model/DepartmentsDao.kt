/*
 * Room DAO that replaces the stored department tree from a server response and reads it back as
 * Flows. populateFromService runs in one transaction: it clears all three tables, inserts
 * departments, then inserts sections to get their generated ids, and last inserts categories that
 * point at those ids.
 */
package com.melrevia.shop.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrevia.shop.service.DepartmentsResponse
import kotlinx.coroutines.flow.Flow

@Dao
interface DepartmentsDao {
    @Query("SELECT * FROM departments ORDER BY displayOrder ASC")
    fun getDepartments(): Flow<List<DepartmentWithSections>>
    
    @Query("SELECT * FROM departments WHERE dimension == :dim")
    fun getDepartment(dim: String): Flow<DepartmentWithSections>
    
    /**
     * Returns a department whose own name, or a section or category name under it, contains term.
     * A section without categories has no joined row and cannot match. If several rows match, Room
     * returns the first.
     */
    @Transaction
    @Query("""
        SELECT departments.* FROM sections
        JOIN categories ON categories.section = sections.id
        JOIN departments ON sections.department = departments.dimension
        WHERE departments.name LIKE '%' || :term || '%'
            OR sections.sectionName LIKE '%' || :term || '%'
            OR categories.`name` LIKE '%' || :term || '%'
    """)
    suspend fun searchDepartment(term: String): Department?
    
    // fetching requires a section reference, which requires a section Id, so we return them
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSections(items: List<Section>): List<Long>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCategories(items: List<Category>)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDepartments(items: List<Department>)
    
    @Query("DELETE FROM categories")
    fun clearCategories()
    
    @Query("DELETE FROM sections")
    fun clearSections()
    
    @Query("DELETE FROM departments")
    fun clearDepartments()
    
    @Transaction
    fun clearAll() {
        clearDepartments()
        clearSections()
        clearCategories()
    }
    
    @Transaction
    fun populateFromService(response: DepartmentsResponse) {
        // Clearing first drops rows missing from the new response, because REPLACE only overwrites
        // matching keys.
        clearAll()
        
        // displayOrder becomes the response index, so the third department gets 2. An empty
        // dimension falls back to name so the primary key is filled.
        response.departments.mapIndexed { idx, department ->
            department.displayOrder = idx
            if (department.dimension.isEmpty()) {
                department.dimension = department.name
            }
            department
        }.let(this::addDepartments)
        
        // These are the same objects changed above, so each section takes the final dimension. The
        // zip pairs each section with the id that addSections returns in list order, and each
        // category then stores that id.
        response.departments.forEach { department ->
            department.sections?.let { sections ->
                sections.zip(sections.map {
                    it.department = department.dimension
                    it
                }.let(this::addSections))
                        .forEach { (section, sectionId) ->
                            section.categories
                                    .map { category ->
                                        category.section = sectionId
                                        category
                                    }
                                    .let(this::addCategories)
                        }
            }
        }
    }
}
