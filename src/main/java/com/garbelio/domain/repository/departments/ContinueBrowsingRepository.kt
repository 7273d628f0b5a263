/*
 * Writes browsed categories to the DAO with a visit time and reads them back as items, capped at
 * MAX_ITEMS.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.data.ContinueBrowsingData
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ContinueBrowsingRepository @Inject constructor(
    private val dao: IContinueBrowsingLocalDataSource
) : IContinueBrowsingRepository {

    /** Browsing a category again moves it to the front instead of adding a second entry. */
    override suspend fun insert(item: ContinueBrowsingItem) = withContext(Dispatchers.IO) {
        // Flattens the item into one row and stamps lastVisited with the current time in
        // milliseconds.
        dao.insert(
            ContinueBrowsingData(
                url = item.category.url,
                dimension = item.category.dimension,
                name = item.category.name,
                count = item.category.count,
                showCount = item.category.showCount,
                deptName = item.deptName,
                lastVisited = System.currentTimeMillis()
            )
        )
    }

    /**
     * Asks the DAO for at most MAX_ITEMS rows and rebuilds each item, passing Category's fields in
     * constructor order.
     */
    override fun getContinueBrowsingList(): Flow<List<ContinueBrowsingItem>> =
        dao.getLatest(MAX_ITEMS).map { list ->
            list.map {
                ContinueBrowsingItem(Category(it.dimension, it.name, it.url, it.count, it.showCount), it.deptName)
            }
        }

    /**
     * Runs on the IO dispatcher, like insert, keeping database work off the caller's thread.
     */
    override suspend fun deleteAll() = withContext(Dispatchers.IO) { dao.deleteAll() }

    companion object {
        /**
         * The list's cap, ten rows.
         */
        const val MAX_ITEMS = 10
    }
}
