/*
 * Serves departments to callers as flows of Resource values, using the local database as the
 * source of truth and refreshing it from the departments service. Both public flows build a
 * DepartmentNetworkBoundResource, which fetches the full departments response, writes it through
 * the DAO and then re-reads the stored rows. A companion RateLimiter and RetryQualifier are shared
 * by every instance and keyed by tag, so throttling and retry counts persist across calls.
 */
package com.melrevia.shop.repository

import com.melrevia.shop.model.Department
import com.melrevia.shop.model.DepartmentsDao
import com.melrevia.shop.service.DepartmentsResponse
import com.melrevia.shop.service.DepartmentsService
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.NetworkBoundResource
import com.melrevia.utils.networking.RateLimiter
import com.melrevia.utils.networking.Resource
import com.melrevia.utils.networking.RetryQualifier
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DepartmentRepository @Inject constructor(
	private val service: DepartmentsService,
	private val departmentsDao: DepartmentsDao,
	val networkUtils: INetworkUtils
) : IDepartmentsRepository {

	companion object {
		/**
		 * Companion-level, so getAllDepartments and getDepartment share one limiter and one retry
		 * budget rather than getting fresh ones per flow.
		 */
		private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)

		private val retryQualifier = RetryQualifier<String>(3)
	}

	override fun getAllDepartments(): Flow<Resource<List<Department>>> {
		return object : DepartmentNetworkBoundResource<List<Department>>() {
			override fun shouldFetch(data: List<Department>?): Boolean {
				// An empty or missing list always triggers a fetch; otherwise the rate limiter
				// decides.
				return data.isNullOrEmpty() || rateLimiter.shouldFetch(tag)
			}

			override suspend fun loadFromDb(): Flow<List<Department>> {
				return departmentsDao.getDepartments().map {
					// Nests each row's sections and their categories back onto the department
					// entity by mutating it in place.
					it.map { departmentWithSections ->
						departmentWithSections.department.apply {
							this.sections = departmentWithSections.sections.map { sectionWithCategories ->
								sectionWithCategories.section.apply {
									this.categories = sectionWithCategories.categories
								}
							}
						}
					}
				}
			}

		}.asFlow()
	}

	override fun getDepartment(dim: String): Flow<Resource<Department?>> {
		return object : DepartmentNetworkBoundResource<Department?>() {
			override fun shouldFetch(data: Department?): Boolean {
				return data == null || rateLimiter.shouldFetch(tag)
			}

			override suspend fun loadFromDb(): Flow<Department?> {
				return departmentsDao.getDepartment(dim).map {
					// The result is the department or null; sections are filled in only when both
					// the row and its department are present.
					it?.department.also { pojo ->
						if (it != null && pojo != null) {
							pojo.sections = it.sections.map { sectionWithCategories ->
								sectionWithCategories.section.apply {
									this.categories = sectionWithCategories.categories
								}
							}
						}
					}
				}
			}

		}.asFlow()
	}

	override suspend fun checkDepartmentLink(query: String): Department? {
		return departmentsDao.searchDepartment(query)
	}

	/**
	 * Inner so it can reach the injected service, DAO and network utilities; both resources pass
	 * the same "Departments" argument to the base class.
	 */
	inner abstract class DepartmentNetworkBoundResource<T> :
		NetworkBoundResource<T, DepartmentsResponse>("Departments") {

		override suspend fun saveCallResult(response: DepartmentsResponse) {
			withContext(Dispatchers.IO) {
				departmentsDao.populateFromService(response)
				// A successful save clears the retry budget so later failures start counting from
				// zero.
				retryQualifier.reset(tag)
			}
		}

		override suspend fun networkRequest(): ApiResponse<DepartmentsResponse> {
			return try {
				ApiResponse.create(service.getDepartments())
			} catch (e: IOException) {
				// Only IOException is turned into an error response; other exceptions propagate to
				// the caller.
				ApiResponse.create(e)
			}
		}

		// Only retry while the network is reachable and the retry budget for this tag allows it
		override suspend fun shouldRetry(response: ApiErrorResponse<DepartmentsResponse>): Boolean {
			return networkUtils.isNetworkReachable().let { return@let if (!it) false else return@let retryQualifier.shouldRetry(tag) }
		}

		override fun onFetchFailed() {
			super.onFetchFailed()
			// After a failure, both the retry budget and the rate limiter are reset for the tag.
			retryQualifier.reset(tag)
			rateLimiter.reset(tag)
		}
	}
}
