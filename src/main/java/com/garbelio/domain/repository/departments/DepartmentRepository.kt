/*
 * Both public methods emit Loading on the IO dispatcher, decide from one cache snapshot whether to
 * fetch, then let refreshAndServe fetch, save and keep emitting a live DAO flow.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.repository.ApiEmptyResponse
import com.garbelio.domain.repository.ApiErrorResponse
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.departments.IDepartmentsRemoteDataSource
import com.garbelio.services.departments.model.DepartmentsResponseDTO
import com.melrevia.utils.networking.RateLimiter
import com.melrevia.utils.networking.Resource
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The shop's departments, served from the Room cache and refreshed from the departments service
 * at most every ten minutes (or when the cache is empty); a failed refresh is retried while the
 * network is reachable, then the cache is served with the error.
 */
@Singleton
class DepartmentRepository @Inject constructor(
    private val service: IDepartmentsRemoteDataSource,
    private val departmentsDao: IDepartmentsLocalDataSource,
    private val networkUtils: INetworkUtils
) : IDepartmentsRepository {

    /**
     * One ten-minute window keyed by TAG and shared by both methods, so a fetch through either
     * delays the other.
     */
    private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

    override fun getDepartments(refresh: Boolean): Flow<Resource<List<Department>>> = flow {
        // Clearing the window first lets a forced refresh fetch even just after another fetch.
        if (refresh) rateLimiter.reset(TAG)
        emit(Resource.Loading())
        val cached = departmentsDao.getDepartments().first()
        val shouldFetch = cached.isEmpty() || rateLimiter.shouldFetch(TAG)
        // A fresh DAO flow is passed rather than the snapshot, so rows that save writes are
        // emitted.
        refreshAndServe(shouldFetch, departmentsDao.getDepartments().map { list -> list.map { it.mapToEntity() } })
    }.flowOn(Dispatchers.IO)

    override fun getDepartment(dimension: String): Flow<Resource<Department?>> = flow {
        emit(Resource.Loading())
        val cached = departmentsDao.getDepartment(dimension).first()
        // A missing department forces a fetch; if the reply lacks it too, the data stays null.
        val shouldFetch = cached == null || rateLimiter.shouldFetch(TAG)
        refreshAndServe(shouldFetch, departmentsDao.getDepartment(dimension).map { it?.mapToEntity() })
    }.flowOn(Dispatchers.IO)

    /**
     * An extension on the collector, so it emits straight into the calling flow.
     */
    private suspend fun <T> FlowCollector<Resource<T>>.refreshAndServe(shouldFetch: Boolean, cache: Flow<T>) {
        if (!shouldFetch) {
            emitAll(cache.map { Resource.Success(it) })
            return
        }
        var retries = 0
        var response = networkRequest()
        // With MAX_RETRIES at 3, this sends one request plus up to three retries, four at most,
        // back to back; losing the network stops the retries early.
        while (response is ApiErrorResponse && networkUtils.isNetworkReachable() && retries < MAX_RETRIES) {
            retries++
            response = networkRequest()
        }
        when (response) {
            is ApiSuccessResponse -> {
                save(response.body)
                emitAll(cache.map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(cache.map { Resource.Success(it) })
            is ApiErrorResponse -> {
                // The next request fetches again instead of waiting out the window.
                rateLimiter.reset(TAG)
                // Each cache emission is wrapped with the same error, so the old data still shows.
                emitAll(cache.map { Resource.Error(response.error, it) })
            }
        }
    }

    /**
     * Only IOException becomes an error response; any other exception ends the flow.
     */
    private suspend fun networkRequest(): ApiResponse<DepartmentsResponseDTO> = try {
        ApiResponse.create(service.getDepartments())
    } catch (e: IOException) {
        ApiResponse.create(e)
    }

    /**
     * Replaces the cache with the service's departments, in the service's order. A department
     * without a dimension is keyed by its name.
     */
    private fun save(response: DepartmentsResponseDTO) {
        departmentsDao.clearAll()
        // Numbered from 1 here so categories can name their section before anything is stored; two
        // departments with two and one sections get ids 1, 2 and 3.
        var sectionId = 0L
        val sections = mutableListOf<SectionData>()
        val categories = mutableListOf<CategoryData>()
        val departments = response.departments.mapIndexed { index, department ->
            val dimension = department.dimension.ifEmpty { department.name }
            department.sections.orEmpty().forEach { section ->
                sectionId++
                sections.add(SectionData(sectionId, section.sectionName, dimension))
                section.categories.mapTo(categories) {
                    CategoryData(null, it.dimension, it.name, it.url, it.count, it.showCount, sectionId)
                }
            }
            DepartmentData(dimension, department.name, department.url, department.imageLink, index)
        }
        // Parents go in before the sections and categories that refer to them by dimension and
        // sectionId.
        departmentsDao.addDepartments(departments)
        departmentsDao.addSections(sections)
        departmentsDao.addCategories(categories)
    }

    companion object {
        private const val TAG = "Departments"
        private const val MAX_RETRIES = 3
    }
}
