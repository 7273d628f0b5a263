/*
 * Exercises DepartmentRepository over an in-memory Room database. getDepartments returns a flow of
 * Resource states (Loading, Success or Error) that fills the departments DAO from the scripted
 * Service and reads it back. Within a test the database is shared, so a second repository over the
 * same DAO sees what the first one cached. close releases the database after each test. Network
 * decides whether failed fetches are retried, and CheckPathIsDepartmentUseCase matches web paths
 * against the cached departments.
 */
package com.garbelio.domain.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.ServiceException
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.departments.IDepartmentsRemoteDataSource
import com.garbelio.services.departments.model.CategoryDTO
import com.garbelio.services.departments.model.DepartmentDTO
import com.garbelio.services.departments.model.DepartmentsResponseDTO
import com.garbelio.services.departments.model.SectionDTO
import com.melrevia.utils.InternetConnectionStatus
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// G3: the departments cache, its refresh and retries
@RunWith(RobolectricTestRunner::class)
class DepartmentRepositoryTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), SystemDatabase::class.java
    ).build()

    /**
     * calls counts the replies that returned, and the retry test resets it between its two runs.
     */
    private class Service(var reply: () -> Response<DepartmentsResponseDTO>) : IDepartmentsRemoteDataSource {
        var calls = 0
        override suspend fun getDepartments(): Response<DepartmentsResponseDTO> = reply().also { calls++ }
    }

    /**
     * Fixed reachability; the connection flow never emits a status.
     */
    private class Network(val reachable: Boolean) : INetworkUtils {
        override val connectionStateFlow = MutableStateFlow<InternetConnectionStatus?>(null)
        override fun isNetworkReachable() = reachable
    }

    /**
     * One department with a section of two categories, the first with a count of 12, and one
     * department whose first field is empty and whose dimension the test expects to come back as
     * its name.
     */
    private val departments = DepartmentsResponseDTO(
        listOf(
            DepartmentDTO(
                "women", "Women", "women.end", "w.png",
                listOf(SectionDTO("Clothing", listOf(CategoryDTO("dresses", "Dresses", "women/dresses.end", 12, true), CategoryDTO("tops", "Tops", "women/tops.end"))))
            ),
            DepartmentDTO("", "Gifts", "gifts.end", "g.png")
        )
    )

    @After
    fun close() = database.close()

    @Test
    fun aFailingServiceServesTheCachedDepartmentsWithTheError() = runBlocking {
        val repository = DepartmentRepository(Service { Response.success(departments) }, database.departmentsDao, Network(true))

        // getDepartments(false) is collected until the first Success, which carries the
        // departments mapped from the cache.
        val list = repository.getDepartments(false).first { it is Resource.Success }.data!!

        assertEquals(listOf("Women", "Gifts"), list.map { it.name })
        assertEquals("Gifts", list[1].dimension)
        assertEquals("Clothing", list[0].sections.single().name)
        assertEquals(listOf("Dresses", "Tops"), list[0].sections.single().categories.map { it.name })
        assertEquals(12, list[0].sections.single().categories[0].count)

        // The service fails now: the cache is still served, with the error
        val failing = DepartmentRepository(
            Service { Response.success(DepartmentsResponseDTO(errorCode = "SD999", errorMessage = "Down")) },
            database.departmentsDao, Network(false)
        )
        // The error reply is a 200 with an errorCode. The first non-Loading state is an Error
        // wrapping a ServiceException, and it still carries both departments cached by the first
        // repository.
        val error = failing.getDepartments(true).first { it !is Resource.Loading }
        assertTrue(error is Resource.Error && (error.error as ServiceException).response.errorCode == "SD999")
        assertEquals(2, error.data!!.size)
    }

    @Test
    fun aFailedFetchIsRetriedOnlyWhileTheNetworkIsReachable() = runBlocking {
        // A 500 with an empty body fails every attempt.
        val service = Service { Response.error(500, "".toResponseBody()) }

        DepartmentRepository(service, database.departmentsDao, Network(true)).getDepartments(false).first { it is Resource.Error }
        // Four calls: the first attempt plus three retries while the network is reachable.
        assertEquals(4, service.calls)

        service.calls = 0
        DepartmentRepository(service, database.departmentsDao, Network(false)).getDepartments(false).first { it is Resource.Error }
        // When the network is unreachable, the repository tries once and gives up without
        // retrying.
        assertEquals(1, service.calls)
    }

    @Test
    fun onlyADepartmentPathIsTakenForADepartment() = runBlocking {
        val checkPath = CheckPathIsDepartmentUseCase(DepartmentRepository(Service { Response.success(departments) }, database.departmentsDao, Network(true)))

        // A path under the Women department's own path finds that department, and a path matching
        // no department emits null.
        assertEquals("Women", checkPath.execute("women.end/dresses").first()?.name)
        assertNull(checkPath.execute("basket.page").first())
    }
}
