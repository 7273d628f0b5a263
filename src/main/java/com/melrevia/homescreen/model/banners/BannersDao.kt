/*
 * Room DAO for banner groups, banners and the join rows between them. Writes go through
 * populateFromService, which clears all three tables and refills them from the service response.
 * getAllGroupsWithBanners exposes the stored groups as a Flow, which Room re-emits after the
 * tables change. Every insert uses REPLACE, so a repeated key overwrites the older row instead of
 * failing.
 */
package com.melrevia.homescreen.model.banners

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrevia.homescreen.repository.mapToData
import com.melrevia.homescreen.service.model.BannerGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannersDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGroups(items: List<BannerGroup>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBanners(items: List<BannerContent>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelationships(items: List<BannerGroupCrossRef>)

    @Query("DELETE FROM BannerGroup")
    fun clearAllGroups()

    @Query("DELETE FROM BannerContent")
    fun clearAllBanners()

    @Query("DELETE FROM BannerGroupCrossRef")
    fun clearAllRelationships()

    /**
     * The transaction makes the group query and its relation lookups read the same state.
     */
    @Transaction
    @Query("SELECT * FROM BannerGroup")
    fun getAllGroupsWithBanners(): Flow<List<BannerGroupWithProducts>>

    @Query("SELECT * FROM BannerGroupCrossRef WHERE gId = :id")
    suspend fun getCrossRef(id: String): List<BannerGroupCrossRef>

    /**
     * Wipes all three tables, then rebuilds them from the response. This is run as one
     * transaction, so a reader never sees empty or partial data.
     */
    @Transaction
    fun populateFromService(response: List<BannerGroupEntity>) {
        clearAllGroups()
        clearAllBanners()
        clearAllRelationships()
        addGroups(response.map { it.mapToData() })
        response.forEach { group ->
            val banners = group.attributes.banners.map { it.mapToData() }
            // A banner that appears in two groups is stored once, and the later group's copy
            // replaces the earlier one.
            addBanners(banners)
            // orderIndex is the banner's position within its own group, so the third banner gets
            // 2.
            addRelationships(banners.mapIndexed { j, banner ->
                BannerGroupCrossRef(
                    gId = group.id,
                    bId = banner.bId,
                    orderIndex = j
                )
            })
        }
    }
}
