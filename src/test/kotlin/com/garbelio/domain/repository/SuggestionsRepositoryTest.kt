/*
 * Checks SuggestionsRepository. Type-ahead suggestions come from the scripted remote source, while
 * recent searches are kept in a SearchListFile that a new repository over the same file reads
 * back. The file outlives each repository, so the recent-searches test clears it both first and
 * last.
 */
package com.garbelio.domain.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource
import com.garbelio.services.searchsuggestions.model.SearchSuggestionDTO
import com.garbelio.services.searchsuggestions.model.SearchSuggestionsResponseDTO
import com.melrevia.search.service.SearchListFile
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// G4: a failed type-ahead reply, and the recent searches kept in a file
@RunWith(RobolectricTestRunner::class)
class SuggestionsRepositoryTest {

    private val file = SearchListFile(ApplicationProvider.getApplicationContext<Context>())

    private class Service(val reply: (String) -> Response<SearchSuggestionsResponseDTO>) : ISearchSuggestionsRemoteDataSource {
        override suspend fun getSearchSuggestions(searchTerm: String) = reply(searchTerm)
    }

    @Test
    fun aFailedOrErrorReplyGivesNoSuggestions() = runBlocking {
        val failed = Service { Response.error(500, "".toResponseBody()) }
        // A 200 reply that carries a suggestion but also an errorCode, and it must still yield
        // nothing.
        val error = Service { Response.success(SearchSuggestionsResponseDTO(listOf(SearchSuggestionDTO("x", "y"))).apply { errorCode = "SD999" }) }

        assertTrue(SuggestionsRepository(failed, file).getSuggestions("dre").isEmpty())
        assertTrue(SuggestionsRepository(error, file).getSuggestions("dre").isEmpty())
    }

    @Test
    fun recentSearchesMoveToTheFrontKeepSevenAndSurviveARestart() {
        val service = Service { Response.success(SearchSuggestionsResponseDTO()) }
        val repository = SuggestionsRepository(service, file)
        repository.clearRecent()

        (1..8).forEach { repository.addRecent("term $it", 0) }
        // After term 1 to term 8 the list is 8, 7, 6, 5, 4, 3, 2, with term 1 dropped at seven
        // entries. Adding term 5 again moves it to the front instead of duplicating it, giving the
        // order asserted below.
        repository.addRecent("term 5", 0)

        // A new repository reads the list back from the file.
        val recent = SuggestionsRepository(service, file).getRecent().map { it.label }
        assertEquals(listOf("term 5", "term 8", "term 7", "term 6", "term 4", "term 3", "term 2"), recent)

        repository.clearRecent()
        assertTrue(SuggestionsRepository(service, file).getRecent().isEmpty())
    }
}
