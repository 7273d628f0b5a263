/*
 * Tests DepartmentRepository against the program's Room departments DAO using two fakes: Service
 * counts getDepartments calls and can throw, and Network fixes what isNetworkReachable reports.
 * load() collects getAllDepartments up to the first resource that is not Loading, so each call
 * returns a Success or an Error once any fetching and retrying is done. The rate limit outlives a
 * single repository, so every test first clears all tables and runs one failing load without
 * network. This gives each test an empty cache and no running limit.
 */
package com.melrevia.shop

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.melrevia.ProgramM
import com.melrevia.model.SystemDatabase
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.Section
import com.melrevia.shop.repository.DepartmentRepository
import com.melrevia.shop.service.DepartmentsResponse
import com.melrevia.shop.service.DepartmentsService
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.networking.Resource
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

// M3: the departments are cached in Room and fetched at most every ten minutes; a failed fetch is
// retried while the network is reachable, then reported with what the cache holds
@RunWith(RobolectricTestRunner::class)
class DepartmentRepositoryTest {

    /**
     * calls is raised before the failure check, so failed attempts count too. A successful answer
     * holds one department, Women, with a Clothing section and a Dresses category.
     */
    private class Service(var fail: Boolean = false) : DepartmentsService {
        var calls = 0
        override suspend fun getDepartments(): Response<DepartmentsResponse> {
            calls++
            if (fail) throw IOException("offline")
            return Response.success(DepartmentsResponse(listOf(Department("women", "Women", sections = listOf(
                Section("Clothing", listOf(Category(name = "Dresses", url = "women/dresses.end"))))))))
        }
    }

    private class Network(val reachable: Boolean) : INetworkUtils {
        override val statusChannel = ConflatedBroadcastChannel<com.melrevia.utils.InternetConnectionStatus>()
        override fun isNetworkReachable() = reachable
    }

    // the program's own database
    private val dao = SystemDatabase.getInstance(ApplicationProvider.getApplicationContext()).getDepartmentsDao()

    /**
     * Blocks the calling thread until the repository settles on a result other than Loading.
     */
    private fun DepartmentRepository.load() = runBlocking { getAllDepartments().first { it !is Resource.Loading } }

    /**
     * Advances the main looper's clock by the given minutes, which lets the ten-minute window
     * expire without waiting.
     */
    private fun minutesPass(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    // the rate limit is app-wide: a failed fetch lifts what earlier tests started; the cache starts empty
    @Before
    fun liftTheRateLimit() {
        ProgramM.inBackground { SystemDatabase.getInstance(ApplicationProvider.getApplicationContext()).clearAllTables() }
        // A failing fetch with the network unreachable leaves no rate limit in force for the test
        // that follows.
        DepartmentRepository(Service(fail = true), dao, Network(false)).load()
    }

    @Test
    fun fetchedDepartmentsAreServedFromRoomForTenMinutes() {
        val service = Service()
        val repository = DepartmentRepository(service, dao, Network(true))

        // an empty cache is always fetched; a filled one starts the ten minutes
        val first = repository.load()
        assertEquals("Dresses", first.data!![0].sections!![0].categories[0].name)
        repository.load()
        repository.load()
        // The first load fetches because the cache is empty. The second fetches once more and
        // starts the window. The third is served from Room, hence two calls.
        assertEquals(2, service.calls)

        // Eleven minutes is past the window, so the fourth load fetches again, making three calls.
        minutesPass(11)
        assertTrue(repository.load() is Resource.Success)
        assertEquals(3, service.calls)
    }

    @Test
    fun failedFetchesAreRetriedThenReportedWithTheCache() {
        val service = Service()
        DepartmentRepository(service, dao, Network(true)).load()
        minutesPass(11)

        service.fail = true
        // After one earlier success, a failing service with a reachable network makes three
        // attempts in this load. The Error still carries Women from the cache.
        val failed = DepartmentRepository(service, dao, Network(true)).load()
        assertTrue(failed is Resource.Error)
        assertEquals(listOf("Women"), failed.data!!.map { it.name })
        assertEquals(1 + 3, service.calls)

        // the failure lifted the rate limit, and without a network there is no retry
        DepartmentRepository(service, dao, Network(false)).load()
        // Only one more call is made: with the network unreachable, the failed attempt is not
        // retried.
        assertEquals(1 + 3 + 1, service.calls)
    }
}
