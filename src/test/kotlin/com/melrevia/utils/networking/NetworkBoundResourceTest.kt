/*
 * Tests NetworkBoundResource's flow through Departments, a fake whose database is a
 * MutableStateFlow and whose network answers are consumed in order from a list. asFlow emits
 * Loading first, then whatever the cache and any fetch produce. take(n) bounds each collection,
 * since the state-flow database never completes. shouldFetch fetches only on a null or empty
 * cache. shouldRetry allows as many retries as the retries argument.
 */
package com.melrevia.utils.networking

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// M2, M3: cached content refreshed from the network, with retries, as home and shop load it
@RunWith(RobolectricTestRunner::class)
class NetworkBoundResourceTest {

    private class Departments(cached: List<String>?, val answers: MutableList<ApiResponse<List<String>>>, val retries: Int) :
        NetworkBoundResource<List<String>, List<String>>("Departments") {
        /**
         * A null cache starts as an empty list, so shouldFetch is true.
         */
        val db = MutableStateFlow(cached ?: emptyList())
        var requests = 0
        var failed = false
        private var retried = 0

        override fun shouldFetch(data: List<String>?) = data.isNullOrEmpty()
        override suspend fun loadFromDb(): Flow<List<String>> = db
        override suspend fun saveCallResult(response: List<String>) { db.value = response }
        /**
         * removeAt(0) throws on an empty list, so the number of answers supplied caps the requests
         * a test allows.
         */
        override suspend fun networkRequest(): ApiResponse<List<String>> { requests++; return answers.removeAt(0) }
        /**
         * Post-increment: with retries = 1 the first failure gives true (0 < 1) and the second
         * gives false (1 < 1), so exactly one retry follows.
         */
        override suspend fun shouldRetry(response: ApiErrorResponse<List<String>>) = retried++ < retries
        override fun onFetchFailed() { failed = true }
    }

    @Test
    fun freshCacheIsServedWithoutARequest() = runBlocking {
        val resource = Departments(listOf("Women"), mutableListOf(), retries = 0)
        // Two emissions suffice: Loading, then Success straight from the cache, with no request
        // made.
        val emitted = resource.asFlow().take(2).toList()

        assertTrue(emitted[0] is Resource.Loading)
        assertEquals(listOf("Women"), (emitted[1] as Resource.Success).data)
        assertEquals(0, resource.requests)
    }

    @Test
    fun anEmptyCacheIsFetchedSavedAndServed() = runBlocking {
        val answer = ApiResponse.create(Response.success(listOf("Women", "Men")))
        val resource = Departments(null, mutableListOf(answer), retries = 0)
        // The third emission is taken as the one after the fetched list was saved into db.
        val last = resource.asFlow().take(3).toList().last()

        assertEquals(listOf("Women", "Men"), (last as Resource.Success).data)
    }

    @Test
    fun failuresAreRetriedThenReportedWithTheCache() = runBlocking {
        val failure = ApiResponse.create<List<String>>(IOException("offline"))
        val answer = ApiResponse.create(Response.success(listOf("Home")))
        val recovered = Departments(null, mutableListOf(failure, answer), retries = 1)
        assertEquals(listOf("Home"), (recovered.asFlow().take(3).toList().last() as Resource.Success).data)
        assertEquals(2, recovered.requests)

        // Two failures with one retry use up both answers. The third emission is an Error carrying
        // the IOException, onFetchFailed has run, and exactly two requests were made.
        val gaveUp = Departments(null, mutableListOf(failure, failure), retries = 1)
        val last = gaveUp.asFlow().take(3).toList().last()
        assertTrue(last is Resource.Error && last.error is IOException)
        assertTrue(gaveUp.failed)
        assertEquals(2, gaveUp.requests)
    }
}
