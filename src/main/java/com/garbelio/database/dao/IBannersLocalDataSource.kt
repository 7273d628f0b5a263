/*
 * Room DAO for banner groups, banner content and the cross-reference table that orders banners
 * within a group. Groups and banners are written separately from their links, which
 * addBannersToGroup builds from list position. Reads either fetch one group's ordered links or
 * stream every group with its banners as a Flow.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData

import kotlinx.coroutines.flow.Flow

@Dao
interface IBannersLocalDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBanners(items: List<BannerContentData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGroups(items: List<BannerGroupData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRelationships(items: List<BannerGroupCrossRef>)

    /**
     * Writes only link rows, and each list position becomes orderIndex. For example, banners [A,
     * B] for group g give (g, A, 0) and (g, B, 1). A row with the same key replaces the earlier
     * one.
     */
    @Transaction
    fun addBannersToGroup(banners: List<BannerContentData>, groupID: String) = addRelationships(
        banners.mapIndexed { index, banner -> BannerGroupCrossRef(groupID, banner.bId, index) }
    )

    /**
     * Runs all three deletes in one transaction, so no reader sees groups without links or links
     * without banners.
     */
    @Transaction
    fun clearAll() {
        clearAllGroups()
        clearAllBanners()
        clearAllRelationships()
    }

    @Query("DELETE FROM BANNER_GROUP")
    fun clearAllGroups()

    @Query("DELETE FROM BANNER_CONTENT")
    fun clearAllBanners()

    @Query("DELETE FROM banner_group_ref")
    fun clearAllRelationships()

    /**
     * Ordered by orderIndex, so the result follows the order that was passed to addBannersToGroup.
     */
    @Query("SELECT * FROM banner_group_ref WHERE gId = :id ORDER BY orderIndex")
    suspend fun getCrossRef(id: String): List<BannerGroupCrossRef>?

    @Transaction
    @Query("SELECT * FROM BANNER_GROUP")
    fun getAllGroupsWithBanners(): Flow<List<BannerGroupRelationship>>
}
