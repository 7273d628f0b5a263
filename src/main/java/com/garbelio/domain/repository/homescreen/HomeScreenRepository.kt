/*
 * Serves the home screen as a stream of Resource states, built from the cached banner groups and
 * product groups. It emits Loading, then reads the cache once. If both lists hold data and the
 * rate limiter does not call for a fetch, it streams the cache as Success. Otherwise it fetches
 * with retries, replaces both caches on success, and then streams the database. Every final state
 * therefore comes from the database, never straight from the response, and all of it runs on the
 * IO dispatcher.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.homescreen.HomeScreenDTO
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource
import com.melrevia.utils.networking.RateLimiter
import com.melrevia.utils.networking.Resource
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The home screen's banner and product groups, served from the Room cache and refreshed from the
 * screen service at most every ten minutes, or when either part of the cache is empty.
 */
@Singleton
class HomeScreenRepository @Inject constructor(
    private val service: IHomeScreenRemoteDataSource,
    private val bannersDao: IBannersLocalDataSource,
    private val productGroupDao: IProductGroupLocalDataSource,
    private val networkUtils: INetworkUtils
) : IHomeScreenRepository {

    /**
     * A single key, TAG, governs the whole screen.
     */
    private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

    override fun getContent(): Flow<Resource<HomeScreenModel>> = flow {
        emit(Resource.Loading())
        val cached = loadFromDb().first()
        // Because of the short-circuit, shouldFetch is consulted only when both lists are
        // non-empty, so an empty cache always triggers a fetch.
        if (cached.recommendations.isNotEmpty() && cached.bannerGroups.isNotEmpty() && !rateLimiter.shouldFetch(TAG)) {
            emitAll(loadFromDb().map { Resource.Success(it) })
            return@flow
        }
        // Carrying the cached model lets the screen show stale content while the request runs.
        emit(Resource.Loading(cached))
        var retries = 0
        var response = networkRequest()
        // Retries only errors, and only while the network is reachable. At most MAX_RETRIES extra
        // attempts are made, so three failures followed by a success means four requests.
        while (response is ApiErrorResponse && networkUtils.isNetworkReachable() && retries < MAX_RETRIES) {
            retries++
            response = networkRequest()
        }
        when (response) {
            is ApiSuccessResponse -> {
                // save is not suspending and finishes before loadFromDb is collected.
                save(response.body)
                emitAll(loadFromDb().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(loadFromDb().map { Resource.Success(it) })
            is ApiErrorResponse -> {
                // After a failure the limiter entry is reset. The error is then paired with
                // whatever the cache holds.
                rateLimiter.reset(TAG)
                emitAll(loadFromDb().map { Resource.Error(response.error, it) })
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * An IOException becomes an error response instead of escaping the flow. Other exceptions
     * still propagate.
     */
    private suspend fun networkRequest(): ApiResponse<HomeScreenDTO> = try {
        ApiResponse.create(service.getContent())
    } catch (e: IOException) {
        ApiResponse.create(e)
    }

    /**
     * Each table is cleared before inserting, so groups missing from the response disappear. Items
     * are inserted before being linked to their group id.
     */
    private fun save(response: HomeScreenDTO) {
        bannersDao.clearAll()
        bannersDao.addGroups(response.bannerGroups.map { it.mapToData() })
        response.bannerGroups.forEach { group ->
            val banners = group.attributes.banners.map { it.mapToData() }
            bannersDao.addBanners(banners)
            bannersDao.addBannersToGroup(banners, group.id)
        }
        productGroupDao.clearAll()
        productGroupDao.addGroups(response.productGroups.map { it.mapToData() })
        response.productGroups.forEach { group ->
            val products = group.attributes.products.map { it.mapToData() }
            productGroupDao.addProducts(products)
            productGroupDao.addProductsToGroup(products, group.id)
        }
    }

    /**
     * Both groups' lists, each group's items in their stored order; re-emits when either changes.
     */
    private fun loadFromDb(): Flow<HomeScreenModel> =
        productGroupDao.getAllGroupsWithProducts().map { groups ->
            groups.map { group ->
                val refs = productGroupDao.getCrossRef(group.group.gId).orEmpty()
                // Maps each product id to its orderIndex within this group. The cross-ref query
                // runs per group on every emission.
                group.mapToEntity(refs.associate { it.pId to it.orderIndex })
            }
        }.combine(
            bannersDao.getAllGroupsWithBanners().map { groups ->
                groups.map { group ->
                    val refs = bannersDao.getCrossRef(group.group.gId).orEmpty()
                    group.mapToEntity(refs.associate { it.bId to it.orderIndex })
                }
            }
        ) { recommendations, bannerGroups -> HomeScreenModel(recommendations, bannerGroups) }

    /**
     * TAG is the limiter key. MAX_RETRIES caps the extra attempts.
     */
    companion object {
        private const val TAG = "Home Screen"
        private const val MAX_RETRIES = 3
    }
}
